/*
 * Links a loyalty card to the user during onboarding in two network steps. lookupCard stores the
 * card number as a push preference and sends a card-type lookup. On success, the lookup hands the
 * view a temporary token and moves onboarding to the server-returned state.
 * getAccessTokenForNoIdentifiers later reads that token back from the view and exchanges it for
 * user details. On success, those details are saved, the state is advanced, and the card number is
 * reported to analytics and push services.
 */
package com.galnoto.shukran.modules.onboarding.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.GetOneTimeAccessInteracorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.LookupInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.TempTokenModel;
import com.galnoto.shukran.modules.commons.base.BaseOnboardingPresenter;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.LinkCardContract;
import com.galnoto.shukran.modules.onboarding.uimodels.LookUpStrategyModel;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.branch.EventTracker;
import com.galnoto.shukran.utils.push.MoEngageUtils;
import com.galnoto.shukran.utils.push.PushIOUtils;

public class LinkCardPresenter extends BaseOnboardingPresenter<LinkCardContract.View> implements LinkCardContract.Presenter {

    public LinkCardPresenter(LinkCardContract.View view) {
        super(view);
    }

    @Override
    public void onErrorHandler(int requestCode, Errors error, int statusCode) {

    }


    @Override
    public void lookupCard(String cardNumber) {
        // The card number is saved as a push preference before the request is sent, so it is kept
        // even when the lookup fails.
        PushIOUtils.getInstance().setLinkCardPreference(getView().getContext(), cardNumber);
        // The strategy model receives an empty first argument and the type "card", and it is what
        // builds the request body sent to the lookup API.
        LookUpModel lookUpModel = new LookUpStrategyModel("", cardNumber, "card").getLookUpModel();
        initiateLookUpAPI(lookUpModel);
    }

    private void initiateLookUpAPI(LookUpModel model) {
        // Only the success path hides progress here (through hideDynamicProgress). The error path
        // leaves that to the view's onCardError.
        getView().showProgress();
        LookupInteractorImpl lookupInteractor = new LookupInteractorImpl(new OnBoardingAPIRepository());
        lookupInteractor.lookUp(model, new InteractorCallback<BaseResponseDataModel<LookUpResponse>>() {
            @Override
            public void onError(int requestCode, Errors error, int statusCode) {
                getView().onCardError(requestCode, error, statusCode);
            }

            @Override
            public void onSuccess(BaseResponseDataModel<LookUpResponse> object, int requestCode) {
                // The token and state are only pushed while the view is active, but hiding
                // progress runs in every success case.
                if (isViewActive()) {
                    if (object != null && object.getData() != null) {
                        // The view keeps this token, and getAccessTokenForNoIdentifiers reads it
                        // back through getTempToken.
                        getView().updateTempToken(object.getData().getToken());
                        // The state returned by the server decides which onboarding step the base
                        // presenter moves to next.
                        setViewState(object.getData().getState());
                    }
                }
                getView().hideDynamicProgress();
            }
        });
    }


    @Override
    public void getAccessTokenForNoIdentifiers() {
        getView().showProgress();
        TempTokenModel model = new TempTokenModel();
        // Whatever token the view holds is sent as it is. The request is not blocked if no lookup
        // has stored one.
        model.setToken(getView().getTempToken());
        GetOneTimeAccessInteracorImpl getOneTimeAccessInteractor = new GetOneTimeAccessInteracorImpl(
                new OnBoardingAPIRepository());
        getOneTimeAccessInteractor.getOneTimeAccess(model, new InteractorCallback<BaseResponseDataModel<UserInfo>>() {
            @Override
            public void onError(int requestCode, Errors error, int statusCode) {
                if (isViewActive()) {
                    getView().onCardError(requestCode, error, statusCode);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<UserInfo> object, int requestCode) {
                if (isViewActive()) {
                    if (object != null && object.getData() != null) {
                        // User details are parsed only for a non-null response with data and an
                        // active view.
                        parseLoginInformation(object);
                    }
                }
                getView().hideDynamicProgress();
            }
        });
    }


    private void parseLoginInformation(BaseResponseDataModel<UserInfo> userResponse) {

        // The fingerprint token is invalidated against the new response before the user details
        // overwrite the stored ones.
        ConfigurationManager.getInstance().invalidateFingerPrintToken(userResponse, getView().getContext());
        ConfigurationManager.getInstance().saveUserDetails(userResponse.getData());
        setViewState(userResponse.getData().getState());

        // The card number serves as the membership id here and, in the next two calls, as the
        // merge key for both push services. The registration event is sent last.
        EventTracker.INSTANCE.sendMembershipId(getView().getContext(), userResponse.getData().cardNumber);
        PushIOUtils.getInstance().updateMergeKey(getView().getContext(), userResponse.getData().cardNumber);
        MoEngageUtils.Companion.getInstance().updateMergeKey(getView().getContext(), userResponse.getData().cardNumber);
        EventTracker.INSTANCE.sendRegistration(getView().getContext());
    }

    @Override
    public void setState(State state) {
        // The call is passed unchanged to the base presenter.
        super.setState(state);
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
}
