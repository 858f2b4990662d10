/*
 * Presenter for one category's offer list: it requests the category's offers page by page, merges
 * every page's hits into one accumulated response, and drives the list view from it. fetchData
 * asks for page pageCount only while pageCount < numberofPages; each success increments pageCount,
 * appends the hits, takes the total page count from the response and calls handleDataState to
 * update the view. onRefresh resets both counters, so the next success clears the old hits before
 * adding new ones. setCategoryData must be called first, because fetchData does nothing while no
 * category is set. Rows are bound, clicks open offer details, and scroll impressions are reported
 * from the same accumulated hits.
 */
package com.galnoto.shukran.modules.offers.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.OfferListInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.categories.Categoryitem;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.offers.OfferDetailsActivity;
import com.galnoto.shukran.modules.offers.contracts.OfferListFragmentContract;
import com.galnoto.shukran.modules.offers.contracts.OffersRowContract;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.PlaceHolderUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class OfferListFragmentPresenter extends BasePresenter<OfferListFragmentContract.View>  implements OfferListFragmentContract.Presenter {

    /**
     * Number of pages already loaded, which is also the zero-based index of the next page to
     * request.
     */
    private int pageCount;
    /**
     * Starts at 1 so that the first fetch passes the pageCount < numberofPages check before any
     * response is known.
     */
    private Integer numberofPages = 1;
    private Categoryitem mCategoryItem;
    /**
     * Single accumulator for all loaded pages; the first successful response object itself becomes
     * it, and later pages are appended to its hits.
     */
    private PaginatedResponseModel carouselResponse;
    private int mCurrentState = 1;
    /**
     * Ids of offers already reported as impressions; refresh does not clear it, so each id is
     * reported at most once per presenter.
     */
    private HashSet<Integer> viewedItem = new HashSet<>();

    public OfferListFragmentPresenter(OfferListFragmentContract.View view) {
        super(view);
    }

    /**
     * Tells the view when paging is finished, then shows the list if any hits exist, or the empty
     * state otherwise.
     */
    private void handleDataState() {
        if (getHadLoadedAllItems()) {
            getView().onPageLoadCompleted();
        }

        if (carouselResponse != null && carouselResponse.getHits() != null && carouselResponse.getHits().size() > 0) {
            getView().setOfferData();
        } else {
            getView().onNothingToLoad("");
        }
    }

    @Override
    public void fetchData(boolean isRefresh) {
        if (mCategoryItem != null) {
            // Example: with nbPages 3, pages 0, 1 and 2 are requested in turn; after the third
            // success pageCount is 3, so a further load-more sends no request and only refreshes
            // the view state.
            if (pageCount < numberofPages) {
                PostParamsModel postParamsModel = new PostParamsModel();
                // The category payload's params go through PlaceHolderUtil.applyTimeStampToPH, and
                // the zero-based page index is appended as a query parameter.
                postParamsModel.setParams(PlaceHolderUtil.applyTimeStampToPH(mCategoryItem.getPayload().getParams()) + "&page=" + pageCount);
                mCategoryItem.getDataPath();
                getOffers(mCategoryItem.getDataPath(), postParamsModel);
            } else handleDataState();
        }
    }

    @Override
    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    public boolean getHadLoadedAllItems() {
        // Exact equality marks the last page as loaded; a count of 0 covers a response that
        // reports no pages at all.
        return (pageCount == numberofPages || numberofPages == 0);
    }

    @Override
    public int getOfferRowCount() {
        return carouselResponse != null ? carouselResponse.getHits().size() : 0;
    }

    @Override
    public void getOffers(String dataPath, PostParamsModel postParamsModel) {
        OfferListInteractorImpl offerListInteractor = new OfferListInteractorImpl(new OffersAPIRepository());

        offerListInteractor.getData(dataPath, postParamsModel, new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
            @Override
            public void onError(int errorCode, Errors errors, int tag) {
                if (isViewActive()) {
                    getView().onError(errorCode, errors, tag);
                }
            }

            @Override
            public void onSuccess(PaginatedResponseModel<CommonItem> paginatedResponseModel, int tag) {
                // pageCount is 0 only after a refresh, or before the first load; clearing here
                // makes a refreshed first page replace the old list instead of being appended to
                // it.
                if (carouselResponse != null && pageCount == 0) {
                    carouselResponse.getHits().clear();
                }
                pageCount++;

                if (carouselResponse != null) {
                    carouselResponse.getHits().addAll(paginatedResponseModel.getHits());
                } else
                    carouselResponse = paginatedResponseModel;

                // Taken from the latest response, so the page limit used by fetchData follows
                // whatever the server last reported.
                numberofPages = carouselResponse.getNbPages();
                // The hits are merged even when no view is attached; only the view update is
                // skipped.
                if (isViewActive()) {
                    handleDataState();
                }
            }
        });
    }

    @Override
    public boolean isDataLoaded() {
        return carouselResponse != null && carouselResponse.getHits().size() != 0;
    }

    @Override
    public void onBindEventsRowView(OffersRowContract rowView, int position) {
        // The position indexes the accumulated hits across all loaded pages.
        CommonItem commonItem = (CommonItem) carouselResponse.getHits().get(position);
        rowView.setImage(commonItem.getImage());
        rowView.setOfferDescription(commonItem.getTitle());
        int timeInterval = DateUtil.getValidityDays(commonItem.getTimestamp());
        // A value of exactly 1 shows the last-day text; otherwise, for example, 5 gives "5 "
        // followed by the plural resource chosen for a quantity of 5.
        if (timeInterval == 1) {
            rowView.setOfferValidity(StringsRepository.getString(R.string.last_day, getView().getContext()));
        } else {
            rowView.setOfferValidity(timeInterval + " " + getView().getContext().getResources().getQuantityString(R.plurals.no_of_days_left, timeInterval, timeInterval));
        }
        // A programme name takes precedence over the tier type and always uses the grey style;
        // otherwise tier 1 shows the gold label, tier 2 the member label, and any other value
        // hides the label.
        if (!TextUtils.isEmpty(commonItem.getProgrammeName())) {
            rowView.setMemberTier(commonItem.getProgrammeName());
            rowView.setBackground(R.drawable.grey_border_round_corner_bkg);
            rowView.setTextColor(R.color.pinkish_grey);
        } else {
            if (commonItem.getTierType() == 1) {
                rowView.setMemberTier(StringsRepository.getString(R.string.gold_offer, getView().getContext()));
                rowView.setBackground(R.drawable.gold_member_only_bg);
            } else if (commonItem.getTierType() == 2) {
                rowView.setMemberTier(StringsRepository.getString(R.string.member_offer, getView().getContext()));
                rowView.setBackground(R.drawable.silver_member_only_bg);
            } else {
                rowView.hideMemberTier();
            }
            rowView.setTextColor(R.color.white);
        }
        rowView.setBrandImage(commonItem.getLogo());
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int tag) {

    }

    @Override
    public void onLoadMore() {
        fetchData(false);
    }

    @Override
    public void onOfferClick(int offeritemPosition) {
        // The item is read before the view check, so the position must be valid for the
        // accumulated hits.
        CommonItem commonItem = (CommonItem) carouselResponse.getHits().get(offeritemPosition);
        if (isViewActive()) {
            Context context = getView().getContext();
            AnalyticsUtil.INSTANCE.sendOfferClickedEvent(context, offeritemPosition, commonItem, "Offer List");
            // Uses the current category's name, so setCategoryData must have run before a click.
            EventTracker.INSTANCE.sendOffersClick(context, commonItem, mCategoryItem.getName());
            Intent intent = new Intent(context, OfferDetailsActivity.class);
            intent.putExtra("click_path", commonItem.getClickPath());
            context.startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // The shimmer appears only when the list is empty, so a pull-to-refresh keeps the existing
        // rows visible while reloading.
        if (!isDataLoaded()) {
            getView().startShimmer();
        }
        pageCount = 0;
        numberofPages = 1;
        fetchData(true);
    }

    @Override
    public void onUserScrolled(int first, int last) {
        Log.i("onUserScrolled", "first = " + first + "  last" + last);
        // Negative indices or no loaded data skip reporting; the range is also dropped whole when
        // last is past the end of the list.
        if (first >= 0 && last >= 0 && carouselResponse != null) {
            List<CommonItem> commonItemList = (List<CommonItem>) carouselResponse.getHits();
            if (!Validator.isNullOrEmptyList(commonItemList)) {
                if (last < commonItemList.size()) {
                    ArrayList<Bundle> bundles = new ArrayList<>();
                    // Example: after items 0 to 3 have been seen, a scroll showing 2 to 5 adds
                    // bundles only for items 4 and 5, because ids 2 and 3 are already in
                    // viewedItem.
                    for (int i = first; i <= last; i++) {
                        CommonItem commonItem = commonItemList.get(i);
                        if (!viewedItem.contains(commonItem.getId())) {
                            bundles.add(AnalyticsUtil.INSTANCE.makeRecommendedImpression(commonItem, i, "Offer List"));
                            viewedItem.add(commonItem.getId());
                        }
                    }
                    // The analytics call is made only when at least one new impression was
                    // collected.
                    if (!bundles.isEmpty())
                        AnalyticsUtil.INSTANCE.sendImpressions(getView().getContext(), bundles);
                }
            }
        }
    }

    @Override
    public void setCategoryData(Categoryitem item) {
        // Required before fetchData does anything; it also supplies the name used in click
        // tracking.
        mCategoryItem = item;
    }

    @Override
    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    @Override
    public void updateCacheState() {
        // Re-applies the current loaded or empty state to the view without sending any request.
        handleDataState();
    }
}
