/*
 * Runs the one-time code screen. onCreate restores the passed state bundle and picks the temporary
 * token, with a deep link's token taking precedence over the bundle's, then asks the presenter for
 * a code straight away. An SMS observer, registered only between onResume and onPause, can fill in
 * the code field. The verify button checks the typed code locally before handing it to
 * VerifyAccountPresenter, whose results come back through the View callbacks below. Callbacks that
 * change flow data write into the shared state bundle, which is passed to
 * UpdatePhoneConfirmationActivity and returned to the caller as the activity result.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.GenerateOtpResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.modules.accounts.activity.UpdatePhoneConfirmationActivity;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.VerifyAccountContract;
import com.galnoto.shukran.modules.onboarding.presenter.VerifyAccountPresenter;
import com.galnoto.shukran.modules.receiver.SmsReceiver;
import com.galnoto.shukran.utils.ShukranLinksManager;
import com.galnoto.shukran.utils.StringsRepository;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * OTP verification of the member's mobile number / e-mail (sign-up, forced OTP, OTP sign-in when KEY_ACTION is
 * ACTION_LOGIN_OTP, identifier change for result). The code is sent when the screen opens.
 */
public class VerifyAccountActivity extends OnBoardingBaseActivity implements VerifyAccountContract.View, Observer {

    /**
     * Exact number of characters verify() accepts after trimming; it is also the format argument
     * of the invalid-code message.
     */
    public static final int OTP_LENGTH = 4;
    /**
     * Request code for UpdatePhoneConfirmationActivity; onActivityResult only continues on results
     * carrying it.
     */
    private static final int REQUEST_DUPLICATE_CONFIRMATION = 1;

