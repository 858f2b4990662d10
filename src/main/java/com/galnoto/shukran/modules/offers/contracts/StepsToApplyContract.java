/*
 * Pairs a presenter that fetches steps by an apply id and binds them into rows by position with a
 * view. The view supplies a context and is told when the data has been populated.
 */
package com.galnoto.shukran.modules.offers.contracts;

import android.content.Context;

import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

public interface StepsToApplyContract {


    interface Presenter extends ScopedPresenter {
        void fetchData(String applyId);

        void getStepsToApply(String applyId);

        int getDataSize();

        boolean isDataLoaded();

        int getItemViewType(int position);

        void onBindStepsToApplyRow(StepsToApplyRowContract row, int position);
    }

    interface View extends ViewStateContract {

        // To get fragment context
        Context getContext();

        void onDataPopulated();
    }
}
