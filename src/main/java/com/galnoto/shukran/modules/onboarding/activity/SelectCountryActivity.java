/*
 * Shows the supported countries in a list whose data, row binding and selection are kept by
 * SelectCountryPresenter, while this activity only renders rows and reports clicks. onCreate reads
 * the launch extras and wires the views and the presenter. loadCountries then requests the regions
 * behind a progress view, and the load ends in the view callbacks setCountryData, onError or
 * onNothingToLoad. A row click goes to the presenter, and refreshAdapterItems redraws the rows
 * that changed. On the first run the close and confirm controls stay hidden and startTutorials
 * opens home; otherwise confirm returns the choice as the activity result.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.onboarding.contracts.SelectCountryContract;
import com.galnoto.shukran.modules.onboarding.presenter.SelectCountryPresenter;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.OnBoardingUtil;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * Country selection. First run (extra is_from_on_boarding): picking a country stores it and continues to home
 * as a guest. From the account screen: the country is confirmed and returned as the result
 * newly_selected_country_id (RESULT_OK), or RESULT_CANCELED when unchanged.
 */
public class SelectCountryActivity extends StateBaseActivity implements SelectCountryContract.View {

    /**
     * These are the launch extras read in onCreate and the result key filled in confirm.
     */
    public static final String EXTRA_IS_FROM_ON_BOARDING = "is_from_on_boarding";
    public static final String EXTRA_EXISTING_SELECTED_COUNTRY_NAME = "existing_selected_country_name";
    public static final String RESULT_NEWLY_SELECTED_COUNTRY_ID = "newly_selected_country_id";

    private SelectCountryPresenter mPresenter;
    private boolean isFromOnBoarding;
    private RecyclerView recyclerCountries;
    private TextView textMessage;
    private View buttonRetry;
    private View buttonConfirm;
    private CountryAdapter adapter;
    /**
     * Becomes true only when a row click reaches refreshAdapterItems; while it is false, confirm
     * returns RESULT_CANCELED.
     */
    private boolean isCountrySelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        isFromOnBoarding = getIntent().getBooleanExtra(EXTRA_IS_FROM_ON_BOARDING, false);
        String existingSelectedCountryName = getIntent().getStringExtra(EXTRA_EXISTING_SELECTED_COUNTRY_NAME);

        TextView textTitle = findViewById(R.id.text_title);
        textTitle.setText(StringsRepository.getString(R.string.select_country_title, this));
        recyclerCountries = findViewById(R.id.recycler_countries);
        textMessage = findViewById(R.id.text_message);
        buttonRetry = findViewById(R.id.button_retry);
        buttonConfirm = findViewById(R.id.button_confirm);
        View imageClose = findViewById(R.id.image_close);
        imageClose.setVisibility(isFromOnBoarding ? View.GONE : View.VISIBLE);
        imageClose.setOnClickListener(v -> finish());
        // Confirm stays hidden until setCountryData runs, and even then it is shown only outside
        // onboarding.
        buttonConfirm.setVisibility(View.GONE);
        buttonConfirm.setOnClickListener(v -> confirm());
        buttonRetry.setOnClickListener(v -> loadCountries());

