/*
 * Declares Retrofit requests for sign-in and account setup: identifier lookup and change, OTP
 * generation and validation, password login, token refresh, one-time and deep-link access,
 * registration, sign-up and profile completion. It also declares lookups for the home layout,
 * view-status flags, supported regions, IP location and the call-us number. Nearly every response
 * is wrapped in BaseResponseDataModel or BaseResponseDataListModel; only signOutUser returns its
 * model directly.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.service;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnBoardingService {

    /**
     * Sends the identifier inside a LookUpModel, the same body type that changeIdentifier and
     * createAccount post to their own paths.
     */
    @POST("lookup/identifier")
    Call<BaseResponseDataModel<LookUpResponse>> lookUp(@Body LookUpModel lookUpModel);

    @POST("user/change/identifiers")
    Call<BaseResponseDataModel<LookUpResponse>> changeIdentifier(@Body LookUpModel lookUpModel);

    /**
     * Takes the same TempTokenModel body and returns the same GenerateOtpResponse as generateOtp;
     * only the path differs.
     */
    @POST("otp/login/generate")
    Call<BaseResponseDataModel<GenerateOtpResponse>> loginWithOTP(@Body TempTokenModel otpModel);

    @POST("otp/generate")
    Call<BaseResponseDataModel<GenerateOtpResponse>> generateOtp(@Body TempTokenModel otpModel);

    /**
     * Shares the Otp body and UserInfo result with verifyOtp; only the path differs.
     */
    @POST("otp/login/validate")
    Call<BaseResponseDataModel<UserInfo>> verifyLoginWithOtp(@Body Otp verifyOTPModel);

    /**
     * The query string is part of the relative path, so the URL carries a refresh parameter with
     * no value. refreshTokenSignIn posts to the same URL with a RefreshTokenBody instead of a
     * SignInModel and without the Accept header.
     */
    @Headers("Accept: */*")
    @POST("oauth/token?refresh")
    Call<BaseResponseDataModel<UserInfo>> getRefreshToken(@Body SignInModel signInModel);

    @POST("one/time/access")
    Call<BaseResponseDataModel<UserInfo>> getOneTimeAccess(@Body TempTokenModel tempToken);

    @GET("call_us")
    Call<BaseResponseDataModel<CallUsResponse>> callUsNumber();

    @POST("register")
    Call<BaseResponseDataModel<CreateAccountResponse>> createAccount(@Body LookUpModel lookUpModel);

    /**
     * Uses one type for both the request body and the wrapped response.
     */
    @POST("sign-up")
    Call<BaseResponseDataModel<SignUpRequestResponse>> signUp(@Body SignUpRequestResponse signUpRequestResponse);

    @POST("otp/validate")
    Call<BaseResponseDataModel<UserInfo>> verifyOtp(@Body Otp otp);

    @POST("user/complete/profile")
    Call<BaseResponseDataModel<CompleteProfileRequestResponse>> submitCompleteProfile(@Body CompleteProfileRequestResponse completeProfileRequestResponse);

    @POST("forgot/password")
    Call<BaseResponseDataModel<ForgotPasswordResponse>> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * appVersion is added as a query parameter of the same name; Retrofit drops the parameter when
     * the value is null.
     */
    @GET("skeleton/home")
    @Headers("Accept: */*")
    Call<BaseResponseDataListModel<CommonComponentData>> getHomeSkeleton(@Query("appVersion") String appVersion);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and discard any
     * path in the base URL, so the API version comes from this string. The raw HashMap's entries
     * are serialized as the body.
     */
    @POST("/api/v2.7/save-cbcc-view-status")
    @Headers("Accept: */*")
    Call<BaseResponseDataModel<UserEligibility>> saveCbccViewStatus(@Body HashMap cbccViewZStatusRequestBody);

    /**
     * Resolves from the host root like saveCbccViewStatus, posts a raw HashMap body and returns
     * the same UserEligibility wrapper.
     */
    @POST("/api/v2.7/save-tier-view-status")
    @Headers("Accept: */*")
    Call<BaseResponseDataModel<UserEligibility>> sendTierUpgradeViewed(@Body HashMap requestBody);

    @GET("user/profile/ols")
    Call<BaseResponseDataModel<GetProfileResponse>> getProfileData();

    @POST("card/link")
    Call<BaseResponseDataModel<UserInfo>> linkCard(@Body LinkCardRequestBody linkCardRequestBody);

    @GET("user/country")
    Call<BaseResponseDataListModel<CountryModel>> getSupportedRegions();

    @GET("ip/locale/info")
    Call<BaseResponseDataModel<IpLocation>> getIpLocation();

    /**
     * Posts the same SignInModel body type as getRefreshToken and likewise returns UserInfo, but
     * to the login path.
     */
    @POST("oauth/login")
    @Headers("Accept: */*")
    Call<BaseResponseDataModel<UserInfo>> loginUser(@Body SignInModel signInModel);

    /**
     * Sends a POST with no body and returns SignOutResponse unwrapped, not inside
     * BaseResponseDataModel.
     */
    @Headers("Accept: */*")
    @POST("logout")
    Call<SignOutResponse> signOutUser();

    @POST("otp/verify/email")
    Call<BaseResponseDataModel<VerifyEmailResponse>> verifyEmail(@Body VerifyEmailModel verifyEmailModel);

    @POST("oauth/token?refresh")
    Call<BaseResponseDataModel<UserInfo>> refreshTokenSignIn(@Body RefreshTokenBody refreshTokenBody);

    /**
     * Posts a DeepLinkToken body and returns UserInfo, like the other sign-in requests.
     */
    @POST("oauth/fail/onboarding/token")
    Call<BaseResponseDataModel<UserInfo>> deepLinkLogin(@Body DeepLinkToken refreshTokenBody);
}
