/*
 * Sends a forgot-password request for a mobile number or e-mail, showing the layout of a State
 * whose id arrives as the EXTRA_STATE int. onCreate hands that value, or null when the extra is
 * absent, to ForgotPasswordPresenter, and onStateSet swaps the matching layout into the container
 * and wires its buttons. The typed value is read through getEmail or getMobileNumber, and country
 * data comes in through the dial code, flag, length and hint setters. Each setter stores its value
 * and reapplies it, so the order of those calls relative to inflation does not matter. Success
 * shows a dialog that closes the screen; failures show a message or a field error.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.ForgotPasswordContract;
import com.galnoto.shukran.modules.onboarding.fragment.CountryCodePickerDialogFragment;
import com.galnoto.shukran.modules.onboarding.presenter.ForgotPasswordPresenter;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Forgot password: sends the reset link / code to the member's mobile number or e-mail
 * (State FORGOT_PASSWORD_MOBILE / FORGOT_PASSWORD_EMAIL, chosen by the int extra EXTRA_STATE = State.id).
 */
public class ForgotPasswordActivity extends StateBaseActivity implements ForgotPasswordContract.View,
        CountryCodePickerDialogFragment.CountryCodeDialogCallbacks,
        CountryCodePickerDialogFragment.OnActionCallbacks {

    /**
     * Holds a State id, which onStateSet also uses as the layout resource to inflate.
     */
    public static final String EXTRA_STATE = "forgot_password_state";

    private ForgotPasswordPresenter mPresenter;
    private FrameLayout stateContainer;
    private View stateView;
    private String dialCode;
    private String countryFlag;
    private String mobileHint;
    private int mobileLength;
    /**
     * True while the country picker is open, so quick repeated taps open at most one dialog;
     * cleared in onCountryCodeDialogDismiss.
     */
    private boolean isCountryPickerDialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        stateContainer = findViewById(R.id.forgot_password_state_container);
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        mPresenter = new ForgotPasswordPresenter(this);
        // The conditional yields an Integer: null when EXTRA_STATE is missing, so the presenter
        // can tell an absent extra from a stored 0.
        mPresenter.handleIntent(getIntent().hasExtra(EXTRA_STATE) ? getIntent().getIntExtra(EXTRA_STATE, 0) : null);
    }

    @Override
    public void onStateSet(State state) {
        // The old state view is removed first; inflating with attachToRoot false and then adding
        // keeps the container's layout params and exactly one child.
        stateContainer.removeAllViews();
        stateView = LayoutInflater.from(this).inflate(state.getId(), stateContainer, false);
        stateContainer.addView(stateView);
        stateView.findViewById(R.id.button_continue).setOnClickListener(v -> {
            // The previous field error is cleared and progress shown before the request;
            // invalidInput sets the error again if the input fails.
            OnboardingViewHelper.setError(stateView.findViewById(R.id.input_identifier), null);
            showProgress(R.layout.progress);
            mPresenter.onContinue();
        });
        stateView.findViewById(R.id.text_other_options).setOnClickListener(v -> mPresenter.onOtherOptions());
        View countryCode = stateView.findViewById(R.id.layout_country_code);
        // Only layouts with a country-code block get the picker; the e-mail layout has none and
        // skips this.
        if (countryCode != null) {
            countryCode.setOnClickListener(v -> {
                if (!isCountryPickerDialogShown) {
                    isCountryPickerDialogShown = true;
                    // Passes an empty dial code when none is known yet.
                    CountryCodePickerDialogFragment.Companion.showDialog(getSupportFragmentManager(), dialCode != null ? dialCode : "", null);
                }
            });
        }
        // Applies country data that arrived before this view existed.
        applyCountryCode();
    }

    private void applyCountryCode() {
        // Does nothing until a view exists or when the layout has no country block, so setters
        // called early only store their values.
        if (stateView == null || stateView.findViewById(R.id.layout_country_code) == null) return;
        TextView textDialCode = stateView.findViewById(R.id.text_dial_code);
        textDialCode.setText(dialCode);
        OnboardingViewHelper.loadFlag(stateView.findViewById(R.id.image_country_flag), countryFlag);
        EditText editIdentifier = stateView.findViewById(R.id.edit_identifier);
        // Only a positive length installs a filter, e.g. length 9 caps input at 9 characters; 0
        // leaves the field's filters unchanged.
        if (mobileLength > 0) {
            editIdentifier.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mobileLength)});
        }
        editIdentifier.setHint(mobileHint);
    }

    private String getInput() {
        // Trimmed text of the identifier field, or empty when no view or field exists yet.
        EditText editText = stateView != null ? stateView.findViewById(R.id.edit_identifier) : null;
        return editText != null ? editText.getText().toString().trim() : "";
    }

    @Override
    public String getEmail() {
        // E-mail and mobile read the same field; the current state decides which meaning it has.
        return getInput();
    }

    @Override
    public String getMobileNumber() {
        return getInput();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onForgotPasswordRequestSuccess(State state, String message) {
        // Skips the dialog when the screen is closing or its state is saved, since the fragment
        // manager cannot show a new dialog then.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        // Not cancellable: the OK button is the only way out, and it closes the screen.
        new HelpDialog.Builder(getSupportFragmentManager())
                .setMessage(message)
                .setCancelable(false)
                .setButtonNegative(StringsRepository.getString(R.string.onboarding_ok, this))
                .setNegativeListener((dialog, view) -> finish())
                .showDialog();
    }

    @Override
    public void onForgotPasswordError(String message) {
        // Falls back to the generic message when the given text is null or empty.
        OnboardingViewHelper.showMessage(this, TextUtils.isEmpty(message)
                ? StringsRepository.getString(R.string.onboarding_something_went_wrong, this) : message);
    }

    @Override
    public void invalidInput(State state) {
        boolean isEmail = state == State.FORGOT_PASSWORD_EMAIL;
        // Empty trimmed input gives EMPTY_FIELD, anything else INVALID; e.g. "abc" in the e-mail
        // state shows the invalid e-mail message, while every other state uses the mobile
        // messages.
        int errorCode = TextUtils.isEmpty(getInput()) ? com.galnoto.shukran.utils.Validator.EMPTY_FIELD
                : com.galnoto.shukran.utils.Validator.INVALID;
        OnboardingViewHelper.setError(stateView.findViewById(R.id.input_identifier),
                OnboardingViewHelper.getValidationMessage(this, errorCode,
                        isEmail ? R.string.onboarding_error_empty_email : R.string.onboarding_error_empty_mobile,
                        isEmail ? R.string.onboarding_error_invalid_email : R.string.onboarding_error_invalid_mobile));
    }

    @Override
    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
        applyCountryCode();
    }

    @Override
    public void setMobileLength(int length) {
        this.mobileLength = length;
        applyCountryCode();
    }

    @Override
    public void setCountryFlag(String flag) {
        this.countryFlag = flag;
        applyCountryCode();
    }

    @Override
    public void setMobileHint(String hint) {
        this.mobileHint = hint;
        applyCountryCode();
    }

    @Override
    public void onItemSelectedListener(CountryModel selectedCountry) {
        EditText editIdentifier = stateView.findViewById(R.id.edit_identifier);
        // Drops the number typed for the previous country before the presenter applies the new
        // one.
        editIdentifier.setText(null);
        mPresenter.onCountryItemSelected(selectedCountry);
    }

    @Override
    public void onCountryCodeDialogDismiss() {
        isCountryPickerDialogShown = false;
    }

    @Override
    public int getViewStateLayout(int state) {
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
