/*
 * Shows a list of cities, countries or nationalities and returns the chosen entry to the caller as
 * an activity result. onCreate builds the views and a ChooserPresenter, reads the list type and
 * ids from the launching intent, shows a shimmer and asks the presenter for the list. Results come
 * back through the contract callbacks. The set...Data methods enable Confirm and attach the
 * adapter, while onError and onNothingToLoad hide Confirm. Row taps and Confirm are forwarded to
 * the presenter, and the screen closes through sendResult, sendCancelResult or the cross button.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CityModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.NationalityModel;
import com.galnoto.shukran.modules.accounts.adapter.ChooserAdapter;
import com.galnoto.shukran.modules.accounts.contract.ChooserContract;
import com.galnoto.shukran.modules.accounts.presenter.ChooserPresenter;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StringsRepository;

import java.util.List;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class ChooserActivity extends StateBaseActivity implements ChooserContract.View,
        RecyclerViewListner.OnItemClickListener, View.OnClickListener {

    private ChooserContract.Presenter mPresenter;
    private TextView txtChangePasswordHeader;
    private Button btnConfirm;
    private RecyclerView mChooserListView;
    private ChooserAdapter mChooserAdapter;
    private ImageView imgCross;

    private String chooserType;
    private String countryId;
    private String chooserId;

    /**
     * These are the result extra keys under which sendResult stores the chosen name and id, and
     * the caller reads the returned Intent with them.
     */
    public final static String CHOOSER_NAME = "chooserName";
    public final static String CHOOSER_ID = "chooserId";


    private void getChooserList() {
        mPresenter.getChooserList(chooserType, countryId, chooserId);
    }

    /**
     * The shimmer is set before the request so the placeholder covers the whole load, and it is
     * replaced by STATE_RESET in the set...Data callbacks.
     */
    private void inflateViewState() {
        // 1: loading shimmer
        updateViewState(ViewStatesComponent.STATE_SHIMMER);
        getChooserList();
    }

    private void initializeView() {
        mChooserListView = findViewById(R.id.rv_country_list);
        btnConfirm = findViewById(R.id.btn_password_confirm);
        btnConfirm.setText(StringsRepository.getString(R.string.text_confirm, this));
        txtChangePasswordHeader = findViewById(R.id.txt_change_password_header);
        imgCross = findViewById(R.id.img_cross);
        // The presenter must exist before setUpView, because the adapter is built with it and the
        // load is started from there.
        mPresenter = new ChooserPresenter(this);
        setClickListeners();
        setUpView();
    }

    private void setClickListeners() {
        imgCross.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void setUpView() {
        mChooserListView.setLayoutManager(new LinearLayoutManager(this));
        // The extras are read before inflateViewState starts the request, since getChooserList
        // passes these three values to the presenter, and a missing extra arrives as null.
        chooserType = getIntent().getStringExtra("chooser");
        countryId = getIntent().getStringExtra("countryId");
        chooserId = getIntent().getStringExtra("choose_id");
        mChooserAdapter = new ChooserAdapter(mPresenter);
        mChooserAdapter.setOnItemClickListener(this);
        inflateViewState();
    }

    @Override
    public void OnItemClick(View view, int position) {
        // The tapped position is handed to the presenter, and this activity keeps no selection of
        // its own.
        mPresenter.onItemClick(position);
    }

    @Override
    public String getAppLanguage() {
        return LocaleHelper.getLanguage(this);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Only the shimmer state has its own layout here, and any other state returns 0.
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.component_shimmer_chooser;
            default:
                return 0;

        }
    }

    @Override
    public void notifyDataSet() {
        mChooserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_password_confirm) {
            // Confirm does not finish the screen itself, which closes only from sendResult,
            // sendCancelResult or the cross button.
            mPresenter.getResult();
        } else if (view.getId() == R.id.img_cross) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_chooser);
        initToolBar(true);
        initializeView();
    }

    @Override
    public void onError(int requestCode, Errors errors, int responseCode) {
        // Before any data has loaded, every error goes to the base handling. Once a list is shown,
        // only 403 and 409 do, and other codes go to handleOnError.
        if (!mPresenter.isDataLoaded()) {
            super.onError(requestCode, errors, responseCode);
        } else {
            switch (responseCode) {
                case 403:
                case 409:
                    super.onError(requestCode, errors, responseCode);
                    break;
                default:
                    handleOnError(requestCode, errors, responseCode);
                    break;
            }
        }
        // Confirm is hidden on every error path, so nothing can be confirmed without a loaded
        // list.
        btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void onNothingToLoad(String message) {
        super.onNothingToLoad(message);
        btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void sendCancelResult() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void sendResult(String countryName, String countryCode) {
        // The name and id go back with RESULT_OK under CHOOSER_NAME and CHOOSER_ID, whatever the
        // list type.
        Intent mIntent = new Intent();
        mIntent.putExtra(ChooserActivity.CHOOSER_NAME, countryName);
        mIntent.putExtra(ChooserActivity.CHOOSER_ID, countryCode);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void setCityData(List<CityModel> result) {
        // Each set...Data callback enables Confirm, ends the shimmer, sets the header for its list
        // type and only then attaches the adapter to the list.
        btnConfirm.setEnabled(true);
        // 3: content
        updateViewState(ViewStatesComponent.STATE_RESET);
        txtChangePasswordHeader.setText(StringsRepository.getString(R.string.title_city, this));
        mChooserListView.setAdapter(mChooserAdapter);
    }

    @Override
    public void setCountryData(List<CountryModel> result) {
        btnConfirm.setEnabled(true);
        updateViewState(ViewStatesComponent.STATE_RESET);
        txtChangePasswordHeader.setText(StringsRepository.getString(R.string.select_your_country, this));
        mChooserListView.setAdapter(mChooserAdapter);
    }

    @Override
    public void setNationalityData(List<NationalityModel> result) {
        btnConfirm.setEnabled(true);
        updateViewState(ViewStatesComponent.STATE_RESET);
        txtChangePasswordHeader.setText(StringsRepository.getString(R.string.title_nationality, this));
        mChooserListView.setAdapter(mChooserAdapter);
    }
}
