/*
 * Loads a category's brand list one page at a time into a single growing result and feeds it to a
 * brands tab view. start and onLoadMore call fetchData, which asks the brands interactor for the
 * next page until the page counter reaches the page total. When a page arrives, onSuccess merges
 * its hits, and handleDataState tells the view whether to show data, an empty state or the end of
 * paging. onRefresh resets the counters so that the next success replaces the held hits.
 * setCategoryData must be called first, or fetchData does nothing.
 */
package com.galnoto.shukran.modules.brands.presenter;

import android.content.Context;
import android.content.Intent;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.BrandsListInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BrandsAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity;
import com.galnoto.shukran.modules.brands.contracts.BrandsContentRowContract;
import com.galnoto.shukran.modules.brands.contracts.BrandsFragmentContract;
import com.galnoto.shukran.modules.brands.contracts.BrandsRowContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

public class TabBrandsFragmentPresenter extends BasePresenter<BrandsFragmentContract.View>
        implements BrandsFragmentContract.Presenter {

    /**
     * Starting value of mCurrentState; the presenter only stores this state for the view and never
     * branches on it.
     */
    private static final int INITIAL_LOADING_STATE = 1;
    private Categoryitem mCategoryItem;
    private int mCurrentState;
    /**
     * Result built up across pages; null until the first success, after which each later page's
     * hits are appended to this same object's list.
     */
    private PaginatedResponseModel carouselResponse;
    /**
     * Page total as last read; it starts at 1 so that the first fetch of page 0 passes the
     * pageCount < numberofPages check.
     */
    private Integer numberofPages = 1;
    /**
     * Zero-based index of the next page to request, which is also the number of pages loaded since
     * the last refresh.
     */
    private int pageCount;

    public TabBrandsFragmentPresenter(BrandsFragmentContract.View view) {
        super(view);
        mCurrentState = INITIAL_LOADING_STATE;
    }

    @Override
    public void bindView(BrandsRowContract rowView, int rowIndex) {
        // rowIndex indexes the held hits directly, so it must be below getItemCount, and rowView
        // must be a BrandsContentRowContract or the cast throws.
        CommonItem commonItem = (CommonItem) carouselResponse.getHits().get(rowIndex);

        BrandsContentRowContract brandsContentRowContract = (BrandsContentRowContract) rowView;
        brandsContentRowContract.setImage(commonItem.getLogo());
    }

    @Override
    public void fetchData(boolean isForceRefresh) {

        if (mCategoryItem != null) {

            // With 3 pages, successive calls request pages 0, 1 and 2; at pageCount 3 no request
            // is made and the current state is sent to the view again.
            if (pageCount < numberofPages) {
                PostParamsModel postParamsModel = new PostParamsModel();
                // The page index is appended to the category's own query string, so params "a=1"
                // at page 2 become "a=1&page=2".
                postParamsModel.setParams(mCategoryItem.getPayload().getParams().concat("&page=" + pageCount));
                mCategoryItem.getDataPath();
                getBrands(mCategoryItem.getDataPath(), postParamsModel);
            } else {
                handleDataState();
            }
        }

    }

    /**
     * One call can send both onPageLoadCompleted and setBrandsData; a missing or empty hit list
     * gives onNothingToLoad with an empty message.
     */
    private void handleDataState() {
        if (getHadLoadedAllItems()) {
            getView().onPageLoadCompleted();
        }
        if (carouselResponse != null && carouselResponse.getHits() != null && carouselResponse.getHits().size() > 0) {
            getView().setBrandsData();
        } else {
            getView().onNothingToLoad("");
        }
    }

    public int getBrandRowCount() {
        return carouselResponse != null ? carouselResponse.getHits().size() : 0;
    }

    @Override
    public void getBrands(String dataPath, PostParamsModel postParamsModel) {
        // A new interactor and repository are built for every request.
        BrandsListInteractorImpl brandsListInteractor = new BrandsListInteractorImpl(new BrandsAPIRepository());
        brandsListInteractor.getBrandList(dataPath, postParamsModel, new InteractorCallback<PaginatedResponseModel<CommonItem>>() {

            @Override
            public void onError(int errorType, Errors errors, int requestCode) {
                // Errors reach the view only while it is attached; pageCount is not advanced, so
                // the next fetch asks for the same page again.
                if (isViewActive())
                    getView().onError(errorType, errors, requestCode);
            }

            @Override
            public void onSuccess(PaginatedResponseModel<CommonItem> responseModel, int requestCode) {
                // pageCount is 0 only on the first load or after onRefresh, so this drops the old
                // hits before the new first page is added.
                if (carouselResponse != null && pageCount == 0) {
                    carouselResponse.getHits().clear();
                }
                if (carouselResponse != null) {
                    carouselResponse.getHits().addAll(responseModel.getHits());
                } else {
                    carouselResponse = responseModel;
                }

                // The total is read from the held model, which after the first success is the
                // first response object kept, not responseModel.
                numberofPages = carouselResponse.getNbPages();
                pageCount = pageCount + 1;

                if (isViewActive())
                    handleDataState();
            }
        });
    }

    @Override
    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    public void setCurrentState(int state) {
        mCurrentState = state;
    }

    @Override
    public boolean getHadLoadedAllItems() {
        // True when the counter has reached the page total, or when the server reported zero
        // pages.
        return pageCount == numberofPages || numberofPages == 0;

    }

    public int getItemCount() {
        return carouselResponse != null ? carouselResponse.getHits().size() : 0;
    }

    @Override
    public boolean isDataLoaded() {
        return carouselResponse != null && carouselResponse.getHits().size() != 0;
    }

    @Override
    public void onBrandItemClick(int position) {
        // Logs the tapped slot to analytics and the brand title to the event tracker, then opens
        // BrandDetailsActivity with the item's click path and title as extras.
        Context context = getView().getContext();
        Intent clickPathIntent = new Intent(context, BrandDetailsActivity.class);
        CommonItem commonItem = (CommonItem) carouselResponse.getHits().get(position);
        AnalyticsUtil.INSTANCE.sendClicks(context, "Brand", "Tapped", "Brand Selected - slot " + position);
        EventTracker.INSTANCE.sendBrandClick(context, commonItem.getTitle());
        clickPathIntent.putExtra("click_path", commonItem.getClickPath());
        clickPathIntent.putExtra("arg_brand_title", commonItem.getTitle());
        context.startActivity(clickPathIntent);
    }

    @Override
    public void onErrorHandler(int errorType, Errors errors, int requestCode) {

    }

    @Override
    public void onLoadMore() {
        fetchData(false);
    }

    @Override
    public void onRefresh() {
        // The shimmer starts only when nothing is shown yet, so refreshing over existing brands
        // keeps the list on screen.
        if (!isDataLoaded()) {
            getView().startShimmer();
        }
        // Going back to page 0 with one page expected makes fetchData request the first page, and
        // onSuccess then clears the old hits.
        pageCount = 0;
        numberofPages = 1;
        fetchData(true);
    }

    @Override
    public void setCategoryData(Categoryitem categoryItem) {
        mCategoryItem = categoryItem;
    }

    @Override
    public void start() {
        super.start();
        fetchData(false);
    }
}
