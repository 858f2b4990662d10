/*
 * Runs the profile form, either as sign-up for a guest user or as profile completion for a
 * signed-in member. onCreate wires the fields and, when the state bundle holds a looked-up
 * username and lookup type, seeds the presenter with them. It then loads mobile settings and, when
 * not signing up, the stored profile. Submitting clears old errors and has the presenter validate
 * each editable field. Each error callback sets hasValidationError, so the marketing consent
 * dialog opens only when none fired during those calls; the answer goes to the presenter. The
 * presenter also hides or locks fields and writes tokens and toast text into the state bundle.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.CompleteProfileContract;
import com.galnoto.shukran.modules.onboarding.fragment.CountryCodePickerDialogFragment;
import com.galnoto.shukran.modules.onboarding.presenter.CompleteYourProfilePresenter;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.StringsRepository;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Sign-up of a new member (no access token yet) or completion of the profile of an existing one: name, e-mail,
 * mobile, password, terms and data-protection (PDPL) consent, then the marketing consent question.
 */
public class CompleteYourProfileActivity extends OnBoardingBaseActivity implements CompleteProfileContract.View,
        CountryCodePickerDialogFragment.CountryCodeDialogCallbacks,
        CountryCodePickerDialogFragment.OnActionCallbacks {

    private CompleteYourProfilePresenter mPresenter;
    /**
     * True for a guest and set once in onCreate. It picks the title and is passed to password
     * validation and to the consent answer.
     */
    private boolean isSignUp;
    /**
     * Reset at the start of submit and set by any error callback that runs during the presenter's
     * validation calls.
     */
    private boolean hasValidationError;
    /**
     * Stops quick taps from opening a second country picker; cleared when the picker reports that
     * it was dismissed.
     */
    private boolean isCountryPickerDialogShown;
    private TextInputLayout inputName;
    private TextInputLayout inputEmail;
    private TextInputLayout inputMobile;
    private TextInputLayout inputPassword;
    private EditText editName;
    private EditText editEmail;
    private EditText editMobile;
    private EditText editPassword;
    private View layoutCountryCode;
    private TextView textDialCode;
    private ImageView imageCountryFlag;
    private CheckBox checkTerms;
    private CheckBox checkPdpl;
    private TextView textTermsError;
    private TextView textPdplError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        // The incoming bundle is stored before getUpdatedStateBundle is read below.
        Bundle bundle = getIntent().getBundleExtra("state_bundle");
        if (bundle != null) {
            setStateBundle(bundle);
        }
        isSignUp = ConfigurationManager.getInstance().isGuestUser();
        inputName = findViewById(R.id.input_name);
        inputEmail = findViewById(R.id.input_email);
        inputMobile = findViewById(R.id.input_mobile);
        inputPassword = findViewById(R.id.input_password);
        editName = findViewById(R.id.edit_name);
        editEmail = findViewById(R.id.edit_email);
        editMobile = findViewById(R.id.edit_mobile);
        editPassword = findViewById(R.id.edit_password);
        layoutCountryCode = findViewById(R.id.layout_country_code);
        textDialCode = findViewById(R.id.text_dial_code);
        imageCountryFlag = findViewById(R.id.image_country_flag);
        checkTerms = findViewById(R.id.check_terms);
        checkPdpl = findViewById(R.id.check_pdpl);
        textTermsError = findViewById(R.id.text_terms_error);
        textPdplError = findViewById(R.id.text_pdpl_error);
        TextView textTitle = findViewById(R.id.text_title);
        textTitle.setText(StringsRepository.getString(isSignUp ? R.string.complete_profile_title_sign_up
                : R.string.complete_profile_title, this));
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        layoutCountryCode.setOnClickListener(v -> {
            // The picker opens only while the code is enabled; setPropertyPhone disables it when
            // the phone is locked.
            if (layoutCountryCode.isEnabled() && !isCountryPickerDialogShown) {
                isCountryPickerDialogShown = true;
                CountryCodePickerDialogFragment.Companion.showDialog(getSupportFragmentManager(), textDialCode.getText().toString(), null);
            }
        });
        // Consent goes to the presenter on every toggle as well as at submit. mPresenter is read
        // when the box changes, after onCreate has assigned it.
        checkPdpl.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.updatePDPLConsent(isChecked));
        findViewById(R.id.button_submit).setOnClickListener(v -> submit());

        mPresenter = new CompleteYourProfilePresenter(this);
        Bundle stateBundle = getUpdatedStateBundle();
        String lookupType = stateBundle.getString(StateActionConstants.KEY_LOOKUP_TYPE);
        String username = stateBundle.getString(StateActionConstants.KEY_USERNAME);
        // Both values are needed to prefill; if either is missing, nothing is passed. The country
        // code defaults to an empty string.
        if (lookupType != null && username != null) {
            mPresenter.setLookupType(lookupType);
            mPresenter.setFieldProperties(stateBundle.getString(StateActionConstants.KEY_COUNTRY_CODE, ""), username);
        }
        // Mobile settings load for everyone. The profile fetch runs only for a signed-in member,
        // and onFetchProfileSuccess calls getMobileData again.
        mPresenter.getMobileData();
        if (!isSignUp) {
            showProgress();
            mPresenter.getProfileData();
        }
    }

    private void submit() {
        // Clears earlier errors first, so only this run's checks count. The PDPL error line is
        // left to hideConsentError.
        hasValidationError = false;
        inputName.setError(null);
        inputEmail.setError(null);
        inputMobile.setError(null);
        inputPassword.setError(null);
        textTermsError.setVisibility(View.GONE);
        mPresenter.onSignUpClicked();
        // Only visible, enabled fields are validated, so hidden or locked fields don't block
        // submit.
        if (isEditable(editName)) mPresenter.validateName(editName.getText().toString().trim());
        if (isEditable(editEmail)) mPresenter.validateEmail(editEmail.getText().toString().trim());
        if (isEditable(editMobile)) {
            mPresenter.validateCountryCode(textDialCode.getText().toString());
            mPresenter.validateMobile(editMobile.getText().toString().trim());
        }
        // The password is passed without trimming, unlike the other fields, along with isSignUp.
        if (isEditable(editPassword)) mPresenter.validatePassword(editPassword.getText().toString(), isSignUp);
        mPresenter.validateTermsChecked(checkTerms.isChecked());
        mPresenter.updatePDPLConsent(checkPdpl.isChecked());
        // The presenter's validation callbacks have run by this point; any one of them leaves this
        // flag true.
        if (!hasValidationError) {
            hideSoftKeyBoard();
            askMarketingConsent();
        }
    }

    /**
     * A field counts only when it is both visible and enabled; see setProperty.
     */
    private boolean isEditable(View field) {
        return field.getVisibility() == View.VISIBLE && field.isEnabled();
    }

    /**
     * Last step before submitting: may Shukran send offers and news to the member
     */
    private void askMarketingConsent() {
        // Skips the dialog once the state is saved, when a fragment transaction is not allowed;
        // the user can submit again.
        if (getSupportFragmentManager().isStateSaved()) return;
        new HelpDialog.Builder(getSupportFragmentManager())
                .setMessage(StringsRepository.getString(R.string.complete_profile_consent_message, this))
                .setButtonPositive(StringsRepository.getString(R.string.complete_profile_consent_yes, this))
                .setButtonNegative(StringsRepository.getString(R.string.complete_profile_consent_no, this))
                .setPositiveListener((dialog, view) -> {
                    // Dismissed with state loss allowed, then the answer and the sign-up flag go
                    // to the presenter.
                    dialog.dismissAllowingStateLoss();
                    mPresenter.clikcedOnConsent(true, isSignUp);
                })
                .setNegativeListener((dialog, view) -> {
                    dialog.dismissAllowingStateLoss();
                    mPresenter.clikcedOnConsent(false, isSignUp);
                })
                .showDialog();
    }

    @Override
    public void onFetchProfileSuccess() {
        // Prefills only fields that are still enabled, so locked fields keep their text; mobile
        // data is then reloaded.
        if (mPresenter.getName() != null && editName.isEnabled()) editName.setText(mPresenter.getName());
        if (mPresenter.getEmail() != null && editEmail.isEnabled()) editEmail.setText(mPresenter.getEmail());
        mPresenter.getMobileData();
    }

    @Override
    public void setPhoneNumber(String phone) {
        editMobile.setText(phone);
    }

    @Override
    public void setPhoneNumber() {
        // Clears the number; this overload takes no argument.
        editMobile.setText(null);
    }

    @Override
    public void setPhoneNumberMaxLength(int length) {
        // A length of zero or less leaves the current filters in place.
        if (length > 0) {
            editMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    @Override
    public void setPhoneNumberHint(String hint) {
        editMobile.setHint(hint);
    }

    @Override
    public void setCountryCode(String code) {
        textDialCode.setText(code);
    }

    @Override
    public void setCountryFlag(String flag) {
        OnboardingViewHelper.loadFlag(imageCountryFlag, flag);
    }

    /**
     * @param hide true: the server hides the field; false: it is shown and can't be edited
     */
    private void setProperty(TextInputLayout inputLayout, EditText editText, boolean hide) {
        // Hidden fields are removed from the layout. Shown fields are disabled, which also drops
        // them from submit's checks through isEditable.
        if (hide) {
            inputLayout.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
        } else {
            editText.setEnabled(false);
        }
    }

    @Override
    public void setPropertyName(boolean hide) {
        setProperty(inputName, editName, hide);
    }

    @Override
    public void setPropertyEmail(boolean hide) {
        setProperty(inputEmail, editEmail, hide);
    }

    @Override
    public void setPropertyPhone(boolean hide) {
        setProperty(inputMobile, editMobile, hide);
        // The country code is locked in both cases and hidden together with the phone.
        layoutCountryCode.setEnabled(false);
        if (hide) {
            layoutCountryCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPropertyPassword(boolean hide) {
        setProperty(inputPassword, editPassword, hide);
    }

    @Override
    public void setEmail(String email) {
        editEmail.setText(email);
    }

    @Override
    public void updateToken(String token) {
        // Stored in the state bundle under KEY_TEMP_TOKEN; updateTempToken does the same.
        updateBundleKey(StateActionConstants.KEY_TEMP_TOKEN, token);
    }

    @Override
    public void updateTempToken(String token) {
        updateToken(token);
    }

    @Override
    public void updateToastData(String header, String message) {
        // Title and description are both stored in the state bundle.
        updateBundleKey(StateActionConstants.KEY_TOAST_DATA_TITLE, header);
        updateBundleKey(StateActionConstants.KEY_TOAST_DATA_DESC, message);
    }

    @Override
    public void hideConsentError(boolean show) {
        // true shows the PDPL error and marks validation as failed. false only hides it and leaves
        // hasValidationError as it is.
        textPdplError.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) hasValidationError = true;
    }

    @Override
    public void setEmailError(int messageCode) {
        hasValidationError = true;
        // OnboardingViewHelper uses messageCode to choose between the empty and the invalid e-mail
        // text.
        inputEmail.setError(OnboardingViewHelper.getValidationMessage(this, messageCode,
                R.string.onboarding_error_empty_email, R.string.onboarding_error_invalid_email));
    }

    @Override
    public void setMobileError(int messageCode) {
        hasValidationError = true;
        inputMobile.setError(OnboardingViewHelper.getValidationMessage(this, messageCode,
                R.string.onboarding_error_empty_mobile, R.string.onboarding_error_invalid_mobile));
    }

    @Override
    public void setNameError(int messageCode) {
        hasValidationError = true;
        // The text is always the empty-name message.
        inputName.setError(StringsRepository.getString(R.string.onboarding_error_empty_name, this));
    }

    @Override
    public void setPasswordError(int messageCode) {
        hasValidationError = true;
        inputPassword.setError(OnboardingViewHelper.getValidationMessage(this, messageCode,
                R.string.onboarding_error_empty_password, R.string.onboarding_error_invalid_password));
    }

    @Override
    public void setTermsNotCheckedError() {
        hasValidationError = true;
        textTermsError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelectedListener(CountryModel selectedCountry) {
        // Forwards the chosen country to the presenter.
        mPresenter.onCountryItemSelected(selectedCountry);
    }

    @Override
    public void onCountryCodeDialogDismiss() {
        // Lets the next tap open the picker again.
        isCountryPickerDialogShown = false;
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);
    }

    @Override
    public void onError(int requestCode, Errors errors, int statusCode) {
        // The progress is hidden in both cases. Codes 403 and 409 go to the base activity's
        // handling; other codes show a message through OnboardingViewHelper.
        hideDynamicProgress();
        if (statusCode == 403 || statusCode == 409) {
            super.onError(requestCode, errors, statusCode);
        } else {
            OnboardingViewHelper.showError(this, errors, statusCode);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getStateBundle() {
        // Returns getUpdatedStateBundle rather than the incoming extra.
        return getUpdatedStateBundle();
    }

    @Override
    public void setFinish() {
        finish();
    }

    @Override
    public void onStateSetSucceed(State state) {
    }

    @Override
    public void showLookUpTryAgain(State state) {
    }

    @Override
    public void onCardNoIdentifierError() {
    }

    @Override
    public void handleDuplicatePhoneUpdate(ConfirmData data) {
    }

    @Override
    public void handleSpeceficActions(String responseState) {
    }

    @Override
    public int getViewStateLayout(int state) {
        // No layouts for view states: 0 for every state.
        return 0;
    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {
    }

    @Override
    public ScopedPresenter getPresenter() {
        return mPresenter;
    }
}
