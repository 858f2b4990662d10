/*
 * Declares a store list with a map: the presenter loads stores by category and filter or nearest
 * to a point, and reacts to map readiness, item taps and direction taps, while the view refreshes
 * its list, places markers, zooms to bounds and opens directions or store detail.
 */
package com.galnoto.shukran.modules.brands.contracts;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;

public class BrandSearchStoreListContract {
    public interface View extends BaseView {
        Context getContext();

        void refreshAdapter();

        void onError(int requestCode, Errors error, int action);

        void setNoDataLoadError();

        void navigateToGoogleMaps(String latitude, String longitude);

        void setMapZoomLevel(LatLngBounds latLngBounds);

        void setMarker(LatLng latLng, String title, String storeId);

        void navigateToStoreDetail(String StoreTitle, String StoreId);
    }

    /**
     * Presenter extends AdapterPresenter, so one object serves both the screen and the list
     * adapter's row binding and count.
     */
    public interface Presenter extends ScopedPresenter, AdapterPresenter {
        void getStoreList(String categoryId, String sFilter);

        boolean isDataLoaded();

        void getStoreListNearest(String latitude, String longitude);

        void onMapReady();

        void onItemDirectionClicked(int position);

        void onItemClick(int position);
    }

    public interface AdapterPresenter {
        void onBindRowView(StoreItemRowContract rowView, int position);

        int getItemCount();
    }
}
