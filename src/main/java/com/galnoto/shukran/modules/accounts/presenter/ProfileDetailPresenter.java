/*
 * Runs the profile-edit screen: it loads the profile, validates and saves edits, checks a date of
 * birth, and pushes country phone settings to the view. Saving starts in onProfileSaveChanges,
 * which validates the fields, wraps the model and writes the date of birth as an API-format
 * string. It then either asks the view to upload a chosen image or sends the model through
 * saveProfileChanges to UpdateProfileInteractorImpl. mSelectedCountryModel holds the country last
 * picked through onCountryItemSelected.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.GetProfileDataInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.UpdateProfileInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.ProfileDetailContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.Validator;

import java.io.File;
import java.util.Calendar;

public class ProfileDetailPresenter extends BasePresenter<ProfileDetailContract.View> implements ProfileDetailContract.Presenter {

    /**
     * Starts as an empty CountryModel and is replaced on each country selection; in this class it
     * is read only inside onCountryItemSelected.
     */
    private CountryModel mSelectedCountryModel = new CountryModel();

    public ProfileDetailPresenter(ProfileDetailContract.View view) {
        super(view);
    }

    @Override
    public void onErrorHandler(int requestCode, Errors errors, int errorCode) {

    }

    @Override
    public void getProfileData() {
        getView().showProgress();
        new GetProfileDataInteractorImpl(new AccountsRepository()).getProfileData(new InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>>() {
            @Override
            public void onError(int requestCode, Errors errors, int errorCode) {
                if (isViewActive()) {
                    getView().hideProgress();
                    // Load failures are forwarded to the view as they are, with no status-based
                    // sorting as in the save path.
                    getView().onError(requestCode, errors, errorCode);
                }
            }

            @Override
            public void onSuccess(BaseResponseDataModel<ProfileDetailsModel> result, int requestCode) {
                if (isViewActive()) {
                    getView().hideProgress();
                    // A null result or null data still hides progress but loads nothing into the
                    // view.
                    if (result != null && result.getData() != null) {
                        getView().onProfileLoaded(result.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onProfileSaveChanges(ProfileDetailsModel profileData, Calendar calendar, File imageFile) {

        // validate() has already reported the first failing field to the view when it returns
        // false.
        if (!validate(profileData)) {
            return;
        }

        if (isViewActive()) {
            getView().showProgress();
        }
        BaseResponseDataModel<ProfileDetailsModel> modal = new BaseResponseDataModel<>();
        modal.setData(profileData);
        // Without a calendar the date of birth is sent as an empty string instead of a formatted
        // date.
        modal.getData().setDob(calendar != null ? DateUtil.getApiDateFormat(calendar) : "");

        // With an image, only the view's upload is started and saveProfileChanges is not called
        // from here. If the view is inactive, the else branch saves without the image.
        if (imageFile != null && isViewActive()) {
            getView().uploadImage(imageFile);
        } else {
            saveProfileChanges(modal);
        }
    }

    @Override
    public void validateDob(Calendar calendar) {
        int dobError = Validator.validateDob(calendar);
        // Validator.validateDob returns 1 for a valid date; any other value is forwarded to the
        // view as the error code.
        if (dobError != 1 && isViewActive()) {
            getView().onDobError(dobError);
        }
    }

    /**
     * Checks run in order (name, gender, landline, city) and stop at the first failure. Each check
     * fails only while the view is active, so with no active view the method returns true.
     */
    private boolean validate(ProfileDetailsModel profileData) {

        if (TextUtils.isEmpty(profileData.userName) && isViewActive()) {
            getView().onFullNameError();
            return false;
        }

        if (TextUtils.isEmpty(profileData.gender) && isViewActive()) {
            getView().onGenderError();
            return false;
        }

        String landLine = profileData.getLandline();
        if (!TextUtils.isEmpty(landLine)) {
            // The landline is optional: empty passes, "12345" (length 5) fails, and "123456"
            // passes.
            if (landLine.length() < 6 && isViewActive()) {
                getView().onLandLineLengthError();
                return false;
            }
        }

        if (TextUtils.isEmpty(profileData.getCityId()) && isViewActive()) {

            getView().onCityError();
            return false;
        }
        return true;
    }

    private void saveProfileChanges(BaseResponseDataModel<ProfileDetailsModel> baseResModel) {
        new UpdateProfileInteractorImpl(new AccountsRepository()).saveProfileChanges(baseResModel.getData(), new InteractorCallback<BaseResponseDataModel<ProfileDetailsModel>>() {
            @Override
            public void onError(int request_code, Errors errorBody, int errorCode) {
                // Unlike the delete presenter, 403 and 409 are handed to the view with the full
                // error details instead of being broadcast.
                switch (errorCode) {
                    case 502:
                    case 503:
                        if (isViewActive()) {
                            getView().noInternetError();
                        }
                        break;
                    case 403:
                    case 409:
                        if (isViewActive()) {
                            getView().handleDeletedProfileError(request_code, errorBody, errorCode);
                        }
                        break;
                    default:
                        if (isViewActive()) {
                            // Any other status reads errorBody, which must be non-null here.
                            getView().onProfileDetailsError(errorBody.getErrorDetail());
                        }
                }
            }


            @Override
            public void onSuccess(BaseResponseDataModel<ProfileDetailsModel> response, int request_code) {
                if (isViewActive()) {
                    getView().onProfileDetailsSuccess(response.getData());
                }

            }
        });
    }

    @Override
    public void onCountryItemSelected(CountryModel countryModel) {
        // The selection is stored first so the four view updates below all read from the same
        // country. getView() is used without an activity check, so a view must be attached.
        mSelectedCountryModel = countryModel;
        getView().setDialCode(mSelectedCountryModel.getCountryDialCode());
        getView().setCountryFlag(mSelectedCountryModel.getCountryFlag());
        getView().setMobileHint(mSelectedCountryModel.getMobileHint());
        getView().setMobileLength(mSelectedCountryModel.getMobileNoLength());
    }

    @Override
    public void updatePhoneModel(PhoneCountry model) {

        // Only the dial code and flag change here; mSelectedCountryModel, the mobile hint and the
        // mobile length stay as they were.
        getView().setDialCode(model.getCode());
        getView().setCountryFlag(model.getFlag());

    }
}
