/*
 * Declares profile editing. The presenter loads profile data and saves an edited
 * ProfileDetailsModel together with a Calendar date of birth and a picture File. It also reacts to
 * phone-country and country selections and validates a date. The view receives the phone country's
 * flag, dial code, hint and length, and one error callback per field. It also gets progress, load,
 * success and failure callbacks, plus date-picker callbacks through DatePickerCallback.
 */
package com.galnoto.shukran.modules.accounts.contract;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.onboarding.contracts.DatePickerCallback;

import java.io.File;
import java.util.Calendar;

public interface ProfileDetailContract {

    interface View extends DatePickerCallback, BaseView {
        void setCountryFlag(String countryFlagUrl);
        void setDialCode(String dialCode);
        void setMobileHint(String hint);
        /**
         * Flag, dial code, hint and length are set one at a time rather than as one object.
         */
        void setMobileLength(int mobileLength);
        void onFullNameError();
        void onGenderError();
        void onLandLineLengthError();
        void onCityError();
        void onPoBoxError();
        void onAddressError();
        void onProfileDetailsSuccess(ProfileDetailsModel profileData);
        void onProfileDetailsError(String errorMessage);
        void showProgress();
        void uploadImage(File profilePicForUpload);
        void hideProgress();
        void noInternetError();
        void onProfileLoaded(ProfileDetailsModel profileData);
        /**
         * A deleted profile has its own handler with the same parameters as the general onError.
         */
        void onError(int errorCode, Errors errorMessage, int reqId);
        void handleDeletedProfileError(int errorCode, Errors errorMessage, int reqId);
        /**
         * onDateError and onDobError take an int, while the other field errors take no argument.
         */
        void onDateError(int error);
        void onDobError(int errorMessage);
    }

    interface Presenter extends ScopedPresenter {

        void getProfileData();
        void onProfileSaveChanges(ProfileDetailsModel profile, Calendar dob, File profilePicForUpload);
        /**
         * Phone-country and country selection are separate entry points, taking PhoneCountry and
         * CountryModel respectively.
         */
        void updatePhoneModel(PhoneCountry country);
        void onCountryItemSelected(CountryModel data);
        void validateDob(Calendar date);
    }
}
