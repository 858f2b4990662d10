/*
 * Pairs the startup configuration request with its possible outcomes: the presenter's
 * getConfiguration, and the view's onConfigLoaded, showMaintenance, showForceUpdate and onError.
 * getPackageManager and getPackageName match Context's own methods, so an Activity implementing
 * View already provides them.
 */
package com.galnoto.shukran.modules.onboarding.contracts;

import android.content.pm.PackageManager;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public interface ConfigurationContract {

    interface View extends BaseView {

        PackageManager getPackageManager();

        String getPackageName();

        void onError(int requestCode, Errors error, int statusCode);

        void showMaintenance();

        void showForceUpdate();

        void onConfigLoaded();
    }

    interface Presenter extends ScopedPresenter {

        void getConfiguration();
    }
}
