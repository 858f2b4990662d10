/*
 * Loads the intro page for the click path it was started with and fills the header, sub text,
 * button label and a step list from the answer. The button either finishes at once, when the
 * screen was opened from the card details, or shows a progress overlay and asks the presenter to
 * save the view status. hideProgress and onError both take that overlay down, and
 * sendBroadcastToHome ends the flow. The loaded model is kept in introData so that last step can
 * read its onward click path.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.modules.accounts.adapter.ShukranPayStepsAdapter;
import com.galnoto.shukran.modules.accounts.contract.ShukranPayContract;
import com.galnoto.shukran.modules.accounts.presenter.ShukranPayPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.shukranpay.shukran.activity.ShukranPayDetailsActivity;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * "About Shukran Pay": how the wallet works, step by step. Its button marks the intro as seen and opens the
 * Shukran Pay details (or just closes when the intro was opened from those details).
 */
public class ShukranPayIntroActivity extends StateBaseActivity implements ShukranPayContract.View, View.OnClickListener {

    private ShukranPayContract.Presenter presenter;
    /**
     * Path of the intro content from the "click_path" extra; null when the opener passed none.
     */
    private String clickPath;
    /**
     * True when started with "from_card_detail"; the button then only closes this screen and
     * returns to its opener, without saving the view status.
     */
    private boolean fromCardDetail;
    /**
     * Last loaded intro; null until a load ends or when it gave nothing, and then no details
     * screen is opened afterwards.
     */
    private ShukranPayIntroModel introData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shukran_pay_intro);
        initToolBar(true);
        setTitle(StringsRepository.getString(R.string.shukran_pay_intro_title, this));
        clickPath = getIntent().getStringExtra("click_path");
        fromCardDetail = getIntent().getBooleanExtra("from_card_detail", false);
        findViewById(R.id.btn_shukran_pay_intro).setOnClickListener(this);
        presenter = new ShukranPayPresenter(this);
        startShimmer();
        // the intro page is loaded from the click path its opener gives
        presenter.getShukranPaySteps(clickPath);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        return viewState == ViewStatesComponent.STATE_SHIMMER ? R.layout.shimmer_shukran_pay_intro : 0;
    }

    @Override
    public void setIntroSteps(ShukranPayIntroModel introData) {
        endShimmer();
        this.introData = introData;
        // A null answer shows the no-content state and returns before the button is made visible.
        if (introData == null) {
            updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
            return;
        }
        ((TextView) findViewById(R.id.text_shukran_pay_intro_header)).setText(introData.getHeaderText());
        ((TextView) findViewById(R.id.text_shukran_pay_intro_sub)).setText(introData.getSubText());
        Button button = findViewById(R.id.btn_shukran_pay_intro);
        // The layout's own label stays when the server sends none.
        if (!TextUtils.isEmpty(introData.getButtonLabel())) {
            button.setText(introData.getButtonLabel());
        }
        button.setVisibility(View.VISIBLE);
        // Without steps the list gets no adapter, so it shows nothing.
        if (introData.getSteps() != null) {
            RecyclerView steps = findViewById(R.id.rv_shukran_pay_steps);
            steps.setLayoutManager(new LinearLayoutManager(this));
            steps.setAdapter(new ShukranPayStepsAdapter(introData.getSteps(), getApplicationContext()));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_shukran_pay_intro) {
            if (fromCardDetail) {
                finish();
            } else {
                // The overlay stays until hideProgress or onError removes it, or the screen
                // finishes.
                showProgress(R.layout.progress);
                presenter.saveViewStatus();
            }
        }
    }

    @Override
    public void onError(int errorType, Errors errors, int statusCode) {
        // Removes the progress overlay first, then hands the error to the base class as usual.
        hideDynamicProgress();
        super.onError(errorType, errors, statusCode);
    }

    @Override
    public void hideProgress() {
        hideDynamicProgress();
    }

    @Override
    public void sendBroadcastToHome() {
        // A local broadcast on "filter_reload_on_back_press" tells in-app receivers registered for
        // that action to reload.
        Intent refresh = new Intent("filter_reload_on_back_press");
        LocalBroadcastManager.getInstance(this).sendBroadcast(refresh);
        String path = introData != null ? introData.getClickPath() : null;
        // The details screen opens only when the loaded intro carries an onward click path, e.g.
        // "/pay/details" starts ShukranPayDetailsActivity with that value as its "click_path";
        // either way the intro finishes.
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent(this, ShukranPayDetailsActivity.class);
            intent.putExtra("click_path", path);
            startActivity(intent);
        }
        finish();
    }
}
