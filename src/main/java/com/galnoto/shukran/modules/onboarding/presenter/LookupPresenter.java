/*
 * Drives the sign-in screen from the current onboarding State. onContinue chooses between a
 * look-up, a password sign-in and card linking; each validates the view's input, shows progress
 * and calls an interactor on the shared repository. A look-up reply gives the view its temp token
 * and routes to the server's state. Password sign-in, card linking and refresh-token sign-in share
 * SignInCallback, which stores the user through parseLoginInformation and routes on, falling back
 * to home once a token arrives. The selected country supplies the dial code for phone look-ups and
 * card linking, and every reply checks isViewActive before touching the view.
 */
package com.galnoto.shukran.modules.onboarding.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.LinkCardInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.RefreshTokenSignInInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.SignInInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.LookupInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LinkCardRequestBody;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.SignInModel;
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity.StateActionConstants;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.LookupContract;
import com.galnoto.shukran.modules.onboarding.uimodels.LookUpStrategyModel;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.FingerPrintUtil;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.branch.EventTracker;
import com.galnoto.shukran.utils.push.PushIOUtils;
import com.galnoto.shukran.utils.push.MoEngageUtils;

/**
 * Look-up of the member (mobile, e-mail, card) and the sign-in step: password, refresh token (fingerprint) and
 * linking a mobile number to a card that has no identifier.
 */
public class LookupPresenter extends BaseOnboardingPresenter<LookupContract.View> implements LookupContract.Presenter {

    /**
     * One repository instance is shared by every interactor this presenter creates.
     */
    private final OnBoardingAPIRepository repository;
    /**
     * Country used for phone look-ups and card linking; getCountryCode fills it from configuration
     * and onCountryItemSelected replaces it.
     */
    private CountryModel mSelectedCountryModel = new CountryModel();

    public LookupPresenter(LookupContract.View view) {
        super(view);
        this.repository = new OnBoardingAPIRepository();
    }

    @Override
    public void onContinue() {
        // Every branch below reads input from the view, so nothing happens once the view is gone.
        if (!isViewActive()) return;
        State state = getState();
        // After a verified mobile or e-mail the password is submitted; after a verified card the
        // typed mobile number is linked; any other state runs a look-up of the typed identifier.
        switch (state) {
            case VERIFIED_MOBILE:
            case VERIFIED_EMAIL:
                signIn();
                break;
            case VERIFIED_CARD:
                linkCard();
                break;
            default:
                lookUp(state);
                break;
        }
    }

    @Override
    public void onOtherOptions() {
        State otherState = getState().onOtherOptions();
        // Only a different state is pushed, so an unchanged result leaves the back stack as it is.
        if (otherState != getState()) {
            setStateWithBackStack(otherState);
        }
    }

    /**
     * INIT_EMAIL and LOOKUP_EMAIL map to e-mail and LOOKUP_CARD to card; every other state falls
     * back to phone, e.g. VERIFIED_MOBILE gives LOOK_UP_TYPE_PHONE.
     */
    private String getLookupType(State state) {
        switch (state) {
            case INIT_EMAIL:
            case LOOKUP_EMAIL:
                return LOOK_UP_TYPE_EMAIL;
            case LOOKUP_CARD:
                return LOOK_UP_TYPE_CARD;
            default:
                return LOOK_UP_TYPE_PHONE;
        }
    }

