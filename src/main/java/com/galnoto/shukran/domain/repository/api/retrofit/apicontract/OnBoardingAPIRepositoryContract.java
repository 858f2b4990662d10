/*
 * Declares the onboarding and authentication calls: sign-up, several sign-in routes,
 * one-time-password generation and checking, profile fetch and completion, password recovery,
 * sign-out, region and layout lookups, and a lookup-based account flow. Every method returns void
 * and takes a ResponseWrapper as its last argument, so callers get results only through that
 * listener. Most replies come wrapped in BaseResponseDataModel or, for lists,
 * BaseResponseDataListModel. Sign-out is the one reply handed over unwrapped. Several sign-in
 * routes reply with the same UserInfo payload, so a caller can handle their success in one way.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract;

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.SignOutResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CallUsResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CompleteProfileRequestResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CreateAccountResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ForgotPasswordResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GetProfileResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.IpLocation;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LinkCardRequestBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.RefreshTokenBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.SignUpRequestResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.VerifyEmailResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.DeepLinkToken;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.SignInModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyEmailModel;

import java.util.HashMap;

/**
 * Contract to define the contract for OnBoarding API's
 *
 */

public interface OnBoardingAPIRepositoryContract {

    /**
     * Authentication APIS
     */
    void signUp(SignUpRequestResponse signUpRequest, ResponseWrapper<BaseResponseDataModel<SignUpRequestResponse>> responseListener);

    /**
     * Password-style sign-in from a SignInModel. Like the refresh, one-time-access and OTP routes,
     * success yields UserInfo.
     */
    void loginUser(SignInModel emailLoginRequestModel, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseListener);

    /**
     * Signs in again from a RefreshTokenBody rather than credentials, and replies with the same
     * UserInfo shape as loginUser.
     */
    void refreshTokenSignIn(RefreshTokenBody refreshToken, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseListener);
    /**
     * Exchanges a TempTokenModel for UserInfo. generateOtp and loginWithOTP take the same request
     * type but reply with GenerateOtpResponse instead.
     */
    void getOneTimeAccess(TempTokenModel accessTokenModel, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseListener);
    /**
     * Takes no request argument, so which profile is returned is not chosen by anything passed
     * here.
     */
    void getProfileData(ResponseWrapper<BaseResponseDataModel<GetProfileResponse>> responseListener);
    /**
     * The request is an untyped HashMap, so its keys and value types are not checked at compile
     * time. sendTierUpgradeViewed has the same shape and the same UserEligibility reply.
     */
    void saveCbccViewStatus(HashMap cbccModel, ResponseWrapper<BaseResponseDataModel<UserEligibility>> responseListener);
    void sendTierUpgradeViewed(HashMap tierUpgradeModel, ResponseWrapper<BaseResponseDataModel<UserEligibility>> responseListener);
    /**
     * Paired by type with verifyOtp: this call replies with GenerateOtpResponse, while verifyOtp
     * takes an Otp and replies with UserInfo.
     */
    void generateOtp(TempTokenModel otpModel, ResponseWrapper<BaseResponseDataModel<GenerateOtpResponse>> responseListener);
    void verifyOtp(Otp otp, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseListener);
    /**
     * The same CompleteProfileRequestResponse type serves as both the request body and the reply
     * payload.
     */
    void submitCompleteProfileData(CompleteProfileRequestResponse completeProfileRequestResponse, ResponseWrapper<BaseResponseDataModel<CompleteProfileRequestResponse>> responseListener);
    /**
     * Despite the parameter name, the argument is a ForgotPasswordRequest model, not a bare
     * string.
     */
    void forgotPassword(ForgotPasswordRequest email, ResponseWrapper<BaseResponseDataModel<ForgotPasswordResponse>> responseListener);
    void getCallUsNumber(ResponseWrapper<BaseResponseDataModel<CallUsResponse>> responseListener);
    void getLocation(ResponseWrapper<BaseResponseDataModel<IpLocation>> responseListener);
    /**
     * This is the only method here whose listener gets SignOutResponse directly rather than inside
     * BaseResponseDataModel, so its handler cannot share the wrapped-reply code.
     */
    void signOutUser(ResponseWrapper<SignOutResponse> responseListener);

    /**
     * Onboarding
     */

    void getSupportedRegions(ResponseWrapper<BaseResponseDataListModel<CountryModel>> responseListener);
    /**
     * Replies with a list model of CommonComponentData, in the same way getSupportedRegions
     * replies with CountryModel.
     */
    void getSkeleton(ResponseWrapper<BaseResponseDataListModel<CommonComponentData>> responseListener);

    /**
     *  New Flow
     */

    void lookUp(LookUpModel lookUpModel, ResponseWrapper<BaseResponseDataModel<LookUpResponse>> responseListener);
    /**
     * Uses LookUpModel, the same request type as lookUp and changeIdentifier, so one model type
     * carries the request for all three calls.
     */
    void createAccount(LookUpModel createAccRequest, ResponseWrapper<BaseResponseDataModel<CreateAccountResponse>> responseListener);
    void verifyEmail(VerifyEmailModel verifyCodeReq, ResponseWrapper<BaseResponseDataModel<VerifyEmailResponse>> responseListener);
    /**
     * Replies with LookUpResponse, the same payload as lookUp.
     */
    void changeIdentifier(LookUpModel changeIdentifierReq, ResponseWrapper<BaseResponseDataModel<LookUpResponse>> responseListener);
    /**
     * Counterpart of generateOtp in the newer flow, with the same TempTokenModel request and
     * GenerateOtpResponse reply.
     */
    void loginWithOTP(TempTokenModel tempTokenModel, ResponseWrapper<BaseResponseDataModel<GenerateOtpResponse>> responseListener);
    /**
     * Card linking replies with UserInfo, the same payload the sign-in routes produce.
     */
    void linkCard(LinkCardRequestBody linkCardRequestBody, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseListener);
    /**
     * Same Otp request and UserInfo reply as verifyOtp.
     */
    void verifyLoginWithOtp(Otp otp, ResponseWrapper<BaseResponseDataModel<UserInfo>>responseListener);
    /**
     * Sign-in from a DeepLinkToken, which also yields UserInfo.
     */
    void deepLinkTokenLogin(DeepLinkToken deepLinkToken, ResponseWrapper<BaseResponseDataModel<UserInfo>>responseListener);
}
