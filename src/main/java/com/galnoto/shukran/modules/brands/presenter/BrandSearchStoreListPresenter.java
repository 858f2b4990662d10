/*
 * Loads a list of stores, shows them as adapter rows and as map markers, and handles row, click
 * and directions events. One of two fetch methods fills the shared responseModel, either from the
 * first entry of a multi-result search or from a single paginated response. Map drawing needs both
 * the map and the data. Whichever of onMapReady or a successful fetch comes second calls
 * setMapData, using the isMapReady and isResponseAvailable flags. The row, click and directions
 * methods index straight into the loaded hits.
 */
package com.galnoto.shukran.modules.brands.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.AlgoliaStoreListInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.NearestStoreInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchPayload;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonLocation;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonResults;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.EventsApiRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchStoreListContract;
import com.galnoto.shukran.modules.brands.contracts.StoreItemRowContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BrandSearchStoreListPresenter extends BasePresenter<BrandSearchStoreListContract.View> implements BrandSearchStoreListContract.Presenter {

    /**
     * Null until a fetch succeeds while the view is active. The row, click and direction handlers
     * read it without a null check, so the adapter must only call them for indexes below
     * getItemCount.
     */
    private PaginatedResponseModel<CommonItem> responseModel;
    /**
     * Set once by onMapReady and never cleared, so every later successful fetch redraws the
     * markers.
     */
    private boolean isMapReady;
    /**
     * Set only when a fetch returns at least one hit. onMapReady uses it to tell whether drawing
     * was deferred.
     */
    private boolean isResponseAvailable;

    public BrandSearchStoreListPresenter(BrandSearchStoreListContract.View view) {
        super(view);
    }

    /**
     * @return The size of the list items
     */
    @Override
    public int getItemCount() {
        // Gives 0 before any data or on an empty hit list, so the adapter shows no rows instead of
        // touching a null model.
        return responseModel != null && responseModel.getHits() != null ? responseModel.getHits().size() : 0;
    }

    /**
     * Places a marker for every store and zooms the map to fit them all.
     */
    private void setMapData() {
        // The non-empty guard matters because LatLngBounds.Builder.build throws when no point was
        // included.
        if (responseModel.getHits() != null && responseModel.getHits().size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (CommonItem item : responseModel.getHits()) {
                // Coordinates arrive as strings and are parsed here. Each marker also extends the
                // bounds, so the zoom fits every store.
                LatLng marker = new LatLng(Double.parseDouble(item.getLocation().getLat()), Double.parseDouble(item.getLocation().getLong()));
                getView().setMarker(marker, item.getTitle(), item.getClickPath());
                builder.include(marker);
            }
            LatLngBounds bounds = builder.build();
            getView().setMapZoomLevel(bounds);
        }
    }

    /**
     * @return true if the data is loaded to the activity.
     */
    @Override
    public boolean isDataLoaded() {
        return responseModel != null && responseModel.getHits() != null
                && responseModel.getHits().size() > 0;
    }

    /**
     * @param contract the store list adapter contract.
     * @param index    the index of list element.
     */
    @Override
    public void onBindRowView(StoreItemRowContract contract, int index) {
        String title = responseModel.getHits().get(index).getTitle();
        // The raw distance is divided by 1000.0 and formatted with pattern ###.#, keeping at most
        // one decimal. For example, 1234 becomes 1.234, shown as "1.2".
        Integer distance = responseModel.getHits().get(index).getRankingInfo().getGeoDistance();
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. The
        // instanceof check guards the cast because getInstance only promises a NumberFormat.
        NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
        if (formatter instanceof DecimalFormat) {
            ((DecimalFormat) formatter).applyPattern("###.#");
        }
        contract.setTitle(StringsRepository.getString(R.string.text_store_title_distance, getView().getContext(), title, formatter.format(distance / 1000.0)));
        contract.setAddress(responseModel.getHits().get(index).getAddress());
    }

    /**
     * @param errorCode The callback error codes
     * @param errors    The errors Pojo object
     * @param position  The item position
     */
    @Override
    public void onErrorHandler(int errorCode, Errors errors, int position) {
        //handle error here.
    }

    /**
     * @param position The item position to return back.
     */
    @Override
    public void onItemClick(int position) {
        CommonItem items = responseModel.getHits().get(position);
        if (isViewActive()) {
            // The tracking event and navigation both run only while the view is active, though the
            // item lookup above runs regardless.
            EventTracker.INSTANCE.sendStoreClick(getView().getContext(), items.getTitle(), String.valueOf(items.getId()), "Store");
            getView().navigateToStoreDetail(items.getTitle(), items.getClickPath());
        }
    }

    /**
     * @param index The position of the store directions clicked.
     */
    @Override
    public void onItemDirectionClicked(int index) {
        CommonLocation location = responseModel.getHits().get(index).getLocation();
        // The latitude and longitude strings are passed on unparsed, unlike setMapData.
        getView().navigateToGoogleMaps(location.getLat(), location.getLong());
    }

    @Override
    public void onMapReady() {
        // Recording readiness first lets a later successful fetch draw the markers. If data
        // already arrived, it is drawn now.
        isMapReady = true;
        if (isResponseAvailable && responseModel != null)
            setMapData();
    }

    @Override
    public void getStoreList(String storeSearchLink, String pageSize) {
        SearchPayload searchPayload = new SearchPayload();
        List<SearchRequest> requests = new ArrayList<>();
        SearchRequest requestItem = new SearchRequest();
        requestItem.setParams(pageSize);
        // The payload holds one request: pageSize goes in as that request's params string, and the
        // index name comes from string resources.
        requestItem.setIndexName(StringsRepository.getString(R.string.index_name_stores, getView().getContext()));
        requests.add(requestItem);
        searchPayload.setRequests(requests);

        AlgoliaStoreListInteractorImpl interactor = new AlgoliaStoreListInteractorImpl(new BrandsAPIRepository());

        interactor.getStoreList(storeSearchLink, searchPayload, new InteractorCallback<CommonResults<PaginatedResponseModel<CommonItem>>>() {

            @Override
            public void onSuccess(CommonResults<PaginatedResponseModel<CommonItem>> response, int i) {
                // Responses that arrive after the view detaches are dropped entirely, including
                // the model update.
                if (isViewActive()) {
                    // Only the first entry of the results list is used. Any further results are
                    // ignored.
                    if (response != null && response.getResults() != null && response.getResults().size() > 0) {
                        // The model is replaced before its hits are checked. An empty result still
                        // overwrites earlier data, though isResponseAvailable stays as it was.
                        responseModel = response.getResults().get(0);
                        if (responseModel.getHits() != null && responseModel.getHits().size() > 0) {
                            getView().refreshAdapter();
                            // When the map is not ready yet, drawing is left to onMapReady, which
                            // reads this flag.
                            isResponseAvailable = true;
                            if (isMapReady)
                                setMapData();
                        } else {
                            getView().setNoDataLoadError();
                        }
                    } else {
                        getView().setNoDataLoadError();
                    }
                }
            }

            @Override
            public void onError(int i, Errors errors, int i1) {
                if (isViewActive())
                    getView().onError(i, errors, i1);
            }
        });
    }

    @Override
    public void getStoreListNearest(String url, String pageSize) {
        // A separate interactor posts pageSize as params to the given url. It gets a paginated
        // model directly, with no results wrapper.
        NearestStoreInteractorImpl interactor = new NearestStoreInteractorImpl(new EventsApiRepository());
        PostParamsModel postParamsModel = new PostParamsModel();
        postParamsModel.setParams(pageSize);
        interactor.getData(url, postParamsModel, new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
            @Override
            public void onError(int errorCode, Errors errors, int position) {
                if (isViewActive()) {
                    getView().onError(errorCode, errors, position);
                }
            }

            @Override
            public void onSuccess(PaginatedResponseModel<CommonItem> response, int position) {
                if (isViewActive()) {
                    if (response != null && response.getHits() != null && response.getHits().size() > 0) {
                        // Unlike getStoreList, the model is replaced only when hits are non-empty,
                        // so an empty response keeps the previous list.
                        responseModel = response;
                        getView().refreshAdapter();
                        isResponseAvailable = true;
                        if (isMapReady)
                            setMapData();
                    }else {
                        getView().setNoDataLoadError();
                    }
                }
            }
        });
    }
}
