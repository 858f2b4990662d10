/*
 * Handles the e-mail verification link. onCreate passes the link data read from the intent
 * straight to VerifyEmailLinkPresenter, and the screen then waits for one of two outcomes. On
 * success, updateViewStatus shows the success texts and a continue button that hands control back
 * to the presenter. On failure, onError shows the failure texts and an OK button that only closes
 * the screen. A token the presenter reports is stored in the state bundle, which getStateBundle
 * exposes for the next step.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.VerifyEmailResponse;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.VerifyEmailLinkContract;
import com.galnoto.shukran.modules.onboarding.presenter.VerifyEmailLinkPresenter;
import com.galnoto.shukran.utils.ShukranLinksManager;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Target of the e-mail verification link (pid verify_otp_email, data identification_token and otp): verifies the
 * e-mail, then continues with the member's next state.
 */
public class VerifyEmailLinkActivity extends OnBoardingBaseActivity implements VerifyEmailLinkContract.View {

    private VerifyEmailLinkPresenter mPresenter;
    private TextView textTitle;
    private TextView textMessage;
    private TextView buttonAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email_link);
        textTitle = findViewById(R.id.text_title);
        textMessage = findViewById(R.id.text_message);
        buttonAction = findViewById(R.id.button_action);
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        mPresenter = new VerifyEmailLinkPresenter(this);
        // Verification starts only after the layout and presenter exist, so the views used by the
        // callbacks are already bound.
        mPresenter.verifyEmail(ShukranLinksManager.getInstance().getData(getIntent()));
    }

    @Override
    public void updateViewStatus(VerifyEmailResponse response) {
        textTitle.setText(StringsRepository.getString(R.string.verify_email_success_title, this));
        textMessage.setText(StringsRepository.getString(R.string.verify_email_success_message, this));
        buttonAction.setText(StringsRepository.getString(R.string.verify_email_continue, this));
        buttonAction.setOnClickListener(v -> mPresenter.onActionClick());
        buttonAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, Errors error, int requestType) {
        hideDynamicProgress();
        textTitle.setText(StringsRepository.getString(R.string.verify_email_failed_title, this));
        // Generic text when the third argument is 502 or 503, or when there is no error or no
        // message; for example 400 with a message shows that message.
        textMessage.setText(requestType == 502 || requestType == 503 || error == null || error.message == null
                ? StringsRepository.getString(R.string.onboarding_something_went_wrong, this) : error.message);
        buttonAction.setText(StringsRepository.getString(R.string.onboarding_ok, this));
        // On failure the same button just closes the screen instead of continuing.
        buttonAction.setOnClickListener(v -> finish());
        buttonAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);
    }

    @Override
    public void updateTempToken(String token) {
        // Kept under KEY_TEMP_TOKEN so the next screen started with the state bundle can read it.
        updateBundleKey(StateActionConstants.KEY_TEMP_TOKEN, token);
    }

    @Override
    public void setFinish() {
        finish();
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
    public void handleDuplicatePhoneUpdate(ConfirmData data) {
    }

    @Override
    public void handleSpeceficActions(String responseState) {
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
