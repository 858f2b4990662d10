/*
 * Drives the account screen. It loads the profile into a cached dataModel, copies tier status into
 * the global Constants, and feeds user details to the analytics and push SDKs. Sign-out clears the
 * trackers, and consent answers are posted to a path supplied by the consent popup. Single-field
 * profile edits go through updateProfile, whose integer code picks the view callback when the save
 * succeeds. Every network callback touches the view only while isViewActive() holds.
 */
package com.galnoto.shukran.modules.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.GetProfileDataInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.HeaderInboxStateInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.SignOutInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.UpdateProfileInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.SignOutResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ConsentPopupResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionParams;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.home.contracts.MyAccountContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;
import com.galnoto.shukran.utils.push.BloomreachUtils;
import com.galnoto.shukran.utils.push.MoEngageUtils;
import com.galnoto.shukran.utils.push.PushIOUtils;

import java.util.HashMap;

import com.moengage.core.PushLogoutHelper;

/**
 * This class is for My account presenter which implements controller on my account fragment
 */

public class MyAccountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Presenter {
    private String TAG = getClass().getSimpleName();
    /**
     * This field is only assigned in the constructor, so every consent submission from this class
     * sends "YES".
     */
    private String consentStatus;
    /**
     * Cached profile, filled by setProfileData or by a successful getProfileData. Email and SMS
     * updates also write into it.
     */
    private ProfileDetailsModel dataModel;



    public MyAccountPresenter(MyAccountContract.View view) {
        super(view);
        this.consentStatus = "YES";
    }

    @Override
    public boolean isDataLoaded() {
        // Guests count as loaded even without a profile.
        return dataModel != null || ConfigurationManager.getInstance().isGuestUser();
    }

