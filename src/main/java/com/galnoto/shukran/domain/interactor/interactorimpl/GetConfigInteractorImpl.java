/*
 * Loads app configuration for a platform, version and language, and separately loads the user's
 * eligibility, both through the config repository. Configuration requests use getRequestId(),
 * which is 156, while eligibility requests pass 211 directly, so the two kinds of wrapper carry
 * different ids.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.ConfigInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.ConfigAPIRepositoryContract;

public class GetConfigInteractorImpl implements ConfigInteractor {
    private ConfigAPIRepositoryContract repository;

    public GetConfigInteractorImpl(ConfigAPIRepositoryContract repository) {
        this.repository = repository;
    }


    @Override
    public void getConfiguration(String accessToken, String platform, int version, String language, InteractorCallback<ConfigModel> callback) {
        // All four arguments go to the repository in the order received; the int version is not
        // range-checked here.
        repository.getConfiguration(accessToken, platform, version, language, new ResponseWrapper<>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return 156;
    }

    @Override
    public void getUserEligibility(InteractorCallback<BaseResponseDataModel<UserEligibility>> callback) {
        // The literal 211 is not tied to getRequestId(), so editing that method leaves this id
        // unchanged.
        repository.getUserEligibility(new ResponseWrapper<>(callback, 211));
    }

}
