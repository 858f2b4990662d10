/*
 * Wraps the account, sign-in and profile endpoints of the onboarding service in callback methods.
 * The constructor builds the service proxy once, and each method maps its contract arguments onto
 * one service call and hands the resulting Call plus the caller's ResponseWrapper to
 * RetrofitAPIHelper.enqueue. Every response type except SignOutResponse comes inside
 * BaseResponseDataModel or BaseResponseDataListModel. Methods are independent of one another: any
 * order, such as a look-up before account creation or an OTP request before its verification, is
 * up to callers and is not enforced here. No result is stored in this class.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation;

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
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.OnBoardingAPIRepositoryContract;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.DeepLinkToken;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.SignInModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.VerifyEmailModel;
import com.galnoto.shukran.domain.repository.api.retrofit.service.OnBoardingService;

import java.util.HashMap;

import retrofit2.Call;

public class OnBoardingAPIRepository extends BaseAPIRepository implements OnBoardingAPIRepositoryContract {
    private static final String TAG = "OnBoardingAPIRepository";
    /**
     * Built in the constructor and shared by every method; it is the only state the requests have
     * in common.
     */
    private OnBoardingService apiService;

    public OnBoardingAPIRepository() {
        apiService = createService(OnBoardingService.class);
    }

    /**
     * changeIdentifier and lookUp send the same LookUpModel and expect the same LookUpResponse,
     * and createAccount takes that model too; only the service method differs, so passing the
     * model to the wrong one still compiles and sends a different request.
     */
    @Override
    public void changeIdentifier(LookUpModel response, ResponseWrapper<BaseResponseDataModel<LookUpResponse>> responseWrapper) {
        Call<BaseResponseDataModel<LookUpResponse>> result = apiService.changeIdentifier(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    @Override
    public void createAccount(LookUpModel response, ResponseWrapper<BaseResponseDataModel<CreateAccountResponse>> responseWrapper) {
        Call<BaseResponseDataModel<CreateAccountResponse>> result = apiService.createAccount(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * One of seven methods here whose wrapper carries BaseResponseDataModel<UserInfo>, along with
     * getOneTimeAccess, linkCard, loginUser, refreshTokenSignIn, verifyLoginWithOtp and verifyOtp,
     * so one wrapper type can serve all of them.
     */
    @Override
    public void deepLinkTokenLogin(DeepLinkToken token, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseWrapper) {
        Call<BaseResponseDataModel<UserInfo>> result = apiService.deepLinkLogin(token);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The forgot-password request object is sent unchanged; any checking of its fields has to
     * happen before this call.
     */
    @Override
    public void forgotPassword(ForgotPasswordRequest forgotPasswordRequest, ResponseWrapper<BaseResponseDataModel<ForgotPasswordResponse>> responseWrapper) {
        Call<BaseResponseDataModel<ForgotPasswordResponse>> result = apiService.forgotPassword(forgotPasswordRequest);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * generateOtp, getOneTimeAccess and loginWithOTP all take a TempTokenModel; generateOtp and
     * loginWithOTP also share the GenerateOtpResponse result, while getOneTimeAccess returns
     * UserInfo instead.
     */
    @Override
    public void generateOtp(TempTokenModel response, ResponseWrapper<BaseResponseDataModel<GenerateOtpResponse>> responseWrapper) {
        Call<BaseResponseDataModel<GenerateOtpResponse>> result = apiService.generateOtp(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Takes no caller input; the number comes back as CallUsResponse inside the data wrapper.
     */
    @Override
    public void getCallUsNumber(ResponseWrapper<BaseResponseDataModel<CallUsResponse>> responseWrapper) {
        Call<BaseResponseDataModel<CallUsResponse>> result = apiService.callUsNumber();
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The contract method is named getLocation, but the service call it makes is getIpLocation,
     * which takes no arguments.
     */
    @Override
    public void getLocation(ResponseWrapper<BaseResponseDataModel<IpLocation>> responseWrapper) {
        Call<BaseResponseDataModel<IpLocation>> result = apiService.getIpLocation();
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    @Override
    public void getOneTimeAccess(TempTokenModel response, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseWrapper) {
        Call<BaseResponseDataModel<UserInfo>> result = apiService.getOneTimeAccess(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Takes no identifier, so which profile the request returns is not decided by anything in this
     * method.
     */
    @Override
    public void getProfileData(ResponseWrapper<BaseResponseDataModel<GetProfileResponse>> responseWrapper) {
        Call<BaseResponseDataModel<GetProfileResponse>> result = apiService.getProfileData();
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Unlike every other method here, this one passes a fixed string literal to the service
     * instead of caller input, so every skeleton request carries the same value, and changing what
     * is sent means editing this literal.
     */
    @Override
    public void getSkeleton(ResponseWrapper<BaseResponseDataListModel<CommonComponentData>> responseWrapper) {
        Call<BaseResponseDataListModel<CommonComponentData>> result = apiService.getHomeSkeleton("4.1.59");
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Returns a list wrapper of CountryModel entries rather than a single data object, and takes
     * no filter from the caller.
     */
    @Override
    public void getSupportedRegions(ResponseWrapper<BaseResponseDataListModel<CountryModel>> responseWrapper) {
        Call<BaseResponseDataListModel<CountryModel>> result = apiService.getSupportedRegions();
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The link-card body is sent as built by the caller, and the reply arrives as UserInfo, the
     * same type the login methods return.
     */
    @Override
    public void linkCard(LinkCardRequestBody linkCardRequestBody, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseWrapper) {
        Call<BaseResponseDataModel<UserInfo>> result = apiService.linkCard(linkCardRequestBody);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    @Override
    public void loginUser(SignInModel signInModel, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseWrapper) {
        Call<BaseResponseDataModel<UserInfo>> result = apiService.loginUser(signInModel);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Returns GenerateOtpResponse rather than UserInfo; of the two methods that take an Otp,
     * verifyLoginWithOtp is the one whose wrapper carries UserInfo.
     */
    @Override
    public void loginWithOTP(TempTokenModel model, ResponseWrapper<BaseResponseDataModel<GenerateOtpResponse>> responseWrapper) {
        Call<BaseResponseDataModel<GenerateOtpResponse>> result = apiService.loginWithOTP(model);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    @Override
    public void lookUp(LookUpModel response, ResponseWrapper<BaseResponseDataModel<LookUpResponse>> responseWrapper) {
        Call<BaseResponseDataModel<LookUpResponse>> result = apiService.lookUp(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The refresh body is forwarded as is; the UserInfo in the response goes to the wrapper, and
     * this class neither keeps nor applies it.
     */
    @Override
    public void refreshTokenSignIn(RefreshTokenBody refreshTokenBody, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseWrapper) {
        Call<BaseResponseDataModel<UserInfo>> result = apiService.refreshTokenSignIn(refreshTokenBody);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Takes a raw HashMap that is passed to the service unchanged; its keys and value types are
     * not checked here, so the caller has to build the map in the form the service call expects.
     */
    @Override
    public void saveCbccViewStatus(HashMap presentedDate, ResponseWrapper<BaseResponseDataModel<UserEligibility>> responseWrapper) {
        Call<BaseResponseDataModel<UserEligibility>> result = apiService.saveCbccViewStatus(presentedDate);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Same map-in, UserEligibility-out shape as saveCbccViewStatus but a different service call,
     * so the two methods are not interchangeable even though their signatures match.
     */
    @Override
    public void sendTierUpgradeViewed(HashMap presentedDate, ResponseWrapper<BaseResponseDataModel<UserEligibility>> responseWrapper) {
        Call<BaseResponseDataModel<UserEligibility>> result = apiService.sendTierUpgradeViewed(presentedDate);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * The service call takes no body, and its response type is the only one in this class not
     * wrapped in a data model.
     */
    @Override
    public void signOutUser(ResponseWrapper<SignOutResponse> responseWrapper) {
        Call<SignOutResponse> result = apiService.signOutUser();
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Like submitCompleteProfileData, this sends a model and gets the same model type back inside
     * the data wrapper.
     */
    @Override
    public void signUp(SignUpRequestResponse response, ResponseWrapper<BaseResponseDataModel<SignUpRequestResponse>> responseWrapper) {
        Call<BaseResponseDataModel<SignUpRequestResponse>> result = apiService.signUp(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    @Override
    public void submitCompleteProfileData(CompleteProfileRequestResponse response, ResponseWrapper<BaseResponseDataModel<CompleteProfileRequestResponse>> responseWrapper) {
        Call<BaseResponseDataModel<CompleteProfileRequestResponse>> result = apiService.submitCompleteProfile(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * Forwards the VerifyEmailModel unchanged and returns VerifyEmailResponse through the data
     * wrapper.
     */
    @Override
    public void verifyEmail(VerifyEmailModel response, ResponseWrapper<BaseResponseDataModel<VerifyEmailResponse>> responseWrapper) {
        Call<BaseResponseDataModel<VerifyEmailResponse>> result = apiService.verifyEmail(response);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    /**
     * verifyLoginWithOtp and verifyOtp take the same Otp and return the same UserInfo type but
     * reach different service calls, so the caller has to choose the right one for its flow.
     */
    @Override
    public void verifyLoginWithOtp(Otp activeOtp, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseWrapper) {
        Call<BaseResponseDataModel<UserInfo>> result = apiService.verifyLoginWithOtp(activeOtp);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }

    @Override
    public void verifyOtp(Otp activeOtp, ResponseWrapper<BaseResponseDataModel<UserInfo>> responseWrapper) {
        Call<BaseResponseDataModel<UserInfo>> result = apiService.verifyOtp(activeOtp);
        RetrofitAPIHelper.enqueue(result, responseWrapper);
    }
}
