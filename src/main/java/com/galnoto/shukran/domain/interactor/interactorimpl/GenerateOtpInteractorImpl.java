/*
 * Asks the onboarding repository to generate an OTP for the given temporary-token model, wrapping
 * the callback in a ResponseWrapper tagged with request id 129.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.GenerateOtpInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel;

public class GenerateOtpInteractorImpl implements GenerateOtpInteractor {

    private OnBoardingAPIRepositoryContract repository;

    public GenerateOtpInteractorImpl(OnBoardingAPIRepositoryContract repository){
        this.repository=repository;
    }

    @Override
    public void generateOtp(TempTokenModel tempTokenModel, InteractorCallback<BaseResponseDataModel<GenerateOtpResponse>> callback) {

        // The TempTokenModel is passed through unchanged; this interactor adds only the wrapper
        // and does no checking of its own.
        repository.generateOtp(tempTokenModel,new ResponseWrapper<>(callback,getRequestId()));
    }

    @Override
    public int getRequestId() {
        // A constant, so every OTP request from this class carries 129.
        return 129;
    }
}
