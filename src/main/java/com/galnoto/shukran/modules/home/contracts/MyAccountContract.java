/*
 * Contract for the account screen. The presenter loads and updates the profile, notification
 * settings for email, push and SMS, country and language. It also handles sign-out and consent
 * submission. The view receives each result through its own callback, and onNothingToLoad carries
 * a status, message and request status when no data is returned.
 */
package com.galnoto.shukran.modules.home.contracts;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.SignOutResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ConsentPopupResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.GameModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.consent.ConsentSubmissionResponse;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;

import java.util.HashMap;

public interface MyAccountContract {
    interface View extends ViewStateContract {
        void setComponentData(ProfileDetailsModel data);
        Context getContext();
        void hideProgress();
        void onLanguageChangeSuccess(String languageCode);
        void onCountryChangeSuccess();

        void setUserType(ProfileDetailsModel profileDetails);

        void setProfileError(String errorMessage);

        void setEmailNotificationView(boolean isEmailNotification);

        void setPushNotificationView(boolean isPushNotification);

        void setSmsNotificationView(boolean isSmsNotification);

        void setCountry(String country);

        void onSignedOut(SignOutResponse response);

        void onSignedOutError(Errors errors);

        void loadGame(GameModel model);

        void onConsentSubmission(BaseResponseDataModel<ConsentSubmissionResponse> submissionResponse);

        void onNothingToLoad(int status, String errorMessage, int apiRequestStatus);
    }

    interface Presenter extends ScopedPresenter {
        /**
         * Request codes 101 to 105 identify which kind of profile change a request concerns.
         */
        int COUNTRY_CHANGE = 101;
        int NOTIFICATION_EMAIL_CHANGE = 102;
        int NOTIFICATION_PUSH_CHANGE = 103;
        int NOTIFICATION_SMS_CHANGE = 104;
        int LANGUAGE_CHANGE = 105;

        void getProfileData();

        void setProfileData(ProfileDetailsModel profileDetails);

        void updateSmsNotification(boolean status);

        void updateCountry(int id);

        boolean isDataLoaded();

        void updateEmailNotification(boolean status);

        void setEmailNotification(boolean status);

        void setProfileModel(ProfileDetailsModel profileModel);

        void setSmsNotification(boolean status);

        void updateLanguage(String languageCode);

        void setPushNotification(boolean status);

        void doSignOut();

        /**
         * The int argument is one of the change codes declared above.
         */
        void updateProfile(HashMap profileMap, int notificationPushChange);

        /**
         * The result is delivered to the view through onConsentSubmission.
         */
        void submitConsent(ConsentPopupResponse data);
    }
}
