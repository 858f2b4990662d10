/*
 * Loads one brand's stores through the presenter from the search path and brand filter taken from
 * the extras, while the map fragment loads asynchronously beside the list. The presenter answers
 * through view methods that refresh the list, add markers tagged with the store id, fit the camera
 * to a bounds box and pick the no-data or error state. Map calls made before onMapReady stored the
 * map are skipped, and onMapReady then tells the presenter the map is there. Taps on a row, on its
 * directions controls or on a marker's info window lead either to the store detail screen or to
 * navigation.
 */
package com.galnoto.shukran.modules.brands.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.brands.adapters.StoreListAdapter;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchStoreListContract;
import com.galnoto.shukran.modules.brands.presenter.BrandSearchStoreListPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * The stores of one brand (opened from the brand search): a Google map with a marker per store,
 * zoomed to fit them all, and the list of stores with their distance and a directions link.
 * Extras: "arg_store_list_url" (search data path), "arg_brand_query_param" (store search params
 * filtered on the brand) and "arg_store_name" (title).
 */
public class BrandSearchStoreActivity extends StateBaseActivity implements BrandSearchStoreListContract.View,
        StoreListAdapter.ViewClickListener, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    /**
     * Holds the store rows; the adapter and both click paths reach them by position through it.
     */
    private BrandSearchStoreListContract.Presenter presenter;

    private RecyclerView recyclerView;

    /**
     * Null until onMapReady; the marker and zoom methods both check it, so calls that come earlier
     * are dropped.
     */
    private GoogleMap googleMap;

    /**
     * Kept with brandQueryParam so a retry repeats exactly the first request.
     */
    private String storeListUrl;

    private String brandQueryParam;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        if (viewState == ViewStatesComponent.STATE_SHIMMER) {
            return R.layout.component_shimmer_events_list;
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_search_store);
        initToolBar(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            storeListUrl = extras.getString("arg_store_list_url");
            brandQueryParam = extras.getString("arg_brand_query_param");
            String storeName = extras.getString("arg_store_name");
            if (getSupportActionBar() != null && !TextUtils.isEmpty(storeName)) {
                getSupportActionBar().setTitle(storeName);
            }
        }

        presenter = new BrandSearchStoreListPresenter(this);
        recyclerView = findViewById(R.id.rv_store_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any data arrives; refreshAdapter redraws it once rows
        // exist.
        recyclerView.setAdapter(new StoreListAdapter(presenter, this));

        // Without the map fragment in the layout the screen still works as a plain list, with
        // every map call skipped.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.store_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        startShimmer();
        presenter.getStoreList(storeListUrl, brandQueryParam);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnInfoWindowClickListener(this);
        presenter.onMapReady();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The marker's tag holds the store id set in setMarker and its title the store name, so
        // the info window opens that store's detail page.
        navigateToStoreDetail(marker.getTitle(), (String) marker.getTag());
    }

    @Override
    public void refreshAdapter() {
        // Clears any shimmer or error overlay and shows the list again, which the error states may
        // have hidden.
        updateViewState(ViewStatesComponent.STATE_RESET);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onError(int requestCode, Errors error, int action) {
        // Before any data has loaded the base class shows a full error state; once stores are on
        // screen the error goes to handleOnError instead of replacing the list.
        if (!presenter.isDataLoaded()) {
            super.onError(requestCode, error, action);
        } else {
            handleOnError(requestCode, error, action);
        }
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);
        // No-content hides the list; network and server errors also hide it and wire the action
        // button to restart the shimmer and repeat the same request.
        switch (state) {
            case ViewStatesComponent.STATE_NO_CONTENT:
                recyclerView.setVisibility(View.GONE);
                break;
            case ViewStatesComponent.STATE_NO_INTERNET:
            case ViewStatesComponent.STATE_SERVER_ERROR:
                recyclerView.setVisibility(View.GONE);
                view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
                view.findViewById(R.id.button_error_action).setOnClickListener(v -> {
                    startShimmer();
                    presenter.getStoreList(storeListUrl, brandQueryParam);
                });
                break;
        }
    }

    @Override
    public void setNoDataLoadError() {
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT);
    }

    @Override
    public void navigateToGoogleMaps(String latitude, String longitude) {
        // The google.navigation URI starts turn-by-turn directions, e.g. 25.2 and 55.3 give
        // google.navigation:q=25.2,55.3; if no app handles it, a geo: URI with the same point as
        // its query is tried instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude)));
        }
    }

    @Override
    public void setMapZoomLevel(LatLngBounds latLngBounds) {
        if (googleMap != null) {
            // The bounds are fitted into a box as wide as the screen and as tall as the map's
            // dimension, with a 16dp inset, so every marker falls inside the visible map area
            // rather than the full screen height.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = (int) getResources().getDimension(R.dimen.store_map_height);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, (int) getResources().getDimension(R.dimen._16dp)));
        }
    }

    @Override
    public void setMarker(LatLng latLng, String title, String storeId) {
        if (googleMap != null) {
            // addMarker may return null, so the store id tag is set only on a real marker.
            Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(title));
            if (marker != null) {
                marker.setTag(storeId);
            }
        }
    }

    @Override
    public void navigateToStoreDetail(String storeTitle, String storeId) {
        Intent intent = new Intent(this, StoreDetailActivity.class);
        // These extra names are the ones StoreDetailActivity reads; the store id becomes its data
        // path.
        intent.putExtra("arg_store_id", storeId);
        intent.putExtra("arg_title", storeTitle);
        startActivity(intent);
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        // The directions icon and its label both ask the presenter for directions; a tap anywhere
        // else in the row goes to its item click.
        if (v.getId() == R.id.img_store_list_item_directions || v.getId() == R.id.txt_store_list_item_directions) {
            presenter.onItemDirectionClicked(position);
        } else {
            presenter.onItemClick(position);
        }
    }
}