    private VerifyAccountPresenter mPresenter;
    private TextInputLayout inputOtp;
    private EditText editOtp;
    private TextView textMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);
        // A caller-supplied bundle replaces the inherited state before anything reads from it;
        // without the extra the existing state is kept.
        Bundle bundle = getIntent().getBundleExtra("state_bundle");
        if (bundle != null) {
            setStateBundle(bundle);
        }
        // Created before any listener is attached, so every click and the generateOtp() call at
        // the end of onCreate find a presenter.
        mPresenter = new VerifyAccountPresenter(this, new OnBoardingAPIRepository());
        String token = getUpdatedStateBundle().getString(StateActionConstants.KEY_TEMP_TOKEN);
        // Deep-link data overrides the bundle token: identification_token is used when that key
        // exists, otherwise token, and the chosen value is written back so later screens see the
        // same token.
        HashMap<String, String> deepLinkData = ShukranLinksManager.getInstance().getData(getIntent());
        if (deepLinkData != null) {
            // welcome journey link: the identification token comes with the link
            token = deepLinkData.containsKey("identification_token") ? deepLinkData.get("identification_token") : deepLinkData.get("token");
            updateBundleTempToken(token);
        }
        // Token and origin must reach the presenter before generateOtp() runs at the end of
        // onCreate, because that request is made straight away.
        mPresenter.setToken(token);
        mPresenter.setOrigin(getUpdatedStateBundle().getString(StateActionConstants.KEY_ACTION));

        inputOtp = findViewById(R.id.input_otp);
        editOtp = findViewById(R.id.edit_otp);
        textMessage = findViewById(R.id.text_otp_message);
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        TextView textSubtitle = findViewById(R.id.text_subtitle);
        // Subtitle source: the lookup_value extra, else the bundle's username, else a generic text
        // with no value.
        String lookupValue = getIntent().getStringExtra("lookup_value");
        if (lookupValue == null) {
            lookupValue = getUpdatedStateBundle().getString(StateActionConstants.KEY_USERNAME);
        }
        textSubtitle.setText(lookupValue != null
                ? StringsRepository.getString(R.string.verify_subtitle_value, this, lookupValue)
                : StringsRepository.getString(R.string.verify_subtitle, this));
        findViewById(R.id.button_verify).setOnClickListener(v -> verify());
        findViewById(R.id.text_resend).setOnClickListener(v -> generateOtp());
        // Progress is shown here; the number to dial arrives later in onCallUsResponseSuccess.
        findViewById(R.id.text_call_us).setOnClickListener(v -> {
            showProgress(R.layout.progress);
            mPresenter.getContactNumber();
        });
        // The first code is requested as soon as the screen is built; the resend link repeats the
        // same call.
        generateOtp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening only while resumed keeps the shared observable from delivering codes to a
        // paused screen or holding on to it.
        SmsReceiver.ObservableObject.getInstance().addObserver(this);
    }

    @Override
    protected void onPause() {
        SmsReceiver.ObservableObject.getInstance().deleteObserver(this);
        super.onPause();
    }

    /** A code read from the SMS by SmsReceiver fills the field. */
    @Override
    public void update(Observable observable, Object code) {
        // The observable's argument must be a String; it replaces whatever was typed, and the user
        // still presses verify.
        editOtp.setText((String) code);
    }

    private void generateOtp() {
        showProgress(R.layout.progress);
        mPresenter.generateOtp();
    }

    private void verify() {
        // Clears the previous message so only the current check's error is shown.
        inputOtp.setError(null);
        String otp = editOtp.getText().toString().trim();
        // Example: " 123 " trims to "123", 3 characters, so the invalid-length error shows; "1234"
        // passes and is sent with 0 as the second argument.
        if (TextUtils.isEmpty(otp)) {
            inputOtp.setError(StringsRepository.getString(R.string.verify_error_empty_otp, this));
        } else if (otp.length() != OTP_LENGTH) {
            inputOtp.setError(StringsRepository.getString(R.string.verify_error_invalid_otp, this, OTP_LENGTH));
        } else {
            hideSoftKeyBoard();
            showProgress(R.layout.progress);
            mPresenter.verifyAccount(otp, 0);
        }
    }

    @Override
    public void onAccountVerificationFailure(String message) {
        // An empty or null server message falls back to the generic wrong-code text.
        inputOtp.setError(TextUtils.isEmpty(message)
                ? StringsRepository.getString(R.string.verify_error_wrong_otp, this) : message);
    }

    @Override
    public void onOtpGenerationSuccess(GenerateOtpResponse response) {
        // Closes the progress opened by generateOtp(); a null response or one without a message
        // shows the default sent text.
        hideDynamicProgress();
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            textMessage.setText(response.getMessage());
        } else {
            textMessage.setText(StringsRepository.getString(R.string.verify_otp_sent, this));
        }
    }

    @Override
    public void onGenerateOtpError(int requestCode, Errors errors, int statusCode) {
        hideDynamicProgress();
        OnboardingViewHelper.showError(this, errors, statusCode);
    }

    @Override
    public void onError(int requestCode, Errors errors, int statusCode) {
        hideDynamicProgress();
        // 403 and 409 go to the base activity's handling; every other status is shown through
        // OnboardingViewHelper.
        if (statusCode == 403 || statusCode == 409) {
            super.onError(requestCode, errors, statusCode);
        } else {
            OnboardingViewHelper.showError(this, errors, statusCode);
        }
    }

    @Override
    public void onCallUsResponseSuccess(String phone) {
        // Opens the dialer pre-filled with the number, without placing the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void updateToastBundle(String header, String message) {
        // Stored in the state bundle so a following screen can read the title and description.
        updateBundleKey(StateActionConstants.KEY_TOAST_DATA_TITLE, header);
        updateBundleKey(StateActionConstants.KEY_TOAST_DATA_DESC, message);
    }

    @Override
    public void updateBundleTempToken(String token) {
        updateBundleKey(StateActionConstants.KEY_TEMP_TOKEN, token);
    }

    @Override
    public void updateTempToken(String token) {
        // Same effect as updateBundleTempToken: both write KEY_TEMP_TOKEN.
        updateBundleTempToken(token);
    }

    /**
     * The sign-in started from a screen that returns to its caller (KEY_IS_ON_BOARDING_STARTED_AFFINITY): this screen
     * stays until the server state has been handled
     */
    @Override
    public boolean isOnBoardingNewTask() {
        // Bundle.getInt returns 0 for a missing key, so only an explicit 1 yields true.
        return getUpdatedStateBundle().getInt(StateActionConstants.KEY_IS_ON_BOARDING_STARTED_AFFINITY) == 1;
    }

    @Override
    public void setFinish() {
        finish();
    }

    /**
     * The mobile number belongs to another member: ask for confirmation (UpdatePhoneConfirmationActivity)
     */
    @Override
    public void handleDuplicatePhoneUpdate(ConfirmData data) {
        Intent intent = new Intent(this, UpdatePhoneConfirmationActivity.class);
        // Hands over the username, the presenter's current token, the trimmed typed code and the
        // whole state bundle; the confirmation header and message are added only when data is not
        // null.
        intent.putExtra("lookup_value", getUpdatedStateBundle().getString(StateActionConstants.KEY_USERNAME));
        if (data != null) {
            intent.putExtra("confirm_data_header", data.getHeader());
            intent.putExtra("confirm_data_msg", data.getMessage());
        }
        intent.putExtra("otp_token", mPresenter.getToken());
        intent.putExtra("otp", editOtp.getText().toString().trim());
        intent.putExtra("state_bundle", getUpdatedStateBundle());
        // The outcome is handled in onActivityResult with this request code.
        startActivityForResult(intent, REQUEST_DUPLICATE_CONFIRMATION);
    }

    /**
     * The identifiers of the member changed (EditProfileIdentifierActivity started this screen for result)
     */
    @Override
    public void handleSpeceficActions(String responseState) {
        // responseState is not read; the whole state bundle goes back as extras with RESULT_OK and
        // the screen closes.
        Intent intent = new Intent();
        intent.putExtras(getUpdatedStateBundle());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed duplicate-number request continues; a cancelled one leaves this screen
        // open for another try.
        if (requestCode == REQUEST_DUPLICATE_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // The returned extras replace the state bundle, so the result passed on below
                // carries what the confirmation screen produced.
                setStateBundle(data.getExtras());
            }
            handleSpeceficActions("IDENTIFIERS_CHANGED");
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

    /**
     * Routing callbacks this screen does not act on; they do nothing.
     */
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
    public int getViewStateLayout(int state) {
        // No view-state layouts: 0 for every state.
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
