/*
 * Declares one request that takes a temporary-token model and delivers a GenerateOtpResponse,
 * wrapped in the base response model, to the supplied callback.
 */
package com.galnoto.shukran.domain.interactor;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BaseInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel;

public interface GenerateOtpInteractor extends BaseInteractorImpl{
    /**
     * Besides the callback, the token model is the sole input.
     */
    void generateOtp(TempTokenModel tempToken, InteractorCallback<BaseResponseDataModel<GenerateOtpResponse>> callback);
}
