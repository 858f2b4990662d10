/*
 * Loads the brand list through its presenter and shows it as a three-column grid, with shimmer
 * while loading and a no-content or error state otherwise. The presenter owns the rows: the
 * adapter and the click handler both read from it by position, and setData is the view's entry
 * point once a load ends. A tap resolves the brand's package name, launches the installed app,
 * falls back to a market link, and then to the web store page when nothing handles that link.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.adapter.ShopOurBrandsAdapter;
import com.galnoto.shukran.modules.accounts.contract.ShopOurBrandsContract;
import com.galnoto.shukran.modules.accounts.presenter.ShopOurBrandsPresenter;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * The group's brand apps: a tap opens the brand's app, or its store page when it is not installed.
 */
public class ShopOurBrandsActivity extends StateBaseActivity implements ShopOurBrandsContract.View,
        RecyclerViewListner.OnItemClickListener {

    private ShopOurBrandsContract.Presenter presenter;
    private RecyclerView brandsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_our_brands);
        initToolBar(true);
        setTitle(StringsRepository.getString(R.string.shop_our_brands, this));
        presenter = new ShopOurBrandsPresenter(this);
        brandsList = findViewById(R.id.rv_shop_our_brands);
        brandsList.setLayoutManager(new GridLayoutManager(this, 3));
        startShimmer();
        presenter.getBrandList();
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Only the shimmer state gets a layout of its own from this screen; every other state
        // answers 0.
        return viewState == ViewStatesComponent.STATE_SHIMMER ? R.layout.shimmer_shop_our_brands : 0;
    }

    @Override
    public void setData() {
        endShimmer();
        // A load that ended without data shows the no-content state instead of an empty grid.
        if (!presenter.isDataLoaded()) {
            updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
            return;
        }
        if (brandsList.getAdapter() == null) {
            // the adapter asks the presenter for rows: attach it once the brands are there
            ShopOurBrandsAdapter adapter = new ShopOurBrandsAdapter(presenter);
            adapter.setOnItemClickListener(this);
            brandsList.setAdapter(adapter);
        } else {
            // Later loads, such as a retry from an error view, reuse the attached adapter and just
            // redraw from the presenter's current rows.
            brandsList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onViewRendered(View view, int viewState) {
        // Retry is wired only for the no-internet and server-error views, and only when the
        // rendered layout carries the action button; a tap restarts the shimmer and repeats the
        // same request.
        if ((viewState == ViewStatesComponent.STATE_NO_INTERNET || viewState == ViewStatesComponent.STATE_SERVER_ERROR) && view != null && view.findViewById(R.id.button_error_action) != null) {
            view.findViewById(R.id.button_error_action).setOnClickListener(v -> {
                startShimmer();
                presenter.getBrandList();
            });
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        String packageName = presenter.getBrandIdentifier(position);
        // A brand with no package name has nothing to launch, so the tap does nothing.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles market: links, the same id is opened as a web store page
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
