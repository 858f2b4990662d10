package com.galnoto.shukran.modules.commons.base;

import android.view.View;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;

/**
 * View contract that extends BaseView with state layouts, error reporting, progress, load-end and
 * shimmer callbacks. It redeclares the methods of StateLayoutProvider and DynamicViewContract
 * rather than extending those interfaces.
 */
public interface ViewStateContract extends BaseView {

    int getViewStateLayout(int viewStateId);
    void onViewRendered(View view, int viewStateId);

    void showErrorDialog(Errors errors);

    View showProgress(int layout);

    void hideDynamicProgress();

    void onError(int statusCode, Errors error, int errorType);

    void onNothingToLoad(String type);
    void onPageLoadCompleted();

    void startShimmer();
    void endShimmer();
}
