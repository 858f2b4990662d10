/*
 * Loads the app's remote configuration during onboarding and falls back to a cached copy when the
 * request does not give a usable one. getConfiguration sends the interactor the "prod"
 * environment, the install's version code and the current app language. A successful model with an
 * API base URL, or otherwise the cached configuration, goes to manageConfiguration. That method
 * stores the model, calls init on RetrofitManager, rebuilds the strings repository and tells the
 * view to show maintenance, force an update or carry on. A 502 or 503 error goes straight to the
 * view and skips the cache.
 */
package com.galnoto.shukran.modules.onboarding.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.GetConfigInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ConfigAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.RetrofitManager;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.onboarding.contracts.ConfigurationContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.StringsRepository;

public class ConfigurationPresenter extends BasePresenter<ConfigurationContract.View> implements ConfigurationContract.Presenter {

    /**
     * Holds the model from the latest response or from the cache; each path assigns it before
     * calling manageConfiguration, which reads it.
     */
    private ConfigModel mConfigModel;

    public ConfigurationPresenter(ConfigurationContract.View view) {
        super(view);
    }

    /**
     * Left empty; errors from getConfiguration reach the view through the callback's onError
     * instead.
     */
    @Override
    public void onErrorHandler(int requestCode, Errors error, int statusCode) {
    }


    @Override
    public void getConfiguration() {
        GetConfigInteractorImpl getConfigInteractor = new GetConfigInteractorImpl(new ConfigAPIRepository());
        getConfigInteractor.getConfiguration("prod", "Android", getVersionInfo(), ConfigurationManager.getInstance().getAppLanguage(), new InteractorCallback<ConfigModel>() {
            @Override
            public void onError(int requestCode, Errors error, int statusCode) {
                /*
                If 502 or 503 show error, Rather than displaying cached scenario
                 */
                if (statusCode == 502 || statusCode == 503) {
                    // The view is checked before use because it may have been detached by the time
                    // the callback runs.
                    if (isViewActive()) {
                        getView().onError(requestCode, error, statusCode);
                    }
                } else {
                    checkConfigCache(requestCode);
                }
            }

            @Override
            public void onSuccess(ConfigModel object, int requestCode) {
                mConfigModel = object;
                // A response without an API base URL counts as unusable, so it falls back to the
                // cache just as a non-gateway error does.
                if (mConfigModel != null && mConfigModel.getApiBaseUrl() != null) {
                    manageConfiguration();
                } else {
                    checkConfigCache(requestCode);
                }
            }
        });
    }


    private int getVersionInfo() {
        // Sent as the version when the package lookup throws.
        int versionInfo = -1;
            try {
                PackageInfo versinfo = getView().getPackageManager().getPackageInfo(getView().getPackageName(),0);
                versionInfo = versinfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        return versionInfo;
    }

    private void checkConfigCache(int requestCode) {
        mConfigModel = ConfigurationManager.getInstance().getConfigurationData();
        if (mConfigModel != null && mConfigModel.getApiBaseUrl() != null) {
            manageConfiguration();
        } else {
            if (isViewActive()) {
                // A null error with status -1 tells the view that neither the network nor the
                // cache gave a configuration with a base URL.
                getView().onError(requestCode, null, -1);
            }
        }
    }

    private void manageConfiguration() {
        if (mConfigModel != null && mConfigModel.getApiBaseUrl() != null) {
            ConfigurationManager.getInstance().updateConfig(mConfigModel);
            RetrofitManager.getInstance().init();
            // Cleared before refilling so strings from an earlier configuration do not linger when
            // the new keys are null or empty and the refill is skipped.
            StringsRepository.getInstance().clearStringsRepo();
            if (mConfigModel.getKeys() != null && mConfigModel.getKeys().size() > 0) {
                StringsRepository.getInstance().setMappedStrings(mConfigModel.getKeys());
            }
            if(mConfigModel.getcbccEnabledCountries() != null && mConfigModel.getcbccEnabledCountries().size() >0) {
                StringsRepository.getInstance().setCBCCEnabledCountryList(mConfigModel.getcbccEnabledCountries());
            }
            // Maintenance takes priority over force update, and onConfigLoaded runs only when
            // neither flag is set.
            if(isViewActive())
                if (mConfigModel.getIsInMaintanence())
                    getView().showMaintenance();
                else if (mConfigModel.getIsForceUpdate())
                    getView().showForceUpdate();
                else
                    getView().onConfigLoaded();
        }
    }


}
