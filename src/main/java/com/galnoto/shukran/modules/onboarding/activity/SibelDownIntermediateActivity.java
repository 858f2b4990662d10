/*
 * Takes the link data of the launching intent from ShukranLinksManager and hands it to
 * SibelIntermediatePresenter.verifyAction. The presenter then drives the screen through the
 * contract callbacks: it can show progress, store a temporary token in the state bundle, finish
 * the screen or report an error. An error reveals a message and a button that opens home and
 * closes this screen. The remaining contract callbacks do nothing here.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.SibelIntermediateContract;
import com.galnoto.shukran.modules.onboarding.presenter.SibelIntermediatePresenter;
import com.galnoto.shukran.utils.OnBoardingUtil;
import com.galnoto.shukran.utils.ShukranLinksManager;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Target of the deep link sent when the member's onboarding could not be completed (pid
 * onboarding_fallback_complete_profile): continues with the state of the link (OTP, token sign-in, home).
 */
public class SibelDownIntermediateActivity extends OnBoardingBaseActivity implements SibelIntermediateContract.View {

    private SibelIntermediatePresenter mPresenter;
    private TextView textMessage;
    private View buttonAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sibel_intermediate);
        textMessage = findViewById(R.id.text_message);
        buttonAction = findViewById(R.id.button_action);
        buttonAction.setOnClickListener(v -> {
            OnBoardingUtil.startHomeActivity(this, true, null);
            finish();
        });
        mPresenter = new SibelIntermediatePresenter(this);
        // Verification starts only after the views and the presenter exist, since the callbacks it
        // triggers use textMessage and buttonAction.
        mPresenter.verifyAction(ShukranLinksManager.getInstance().getData(getIntent()));
    }

    private void showErrorMessage(Errors error, int statusCode) {
        // Status 502 or 503, a null error or a null message show the generic text; an empty but
        // non-null message is shown as it is.
        textMessage.setText(statusCode == 502 || statusCode == 503 || error == null || error.message == null
                ? StringsRepository.getString(R.string.onboarding_something_went_wrong, this) : error.message);
        textMessage.setVisibility(View.VISIBLE);
        buttonAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, Errors error, int requestType) {
        // onError hides the progress view before showing the message, while onTokenError below
        // shows the same message without touching progress.
        hideDynamicProgress();
        showErrorMessage(error, requestType);
    }

    @Override
    public void onTokenError(int code, Errors error, int requestType) {
        showErrorMessage(error, requestType);
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);
    }

    @Override
    public void updateTempToken(String token) {
        // The token is written under KEY_TEMP_TOKEN, and getStateBundle hands the presenter the
        // bundle from getUpdatedStateBundle.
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
     * This callback and the next ones in the contract take no action on this screen.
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
