/*
 * Retrieves app configuration and user eligibility from a ConfigService created in the
 * constructor. Each request goes with the caller's wrapper to RetrofitAPIHelper.enqueue.
 * getHostUrl is overridden to a fixed address that differs from the one used by the offer and card
 * repositories.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ConfigAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.service.ConfigService;

public class ConfigAPIRepository extends BaseAPIRepository implements ConfigAPIRepositoryContract {
    private static final String TAG = "ConfigAPIRepository";
    private ConfigService apiService;

    public ConfigAPIRepository() {
        apiService = createService(ConfigService.class);
    }

    @Override
    public void getConfiguration(String platform, String version, int appBuild, String country, ResponseWrapper<ConfigModel> wrapper) {
        // Platform, version, build number and country are forwarded as separate arguments in this
        // order; the configuration arrives as a ConfigModel.
        RetrofitAPIHelper.enqueue(apiService.getConfiguration(platform, version, appBuild, country),wrapper);
    }

    @Override
    public void getUserEligibility(ResponseWrapper<BaseResponseDataModel<UserEligibility>> wrapper) {
        // Takes no parameters besides the wrapper, and the result is a UserEligibility inside
        // BaseResponseDataModel.
        RetrofitAPIHelper.enqueue(apiService.getUserEligibility(), wrapper);
    }

    @Override
    public String getHostUrl() {
        return "https://config.loyalty.example/";
    }
}
