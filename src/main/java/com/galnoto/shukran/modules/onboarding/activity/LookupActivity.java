/*
 * Runs sign-in and account look-up in one screen by swapping a per-state layout into a container,
 * with each State's id being its layout resource. onCreate applies the caller's state bundle, asks
 * LookupPresenter for the country code and starts at the state named by KEY_ACTION. Every later
 * change arrives in onStateSetSucceed, which rebuilds the view and wires only the controls that
 * layout contains. Back presses step through the presenter's back-stack states before leaving.
 * Input, validation errors, country data, tokens and the looked-up identifier pass between view
 * and presenter, and lookup data and tokens are kept in the state bundle that is handed to OTP
 * verification.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.LookupContract;
import com.galnoto.shukran.modules.onboarding.fragment.CountryCodePickerDialogFragment;
import com.galnoto.shukran.modules.onboarding.presenter.LookupPresenter;
import com.galnoto.shukran.utils.OnBoardingUtil;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Sign-in / look-up screen. Each State shows its own layout (State.id) in the state container:
 * INIT_* (sign in or join), LOOKUP_* (find an existing account, also by card), VERIFIED_* (password, OTP,
 * forgot password; VERIFIED_CARD links a mobile number to a card without identifiers).
 */
public class LookupActivity extends OnBoardingBaseActivity implements LookupContract.View,
        CountryCodePickerDialogFragment.CountryCodeDialogCallbacks,
        CountryCodePickerDialogFragment.OnActionCallbacks {

    private LookupPresenter mPresenter;
    private FrameLayout stateContainer;
    private View stateView;
    /**
     * The last state shown; showForgotPassword uses it to choose the e-mail or mobile reset flow.
     */
    private State currentState;
    private String dialCode;
    private String countryFlag;
    private String mobileHint;
    private int mobileLength;
    /**
     * Guards against opening the country picker twice; reset when the dialog is dismissed.
     */
    private boolean isCountryPickerDialogShown;
    /**
     * Non-null only while a fingerprint scan is running, so onPause can cancel it.
     */
    private CancellationSignal fingerPrintCancellationSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookup);
        Bundle bundle = getIntent().getBundleExtra("state_bundle");
        if (bundle != null) {
            setStateBundle(bundle);
        }
        // The FROM_ADCB extra is copied into the state bundle so it is kept with the rest of the
        // state.
        String fromAdcb = getIntent().getStringExtra(StateActionConstants.FROM_ADCB);
        if (fromAdcb != null) {
            updateBundleKey(StateActionConstants.FROM_ADCB, fromAdcb);
        }
        stateContainer = findViewById(R.id.lookup_state_container);
        TextView textSkip = findViewById(R.id.text_skip);
        // As the task's root there is nothing to return to, so the link reads skip and leads on;
        // otherwise it reads close.
        textSkip.setText(StringsRepository.getString(isTaskRoot() ? R.string.lookup_skip : R.string.lookup_close, this));
        textSkip.setOnClickListener(v -> onSkip());

        mPresenter = new LookupPresenter(this);
        mPresenter.getCountryCode();
        mPresenter.setState(getInitialState());
    }

    /**
     * The state the caller asked for through KEY_ACTION, else sign in or join by mobile
     */
    private State getInitialState() {
        // e.g. KEY_ACTION = ACTION_LOOK_UP_EMAIL gives LOOKUP_EMAIL; a missing or unmatched
        // action, ACTION_LOGIN_OTP included, gives INIT_MOBILE.
        String action = getUpdatedStateBundle().getString(StateActionConstants.KEY_ACTION);
        if (StateActionConstants.ACTION_LOOK_UP_CARD.equals(action)) {
            return State.LOOKUP_CARD;
        } else if (StateActionConstants.ACTION_LOOK_UP_PHONE.equals(action)) {
            return State.LOOKUP_MOBILE;
        } else if (StateActionConstants.ACTION_LOOK_UP_EMAIL.equals(action)) {
            return State.LOOKUP_EMAIL;
        }
        return State.INIT_MOBILE;
    }

    /**
     * Opened as the first screen (from the splash): continue to home as a guest; else just close
     */
    private void onSkip() {
        // Only the root screen stores the sign_in_skipped flag and starts home; in every case this
        // screen then finishes.
        if (isTaskRoot()) {
            PreferencesManager.set(this, "sign_in_skipped", true);
            OnBoardingUtil.startHomeActivity(this, true, null);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // A non-null state from the presenter is shown instead of leaving, so back steps through
        // states opened with setStateWithBackStack; null falls through to normal back handling.
        State backState = mPresenter.getBackStackState();
        if (backState != null) {
            mPresenter.setState(backState);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a running scan when the screen pauses and drops the signal, so a later pause does
        // not cancel it again and a new scan gets a fresh signal.
        if (fingerPrintCancellationSignal != null) {
            fingerPrintCancellationSignal.cancel();
            fingerPrintCancellationSignal = null;
        }
    }

    @Override
    public void onStateSetSucceed(State state) {
        // Stored before inflation so listeners and showForgotPassword see the state this view
        // belongs to.
        currentState = state;
        hideSoftKeyBoard();
        stateContainer.removeAllViews();
        stateView = LayoutInflater.from(this).inflate(state.getId(), stateContainer, false);
        stateContainer.addView(stateView);

        // Title and subtitle are set from code; setText skips layouts without these views.
        setText(R.id.text_title, getStateTitle(state));
        setText(R.id.text_subtitle, getStateSubtitle(state));

        View countryCode = stateView.findViewById(R.id.layout_country_code);
        // The picker is wired only in layouts with a country block, and the current country data
        // is applied straight away.
        if (countryCode != null) {
            countryCode.setOnClickListener(v -> {
                if (!isCountryPickerDialogShown) {
                    isCountryPickerDialogShown = true;
                    CountryCodePickerDialogFragment.Companion.showDialog(getSupportFragmentManager(), dialCode != null ? dialCode : "", null);
                }
            });
            applyCountryCode();
        }
        View buttonContinue = stateView.findViewById(R.id.button_continue);
        // Every state layout must contain button_continue, since no null check is made for it.
        buttonContinue.setOnClickListener(v -> {
            clearErrors();
            hideSoftKeyBoard();
            mPresenter.onContinue();
        });
        setClick(R.id.text_other_options, v -> mPresenter.onOtherOptions());
        // From INIT_EMAIL this opens LOOKUP_EMAIL and from any other state LOOKUP_MOBILE, both
        // through setStateWithBackStack.
        setClick(R.id.text_lookup_account, v -> mPresenter.setStateWithBackStack(
                state == State.INIT_EMAIL ? State.LOOKUP_EMAIL : State.LOOKUP_MOBILE));
        setClick(R.id.text_use_card, v -> mPresenter.setStateWithBackStack(State.LOOKUP_CARD));
        setClick(R.id.text_forgot_password, v -> showForgotPassword());
        setClick(R.id.text_login_otp, v -> signInWithOtp());

        TextView textIdentifier = stateView.findViewById(R.id.text_identifier);
        if (textIdentifier != null) {
            textIdentifier.setText(getUpdatedStateBundle().getString(StateActionConstants.KEY_USERNAME));
        }
        View buttonFingerPrint = stateView.findViewById(R.id.button_fingerprint);
        if (buttonFingerPrint != null) {
            // Shown only when the presenter reports fingerprint sign-in as available, and never
            // for VERIFIED_CARD.
            buttonFingerPrint.setVisibility(state != State.VERIFIED_CARD && mPresenter.isFingerPrintSignInAvailable() ? View.VISIBLE : View.GONE);
            buttonFingerPrint.setOnClickListener(v -> authenticateFingerPrint());
        }
        if (state == State.VERIFIED_CARD) {
            // VERIFIED_CARD shares the layout of INIT_MOBILE: only the mobile number to link is asked
            stateView.findViewById(R.id.text_other_options).setVisibility(View.GONE);
            stateView.findViewById(R.id.text_lookup_account).setVisibility(View.GONE);
        }
    }

    private String getStateTitle(State state) {
        // All LOOKUP_* states share the find-account title and VERIFIED_MOBILE/EMAIL the
        // welcome-back one; INIT_* and any unlisted state get the sign-in title.
        switch (state) {
            case LOOKUP_MOBILE:
            case LOOKUP_EMAIL:
            case LOOKUP_CARD:
                return StringsRepository.getString(R.string.lookup_title_find_account, this);
            case VERIFIED_MOBILE:
            case VERIFIED_EMAIL:
                return StringsRepository.getString(R.string.lookup_title_welcome_back, this);
            case VERIFIED_CARD:
                return StringsRepository.getString(R.string.lookup_title_link_card, this);
            default:
                return StringsRepository.getString(R.string.lookup_title_sign_in, this);
        }
    }

    private String getStateSubtitle(State state) {
        // INIT_EMAIL and LOOKUP_EMAIL share the e-mail subtitle; INIT_MOBILE, LOOKUP_MOBILE and
        // any unlisted state get the mobile one.
        switch (state) {
            case INIT_EMAIL:
            case LOOKUP_EMAIL:
                return StringsRepository.getString(R.string.lookup_subtitle_email, this);
            case LOOKUP_CARD:
                return StringsRepository.getString(R.string.lookup_subtitle_card, this);
            case VERIFIED_MOBILE:
            case VERIFIED_EMAIL:
                return StringsRepository.getString(R.string.lookup_subtitle_password, this);
            case VERIFIED_CARD:
                return StringsRepository.getString(R.string.lookup_subtitle_link_card, this);
            default:
                return StringsRepository.getString(R.string.lookup_subtitle_mobile, this);
        }
    }

    private void setText(int viewId, String text) {
        // Ids missing from the current layout are skipped, since each state has its own layout.
        TextView textView = stateView.findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    private void setClick(int viewId, View.OnClickListener listener) {
        View view = stateView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Resets both field errors and hides the inline lookup message before a new attempt.
     */
    private void clearErrors() {
        OnboardingViewHelper.setError(stateView.findViewById(R.id.input_identifier), null);
        OnboardingViewHelper.setError(stateView.findViewById(R.id.input_password), null);
        View lookupError = stateView.findViewById(R.id.text_lookup_error);
        if (lookupError != null) {
            lookupError.setVisibility(View.GONE);
        }
    }

    private void applyCountryCode() {
        // Unlike the forgot-password screen, dial code and flag are refreshed even without a
        // country block, but the length filter and hint go only to a field beside one, so e-mail
        // and card fields keep their own.
        if (stateView == null) return;
        TextView textDialCode = stateView.findViewById(R.id.text_dial_code);
        if (textDialCode != null) {
            textDialCode.setText(dialCode);
        }
        OnboardingViewHelper.loadFlag(stateView.findViewById(R.id.image_country_flag), countryFlag);
        EditText editIdentifier = stateView.findViewById(R.id.edit_identifier);
        if (editIdentifier != null && stateView.findViewById(R.id.layout_country_code) != null) {
            // A positive length, e.g. 9, caps input at 9 characters; 0 adds no filter and leaves
            // any earlier one in place.
            if (mobileLength > 0) {
                editIdentifier.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mobileLength)});
            }
            editIdentifier.setHint(mobileHint);
        }
    }

    private void showForgotPassword() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        // VERIFIED_EMAIL opens the e-mail reset layout and every other state the mobile one; the
        // value is the State id that ForgotPasswordActivity reads from EXTRA_STATE.
        intent.putExtra(ForgotPasswordActivity.EXTRA_STATE, currentState == State.VERIFIED_EMAIL
                ? State.FORGOT_PASSWORD_EMAIL.getId() : State.FORGOT_PASSWORD_MOBILE.getId());
        startActivity(intent);
    }

    private void signInWithOtp() {
        // The action is set before the bundle is handed on, so the verification screen receives
        // ACTION_LOGIN_OTP.
        updateBundleKey(StateActionConstants.KEY_ACTION, StateActionConstants.ACTION_LOGIN_OTP);
        OnBoardingUtil.showVerificationActivity(this, getUpdatedStateBundle());
    }

    private void authenticateFingerPrint() {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
        // Without sensor hardware or an enrolled finger a message is shown and no scan starts.
        if (!fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
            OnboardingViewHelper.showMessage(this, StringsRepository.getString(R.string.lookup_fingerprint_unavailable, this));
            return;
        }
        // Created before authenticate so onPause can cancel the scan at any moment.
        fingerPrintCancellationSignal = new CancellationSignal();
        View lookupError = stateView.findViewById(R.id.text_lookup_error);
        if (lookupError instanceof TextView) {
            ((TextView) lookupError).setText(StringsRepository.getString(R.string.lookup_fingerprint_touch, this));
            lookupError.setVisibility(View.VISIBLE);
        }
        // No crypto object, flags 0 and no handler are passed; the outcome arrives in the callback
        // below.
        fingerprintManager.authenticate(null, 0, fingerPrintCancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                // The scan is over, so the signal is dropped and errors cleared before
                // signInWithRefreshToken.
                fingerPrintCancellationSignal = null;
                clearErrors();
                mPresenter.signInWithRefreshToken();
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // An error ends the scan; its text, if any, replaces the touch prompt.
                fingerPrintCancellationSignal = null;
                showLookupMessage(errString != null ? errString.toString() : null);
            }

            @Override
            public void onAuthenticationFailed() {
                // One unrecognised finger does not end the scan, so the signal stays set.
                showLookupMessage(StringsRepository.getString(R.string.lookup_fingerprint_not_recognized, LookupActivity.this));
            }
        }, null);
    }

    private void showLookupMessage(String message) {
        TextView lookupError = stateView.findViewById(R.id.text_lookup_error);
        // Null messages and layouts without the lookup text are ignored.
        if (lookupError != null && message != null) {
            lookupError.setText(message);
            lookupError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLookUpTryAgain(State state) {
        // Card look-ups show the card-not-found text and all others the account-not-found text;
        // the use-card link is then revealed where the layout has one.
        showLookupMessage(StringsRepository.getString(state == State.LOOKUP_CARD
                ? R.string.lookup_card_not_found : R.string.lookup_account_not_found, this));
        View useCard = stateView.findViewById(R.id.text_use_card);
        if (useCard != null) {
            useCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCardNoIdentifierError() {
        // Moves to VERIFIED_CARD, where a mobile number is asked to link to the card, through
        // setStateWithBackStack.
        mPresenter.setStateWithBackStack(State.VERIFIED_CARD);
    }

    @Override
    public void onInvalidIdentifier(State state, int errorCode) {
        int emptyMessage;
        int invalidMessage;
        // e.g. LOOKUP_CARD passes the card pair of messages to getValidationMessage;
        // VERIFIED_CARD, INIT_MOBILE and LOOKUP_MOBILE fall to the mobile pair.
        switch (state) {
            case INIT_EMAIL:
            case LOOKUP_EMAIL:
                emptyMessage = R.string.onboarding_error_empty_email;
                invalidMessage = R.string.onboarding_error_invalid_email;
                break;
            case LOOKUP_CARD:
                emptyMessage = R.string.onboarding_error_empty_card;
                invalidMessage = R.string.onboarding_error_invalid_card;
                break;
            default:
                emptyMessage = R.string.onboarding_error_empty_mobile;
                invalidMessage = R.string.onboarding_error_invalid_mobile;
                break;
        }
        OnboardingViewHelper.setError(stateView.findViewById(R.id.input_identifier),
                OnboardingViewHelper.getValidationMessage(this, errorCode, emptyMessage, invalidMessage));
    }

    @Override
    public void onInvalidPassword(int errorCode) {
        OnboardingViewHelper.setError(stateView.findViewById(R.id.input_password),
                OnboardingViewHelper.getValidationMessage(this, errorCode,
                        R.string.onboarding_error_empty_password, R.string.onboarding_error_invalid_password));
    }

    @Override
    public String getIdentifier() {
        EditText editText = stateView.findViewById(R.id.edit_identifier);
        // The identifier is trimmed, e.g. " abc " becomes "abc", and is empty when the layout has
        // no identifier field.
        return editText != null ? editText.getText().toString().trim() : "";
    }

    @Override
    public String getPassword() {
        EditText editText = stateView.findViewById(R.id.edit_password);
        // The password is not trimmed, so typed spaces are kept.
        return editText != null ? editText.getText().toString() : "";
    }

    @Override
    public void updateLookupData(String lookupType, String lookupValue, String dialCode) {
        updateBundleKey(StateActionConstants.KEY_LOOKUP_TYPE, lookupType);
        updateBundleKey(StateActionConstants.KEY_USERNAME, lookupValue);
        updateBundleKey(StateActionConstants.KEY_COUNTRY_CODE, dialCode);
        // Defaults to the phone action; "email" and "card" pick their own, and any other type,
        // null included, stays phone. These are the actions getInitialState maps back to LOOKUP_*
        // states.
        String action = StateActionConstants.ACTION_LOOK_UP_PHONE;
        if ("email".equals(lookupType)) {
            action = StateActionConstants.ACTION_LOOK_UP_EMAIL;
        } else if ("card".equals(lookupType)) {
            action = StateActionConstants.ACTION_LOOK_UP_CARD;
        }
        updateBundleKey(StateActionConstants.KEY_ACTION, action);
    }

    @Override
    public void updateTempToken(String token) {
        updateBundleKey(StateActionConstants.KEY_TEMP_TOKEN, token);
    }

    @Override
    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
        applyCountryCode();
    }

    @Override
    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
        applyCountryCode();
    }

    @Override
    public void setMobileLength(int mobileLength) {
        this.mobileLength = mobileLength;
        applyCountryCode();
    }

    @Override
    public void setMobileHint(String mobileHint) {
        this.mobileHint = mobileHint;
        applyCountryCode();
    }

    @Override
    public void onItemSelectedListener(CountryModel selectedCountry) {
        EditText editIdentifier = stateView.findViewById(R.id.edit_identifier);
        if (editIdentifier != null) {
            editIdentifier.setText(null);
        }
        mPresenter.onCountryItemSelected(selectedCountry);
    }

    @Override
    public void onCountryCodeDialogDismiss() {
        isCountryPickerDialogShown = false;
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);
    }

    @Override
    public void onError(int requestCode, Errors errors, int statusCode) {
        hideDynamicProgress();
        // After progress is hidden, 403 and 409 go to the base class handling and any other status
        // shows the error through the helper.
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
        return getUpdatedStateBundle();
    }

    @Override
    public void handleDuplicatePhoneUpdate(ConfirmData data) {
    }

    @Override
    public void handleSpeceficActions(String responseState) {
    }

    @Override
    public void setFinish() {
        finish();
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
