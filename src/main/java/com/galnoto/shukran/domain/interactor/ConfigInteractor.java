/*
 * Declares requests whose methods return void and pass their result to an InteractorCallback typed
 * to the expected response model.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;

public interface ConfigInteractor extends BaseInteractorImpl {
    /**
     * Takes the country both as a code and as a numeric id, plus language and version codes, and
     * yields a ConfigModel.
     */
    void getConfiguration(String countryCode, String langCode, int countryId, String versionCode, InteractorCallback<ConfigModel> callback);
    void getUserEligibility(InteractorCallback<BaseResponseDataModel<UserEligibility>> callback);
}