        mPresenter = new SelectCountryPresenter(this);
        // The existing country name is handed to the presenter before the first load is requested.
        mPresenter.setData(existingSelectedCountryName);
        adapter = new CountryAdapter();
        recyclerCountries.setLayoutManager(new LinearLayoutManager(this));
        recyclerCountries.setAdapter(adapter);
        loadCountries();
    }

    /**
     * This is also the retry button's action, so it first hides the previous error text and retry
     * button before showing progress again.
     */
    private void loadCountries() {
        textMessage.setVisibility(View.GONE);
        buttonRetry.setVisibility(View.GONE);
        showProgress(R.layout.progress);
        mPresenter.getSupportedRegions();
    }

    /**
     * Account screen: return the newly selected country (its preferences are stored)
     */
    private void confirm() {
        // The result is cancelled when no row was clicked or the presenter reports the country as
        // already selected, so the caller gets RESULT_OK only for a new choice.
        if (!isCountrySelected || mPresenter.isAlreadySelectedCountry()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            // The presenter stores the new country's preferences here, before the result intent
            // carrying its id is set.
            mPresenter.updateCountryPreferences();
            Intent intent = new Intent();
            intent.putExtra(RESULT_NEWLY_SELECTED_COUNTRY_ID, mPresenter.getSelectedCountryId());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean isFromOnBoarding() {
        return isFromOnBoarding;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * First run: the country is stored, the member continues to home (and its tier tutorial) as a guest
     */
    @Override
    public void startTutorials() {
        OnBoardingUtil.startHomeActivity(this, true, null);
        finish();
    }

    @Override
    public void refreshAdapterItems(int position, int previousSelectedPosition) {
        // Example: moving the selection from row 1 to row 4 redraws rows 4 and 1; a previous
        // position of -1 redraws only the new row.
        isCountrySelected = true;
        adapter.notifyItemChanged(position);
        if (previousSelectedPosition != -1) {
            adapter.notifyItemChanged(previousSelectedPosition);
        }
    }

    @Override
    public String getAppLanguage() {
        return ConfigurationManager.getInstance().getAppLanguage();
    }

    @Override
    public void setCountryData(int selectedPosition) {
        hideDynamicProgress();
        // The whole list is rebound from the presenter, then scrolled to the selected position.
        adapter.notifyDataSetChanged();
        recyclerCountries.scrollToPosition(selectedPosition);
        buttonConfirm.setVisibility(isFromOnBoarding ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(int requestCode, Errors error, int statusCode) {
        hideDynamicProgress();
        // Unlike OnboardingViewHelper.showError, a 502 or 503 status or a missing or empty server
        // message all show the not-connected text here. Only a non-empty message with another
        // status, such as 500, is shown as sent.
        textMessage.setText(statusCode == 502 || statusCode == 503 || error == null || TextUtils.isEmpty(error.message)
                ? StringsRepository.getString(R.string.onboarding_not_connected, this) : error.message);
        textMessage.setVisibility(View.VISIBLE);
        buttonRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingToLoad(String message) {
        hideDynamicProgress();
        // The message argument is not used: an empty list shows the fixed select_country_empty
        // text together with retry.
        textMessage.setText(StringsRepository.getString(R.string.select_country_empty, this));
        textMessage.setVisibility(View.VISIBLE);
        buttonRetry.setVisibility(View.VISIBLE);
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

    /**
     * Holds no data of its own, since item count and row binding both come from the presenter, so
     * notify calls have to follow changes made there.
     */
    private class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {

        @NonNull
        @Override
        public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_country, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
            mPresenter.bindView(holder, position);
            // The listener is set on every bind because holders are reused across positions.
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, since rows may
                // have moved. NO_POSITION means the holder is no longer tied to an item, and the
                // click is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mPresenter.itemClicked(adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPresenter.getItemCount();
        }
    }

    /**
     * This is the Row implementation the presenter fills in bindView; it only forwards values to
     * its three views.
     */
    static class CountryViewHolder extends RecyclerView.ViewHolder implements SelectCountryContract.Row {

        private final ImageView imageFlag;
        private final TextView textName;
        private final ImageView imageSelected;

        CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            imageFlag = itemView.findViewById(R.id.image_country_flag);
            textName = itemView.findViewById(R.id.text_country_name);
            imageSelected = itemView.findViewById(R.id.image_country_selected);
        }

        @Override
        public void setCountryIcon(String url) {
            OnboardingViewHelper.loadFlag(imageFlag, url);
        }

        @Override
        public void setCountryName(String name) {
            textName.setText(name);
        }

        @Override
        public void setSetSelectedIconVisibility(int visibility) {
            imageSelected.setVisibility(visibility);
        }
    }
}
