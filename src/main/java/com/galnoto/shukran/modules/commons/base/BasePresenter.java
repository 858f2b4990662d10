package com.galnoto.shukran.modules.commons.base;

import android.util.Log;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The Base MVP Presenter
 *
 * @param <T> The Class of the View this presenter uses
 */
public abstract class BasePresenter<T extends BaseView> implements ScopedPresenter {
    //region Variables
    private WeakReference<T> viewReference;
    //endregion Variables

    //region Constructor
    public BasePresenter(T view) {
        viewReference = new WeakReference<>(view);
    }
    //endregion Constructor

    //region Generic Type Methods
    private Class<T> internalGetViewInterfaceClass() {
        Class stemp = getClass();
        Type type;
        while (!((type = stemp.getGenericSuperclass()) instanceof ParameterizedType))
            stemp = stemp.getSuperclass();
        return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    //endregion Generic Type Methods

    //region Methods
    public T getView() {
        return viewReference == null ? null : viewReference.get();
    }

    @Override
    public void start() {

    }

    @Override
    public void back() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void activate() {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onErrorHandler(int status, Errors errors, int type) {

    }

    public boolean isViewActive() {

        boolean temp = getView() != null && getView().isActive();
        Log.i("BasePresenter", "isViewActive = " + temp);
        return temp;

    }
    //endregion Methods
}
