/*
 * Loads the signed-in member's tier offers and shows up to five returned outlets as offer cards in
 * a carousel. fetchData requests the tier data and, on success, records a tier banner title both
 * in Constants.tierStatusOffer and on the view. It then replaces carouselResponse with a list of
 * CommonItem built from the outlets. bindViewData, onItemClick and onUserScrolled all read that
 * list by position, and onUserScrolled uses the inherited viewedItem set so each item id is
 * reported as an impression only once. Network callbacks reach the view only while isViewActive()
 * holds.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.ComponentTierInfoLoggedInImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.Outlet;
import com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember.TierInfoLoggedInUserResponse;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.ComponentTierInfoLoggedInUserAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentTierInfoContract;
import com.galnoto.shukran.modules.commons.widgets.contract.OfferItemContract;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class ComponentTierInfoLoggedInUserPresenter extends CarouselPresenter<ComponentTierInfoContract.View> {

    public ComponentTierInfoLoggedInUserPresenter(ComponentTierInfoContract.View view) {
        super(view);
    }

    @Override
    public void bindViewData(CarouselItemContract carouselItemContract, int position) {
        OfferItemContract item = (OfferItemContract) carouselItemContract;
        CommonItem data = (CommonItem) carouselResponse.getData().get(position);
        item.setOfferDescription(data.getTitle());
        item.setImage(data.getImage());
        // The days count picks the validity label. A count of 1 shows the last-day string; any
        // other count, for example 3, shows the number, a space, then the plural resource chosen
        // and formatted for 3.
        int numberOfDays = DateUtil.getValidityDays(data.getTimestamp());

        if (numberOfDays == 1) {
            item.setOfferValidity(StringsRepository.getString(R.string.last_day, getView().getContext()));
        } else {
            item.setOfferValidity(numberOfDays + " " + getView().getContext().getResources().getQuantityString(R.plurals.no_of_days_left, numberOfDays, numberOfDays));
        }

        // A non-empty programme name takes priority over the tier type and gets the grey border
        // with pinkish grey text. Otherwise tier type 1 gets the gold tag, 2 the member tag on a
        // silver background, and any other value hides the tag; white text is set in all three of
        // those cases.
        if(!TextUtils.isEmpty(data.getProgrammeName())){
            item.setMemberTier(data.getProgrammeName());
            item.setBackground(R.drawable.grey_border_round_corner_bkg);
            item.setTextColor(R.color.pinkish_grey);
        }else {

            if (data.getTierType() == 1) {
                item.setMemberTier(StringsRepository.getString(R.string.gold_offer, getView().getContext()));
                item.setBackground(R.drawable.gold_member_only_bg);
            } else if (data.getTierType() == 2) {
                item.setMemberTier(StringsRepository.getString(R.string.member_offer, getView().getContext()));
                item.setBackground(R.drawable.silver_member_only_bg);
            } else {
                item.hideMemberTier();
            }

            item.setTextColor(R.color.white);
        }
        item.setBrandLogo(data.getLogo());
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel postparamsmodel) {
        // A new interactor is built on every fetch and stored in the inherited interactor field,
        // then cast back to reach getTierInfoData.
        interactor = new ComponentTierInfoLoggedInImpl(new ComponentTierInfoLoggedInUserAPIRepository());
        // The flag is written onto the caller's params object, so the caller's model carries false
        // after this call.
        postparamsmodel.setIs_show_locked(false);

        ((ComponentTierInfoLoggedInImpl) interactor).getTierInfoData(dataPath, postparamsmodel, new InteractorCallback<TierInfoLoggedInUserResponse>() {
            @Override
            public void onError(int code, Errors error, int requestCode) {
                if(isViewActive()) {
                    getView().onError(code, error, requestCode);
                }
            }

            @Override
            public void onSuccess(TierInfoLoggedInUserResponse response, int code) {
                if(isViewActive()) {
                    // A null response, null outlet data or an empty outlet list is all reported to
                    // the view as onError with code 0 and an empty Errors.
                    if (response != null
                            && response.getOutletData() != null
                            && response.getOutletData().getOutlets().size() != 0) {
                        // The same resource id is resolved twice: once into the shared static
                        // string and once as a raw id passed to the view.
                        Constants.tierStatusOffer = getView().getContext().getString(getTierBasedTitle(response.getCurrent_tier()));
                        getView().getTierBasedTitle(getTierBasedTitle(response.getCurrent_tier()));

                        List<CommonItem> outletsList = new ArrayList<>();
                        // Show at most five outlets
                        int itemsSize = Math.min(response.getOutletData().getOutlets().size(), 5);
                        for (int j = 0; j < itemsSize; j++) {
                            CommonItem item = new CommonItem();
                            // Each outlet maps to one item: merchant id to id, merchant name to
                            // title, photo URL to image and logo URL to logo.
                            item.setId(((Outlet) response.getOutletData().getOutlets().get(j)).getMerchantId());
                            item.setTitle(((Outlet) response.getOutletData().getOutlets().get(j)).getMerchantName());
                            item.setImage(((Outlet) response.getOutletData().getOutlets().get(j)).getPhotoUrl());
                            item.setLogo(((Outlet) response.getOutletData().getOutlets().get(j)).getLogoUrl());
                            outletsList.add(item);
                        }

                        BaseResponseDataListModel<CommonItem> carouselResponse = new BaseResponseDataListModel<>();
                        carouselResponse.setData(outletsList);
                        // The local variable has the same name as the field, so the
                        // presenter-qualified this is needed to store the list in the field.
                        ComponentTierInfoLoggedInUserPresenter.this.carouselResponse = carouselResponse;
                        if (carouselResponse.getData().size() > 0) {
                            getView().onCarouselDataAvailable();
                            getView().setRightText(getView().getContext().getString(R.string.view_all_text));
                        } else
                            getView().onError(0, new Errors(), 0);
                    } else
                        getView().onError(0, new Errors(), 0);
                }
            }
        });
    }

    /**
     * Errors routed here are only logged; the view is not told.
     */
    @Override
    public void onErrorHandler(int i, Errors errors, int i1) {
        Log.d("ErrorHandling", "Error");
    }

    /**
     * Matches the tier name without regard to case, so "GOLD" and "gold" both give the gold banner
     * title. A null or unrecognised name falls back to the member title.
     */
    private int getTierBasedTitle(String tierType) {
        if (tierType != null) {
            if (tierType.equalsIgnoreCase("Member"))
                return R.string.membertier_banner_title;

            if (tierType.equalsIgnoreCase("Silver"))
                return R.string.silvertier_banner_title;

            if (tierType.equalsIgnoreCase("Gold"))
                return R.string.goldtier_banner_title;

            if (tierType.equalsIgnoreCase("Platinum"))
                return R.string.platinumtier_banner_title;
        }
        return R.string.membertier_banner_title;
    }

    @Override
    public void OnRigthTextClick() {
        getView().onRightTextClick();
    }

    @Override
    public void onItemClick(int position) {
        // The item is read before the view check, so position must be a valid index into the
        // current list even when the view is inactive.
        CommonItem data = (CommonItem) carouselResponse.getData().get(position);
        if (isViewActive()) {
            AnalyticsUtil.INSTANCE.sendOfferClickedEvent(getView().getContext(),position,data,getView().getTitle());
            EventTracker.INSTANCE.sendOffersClick(getView().getContext(), data,getView().getTitle());
            getView().onItemClick(data);
        }
    }

    @Override
    public void onUserScrolled(int i, int i1) {
        // i and i1 are the first and last visible positions, both inclusive; for example 0 and 2
        // can report up to three items. Either value being negative means there is nothing to
        // report. i1 must be below the list size, or list.get fails.
        if (i < 0 || i1 < 0) {
            return;
        }
        if (carouselResponse == null) {
            return;
        }
        List list = carouselResponse.getData();
        if (Validator.isNullOrEmptyList(list)) {
            return;
        }
        ArrayList<Bundle> listToSend = new ArrayList<>();
        for (; i <= i1; i++) {
            CommonItem item = (CommonItem) list.get(i);
            // The item id is added to viewedItem right after its impression is queued, so
            // scrolling back over the same item sends nothing again.
            if (!viewedItem.contains(item.getId())) {
                listToSend.add(AnalyticsUtil.INSTANCE.makeRecommendedImpression(item, i,getView().getTitle()));
                viewedItem.add(item.getId());
            }
        }
        if (!listToSend.isEmpty()) {
            AnalyticsUtil.INSTANCE.sendImpressions(getView().getContext(), listToSend);
        }
    }
}
