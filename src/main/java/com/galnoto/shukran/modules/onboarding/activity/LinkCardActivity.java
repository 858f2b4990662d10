/*
 * Looks up a card by number in a single LOOKUP_CARD layout hosted in a container. onCreate applies
 * the caller's state bundle, then asks LinkCardPresenter for that state. onStateSetSucceed
 * inflates the layout, sets card-specific title and subtitle and sends the trimmed card number to
 * lookupCard. A card that is not found shows an inline message, while a card without identifiers
 * triggers getAccessTokenForNoIdentifiers. The temporary token is kept in the state bundle, where
 * getTempToken reads it back.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.ConfirmData;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.modules.onboarding.contracts.LinkCardContract;
import com.galnoto.shukran.modules.onboarding.presenter.LinkCardPresenter;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Look-up of a Shukran card (State LOOKUP_CARD); a card without mobile number / e-mail signs in with one-time access.
 * Nothing in the sign-in flow opens it (the look-up screen handles the card itself): it is reachable through its
 * presenter only.
 */
public class LinkCardActivity extends OnBoardingBaseActivity implements LinkCardContract.View {

    private LinkCardPresenter mPresenter;
    private FrameLayout stateContainer;
    private View stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_card);
        // The caller's bundle is applied only when one was sent.
        Bundle bundle = getIntent().getBundleExtra("state_bundle");
        if (bundle != null) {
            setStateBundle(bundle);
        }
        stateContainer = findViewById(R.id.link_card_state_container);
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        mPresenter = new LinkCardPresenter(this);
        mPresenter.setState(State.LOOKUP_CARD);
    }

    @Override
    public void onStateSetSucceed(State state) {
        stateContainer.removeAllViews();
        // Any earlier view is removed, then the state's layout, named by its id, is inflated
        // without attaching and added once.
        stateView = LayoutInflater.from(this).inflate(state.getId(), stateContainer, false);
        stateContainer.addView(stateView);
        // The title and subtitle are replaced with the card texts each time the layout is
        // inflated.
        TextView textTitle = stateView.findViewById(R.id.text_title);
        textTitle.setText(StringsRepository.getString(R.string.lookup_title_find_account, this));
        TextView textSubtitle = stateView.findViewById(R.id.text_subtitle);
        textSubtitle.setText(StringsRepository.getString(R.string.lookup_subtitle_card, this));
        stateView.findViewById(R.id.button_continue).setOnClickListener(v -> {
            // Each attempt hides the earlier not-found message and the keyboard before the lookup
            // starts.
            View lookupError = stateView.findViewById(R.id.text_lookup_error);
            lookupError.setVisibility(View.GONE);
            hideSoftKeyBoard();
            EditText editCard = stateView.findViewById(R.id.edit_identifier);
            // Surrounding spaces are trimmed; empty input is still passed to the presenter.
            mPresenter.lookupCard(editCard.getText().toString().trim());
        });
    }

    @Override
    public void showLookUpTryAgain(State state) {
        // Reuses the error text that each continue tap hides, so the message lasts until the next
        // attempt.
        TextView lookupError = stateView.findViewById(R.id.text_lookup_error);
        lookupError.setText(StringsRepository.getString(R.string.lookup_card_not_found, this));
        lookupError.setVisibility(View.VISIBLE);
    }

    /**
     * The card has no mobile number / e-mail: sign in with a one-time access token
     */
    @Override
    public void onCardNoIdentifierError() {
        mPresenter.getAccessTokenForNoIdentifiers();
    }

    @Override
    public void onCardError(int requestCode, Errors error, int statusCode) {
        // Progress is hidden first, and the status code is passed on with the error.
        hideDynamicProgress();
        OnboardingViewHelper.showError(this, error, statusCode);
    }

    @Override
    public void updateTempToken(String token) {
        // The token lives in the state bundle under KEY_TEMP_TOKEN; getTempToken reads the same
        // key and returns null until one is stored.
        updateBundleKey(StateActionConstants.KEY_TEMP_TOKEN, token);
    }

    @Override
    public String getTempToken() {
        return getUpdatedStateBundle().getString(StateActionConstants.KEY_TEMP_TOKEN);
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);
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
