/*
 * Static counterparts of the ViewStateContract methods, each taking the contract as its first
 * argument. Every body is empty or returns a constant, so these calls change nothing on the
 * fragment passed in.
 */
package com.galnoto.shukran.modules.commons.base;

import android.view.View;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;

public final class ViewStateHelper {

    // region Methods
    public static int getViewStateLayout(ViewStateContract fragment, int viewStateId) {
        // Yields 0 for every state id rather than a layout resource.
        return 0;
    }

    public static void showErrorDialog(ViewStateContract fragment, Errors errorObject) {
    }

    public static View showProgress(ViewStateContract fragment, int layout) {
        // Always yields null, so a caller must not use the result as a view.
        return null;
    }

    public static void hideDynamicProgress(ViewStateContract fragment) {
    }

    public static void onError(ViewStateContract fragment, int status, Errors errorObject, int type) {
    }

    public static void onPageLoadCompleted(ViewStateContract fragment) {
    }

    public static void onNothingToLoad(ViewStateContract fragment, String type) {
    }

    public static void startShimmer(ViewStateContract fragment) {
    }

    public static void endShimmer(ViewStateContract fragment) {
    }
    // endregion Methods
}
