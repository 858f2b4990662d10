/*
 * Drives a brand and store search screen, turning stored recent picks and live search results into
 * one list of header and item rows that the list adapter reads through getItemCount,
 * getItemViewType, bindViews and the getters. getRecentSearches loads up to five recent picks from
 * preferences, shows them, and asks the view for search parameters. getBrandStore fetches the
 * search configuration, a data path plus one request template per index, which must have arrived
 * before onSearchTextChanged will query. A typed term is appended to every template and sent in
 * one call, and setData rebuilds the rows from the brand and store indexes. Tapping a row through
 * saveUserSearch sends analytics and moves that pick to the top of the stored recent list.
 */
package com.galnoto.shukran.modules.brands.presenter;

import android.text.TextUtils;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.AlgoliaSearchInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.BrandSearchInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchData;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchPayload;
import com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch.SearchRequest;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonResults;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchContract;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchRowContract;
import com.galnoto.shukran.modules.brands.model.BrandSearchBaseItemViewData;
import com.galnoto.shukran.modules.brands.model.BrandSearchHeaderViewData;
import com.galnoto.shukran.modules.brands.model.BrandSearchRecentOrBrandItemViewData;
import com.galnoto.shukran.modules.brands.model.BrandSearchStoreItemViewData;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PlaceHolderUtil;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class BrandSearchPresenter extends BasePresenter<BrandSearchContract.View> implements BrandSearchContract.Presenter {

    /**
     * Cap on stored recent picks; updatePreference drops the oldest entry when a new one would
     * exceed it.
     */
    private static final int MAX_RECENT_ITEM_SIZE = 5;
    /**
     * Separates the JSON entries inside the single preference string; it is also passed to split
     * as a regex, which is harmless here because none of its characters are regex metacharacters.
     */
    private final String SPLITTER = "&#!";
    /**
     * Newest first; stays null until getRecentSearches runs, and updatePreference needs it to be
     * non-null.
     */
    private List<RecentModel> recentSearchList;

    /**
     * Null until getBrandStore succeeds; getAlgoliaUrl and doSearch read its data path and so need
     * it loaded.
     */
    private BaseResponseDataModel<SearchData> mBrandSearch;
    /**
     * Request templates with location placeholders already filled in; they are never changed by
     * typing, because each search builds fresh copies of them.
     */
    private List<SearchRequest> mRequest;
    /**
     * Starts non-null, so the payload check in onSearchTextChanged never fails; it keeps the
     * requests of the last search if the templates are empty.
     */
    private SearchPayload payload = new SearchPayload();

    public BrandSearchPresenter(BrandSearchContract.View view) {
        super(view);
    }

    private List<BrandSearchBaseItemViewData> dataList;

    @Override
    public String getId(int position) {
        // Header rows and an empty list yield an empty string; the position itself is not
        // range-checked.
        if (dataList != null && dataList.size() > 0) {
            if (dataList.get(position) instanceof BrandSearchStoreItemViewData) {
                return ((BrandSearchStoreItemViewData) dataList.get(position)).getId();
            } else if (dataList.get(position) instanceof BrandSearchRecentOrBrandItemViewData) {
                return ((BrandSearchRecentOrBrandItemViewData) dataList.get(position)).getId();
            }
        }
        return "";
    }

    @Override
    public String getTitle(int position) {
        if (dataList != null && dataList.size() > 0) {
            if (dataList.get(position) instanceof BrandSearchStoreItemViewData) {
                return ((BrandSearchStoreItemViewData) dataList.get(position)).storeName;
            } else if (dataList.get(position) instanceof BrandSearchRecentOrBrandItemViewData) {
                return ((BrandSearchRecentOrBrandItemViewData) dataList.get(position)).title;
            }
        }
        return "";
    }

    /**
     * Gson serializes this shape into preferences, so its field names become the JSON keys, and
     * renaming a field would stop older stored entries from reading back.
     */
    private class RecentModel {
        int key;
        String value;
        String clickPath;
        int type;

        RecentModel(int key, String value, String clickPath, int type) {
            this.key = key;
            this.value = value;
            this.clickPath = clickPath;
            this.type = type;
        }
    }

    @Override
    public void bindViews(BrandSearchRowContract dataObject, int position) {
        BrandSearchBaseItemViewData baseItemViewData = dataList.get(position);
        dataObject.bindView(baseItemViewData);
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onSearchTextChanged(String searchTerm) {
        // Two or more characters run a search, exactly one clears the results without restoring
        // recents, and an empty term shows the recent list again.
        if (searchTerm.length() > 1) {
            getView().showProgress();
            // Copies are built so that mRequest keeps the bare templates; changing them in place
            // would pile each new term onto the previous ones.
            if (mRequest != null && mRequest.size() > 0) {
                List<SearchRequest> requestList = new ArrayList<>();


                for (SearchRequest searchRequest : mRequest) {
                    SearchRequest request = new SearchRequest();
                    request.setIndexName(searchRequest.getIndexName());
                    // The term is appended with no separator, so each template's params must end
                    // exactly where the query text belongs.
                    request.setParams(searchRequest.getParams().concat(searchTerm));
                    requestList.add(request);
                }
                payload.setRequests(requestList);
            }
            // Searching needs the configuration from getBrandStore; before it arrives, typing only
            // hides the progress indicator.
            if (payload != null && mBrandSearch != null && mBrandSearch.getData() != null) {
                doSearch();
            } else {
                getView().hideProgress();
            }
        } else if (searchTerm.length() == 1) {
            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
                getView().refreshView();
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
            }
            if (recentSearchList != null && recentSearchList.size() > 0) {
                convertToRecentSearchViewData();
            }
            getView().refreshView();
        }
        // Runs on every branch, including straight after doSearch starts its asynchronous call,
        // before that call's callback hides progress again.
        getView().hideProgress();
    }

    @Override
    public String getBrandQueryParam(int index) {
        String params = null;
        // Assumes the row is a brand or recent row; any other row type throws ClassCastException.
        // Returns null when no template matches the stores index.
        BrandSearchRecentOrBrandItemViewData item = (BrandSearchRecentOrBrandItemViewData) dataList.get(index);
        for (SearchRequest searchRequest : mRequest) {
            if (searchRequest.getIndexName().equalsIgnoreCase(StringsRepository.getString(R.string.index_name_stores, getView().getContext()))) {
                params = searchRequest.getParams();
                // Reuses the stores template and narrows it to one brand; for example, brand id 42
                // adds "&numericFilters=brand_id=42".
                params = params.concat("&numericFilters=brand_id=" + item.id);
                break;
            }
        }
        return params;
    }

    @Override
    public String getClickPath(int pos) {
        return dataList.get(pos).getClickPath();
    }

    @Override
    public int getType(int index) {
        // Like getBrandQueryParam, this cast fails for store and header rows.
        BrandSearchRecentOrBrandItemViewData baseItemViewData = (BrandSearchRecentOrBrandItemViewData) dataList.get(index);
        return baseItemViewData.type;
    }

    @Override
    public String saveUserSearch(int pos) {
        String searchTxt = null;
        int key = 0;
        int type = 0;
        String clickPath = null;
        // Only rows with the recent-search layout or the store layout are saved; any other row
        // returns null and stores nothing.
        if (dataList.get(pos).getViewType() == R.layout.search_brand_recent_search_item) {

            BrandSearchRecentOrBrandItemViewData item = (BrandSearchRecentOrBrandItemViewData) dataList.get(pos);
            searchTxt = item.title;
            key = item.id;
            clickPath = item.getClickPath();
            type = item.type;

            // These rows are reported with the "Brand" label, whether they came from recent
            // history or from the brand index.
            sendBrandClickAnalytics(pos);
            updatePreference(searchTxt, key, clickPath, type);
        } else if (dataList.get(pos).getViewType() == R.layout.search_brand_store_item) {

            BrandSearchStoreItemViewData item = (BrandSearchStoreItemViewData) dataList.get(pos);
            searchTxt = item.storeName;
            // Store rows keep key 0, so stored store picks carry no id.
            clickPath = item.getClickPath();
            type = item.type;

            sendStoreClickAnalytics(pos);
            updatePreference(searchTxt, key, clickPath, type);
        }

        return searchTxt;
    }

    @Override
    public String getAlgoliaUrl() {
        return mBrandSearch.getData().getDataPath();
    }

    @Override
    public void getBrandStore() {
        // The interactor is told whether a user location is available, presumably so that it can
        // pick a suitable configuration.
        BrandSearchInteractorImpl interactor = new BrandSearchInteractorImpl(new BrandsAPIRepository());
        interactor.getBrandSearch(ConfigurationManager.getInstance().isUserLocationAvailable(), new InteractorCallback<BaseResponseDataModel<SearchData>>() {
            @Override
            public void onSuccess(BaseResponseDataModel<SearchData> searchDataBaseResponseDataModel, int responseCode) {
                if (isViewActive()) {
                    // Assigned before the null checks, so a null or empty response clears any
                    // earlier configuration and disables searching.
                    mBrandSearch = searchDataBaseResponseDataModel;
                    if (mBrandSearch != null && mBrandSearch.getData() != null && mBrandSearch.getData().getPayload() != null) {

                        mRequest = new ArrayList<>();
                        SearchPayload payload = mBrandSearch.getData().getPayload();

                        if (payload != null && payload.getRequests() != null &&
                                payload.getRequests().size() > 0) {

                            for (SearchRequest searchRequest : payload.getRequests()) {
                                // Fills location placeholders in the response's own request
                                // objects, which then become the stored templates.
                                searchRequest.setParams(PlaceHolderUtil.applyLatLng(searchRequest.getParams()));
                            }

                            mRequest.addAll(payload.getRequests());
                        }
                        // The dynamic progress is hidden only when a payload was present; for any
                        // other successful response it stays visible.
                        getView().hideDynamicProgress();

                        if (recentSearchList != null && recentSearchList.size() > 0) {
                            // Redraws only when recents exist, because with no recents
                            // getRecentSearches has already refreshed the empty list.
                            getView().refreshView();
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, Errors errors, int responseCode) {
                if (isViewActive()) {
                    getView().hideDynamicProgress();
                    onErrorHandler(errorCode, errors, responseCode);
                }
            }
        });
    }

    @Override
    public void onErrorHandler(int errorCode, Errors httpError, int responseErrorCode) {
        getView().onError(errorCode, httpError, responseErrorCode);
    }

    @Override
    public void getRecentSearches() {
        // The whole history is a single string of JSON entries, each followed by SPLITTER.
        String pastSearch = PreferencesManager.getString(getView().getContext(), "recent_searches", "");

        recentSearchList = new ArrayList<>();
        String[] allRecentSearch = pastSearch.split(SPLITTER);

        // An empty preference splits into a single empty string, which marks the no-history case.
        if (TextUtils.isEmpty(allRecentSearch[0])) {
            getView().showDynamicProgress();
            getView().getAlgoliaParams();
            getView().refreshView();
            return;
        }

        for (String recent : allRecentSearch) {
            // Each piece is parsed back into a RecentModel in its stored order, so the newest pick
            // comes first.
            Gson helper = new Gson();
            RecentModel model = helper.fromJson(recent, RecentModel.class);
            recentSearchList.add(model);
        }

        if (recentSearchList != null && recentSearchList.size() > 0) {
            convertToRecentSearchViewData();
            // With recents shown, the shimmer stands in for the search section until the
            // configuration arrives.
            getView().showShimmer();
        }
        getView().getAlgoliaParams();
    }


    private void convertToRecentSearchViewData() {
        // Replaces the current rows completely; the header with type 0 marks the recent section.
        dataList = new ArrayList<>();
        if (recentSearchList.size() > 0) {
            dataList.add(new BrandSearchHeaderViewData(0));

            for (RecentModel detail : recentSearchList) {
                dataList.add(new BrandSearchRecentOrBrandItemViewData(detail.key, detail.value, detail.clickPath, detail.type));
            }
        }
    }

    private String listToString(List<RecentModel> list) {
        StringBuilder builder = new StringBuilder();
        // Every entry, the last one included, is followed by SPLITTER; Java's split drops the
        // resulting trailing empty piece, so reading back yields no blank entry.
        for (RecentModel model : list) {
            Gson helper = new Gson();
            String json = helper.toJson(model);
            builder.append(json);
            builder.append(SPLITTER);
        }
        return builder.toString();
    }

    private void updatePreference(String searchTxt, int key, String clickPath, int type) {
        // A pick with an empty name is neither stored nor reordered.
        if (TextUtils.isEmpty(searchTxt))
            return;

        if (!moveToTopIfExists(searchTxt)) {
            // Evicts the last, oldest entry; for example, [A,B,C,D,E] plus a new F becomes
            // [F,A,B,C,D].
            if (recentSearchList.size() == MAX_RECENT_ITEM_SIZE) {
                recentSearchList.remove(MAX_RECENT_ITEM_SIZE - 1);
            }
            recentSearchList.add(0, new RecentModel(key, searchTxt, clickPath, type));
        }

        // Stores the whole list every time, even when only the order changed.
        PreferencesManager.set(getView().getContext(), "recent_searches", listToString(recentSearchList));
    }

    private boolean moveToTopIfExists(String searchTxt) {
        RecentModel foundItem = null;
        boolean found = false;
        for (RecentModel model : recentSearchList) {
            // Matches on the name only, so a pick that shares a name with a stored one keeps the
            // stored key, path and type and is simply moved up.
            if (model.value.equals(searchTxt)) {
                foundItem = model;
                break;
            }
        }
        if (foundItem != null && !TextUtils.isEmpty(foundItem.value)) {
            found = true;
            recentSearchList.remove(foundItem);
            recentSearchList.add(0, foundItem);
        }
        return found;
    }

    private void sendBrandClickAnalytics(int pos) {
        BrandSearchRecentOrBrandItemViewData item = (BrandSearchRecentOrBrandItemViewData) dataList.get(pos);
        EventTracker.INSTANCE.sendStoreClick(getView().getContext(), item.title, String.valueOf(item.id), "Brand");
    }

    private void sendStoreClickAnalytics(int pos) {
        BrandSearchStoreItemViewData item = (BrandSearchStoreItemViewData) dataList.get(pos);
        EventTracker.INSTANCE.sendStoreClick(getView().getContext(), item.storeName, String.valueOf(item.storeId), "Store");
    }

    private void doSearch() {
        AlgoliaSearchInteractorImpl algoliaSearchInteractor = new AlgoliaSearchInteractorImpl(new BrandsAPIRepository());
        // Sends every index request in one payload to the configured data path.
        algoliaSearchInteractor.getSearchResults(mBrandSearch.getData().getDataPath(), payload, new InteractorCallback<CommonResults<PaginatedResponseModel<CommonItem>>>() {

            @Override
            public void onSuccess(CommonResults<PaginatedResponseModel<CommonItem>> algoliaResponse, int responseCode) {
                if (isViewActive()) {
                    // The current rows are left unchanged here; only the view is told there is
                    // nothing to load.
                    if ( algoliaResponse == null || algoliaResponse.results == null) {
                        getView().setNoDataToLoad();
                    }else{
                        setData(algoliaResponse);
                    }
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(int errorCode, Errors httpError, int responseErrorCode) {
                if (isViewActive()) {
                    getView().onError(errorCode, httpError, responseErrorCode);
                    getView().hideProgress();
                }
            }
        });
    }

    private void setData(CommonResults<PaginatedResponseModel<CommonItem>> algoliaResponse) {

        // A local list that shadows the field, so the displayed rows change only if the results
        // are accepted below.
        List<BrandSearchBaseItemViewData> dataList = new ArrayList<>();
        // counts the brand/store indexes that returned no hits, starting at -1
        byte assignedDataCount = -1;

        if (algoliaResponse.results != null) {

            for (PaginatedResponseModel<CommonItem> searchResponse : algoliaResponse.results) {
                if (searchResponse.getIndex().equalsIgnoreCase(StringsRepository.getString(R.string.index_name_brands, getView().getContext()))) {
                    if (searchResponse.getHits() != null && searchResponse.getHits().size() > 0) {
                        // The header with type 1 opens the brand section, and its items carry type
                        // 1 too; ids are narrowed to int.
                        dataList.add(new BrandSearchHeaderViewData(1));
                        for (CommonItem algoliaItem : searchResponse.getHits()) {
                            dataList.add(new BrandSearchRecentOrBrandItemViewData(algoliaItem.getId().intValue(), algoliaItem.getTitle(), algoliaItem.getClickPath(), 1));
                        }
                    } else {
                        assignedDataCount++;
                    }
                } else if (searchResponse.getIndex().equalsIgnoreCase(StringsRepository.getString(R.string.index_name_stores, getView().getContext()))) {
                    if (searchResponse.getHits() != null && searchResponse.getHits().size() > 0) {

                        // The header with type 2 opens the store section; store rows also take the
                        // geo distance from each hit's ranking info.
                        dataList.add(new BrandSearchHeaderViewData(2));
                        for (CommonItem algoliaItem : searchResponse.getHits()) {
                            dataList.add(new BrandSearchStoreItemViewData(algoliaItem.getRankingInfo().getGeoDistance(), algoliaItem.getTitle(), algoliaItem.getAddress(), algoliaItem.getClickPath(), 2, algoliaItem.getId().intValue()));
                        }
                    } else {
                        assignedDataCount++;
                    }
                }
            }
        }
        // With both indexes empty, the count goes -1, 0, 1 and the view shows no data. With one
        // empty index it stays 0 and the other's rows are shown. With results from both, it is -1.
        if ((assignedDataCount) == 1) {
            getView().setNoDataToLoad();
        } else {
            this.dataList = dataList;
            getView().refreshView();
        }


    }

}