    private void lookUp(State state) {
        String type = getLookupType(state);
        String identifier = getView().getIdentifier();
        // Only phone look-ups carry the selected dial code; e-mail and card look-ups send an empty
        // one.
        String dialCode = LOOK_UP_TYPE_PHONE.equals(type) ? mSelectedCountryModel.getCountryDialCode() : "";
        LookUpStrategyModel lookUpStrategyModel = new LookUpStrategyModel(dialCode, identifier, type);
        // Any code other than Validator.VALID goes to the view together with the state, and no
        // request is sent.
        int validatedMessageCode = lookUpStrategyModel.validate();
        if (validatedMessageCode != Validator.VALID) {
            getView().onInvalidIdentifier(state, validatedMessageCode);
            return;
        }
        getView().showProgress();
        new LookupInteractorImpl(repository).lookUp(lookUpStrategyModel.getLookUpModel(), new InteractorCallback<BaseResponseDataModel<LookUpResponse>>() {
            @Override
            public void onError(int requestCode, Errors error, int statusCode) {
                if (isViewActive()) {
                    getView().hideDynamicProgress();
                    getView().onError(requestCode, error, statusCode);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<LookUpResponse> object, int requestCode) {
                if (isViewActive()) {
                    getView().hideDynamicProgress();
                    if (object != null && object.getData() != null) {
                        // The type, identifier and dial code captured before the request are
                        // reported, not values re-read from the view after the reply.
                        getView().updateLookupData(type, identifier, dialCode);
                        if (object.getData().getToken() != null) {
                            getView().updateTempToken(object.getData().getToken());
                        }
                        // Without a state in the reply the screen stays where it is; otherwise the
                        // state string goes to the base presenter's setViewState.
                        if (object.getData().getState() != null) {
                            setViewState(object.getData().getState());
                        }
                    }
                }
            }
        });
    }

    private String getTempToken() {
        Bundle stateBundle = getView().getStateBundle();
        // Null when the view has no state bundle or the bundle holds no temp token.
        return stateBundle != null ? stateBundle.getString(StateActionConstants.KEY_TEMP_TOKEN) : null;
    }

    private void signIn() {
        String password = getView().getPassword();
        // Only an empty password is rejected locally.
        int validatedMessageCode = Validator.validateIsPasswordEmpty(password);
        if (validatedMessageCode != Validator.VALID) {
            getView().onInvalidPassword(validatedMessageCode);
            return;
        }
        SignInModel signInModel = new SignInModel();
        signInModel.setToken(getTempToken());
        signInModel.setPassword(password);
        signInModel.setDeviceId(ConfigurationManager.getInstance().getDeviceId());
        getView().showProgress();
        new SignInInteractorImpl(repository).loginUser(signInModel, new SignInCallback());
    }

    private void linkCard() {
        // In the verified-card state the identifier field holds a mobile number, so it is
        // validated as one and reported against VERIFIED_CARD when invalid.
        String mobile = getView().getIdentifier();
        int validatedMessageCode = Validator.validateMobile(mobile);
        if (validatedMessageCode != Validator.VALID) {
            getView().onInvalidIdentifier(State.VERIFIED_CARD, validatedMessageCode);
            return;
        }
        LinkCardRequestBody linkCardRequestBody = new LinkCardRequestBody();
        linkCardRequestBody.setToken(getTempToken());
        linkCardRequestBody.setPhone(mobile);
        // The dial code comes from the selected country, not from the view.
        linkCardRequestBody.setDialCode(mSelectedCountryModel.getCountryDialCode());
        linkCardRequestBody.setDeviceId(ConfigurationManager.getInstance().getDeviceId());
        getView().showProgress();
        new LinkCardInteractorImpl(repository).linkCard(linkCardRequestBody, new SignInCallback());
    }

    @Override
    public boolean isFingerPrintSignInAvailable() {
        // All four must hold; isViewActive comes first so getContext is only asked of a live view,
        // and the stored refresh token must be non-empty while the user is a guest.
        return isViewActive()
                && FingerPrintUtil.isUserEnabledFp(getView().getContext())
                && !TextUtils.isEmpty(ConfigurationManager.getInstance().getRefreshToken())
                && ConfigurationManager.getInstance().isGuestUser();
    }

    @Override
    public void signInWithRefreshToken() {
        // The stored refresh token is sent, and the reply takes the same path as a password
        // sign-in through SignInCallback.
        getView().showProgress();
        new RefreshTokenSignInInteractorImpl(repository).refreshTokenSignIn(
                ConfigurationManager.getInstance().getRefreshToken(), new SignInCallback());
    }

    /**
     * Stores the member's tokens (ACCESS_TOKEN / ACCESS_TOKEN_TYPE / refresh token) and follows the server state
     */
    private void parseLoginInformation(BaseResponseDataModel<UserInfo> userResponse) {
        UserInfo userInfo = userResponse.getData();
        // The whole response goes to invalidateFingerPrintToken before the user details are saved.
        ConfigurationManager.getInstance().invalidateFingerPrintToken(userResponse, getView().getContext());
        ConfigurationManager.getInstance().saveUserDetails(userInfo);
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            getView().updateTempToken(userInfo.getToken());
        }
        // A token in the reply counts as a login: the logging-in flag is set and the login is
        // tracked. When a card number is present, it is also sent as the membership id and as the
        // merge key of both push libraries.
        if (userInfo.token != null) {
            ConfigurationManager.getInstance().setUserLoggingIn(true);
            if (userInfo.cardNumber != null) {
                EventTracker.INSTANCE.sendMembershipId(getView().getContext(), userInfo.cardNumber);
                PushIOUtils.getInstance().updateMergeKey(getView().getContext(), userInfo.cardNumber);
                MoEngageUtils.Companion.getInstance().updateMergeKey(getView().getContext(), userInfo.cardNumber);
            }
            EventTracker.INSTANCE.sendLogin(getView().getContext());
        }
        String state = userInfo.getState();
        // With a token but no state the member goes home; e.g. a token with a null state gives
        // SERVER_SHOW_HOME, while no token and no state routes nowhere.
        if (state == null && userInfo.token != null) {
            state = SERVER_SHOW_HOME;
        }
        if (state != null) {
            setViewState(state, userInfo.confirmData);
        }
    }

