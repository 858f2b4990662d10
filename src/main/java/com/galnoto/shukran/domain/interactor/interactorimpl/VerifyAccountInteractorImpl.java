/*
 * Sends an OTP to the onboarding repository to verify an account and passes the user-info response
 * back through a ResponseWrapper tagged with the verify-account request id.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.domain.interactor.VerifyAccountInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.HttpConstants;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;

public class VerifyAccountInteractorImpl implements VerifyAccountInteractor {
    private OnBoardingAPIRepositoryContract repository;

    public VerifyAccountInteractorImpl(OnBoardingAPIRepositoryContract repository) {
        this.repository = repository;
    }

    @Override
    public void verifyAccount(Otp otp, InteractorCallback<BaseResponseDataModel<UserInfo>> callback) {
        // The tag is read from getRequestId on every call, so changing that method changes how
        // every verify response is identified.
        repository.verifyOtp(otp, new ResponseWrapper<BaseResponseDataModel<UserInfo>>(callback, getRequestId()));
    }

    @Override
    public int getRequestId() {
        return HttpConstants.RequestIds.REQ_VERIFY_ACCOUNT;
    }
}
