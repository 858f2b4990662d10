/*
 * Runs the account-verification step of onboarding: it builds OTP requests, sends them through
 * interactors built on the shared repository, and passes results back to the view. The stored
 * origin picks the flow for both verifying and generating OTPs: login-with-OTP when it equals
 * ACTION_LOGIN_OTP, the regular account flow otherwise. Token and captcha token must be set before
 * generateOtp or verifyAccount, because both requests read them from fields. Every callback checks
 * that the view is active before touching it, so late network responses after the screen closes do
 * not reach the view.
 */
package com.galnoto.shukran.modules.onboarding.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.GenerateOtpInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.VerifyAccountInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.VerifyLoginWithOtpInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.GetCallUsInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.LoginOTPInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.CallUsResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel;
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.VerifyAccountContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.branch.EventTracker;
import com.galnoto.shukran.utils.push.MoEngageUtils;
import com.galnoto.shukran.utils.push.PushIOUtils;

public class VerifyAccountPresenter extends BaseOnboardingPresenter<VerifyAccountContract.View>
        implements VerifyAccountContract.Presenter {

    /**
     * origin picks the login or the regular interactor, token is copied into every OTP request,
     * and CaptchaToken is sent only when generating an OTP.
     */
    private String origin, token,CaptchaToken;

    /**
     * A new interactor is built around this repository for each request, so no interactor state is
     * kept between calls.
     */
    private OnBoardingAPIRepository repository;

    public VerifyAccountPresenter(VerifyAccountContract.View view, OnBoardingAPIRepository repository) {
        super(view);
        this.repository = repository;
    }

    @Override
    public void onErrorHandler(int requestCode, Errors errors, int responseCode) {

    }

    @Override
    public State getState() {
        return null;
    }

    @Override
    public State getBackStackState() {
        return null;
    }

    @Override
    public void setStateWithBackStack(State state) {

    }

    @Override
    public void setState(State state) {

    }

    @Override
    public void tokenLogin(String tempToken) {

    }

    /**
     * Builds the OTP request from the entered code, the stored token and the device id, then sends
     * it to the login or the account endpoint, depending on origin.
     */
    @Override
    public void verifyAccount(String otp, int confirmAccount) {
        Otp verifyAccountOTPRequest = new Otp(otp);
        verifyAccountOTPRequest.token = token;
        verifyAccountOTPRequest.deviceId = ConfigurationManager.getInstance().getDeviceId();

        // confirm is set only for the value 1; for 0 or any other value the field keeps whatever
        // the Otp constructor gave it.
        if (confirmAccount == 1)
            verifyAccountOTPRequest.confirm = confirmAccount;


        // A null origin falls through to the regular verification flow, as does any value other
        // than ACTION_LOGIN_OTP.
        if(origin!=null && origin.equals(OnBoardingBaseActivity.StateActionConstants.ACTION_LOGIN_OTP))
            verifyLoginWithOtp(verifyAccountOTPRequest);
        else
            verifyOtp(verifyAccountOTPRequest);

    }

    /**
     * Regular account verification; both outcomes share the handlers used by the login flow.
     */
    private void verifyOtp(Otp verifyAccountOTPRequest) {
        new VerifyAccountInteractorImpl(repository).verifyAccount(verifyAccountOTPRequest, new InteractorCallback<BaseResponseDataModel<UserInfo>>() {
            @Override
            public void onError(int requestCode, Errors errors, int responseCode) {
                OnVerifyAccountError(errors);
            }

            @Override
            public void onSuccess(BaseResponseDataModel<UserInfo> response, int responseCode) {
                VerifyAccountPresenter.this.OnVerifyAccountSuccess(response);
            }
        });
    }

    /**
     * Login-with-OTP verification; it uses the same error and success handlers, so both flows
     * behave the same once the response arrives.
     */
    private void verifyLoginWithOtp(Otp verifyAccountOTPRequest) {
        new VerifyLoginWithOtpInteractorImpl(repository).verifyLoginWithOtp(verifyAccountOTPRequest, new InteractorCallback<BaseResponseDataModel<UserInfo>>() {
            @Override
            public void onError(int requestCode, Errors errors, int responseCode) {
                OnVerifyAccountError(errors);
            }

            @Override
            public void onSuccess(BaseResponseDataModel<UserInfo> response, int responseCode) {
                VerifyAccountPresenter.this.OnVerifyAccountSuccess(response);
            }
        });
    }

    /**
     * Shows the error message from the response and then hides the progress indicator.
     */
    private void OnVerifyAccountError(Errors errors) {
        if (isViewActive()) {
            getView().onAccountVerificationFailure(errors.message);
            getView().hideDynamicProgress();
        }
    }

    /**
     * Handles a successful verification from either flow.
     */
    private void OnVerifyAccountSuccess(BaseResponseDataModel<UserInfo> response) {
        if (isViewActive()) {
            getView().hideDynamicProgress();
            // This flag is set whenever the view is active, even if the response carries no data.
            ConfigurationManager.getInstance().setUserLoggingIn(true);
            if (response != null && response.data != null) {
                onAccountVerified(response.data);
                // With a card number present, membership and registration events are sent, and
                // both push utilities get the card number as their merge key.
                if (response.data.cardNumber != null){
                    EventTracker.INSTANCE.sendMembershipId(getView().getContext(),response.data.cardNumber);
                    EventTracker.INSTANCE.sendRegistration(getView().getContext());

                    PushIOUtils.getInstance().updateMergeKey(getView().getContext(), response.data.cardNumber);
                    MoEngageUtils.Companion.getInstance().updateMergeKey(getView().getContext(), response.data.cardNumber);


                }
            }
        }
    }

    /**
     * Saves the user details, updates the view's toast and token, decides whether the screen
     * closes, and then passes the new state to setViewState.
     */
    private void onAccountVerified(UserInfo onBoardingResponse) {
        // Details are saved only when both user and token are present; a partial response is not
        // saved.
        if (onBoardingResponse.user != null && onBoardingResponse.token != null) {
            ConfigurationManager.getInstance().saveUserDetails(onBoardingResponse);
        }

        if (isViewActive()) {
            if (onBoardingResponse.toastData != null) {
                getView().updateToastBundle(onBoardingResponse.toastData.getHeader(),
                        onBoardingResponse.toastData.getMessage());
            }

            // An empty or null token leaves the view's temporary token unchanged.
            if (!TextUtils.isEmpty(onBoardingResponse.getToken())) {
                getView().updateBundleTempToken(onBoardingResponse.getToken());
            }

            // The screen stays open for IDENTIFIERS_CHANGED. For any other state it also stays
            // open when onboarding runs as a new task or the state is CONFIRM_DUPLICATE; in every
            // other case it closes. For example, state "COMPLETED" on a screen that is not a new
            // task leads to setFinish.
            if (!onBoardingResponse.getState().equals("IDENTIFIERS_CHANGED")) {
                if(getView().isOnBoardingNewTask() || onBoardingResponse.getState().equals("CONFIRM_DUPLICATE")){
                    // keep the activity running
                }else
                    getView().setFinish();

            }

        }


        // This runs even when the view is no longer active, so the state change still reaches the
        // base presenter together with confirmData.
        setViewState(onBoardingResponse.getState(), onBoardingResponse.confirmData);
    }

    /**
     * Asks for an OTP to be sent, using the stored token and captcha token.
     */
    @Override
    public void generateOtp() {

        TempTokenModel tempTokenModel = new TempTokenModel();
        tempTokenModel.setToken(token);
        tempTokenModel.setCaptchaToken(this.CaptchaToken);
        Log.d("initializeCaptcha","VerifyAccountActivity - generateOtp Presenter");
        Log.d("initializeCaptcha","VerifyAccountActivity - generateOtp Presenter");
        // The same origin check as in verifyAccount, so the OTP is generated and verified by the
        // same flow.
        if (origin != null && origin.equals(OnBoardingBaseActivity.StateActionConstants.ACTION_LOGIN_OTP))
            callGenerateOtpForLogin(tempTokenModel);
        else
            callGenerateOtp(tempTokenModel);
    }

    private void callGenerateOtpForLogin(TempTokenModel tempTokenModel) {
        new LoginOTPInteractorImpl(repository).loginWithOTP(tempTokenModel, new InteractorCallback<BaseResponseDataModel<GenerateOtpResponse>>() {
            @Override
            public void onError(int requestCode, Errors errors, int responseCode) {
                onGenerateOtpError(requestCode, errors, responseCode);
            }

            @Override
            public void onSuccess(BaseResponseDataModel<GenerateOtpResponse> response, int responseCode) {
                onGenerateOtpSuccess(response);
            }
        });
    }

    private void callGenerateOtp(TempTokenModel tempTokenModel) {
        new GenerateOtpInteractorImpl(repository).generateOtp(tempTokenModel, new InteractorCallback<BaseResponseDataModel<GenerateOtpResponse>>() {
            @Override
            public void onError(int requestCode, Errors errors, int responseCode) {
                onGenerateOtpError(requestCode, errors, responseCode);
            }

            @Override
            public void onSuccess(BaseResponseDataModel<GenerateOtpResponse> response, int responseCode) {
                onGenerateOtpSuccess(response);
            }
        });
    }

    /**
     * Passes the request code, errors and response code to the view unchanged.
     */
    private void onGenerateOtpError(int requestCode, Errors errors, int responseCode) {
        if (isViewActive()) {
            getView().onGenerateOtpError(requestCode, errors, responseCode);
        }
    }

    /**
     * The view is told only when the response has data; a success with no data has no visible
     * effect.
     */
    private void onGenerateOtpSuccess(BaseResponseDataModel<GenerateOtpResponse> response) {
        if (isViewActive()) {
            if (response.data != null) {
                getView().onOtpGenerationSuccess(response.getData());
            }
        }
    }

    /**
     * Must be called before generateOtp or verifyAccount, since both put this value into their
     * requests.
     */
    @Override
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Choosing ACTION_LOGIN_OTP here switches OTP generation and verification to the login
     * endpoints.
     */
    @Override
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public String getToken() {
        return token;
    }

    /**
     * Fetches the support phone number; the progress indicator is hidden whether the call succeeds
     * or fails.
     */
    @Override
    public void getContactNumber() {
        new GetCallUsInteractorImpl(repository).getCallUsNumber(
                new InteractorCallback<BaseResponseDataModel<CallUsResponse>>() {
                    @Override
                    public void onError(int requestCode, Errors errors, int responseCode) {
                        if (isViewActive()) {
                            getView().hideDynamicProgress();
                            getView().onError(requestCode, errors, responseCode);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseDataModel<CallUsResponse> response, int responseCode) {
                        if (isViewActive()) {
                            getView().hideDynamicProgress();
                            // The number goes to the view only when response, data and phone are
                            // all present and the phone is not empty; otherwise the view gets
                            // nothing.
                            if (response != null && response.data != null && !response.data.getPhone().isEmpty()) {
                                    getView().onCallUsResponseSuccess(response.data.getPhone());
                            }
                        }
                    }
                }
        );
    }

    /**
     * Stores the captcha token that the next generateOtp call will send.
     */
    @Override
    public void setCaptchaToken(String token)
    {
        this.CaptchaToken=token;
    }

    @Override
    public String getCaptchaToken() {
        return this.CaptchaToken;
    }

}
