/*
 * Drives the signed-in header: it loads the profile name and inbox status from two separate paths
 * and submits consent answers. setSkeletonData stores the skeleton before starting both requests,
 * because each request reads its path from it. refresh repeats the same two requests in the
 * opposite order; the two requests are independent and their callbacks may arrive in either order.
 * Each success callback forwards non-null data to an active view; otherwise it logs an error.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.HeaderInboxStateInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.HeaderUserNameInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ConsentPopupResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionParams;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.ProfileNameModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommonresponse.InboxStatus;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.commons.widgets.contract.HeaderSignInContract;

public class HeaderSignedInUserPresenter extends BasePresenter<HeaderSignInContract.View> implements HeaderSignInContract.Presenter {

    private CommonComponentData skeletonData;
    /**
     * The tag comes from the runtime class's simple name.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Nothing in this class changes this value, so every consent submission sends "YES".
     */
    private String consentStatus = "YES";

    public HeaderSignedInUserPresenter(HeaderSignInContract.View view) {
        super(view);
    }

    @Override
    public void setSkeletonData(CommonComponentData skeletonData) {
        // This must be assigned before the two fetches, since both dereference skeletonData for
        // their paths.
        this.skeletonData = skeletonData;
        getProfileData();
        getInboxStatus();
    }

    private void getInboxStatus() {
        new HeaderInboxStateInteractorImpl(new HomeAPIRepository())
                .getInboxStatus(skeletonData.getDataPath(), new InteractorCallback<BaseResponseDataModel<InboxStatus>>() {
                    @Override
                    public void onError(int code, Errors error, int requestCode) {
                        if (isViewActive()) {
                            getView().onError(code, error, requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseDataModel<InboxStatus> baseResponseDataModel, int requestCode) {
                        // The error is logged when the view is inactive as well as when the data
                        // is null, even though the message mentions only null data.
                        if (isViewActive() && baseResponseDataModel != null){
                            getView().setInboxStatus(baseResponseDataModel);
                        } else{
                            Log.e(TAG,"Data in  SignIn Inbox Status component is null");
                        }
                    }
                });
    }

    private void getProfileData() {
        new HeaderUserNameInteractorImpl(new HomeAPIRepository())
                .getProfileDetails(skeletonData.getProfileDataPath(), new InteractorCallback<BaseResponseDataModel<ProfileNameModel>>() {
                    @Override
                    public void onError(int code, Errors error, int requestCode) {
                        if (isViewActive()) {
                            getView().onError(code, error, requestCode);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseDataModel<ProfileNameModel> baseResponseDataModel, int requestCode) {
                        if (isViewActive() && baseResponseDataModel != null){
                            getView().setProfileDetails(baseResponseDataModel);
                        }else{
                            Log.e(TAG,"Data in  SignIn Profile Header component is null");
                        }
                    }
                });
    }

    @Override
    public void onErrorHandler(int code, Errors error, int requestCode) {

    }

    @Override
    public void submitConsent(ConsentPopupResponse consentResponse) {
        // The token comes from the popup response and is paired with the fixed status; the request
        // is posted to the popup's click path.
        ConsentSubmissionParams params = new ConsentSubmissionParams(consentResponse.getToken(), consentStatus);
        new HeaderInboxStateInteractorImpl(new HomeAPIRepository()).postConsent(consentResponse.getClickPath(), params, new InteractorCallback<BaseResponseDataModel<ConsentSubmissionResponse>>() {

            @Override
            public void onError(int code, Errors error, int requestCode) {
                if (isViewActive()) {
                    getView().onError(code, error, requestCode);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<ConsentSubmissionResponse> data, int requestCode) {
                if (isViewActive() && data != null){
                    getView().onConsentSubmission(data);
                }else{
                    Log.e(TAG,"Error in submitConsent Header");
                }
            }
        });
    }

    @Override
    public void refresh() {
        getInboxStatus();
        getProfileData();
    }
}