    @Override
    public void setProfileData(ProfileDetailsModel dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Both outcomes clear EventTracker and AnalyticsUtil, but only success also logs out of
     * MoEngage push and calls onSignedOut.
     */
    @Override
    public void doSignOut() {
        new SignOutInteractorImpl(new OnBoardingAPIRepository()).signOutUser(new InteractorCallback<SignOutResponse>() {
            @Override
            public void onError(int requestCode, Errors error, int extra) {
                if (isViewActive()) {
                    EventTracker.INSTANCE.clear(getView().getContext());
                    AnalyticsUtil.INSTANCE.clear(getView().getContext());
                    getView().onSignedOutError(error);

                }
            }

            @Override
            public void onSuccess(SignOutResponse logOutResponse, int extra) {
                if (isViewActive()) {
                    EventTracker.INSTANCE.clear(getView().getContext());
                    AnalyticsUtil.INSTANCE.clear(getView().getContext());
                    PushLogoutHelper.logout(getView().getContext());
                    getView().onSignedOut(logOutResponse);

                }
            }
        });
        // Runs right after the sign-out request is started, without waiting for its result, so
        // PushIO is unregistered whatever the outcome.
        if (isViewActive()) {
            PushIOUtils.getInstance().unregisterApp(getView().getContext());
            PushIOUtils.getInstance().clearMergeKey(getView().getContext());
        }
    }

    @Override
    public void getProfileData() {
        // On success, caches the profile, sets the user type, updates tracking and push merge
        // data, and marks the page as loaded. A null body or null data goes to onNothingToLoad
        // instead.
        new GetProfileDataInteractorImpl(new AccountsRepository()).getProfileData(new InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>>() {
            @Override
            public void onError(int requestCode, Errors error, int extra) {
                if (isViewActive()) {
                    getView().onError(requestCode, error, extra);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<ProfileDetailsModel> data, int extra) {
                if (isViewActive()) {
                    if (data != null && data.getData()!=null) {
                        // The global tier status is overwritten only when the response carries
                        // one, so a missing field keeps the previous value.
                        if (data.getData().tierStatus != null) {
                            Constants.tierStatusValue = data.getData().tierStatus;
                        }
                        dataModel = data.getData();
                        // The view receives the user type before onPageLoadCompleted.
                        setUserType();
                        EventTracker.INSTANCE.setUserInfo(getView().getContext(),ConfigurationManager.getInstance().getUserAttributes(dataModel));
                        getView().onPageLoadCompleted();
                        MoEngageUtils.Companion.getInstance().setSignUpPreferences(getView().getContext(), dataModel.userName, dataModel.email, dataModel.mobile);
                        // The card number is turned into text with String.valueOf to serve as the
                        // push merge key.
                        MoEngageUtils.Companion.getInstance().updateMergeKey(getView().getContext(),String.valueOf(dataModel.getCardNo()));
                        // The flag is cleared right after tracking, so the sign-in event is sent
                        // once per login and not on later profile reloads.
                        if(ConfigurationManager.getInstance().isUserLoggingIn())
                        {
                            BloomreachUtils.Companion.getInstance().trackSignInCustomEvent(getView().getContext(),ConfigurationManager.getInstance().getUserAttributes(dataModel));
                            ConfigurationManager.getInstance().setUserLoggingIn(false);
                        }
                    } else {
                        Log.e(TAG, "No data to show");
                        // Reports an empty state with an empty message and a zero value.
                        getView().onNothingToLoad(extra, "", 0);
                    }
                }
            }
        });
    }

    private void setUserType() {
        getView().setUserType(dataModel);
    }

    @Override
    public void onErrorHandler(int requestCode, Errors error, int extra) {

    }

    @Override
    public void submitConsent(ConsentPopupResponse consentPopupResponse) {
        // Pairs the popup's token with the fixed consent status and posts it to the popup's click
        // path.
        ConsentSubmissionParams consentSubmissionParams = new ConsentSubmissionParams(consentPopupResponse.getToken(), consentStatus);
        new HeaderInboxStateInteractorImpl(new HomeAPIRepository()).postConsent(consentPopupResponse.getClickPath(), consentSubmissionParams, new InteractorCallback<BaseResponseDataModel<ConsentSubmissionResponse>>() {
            @Override
            public void onError(int requestCode, Errors error, int extra) {
                if (isViewActive()) {
                    getView().onError(requestCode, error, extra);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<ConsentSubmissionResponse> data, int extra) {

                // The log line covers both an inactive view and a null response.
                if (isViewActive() && data != null) {
                    getView().onConsentSubmission(data);

                } else {

                    Log.e(TAG, "Error in submitConsent MyAccount");

                }
            }

        });
    }

    @Override
    public void setPushNotification(boolean isChecked) {
        // Only forwards the state to the view; no request is sent.
        if (isViewActive())
            getView().setPushNotificationView(isChecked);
    }

    /**
     * The codes 101 (country), 105 (language), 102 (email) and 104 (SMS) are the values matched by
     * the switch in updateProfile's success handler.
     */
    @Override
    public void updateCountry(int countryId) {
        HashMap<String, Object> countryMap = new HashMap<>();
        countryMap.put("preferred_country_id", countryId);

        updateProfile(countryMap, 101);
    }

    @Override
    public void updateLanguage(String language) {
        HashMap<String, Object> languageMap = new HashMap<>();
        languageMap.put("language", language);

        updateProfile(languageMap, 105);
    }

    @Override
    public void updateEmailNotification(boolean isChecked) {
        HashMap<String, Object> emailMap = new HashMap<>();
        // The boolean is sent as 1 or 0.
        emailMap.put("email_notification", isChecked ? 1 : 0);

        updateProfile(emailMap, 102);
    }

    @Override
    public void updateSmsNotification(boolean isChecked) {
        HashMap<String, Object> smsMap = new HashMap<>();
        smsMap.put("sms_notification", isChecked ? 1 : 0);

        updateProfile(smsMap, 104);
    }

    /**
     * Saves the given fields and refreshes analytics user info from the response, then dispatches
     * on the code. A code that matches no case triggers no view callback. Errors hide the progress
     * indicator and show the error detail.
     */
    @Override
    public void updateProfile(HashMap profileMap, final int typeNameResId) {
        new UpdateProfileInteractorImpl(new AccountsRepository()).saveProfileChanges(profileMap,
                new InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>>() {
                    @Override
                    public void onError(int requestCode, Errors error, int extra) {
                        if (isViewActive()) {
                            getView().hideProgress();
                            getView().setProfileError(error.getErrorDetail());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseDataModel<ProfileDetailsModel> data, int extra) {
                        // Returning here leaves the progress indicator visible when data is null.
                        if (!isViewActive() || data == null)
                            return;

                        getView().hideProgress();
                        if (data.getData() == null)
                            return;
                        // tierBenefits gates both the stored preference and the tier status.
                        // Unlike getProfileData, tierStatus is copied here even when it is null.
                        if (data.getData().tierBenefits != null) {
                            PreferencesManager.set(getView().getContext(), "tier_benefits", data.getData().getTierBenefits().booleanValue());
                            Constants.tierStatusValue = data.getData().tierStatus;
                        }
                        EventTracker.INSTANCE.setUserInfo(getView().getContext(),ConfigurationManager.getInstance().getUserAttributes(data.getData()));
                        switch (typeNameResId) {
                            case 101:
                                getView().onCountryChangeSuccess();
                                break;

                            case 105:
                                String selectedLanguage = data.getData().getLanguage();

                                // An empty language from the server produces no callback.
                                if (!TextUtils.isEmpty(selectedLanguage))
                                    getView().onLanguageChangeSuccess(selectedLanguage);
                                break;

                            case 102:
                                int isEmailChecked = data.getData().getEmailNotifications();
                                // dataModel must already be set by getProfileData or
                                // setProfileData before an email or SMS update succeeds.
                                dataModel.setEmailNotifications(isEmailChecked);
                                // Any nonzero value counts as enabled; for example, 1 gives true.
                                setEmailNotification(isEmailChecked == 0 ? false : true);
                                break;

                            case 104:
                                int isSmsChecked = data.getData().getSmsNotifications();
                                dataModel.setSmsNotifications(isSmsChecked);
                                setSmsNotification(isSmsChecked == 0 ? false : true);
                                break;
                        }
                    }
                });
    }

    @Override
    public void setProfileModel(ProfileDetailsModel dataModel) {
        // Forwards the model to the view without caching it, unlike setProfileData.
        getView().setComponentData(dataModel);
    }


    @Override
    public void setSmsNotification(boolean isChecked) {
        // Only updates the toggle's view; the profile is saved through updateSmsNotification.
        if (isViewActive())
            getView().setSmsNotificationView(isChecked);
    }

    @Override
    public void setEmailNotification(boolean isChecked) {
        // Only updates the toggle's view; the profile is saved through updateEmailNotification.
        if (isViewActive())
            getView().setEmailNotificationView(isChecked);
    }

}
