/*
 * Keeps one ProfileDetailsModel as the screen's working copy. onCreate fills it from the intent
 * extra or asks the presenter to load it, and onProfileLoaded copies it into the widgets. The
 * chooser, phone, e-mail and delete screens are started for a result, and onActivityResult writes
 * each answer back into that model and its field. Save copies the typed name, gender and landline
 * into the model and passes it, with the birth-date calendar and any picked photo file, to the
 * presenter, whose answers arrive through the view methods below. A photo upload replies by local
 * broadcast, after which the save runs again with the returned URL.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ProfileDetailsModel;
import com.galnoto.shukran.modules.accounts.contract.ProfileDetailContract;
import com.galnoto.shukran.modules.accounts.data.UploadFileData;
import com.galnoto.shukran.modules.accounts.fragment.ImagePickerBottomSheetFragment;
import com.galnoto.shukran.modules.accounts.presenter.ChooserPresenter;
import com.galnoto.shukran.modules.accounts.presenter.ProfileDetailPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.service.FileUploadingService;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentCallbackContract;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.modules.onboarding.fragment.DatePickerFragment;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.photopicker.DefaultCallback;
import com.galnoto.shukran.utils.photopicker.ShukranImage;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The member's profile: name, gender, birth date, nationality, country, city, landline and photo are edited and
 * saved here; phone and e-mail changes, the country/nationality/city lists and the account deletion open their
 * own screens. Returns the saved profile under "profile_details".
 */