    /**
     * Shared by password sign-in, card linking and refresh-token sign-in; progress is hidden on
     * every reply while the view is active, and only a reply with data reaches
     * parseLoginInformation.
     */
    private class SignInCallback implements InteractorCallback<BaseResponseDataModel<UserInfo>> {

        @Override
        public void onError(int requestCode, Errors error, int statusCode) {
            if (isViewActive()) {
                getView().hideDynamicProgress();
                getView().onError(requestCode, error, statusCode);
            }
        }

        @Override
        public void onSuccess(BaseResponseDataModel<UserInfo> object, int requestCode) {
            if (isViewActive()) {
                getView().hideDynamicProgress();
                if (object != null && object.getData() != null) {
                    parseLoginInformation(object);
                }
            }
        }
    }

    @Override
    public void getCountryCode() {
        // The default country is read from configuration into the selected model, which is updated
        // even when the view is inactive so later look-ups still use it.
        String dialCode = ConfigurationManager.getInstance().getDialCode();
        mSelectedCountryModel.setCountryDialCode(dialCode);
        mSelectedCountryModel.setMobileNoLength(ConfigurationManager.getInstance().getMobileLength());
        mSelectedCountryModel.setCountryFlag(ConfigurationManager.getInstance().getCountryFlag());
        mSelectedCountryModel.setMobileHint(ConfigurationManager.getInstance().getMobileHint());
        if (isViewActive()) {
            getView().setDialCode(dialCode);
            getView().setMobileLength(mSelectedCountryModel.getMobileNoLength());
            getView().setCountryFlag(mSelectedCountryModel.getCountryFlag());
            getView().setMobileHint(mSelectedCountryModel.getMobileHint());
        }
    }

    @Override
    public void onCountryItemSelected(CountryModel countryModel) {
        // The picked object itself becomes the selected country, so later phone look-ups and card
        // links use its dial code.
        mSelectedCountryModel = countryModel;
        if (isViewActive()) {
            getView().setDialCode(countryModel.getCountryDialCode());
            getView().setMobileLength(countryModel.getMobileNoLength());
            getView().setCountryFlag(countryModel.getCountryFlag());
            getView().setMobileHint(countryModel.getMobileHint());
        }
    }
}
