/*
 * Offers to create an account for the identifier held in the caller's state bundle. onCreate
 * applies that bundle and shows the identifier in the subtitle. The create button records
 * ACTION_CREATE_ACCOUNT in the bundle before calling CreateAccountPresenter.createAccount.
 * getLookUpModel builds the request from the same bundle, and the token and error callbacks write
 * back into it or show the error; both close controls simply finish the screen.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.CreateAccountContract;
import com.galnoto.shukran.modules.onboarding.presenter.CreateAccountPresenter;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * No account was found for the looked-up mobile number / e-mail: offers to create one with it.
 */
public class CreateAccountActivity extends OnBoardingBaseActivity implements CreateAccountContract.View {

    private CreateAccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        // The caller's bundle is applied only when one was sent with the intent.
        Bundle bundle = getIntent().getBundleExtra("state_bundle");
        if (bundle != null) {
            setStateBundle(bundle);
        }
        mPresenter = new CreateAccountPresenter(this);
        TextView textSubtitle = findViewById(R.id.text_subtitle);
        // The looked-up identifier is passed as the subtitle's format argument, or empty text when
        // KEY_USERNAME is missing.
        textSubtitle.setText(StringsRepository.getString(R.string.create_account_subtitle, this,
                getUpdatedStateBundle().getString(StateActionConstants.KEY_USERNAME, "")));
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        // Changing the identifier only closes this screen, exactly like the close icon, returning
        // to whatever opened it.
        findViewById(R.id.text_change).setOnClickListener(v -> finish());
        findViewById(R.id.button_create_account).setOnClickListener(v -> {
            // The action is written before createAccount, so the bundle read during the request
            // already carries ACTION_CREATE_ACCOUNT.
            updateBundleKey(StateActionConstants.KEY_ACTION, StateActionConstants.ACTION_CREATE_ACCOUNT);
            mPresenter.createAccount();
        });
    }

    /**
     * The identifier that was looked up
     */
    @Override
    public LookUpModel getLookUpModel() {
        Bundle stateBundle = getUpdatedStateBundle();
        // Returns null when no identifier was stored; otherwise type and dial code come from the
        // same bundle, the dial code defaulting to empty when KEY_COUNTRY_CODE is absent.
        if (!stateBundle.containsKey(StateActionConstants.KEY_USERNAME)) {
            return null;
        }
        LookUpModel lookUpModel = new LookUpModel();
        lookUpModel.setLookup_value(stateBundle.getString(StateActionConstants.KEY_USERNAME));
        lookUpModel.setLookup_type(stateBundle.getString(StateActionConstants.KEY_LOOKUP_TYPE));
        lookUpModel.setDial_code(stateBundle.getString(StateActionConstants.KEY_COUNTRY_CODE, ""));
        lookUpModel.setDeviceId(ConfigurationManager.getInstance().getDeviceId());
        return lookUpModel;
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);
    }

    @Override
    public void udpateTempToken(String token) {
        // Keeps the token in the state bundle under KEY_TEMP_TOKEN; updateTempToken forwards here,
        // so both names behave the same.
        updateBundleKey(StateActionConstants.KEY_TEMP_TOKEN, token);
    }

    @Override
    public void updateTempToken(String token) {
        udpateTempToken(token);
    }

    @Override
    public void onError(Errors error) {
        // Progress is hidden before the error is shown, and status code 0 is passed because none
        // is given to this callback.
        hideDynamicProgress();
        OnboardingViewHelper.showError(this, error, 0);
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
