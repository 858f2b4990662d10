/*
 * Presenter for the guest account screen that only passes its view to the BasePresenter
 * constructor and adds no logic of its own.
 */
package com.galnoto.shukran.modules.home.presenter;

import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.home.contracts.MyAccountGuestContract;

public class MyAccountGuestPresenter extends BasePresenter<MyAccountGuestContract.View>
        implements MyAccountGuestContract.Presenter {

    /**
     * Computed per instance from the runtime class, so a subclass would get its own simple name.
     */
    private String TAG = getClass().getSimpleName();

    public MyAccountGuestPresenter(MyAccountGuestContract.View view) {
        super(view);
    }

}
