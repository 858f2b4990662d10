/*
 * Lets the user search brands and stores. Text typed in the search box goes to the presenter,
 * which holds the list data that the adapter shows and calls back to refresh, empty or loading
 * states. Recent searches load first. A tapped row opens a store's detail screen, or for a brand
 * either opens its store list or, when launched with the FROMRECEIPTS extra, returns the chosen
 * brand's id and title as the activity result.
 */
package com.galnoto.shukran.modules.brands.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.brands.adapters.BrandSearchAdapter;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchContract;
import com.galnoto.shukran.modules.brands.presenter.BrandSearchPresenter;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.utils.HtmlCompat;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class BrandSearchActivity extends StateBaseActivity
        implements BrandSearchContract.View, RecyclerViewListner.OnItemClickListener,
        View.OnClickListener {

    /**
     * Owns the list data; the adapter reads rows straight from it.
     */
    private BrandSearchContract.Presenter presenter;

    private RecyclerView recyclerView;
    private EditText editTextSearch;
    private ProgressBar progressBar;

    @Override
    protected void onConnectivityChange(boolean isConnected) {
        if (!isConnected) {
            editTextSearch.setEnabled(false);
        }
        super.onConnectivityChange(isConnected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_brands);
        initViews();
        presenter = new BrandSearchPresenter(this);
        // The adapter takes the presenter itself as its data source, so the presenter has to exist
        // first; the cast assumes the concrete presenter type.
        BaseAdapter adapter = new BrandSearchAdapter(((BrandSearchPresenter) presenter));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Recent searches fill the list before anything is typed.
        presenter.getRecentSearches();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_brands_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ImageView crossIcon = findViewById(R.id.img_close_icon);
        crossIcon.setOnClickListener(view -> finish());
        progressBar = findViewById(R.id.progress_bar);
        editTextSearch = findViewById(R.id.edt_search_text);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, clearing the box included, passes the whole current text to the
                // presenter, which decides what to load.
                presenter.onSearchTextChanged(editable.toString());
            }
        });
    }

    @Override
    public void OnItemClick(View view, int position) {
        // Taps are dispatched by the id of the view that was clicked.
        switch (view.getId()) {
            case R.id.store_item_parent:
                navigateToStoreDetail(position);
                break;
            case R.id.text_brand_search_recent_item:
                // Recent-search rows carry a type: 1 is a brand search and 2 a store; any other
                // value does nothing.
                int type = presenter.getType(position);
                if (type == 1) {
                    // The saved search's text becomes the store name shown on the next screen.
                    String searchItem = presenter.saveUserSearch(position);
                    searchBrand(position, searchItem);
                } else if (type == 2) {
                    navigateToStoreDetail(position);
                }
                break;
        }
    }

    private void searchBrand(int position, String searchBrand) {
        String brandQueryParam = presenter.getBrandQueryParam(position);
        String algoliaParam = presenter.getAlgoliaUrl();

        // A true FROMRECEIPTS extra switches to picker mode, returning the chosen brand instead of
        // opening its stores.
        if(!getIntent().getExtras().getBoolean("FROMRECEIPTS")) {
            // The store list opens only when both the brand query parameter and the store list URL
            // are known; otherwise the tap does nothing.
            if (!TextUtils.isEmpty(brandQueryParam) && !TextUtils.isEmpty(algoliaParam)) {
                Intent intent = new Intent(this, BrandSearchStoreActivity.class);
                intent.putExtra("arg_brand_query_param", brandQueryParam);
                intent.putExtra("arg_store_list_url", algoliaParam);
                intent.putExtra("arg_store_name", searchBrand);
                startActivity(intent);
            }
        }else{
            Intent intent = new Intent();
            intent.putExtra("SelectedBrandID", presenter.getId(position));
            intent.putExtra("SelectedBrand", presenter.getTitle(position));
            // The caller receives the brand's id and title, then this screen closes.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void navigateToStoreDetail(int position) {
        // The tapped entry is saved to recent searches before leaving; the presenter's click path
        // serves as the store id.
        presenter.saveUserSearch(position);
        Intent intent = new Intent(this, StoreDetailActivity.class);
        intent.putExtra("arg_store_id", presenter.getClickPath(position));
        intent.putExtra("arg_title", presenter.getTitle(position));
        startActivity(intent);
    }

    @Override
    public void getAlgoliaParams() {
        // The presenter requests the store-search parameters and this just hands the work back to
        // it.
        presenter.getBrandStore();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        switch (viewState) {
            case ViewStatesComponent.STATE_SHIMMER:
                return R.layout.layout_shimmer_recent_search;
            default:
                return 0;
        }
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the screen doesn't shift when it toggles.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Retry on the no-internet view reloads recent searches, not the last query.
        if(view.getId() == R.id.button_error_action)
            presenter.getRecentSearches();
    }

    @Override
    public void onError(int requestId, Errors errors, int statusCode) {
        super.onError(requestId, errors, statusCode);
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);
        // No-content shows the current query inside an HTML-formatted header; no-internet reveals
        // the retry button routed to onClick.
        switch (state) {
            case ViewStatesComponent.STATE_NO_CONTENT:
                TextView header = view.findViewById(R.id.text_header);
                header.setTextColor(ContextCompat.getColor(this, R.color.black));
                header.setText(HtmlCompat.fromHtml(StringsRepository.getString(R.string.no_search_found, BrandSearchActivity.this, editTextSearch.getText().toString())));
                TextView errorMsg = view.findViewById(R.id.text_error_msg);
                errorMsg.setText(StringsRepository.getString(R.string.no_search_try_again, BrandSearchActivity.this));
                break;
            case ViewStatesComponent.STATE_NO_INTERNET:
                Button button = (Button) view.findViewById(R.id.button_error_action);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void refreshView() {
        // Resets the overlay, shows the list, redraws every row and re-enables typing that a
        // connectivity loss may have disabled.
        updateViewState(ViewStatesComponent.STATE_RESET);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.getAdapter().notifyDataSetChanged();
        editTextSearch.setEnabled(true);
    }

    @Override
    public void setNoDataToLoad() {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
    }

    @Override
    public void showDynamicProgress() {
        // The base class's full-screen progress layout, separate from the small bar toggled by
        // showProgress and hideProgress.
        super.showProgress(R.layout.progress);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShimmer() {
        updateViewState(ViewStatesComponent.STATE_SHIMMER);
    }
}
