/*
 * Drives the offer carousels. The paged response from fetchData is stored, and getItems reads
 * offers from its hits, falling back to its data list. Each card's validity text comes from the
 * offer's timestamp, and its chip from the programme name or, without one, from the tier type.
 * Clicks send analytics and tracking events, and scrolling reports each offer's impression once,
 * using the inherited viewedItem set of ids.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.OfferListInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OffersAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.OfferItemContract;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the offer carousels (current and partner offers): loads the offers of the component's data_path
 * and binds each offer card (image, title, validity, tier or programme chip, brand logo).
 */
public class OfferPresenter extends CarouselPresenter<CarouselContract.View> {

    public OfferPresenter(CarouselContract.View view) {
        super(view);
    }

    /**
     * The offers of the response: the paged "hits", or the "data" list.
     */
    protected List getItems() {
        // Prefers non-empty hits, then the data list; a missing response or list gives a new empty
        // list.
        if (carouselResponse == null) {
            return new ArrayList();
        }
        if (carouselResponse.getHits() != null && carouselResponse.getHits().size() > 0) {
            return carouselResponse.getHits();
        }
        return carouselResponse.getData() != null ? carouselResponse.getData() : new ArrayList();
    }

    @Override
    public void bindViewData(CarouselItemContract carouselItemContract, int position) {
        OfferItemContract item = (OfferItemContract) carouselItemContract;
        CommonItem data = (CommonItem) getItems().get(position);
        item.setOfferDescription(data.getTitle());
        item.setImage(data.getImage());
        // The number of days the offer is still valid, computed by DateUtil from the offer's
        // timestamp.
        int numberOfDays = DateUtil.getValidityDays(data.getTimestamp());

        // One day shows the "last day" text. Any other count shows the number followed by the
        // plural string, so 3 gives "3 " plus the string's plural form for 3.
        if (numberOfDays == 1) {
            item.setOfferValidity(StringsRepository.getString(R.string.last_day, getView().getContext()));
        } else {
            item.setOfferValidity(numberOfDays + " " + getView().getContext().getResources().getQuantityString(R.plurals.no_of_days_left, numberOfDays, numberOfDays));
        }

        // A programme name takes precedence over the tier: the name goes in a grey-bordered chip
        // with pinkish-grey text.
        if (!TextUtils.isEmpty(data.getProgrammeName())) {
            item.setMemberTier(data.getProgrammeName());
            item.setBackground(R.drawable.grey_border_round_corner_bkg);
            item.setTextColor(R.color.pinkish_grey);
        } else {
            // A null tier type is treated as 0, which hides the chip.
            int tierType = data.getTierType() != null ? data.getTierType() : 0;
            // Tier 1 shows the gold chip, tier 2 the member chip on a silver background, and any
            // other value hides the chip.
            if (tierType == 1) {
                item.setMemberTier(StringsRepository.getString(R.string.gold_offer, getView().getContext()));
                item.setBackground(R.drawable.gold_member_only_bg);
            } else if (tierType == 2) {
                item.setMemberTier(StringsRepository.getString(R.string.member_offer, getView().getContext()));
                item.setBackground(R.drawable.silver_member_only_bg);
            } else {
                item.hideMemberTier();
            }
            // Tier chips use white text; it is set even when the chip is hidden.
            item.setTextColor(R.color.white);
        }
        item.setBrandLogo(data.getLogo());
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel postParams) {
        // Results go to the callback from getCallback, which is protected, so a subclass can
        // supply its own handling.
        new OfferListInteractorImpl(new OffersAPIRepository()).getData(dataPath, postParams, getCallback());
    }

    /**
     * Shows the carousel when offers came back, reports an error otherwise.
     */
    protected InteractorCallback<PaginatedResponseModel<CommonItem>> getCallback() {
        return new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
            @Override
            public void onError(int code, Errors error, int requestCode) {
                if (isViewActive()) {
                    getView().onError(code, error, requestCode);
                }
            }

            @Override
            public void onSuccess(PaginatedResponseModel<CommonItem> data, int requestCode) {
                if (isViewActive()) {
                    // Stored before the checks, because getItems reads from it.
                    carouselResponse = data;
                    if (!getItems().isEmpty()) {
                        getView().onCarouselDataAvailable();
                    } else {
                        // An empty response is reported as an error with a blank Errors object and
                        // code 0.
                        getView().onError(requestCode, new Errors(), 0);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // Every offer is shown; this carousel has no collapsed limit.
        return getItems().size();
    }

    @Override
    public void onErrorHandler(int code, Errors error, int requestCode) {
    }

    @Override
    public void OnRigthTextClick() {
        getView().onRightTextClick();
    }

    @Override
    public void onItemClick(int position) {
        CommonItem data = (CommonItem) getItems().get(position);
        if (isViewActive()) {
            // Sends the analytics event with the position and the carousel title, then the tracker
            // event, and only then hands the offer to the view.
            AnalyticsUtil.INSTANCE.sendOfferClickedEvent(getView().getContext(), position, data, getView().getTitle());
            EventTracker.INSTANCE.sendOffersClick(getView().getContext(), data, getView().getTitle());
            getView().onItemClick(data);
        }
    }

    @Override
    public void onUserScrolled(int start, int end) {
        // Negative bounds, such as a "no position" value of -1, and an inactive view send nothing.
        if (start < 0 || end < 0 || !isViewActive()) {
            return;
        }
        List list = getItems();
        if (Validator.isNullOrEmptyList(list)) {
            return;
        }
        ArrayList<Bundle> listToSend = new ArrayList<>();
        // The end is capped by the list size: start 2 and end 10 on a 6-item list visit items 2 to
        // 5.
        for (int i = start; i <= end && i < list.size(); i++) {
            CommonItem item = (CommonItem) list.get(i);
            // Ids already in viewedItem are skipped and new ones are added, so scrolling back over
            // an offer does not report it again.
            if (!viewedItem.contains(item.getId())) {
                listToSend.add(AnalyticsUtil.INSTANCE.makeRecommendedImpression(item, i, getView().getTitle()));
                viewedItem.add(item.getId());
            }
        }
        // All new impressions from one scroll go out in a single batch, and none is sent when
        // there are none.
        if (!listToSend.isEmpty()) {
            AnalyticsUtil.INSTANCE.sendImpressions(getView().getContext(), listToSend);
        }
    }
}