public class ProfileDetailActivity extends StateBaseActivity implements ProfileDetailContract.View,
        View.OnClickListener, ComponentCallbackContract {

    /**
     * One key serves both directions: the caller's extra read in onCreate and the saved profile
     * returned in onProfileDetailsSuccess.
     */
    public static final String PROFILE_DETAILS = "profile_details";
    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";
    /**
     * Passed to FileUploadingService.startUploading; the reply is listened for under
     * FileUploadingService.PROFILE_RESPONSE_ACTION, not under this action.
     */
    private static final String ACTION_UPLOAD_PROFILE = "com.galnoto.shukran.modules.commons.service.profile.action.UPLOAD";

    /**
     * The chooser codes must stay contiguous, because onActivityResult treats every code from
     * REQUEST_NATIONALITY to REQUEST_CITY as a chooser answer; any code placed inside 11..13 would
     * be read as one.
     */
    static final int REQUEST_NATIONALITY = 11;
    static final int REQUEST_COUNTRY = 12;
    static final int REQUEST_CITY = 13;
    static final int REQUEST_EDIT_PHONE = 14;
    static final int REQUEST_EDIT_EMAIL = 15;
    /**
     * Checked first in onActivityResult, which returns for it whatever the result, so a delete
     * answer never reaches the image handler.
     */
    static final int REQUEST_DELETE_ACCOUNT = 16;

    private ProfileDetailContract.Presenter presenter;
    /**
     * Starts as an empty model so that clicks and readProfile work before a load finishes.
     * onProfileLoaded replaces the reference, and later edits change that same object.
     */
    private ProfileDetailsModel profile = new ProfileDetailsModel();
    /**
     * Null until a birth date is parsed or picked. It seeds the date picker and is passed to the
     * presenter as is, null included.
     */
    private Calendar dobCalendar;
    /**
     * Photo picked but not yet uploaded. It is set by the image picker result and cleared by
     * removing the photo or by a successful upload.
     */
    private File profilePicForUpload;
    /**
     * Blocks a second date picker from a double tap; only onDismissDialog clears it.
     */
    private boolean isDateDialogShowing;
    /**
     * Kept so that onDestroy can unregister a receiver whose upload reply never came.
     */
    private BroadcastReceiver uploadReceiver;

    private ImageView imgProfilePic;
    private ImageView imgCountryFlag;
    private EditText editFullName;
    private RadioGroup radioGender;
    private EditText editDob;
    private EditText editNationality;
    private EditText editCountry;
    private EditText editCity;
    private EditText editLandline;
    private TextView textDialCode;
    private TextView textMobile;
    private TextView textEmail;
    private TextInputLayout inputFullName;
    private TextInputLayout inputDob;
    private TextInputLayout inputCity;
    private TextInputLayout inputLandline;
    private TextView textGenderError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        initToolBar(true);
        setTitle(StringsRepository.getString(R.string.profile_details, this));
        presenter = new ProfileDetailPresenter(this);
        // Must run before onProfileLoaded below, which writes into these views.
        initViews();
        // A profile handed in by the caller is shown directly and no load is requested; without
        // one, the presenter fetches the data.
        ProfileDetailsModel model = getIntent().getParcelableExtra(PROFILE_DETAILS);
        if (model != null) {
            onProfileLoaded(model);
        } else {
            presenter.getProfileData();
        }
    }

    private void initViews() {
        imgProfilePic = findViewById(R.id.img_profile_pic);
        imgCountryFlag = findViewById(R.id.img_profile_country_flag);
        editFullName = findViewById(R.id.edit_profile_full_name);
        radioGender = findViewById(R.id.radio_profile_gender);
        editDob = findViewById(R.id.edit_profile_dob);
        editNationality = findViewById(R.id.edit_profile_nationality);
        editCountry = findViewById(R.id.edit_profile_country);
        editCity = findViewById(R.id.edit_profile_city);
        editLandline = findViewById(R.id.edit_profile_landline);
        textDialCode = findViewById(R.id.text_profile_dial_code);
        textMobile = findViewById(R.id.text_profile_mobile);
        textEmail = findViewById(R.id.text_profile_email);
        inputFullName = findViewById(R.id.input_profile_full_name);
        inputDob = findViewById(R.id.input_profile_dob);
        inputCity = findViewById(R.id.input_profile_city);
        inputLandline = findViewById(R.id.input_profile_landline);
        textGenderError = findViewById(R.id.text_profile_gender_error);

        // All these views share onClick(View), which tells them apart by id.
        imgProfilePic.setOnClickListener(this);
        editDob.setOnClickListener(this);
        editNationality.setOnClickListener(this);
        editCountry.setOnClickListener(this);
        editCity.setOnClickListener(this);
        findViewById(R.id.text_profile_edit_mobile).setOnClickListener(this);
        findViewById(R.id.text_profile_edit_email).setOnClickListener(this);
        findViewById(R.id.btn_profile_save).setOnClickListener(this);
        findViewById(R.id.text_profile_delete_account).setOnClickListener(this);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        return 0;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_profile_pic) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_picker_type", 2);
            // The flag says whether a photo exists, counting both the saved URL and a picked file
            // not yet uploaded. For example, after the photo is removed, both are empty and the
            // flag is false.
            bundle.putBoolean("arg_is_profile_pic_exists", !TextUtils.isEmpty(profile.getProfileUrl()) || profilePicForUpload != null);
            ImagePickerBottomSheetFragment bottomSheetFragment = new ImagePickerBottomSheetFragment();
            bottomSheetFragment.setArguments(bundle);
            // This activity, which handles the remove-photo action in onClick(int), is given to
            // the sheet.
            bottomSheetFragment.setDataArguments(this);
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        } else if (id == R.id.edit_profile_dob) {
            if (!isDateDialogShowing) {
                // The flag is set before the dialog shows, so a second tap while it is open does
                // nothing.
                isDateDialogShowing = true;
                inputDob.setError(null);
                DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(1011);
                // Opens on the current birth date, which may be null when none is known.
                datePickerFragment.setCalendar(dobCalendar);
                datePickerFragment.show(getSupportFragmentManager(), null);
            }
        } else if (id == R.id.edit_profile_nationality) {
            openChooser(ChooserPresenter.TYPE_NATIONALITY, null, profile.getNationalityId(), REQUEST_NATIONALITY);
        } else if (id == R.id.edit_profile_country) {
            openChooser(ChooserPresenter.TYPE_COUNTRY, null, profile.getCountryId(), REQUEST_COUNTRY);
        } else if (id == R.id.edit_profile_city) {
            // Only the city list gets the current country id, so it depends on the country chosen
            // at that moment; the nationality and country lists get null.
            openChooser(ChooserPresenter.TYPE_CITY, profile.getCountryId(), profile.getCityId(), REQUEST_CITY);
        } else if (id == R.id.text_profile_edit_mobile) {
            Intent intent = new Intent(this, EditProfileIdentifierActivity.class);
            intent.putExtra(EditProfileIdentifierActivity.MODIFY_TYPE_KEY, EditProfileIdentifierActivity.MODIFY_TYPE_PHONE);
            intent.putExtra(EditProfileIdentifierActivity.IS_PHONE_LINKED_TO_ECOM, profile.isEcomAccountLinked());
            startActivityForResult(intent, REQUEST_EDIT_PHONE);
        } else if (id == R.id.text_profile_edit_email) {
            Intent intent = new Intent(this, EditProfileIdentifierActivity.class);
            intent.putExtra(EditProfileIdentifierActivity.MODIFY_TYPE_KEY, EditProfileIdentifierActivity.MODIFY_TYPE_EMAIL);
            startActivityForResult(intent, REQUEST_EDIT_EMAIL);
        } else if (id == R.id.text_profile_delete_account) {
            startActivityForResult(new Intent(this, DeleteAccountActivity.class), REQUEST_DELETE_ACCOUNT);
        } else if (id == R.id.btn_profile_save) {
            hideSoftKeyBoard();
            // Old errors are cleared first so that only the errors from this validation pass stay
            // visible.
            clearErrors();
            // readProfile returns the same model object it updates, not a copy.
            presenter.onProfileSaveChanges(readProfile(), dobCalendar, profilePicForUpload);
        }
    }

    /**
     * Starts ChooserActivity with the list type, the country id for cities and the current choice;
     * the answer comes back to onActivityResult under requestCode.
     */
    private void openChooser(String type, String countryId, String chosenId, int requestCode) {
        Intent intent = new Intent(this, ChooserActivity.class);
        intent.putExtra("chooser", type);
        intent.putExtra("countryId", countryId);
        intent.putExtra("choose_id", chosenId);
        startActivityForResult(intent, requestCode);
    }

    private ProfileDetailsModel readProfile() {
        // Only name, gender and landline are read from the widgets, trimmed so that " abc "
        // becomes "abc". The other values are already held in the model from the load or from
        // onActivityResult, and the birth date travels separately as dobCalendar.
        profile.setUserName(editFullName.getText().toString().trim());
        int checked = radioGender.getCheckedRadioButtonId();
        // Null when neither button is checked.
        profile.setGender(checked == R.id.radio_profile_male ? GENDER_MALE
                : checked == R.id.radio_profile_female ? GENDER_FEMALE : null);
        profile.setLandline(editLandline.getText().toString().trim());
        return profile;
    }

    private void clearErrors() {
        inputFullName.setError(null);
        inputDob.setError(null);
        inputCity.setError(null);
        inputLandline.setError(null);
        textGenderError.setVisibility(View.GONE);
    }

    @Override
    public void onProfileLoaded(ProfileDetailsModel profileData) {
        // The given object becomes the working model itself, so later edits change it in place.
        profile = profileData;
        editFullName.setText(profileData.getUserName());
        // Case-insensitive, so "Male" checks the male button; any other value leaves the group
        // unchanged.
        if (GENDER_MALE.equalsIgnoreCase(profileData.getGender())) {
            ((RadioButton) findViewById(R.id.radio_profile_male)).setChecked(true);
        } else if (GENDER_FEMALE.equalsIgnoreCase(profileData.getGender())) {
            ((RadioButton) findViewById(R.id.radio_profile_female)).setChecked(true);
        }
        // An empty or unparseable date gives null and an empty field. Otherwise the field shows
        // the UI-format date built from the year, the zero-based month and the day.
        dobCalendar = parseDob(profileData.getDob());
        editDob.setText(dobCalendar != null ? DateUtil.getUiDateFormat(dobCalendar.get(Calendar.YEAR),
                dobCalendar.get(Calendar.MONTH), dobCalendar.get(Calendar.DAY_OF_MONTH)) : null);
        editNationality.setText(profileData.getNationality());
        editCountry.setText(profileData.getCountry());
        editCity.setText(profileData.getCity());
        editLandline.setText(profileData.getLandline());
        textMobile.setText(profileData.getMobile());
        textEmail.setText(profileData.getEmail());
        // The phone country is handed to the presenter only when it is present.
        if (profileData.getPhoneCountry() != null) {
            presenter.updatePhoneModel(profileData.getPhoneCountry());
        }
        // With no URL, the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(profileData.getProfileUrl())) {
            GlideImageLoader.loadCircularImage(imgProfilePic, profileData.getProfileUrl());
        }
    }

    /**
     * Parses with the API date pattern in Locale.ENGLISH, so the device language does not change
     * how the text is read. The time of day comes from the parsed value, not from now.
     */
    private Calendar parseDob(String dob) {
        if (TextUtils.isEmpty(dob)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DateUtil.API_DATE_FORMAT, Locale.ENGLISH).parse(dob));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-out happens only for RESULT_OK with the string extra "true"; a cancel or any other
        // value just returns.
        if (requestCode == REQUEST_DELETE_ACCOUNT) {
            if (resultCode == RESULT_OK && data != null && "true".equals(data.getStringExtra("DeleteRequestSubmitted"))) {
                onAccountDeleted();
            }
            return;
        }
        // Handles nationality, country and city answers that were accepted with data.
        if (resultCode == RESULT_OK && data != null && requestCode >= REQUEST_NATIONALITY && requestCode <= REQUEST_CITY) {
            String name = data.getStringExtra(ChooserActivity.CHOOSER_NAME);
            String chosenId = data.getStringExtra(ChooserActivity.CHOOSER_ID);
            if (requestCode == REQUEST_NATIONALITY) {
                profile.setNationality(name);
                profile.setNationalityId(chosenId);
                editNationality.setText(name);
            } else if (requestCode == REQUEST_COUNTRY) {
                // The city is cleared only when a non-null new id differs from the stored one.
                // Changing country 1 to 2 clears it; choosing 1 again keeps it.
                if (chosenId != null && !chosenId.equals(profile.getCountryId())) {
                    // the city belongs to the country: choose it again
                    profile.setCity(null);
                    profile.setCityId(null);
                    editCity.setText(null);
                }
                profile.setCountry(name);
                profile.setCountryId(chosenId);
                editCountry.setText(name);
            } else {
                profile.setCity(name);
                profile.setCityId(chosenId);
                editCity.setText(name);
                // A city was just chosen, so any leftover city error is removed.
                inputCity.setError(null);
            }
            return;
        }
        // The phone and e-mail editors both return the new value under MODIFY_TYPE_VALUE.
        if (resultCode == RESULT_OK && data != null && (requestCode == REQUEST_EDIT_PHONE || requestCode == REQUEST_EDIT_EMAIL)) {
            String value = data.getStringExtra(EditProfileIdentifierActivity.MODIFY_TYPE_VALUE);
            if (requestCode == REQUEST_EDIT_PHONE) {
                profile.setMobile(value);
                textMobile.setText(value);
                // The phone country is optional in the answer. When present, it is stored and
                // given to the presenter; otherwise the old one stays.
                PhoneCountry phoneCountry = data.getParcelableExtra(EditProfileIdentifierActivity.MODIFY_TYPE_PHONE_CODE);
                if (phoneCountry != null) {
                    profile.setPhoneCountry(phoneCountry);
                    presenter.updatePhoneModel(phoneCountry);
                }
            } else {
                profile.setEmail(value);
                textEmail.setText(value);
            }
            return;
        }
        // Reached by every other request code, and also by canceled or data-less answers to the
        // chooser, phone and e-mail codes, since their checks above fail. For example, a canceled
        // country choice lands here.
        ShukranImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles, int source, int type) {
                // Only the first file is kept and shown, and the upload waits until Save. A null
                // or empty list leaves the current photo.
                if (imageFiles != null && !imageFiles.isEmpty()) {
                    profilePicForUpload = imageFiles.get(0);
                    GlideImageLoader.loadCircularImage(imgProfilePic, profilePicForUpload);
                }
            }
        });
    }

    /**
     * The account deletion was requested: the member is signed out and the app starts again.
     */
    private void onAccountDeleted() {
        // Stored user data is cleared and sign_in_skipped is set before the restart.
        ConfigurationManager.getInstance().clearUserData();
        PreferencesManager.set(this, "sign_in_skipped", true);
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes this and every other activity of the task, so Back
        // cannot return to the deleted profile.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(int action) {
        if (action == R.id.picker_remove_photo) {
            // Removing clears both the pending file and the URL, so the next Save carries an empty
            // URL and no file; nothing is sent before then.
            profilePicForUpload = null;
            profile.setProfileUrl("");
            imgProfilePic.setImageResource(R.drawable.ic_user_default);
        }
    }

    @Override
    public void uploadImage(File profilePicForUpload) {
        // The parameter shadows the field, hence ProfileDetailActivity.this below when clearing
        // the field.
        uploadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters itself on the first reply, so each upload is answered once and
                // onDestroy has nothing left to remove.
                LocalBroadcastManager.getInstance(ProfileDetailActivity.this).unregisterReceiver(this);
                uploadReceiver = null;
                String url = intent.getStringExtra(FileUploadingService.EXTRA_PROFILE_IMAGE_URL);
                // An empty URL means the upload failed. The picked file is kept, so the next Save
                // passes it again.
                if (TextUtils.isEmpty(url)) {
                    onProfileDetailsError(StringsRepository.getString(R.string.upload_failure_msg, ProfileDetailActivity.this));
                    return;
                }
                ProfileDetailActivity.this.profilePicForUpload = null;
                profile.setProfileUrl(url);
                // Saves again with the uploaded URL and a null file, so this second pass has no
                // photo to upload.
                presenter.onProfileSaveChanges(profile, dobCalendar, null);
            }
        };
        // Registered before the upload starts, so a reply cannot arrive before anything listens.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver,
                new IntentFilter(FileUploadingService.PROFILE_RESPONSE_ACTION));
        ArrayList<File> files = new ArrayList<>();
        files.add(profilePicForUpload);
        // Takes the MIME type from the file extension, so a .png file gives image/png. An empty or
        // unknown extension gives null, and the upload is labelled image/jpeg.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(profilePicForUpload).toString());
        String mime = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
        FileUploadingService.startUploading(getApplicationContext(), new UploadFileData(files, mime != null ? mime : "image/jpeg"),
                ACTION_UPLOAD_PROFILE);
    }

    @Override
    protected void onDestroy() {
        // Only a still-pending receiver is left here, because a fired one has already set the
        // field to null.
        if (uploadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onProfileDetailsSuccess(ProfileDetailsModel profileData) {
        hideProgress();
        Toast.makeText(this, StringsRepository.getString(R.string.profile_saved_successfully, this), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // Returns the presenter's model when it sends one, otherwise the working copy.
        intent.putExtra(PROFILE_DETAILS, profileData != null ? profileData : profile);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onProfileDetailsError(String errorMessage) {
        // Each error path hides the progress first so that the screen is usable again.
        hideProgress();
        showSnackbar(errorMessage, false);
    }

    @Override
    public void noInternetError() {
        hideProgress();
        showSnackbar(StringsRepository.getString(R.string.looks_like_you_are_not_connected, this), false);
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);
    }

    @Override
    public void hideProgress() {
        hideDynamicProgress();
    }

    @Override
    public void onFullNameError() {
        hideProgress();
        // Field errors stay until clearErrors runs on the next Save.
        inputFullName.setError(StringsRepository.getString(R.string.error_full_name_empty, this));
    }

    @Override
    public void onGenderError() {
        hideProgress();
        textGenderError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLandLineLengthError() {
        hideProgress();
        inputLandline.setError(StringsRepository.getString(R.string.error_landline_invalid, this));
    }

    @Override
    public void onCityError() {
        hideProgress();
        inputCity.setError(StringsRepository.getString(R.string.error_city_empty, this));
    }

    @Override
    public void onPoBoxError() {
        // The PO box and address errors only stop the progress; no view here shows them.
        hideProgress();
    }

    @Override
    public void onAddressError() {
        hideProgress();
    }

    @Override
    public void onDateError(int error) {
        // Both date error callbacks ignore the int and show the same invalid-date text.
        onDobError(error);
    }

    @Override
    public void onDobError(int errorMessage) {
        hideProgress();
        inputDob.setError(StringsRepository.getString(R.string.error_dob_invalid, this));
    }

    @Override
    public void handleDeletedProfileError(int requestCode, Errors errors, int responseCode) {
        hideProgress();
        // Only 403 and 409 go to the base error handling; any other code is dropped after the
        // progress is hidden.
        if (responseCode == 403 || responseCode == 409) {
            super.onError(requestCode, errors, responseCode);
        }
    }

    @Override
    public void setCountryFlag(String countryFlagUrl) {
        // An empty URL keeps the current flag image.
        if (!TextUtils.isEmpty(countryFlagUrl)) {
            GlideImageLoader.load(imgCountryFlag, countryFlagUrl);
        }
    }

    @Override
    public void setDialCode(String dialCode) {
        textDialCode.setText(dialCode);
    }

    @Override
    public void setMobileHint(String hint) {
        textMobile.setHint(hint);
    }

    @Override
    public void setMobileLength(int mobileLength) {
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A fresh Calendar keeps the current time of day and takes the picked date. The month is
        // zero-based as in Calendar, so 0 means January.
        dobCalendar = Calendar.getInstance();
        dobCalendar.set(year, month, dayOfMonth);
        editDob.setText(DateUtil.getUiDateFormat(year, month, dayOfMonth));
        // Checked by the presenter as soon as the date is picked, before any Save.
        presenter.validateDob(dobCalendar);
    }

    @Override
    public void onDismissDialog() {
        // Lets the next tap on the date field open a picker again.
        isDateDialogShowing = false;
    }
}
