/*
 * Loads coupons into a carousel and binds each coupon to a card. fetchData sends the data path,
 * the post params and the user hash from ConfigurationManager. On success the whole paginated
 * response becomes carouselResponse, and the delegate receives either the coupon count or an
 * empty-view request. A click sends promotion-click analytics and a tracker event before passing
 * the coupon to the view. Scrolling reports an impression once per coupon id.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.content.Context;
import android.os.Bundle;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.CouponsInteractor;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.CouponInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CouponItemContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CouponPresenter extends CarouselPresenter<CarouselContract.View> {

    /**
     * This field hides the interactor inherited from the base presenter. fetchData sets this one,
     * not the inherited one.
     */
    private CouponsInteractor interactor;
    /**
     * Receives the coupon count for the title, or the request to show the empty view.
     */
    private CarouselContract.CouponView delegate;

    public CouponPresenter(CarouselContract.View view, CarouselContract.CouponView delegate) {
        super(view);
        this.delegate = delegate;
    }

    @Override
    public void bindViewData(CarouselItemContract carouselItemContract, int position) {
        CouponItemContract contract = (CouponItemContract) carouselItemContract;
        CouponItem couponItem = (CouponItem) carouselResponse.getData().get(position);
        int numberOfDays = DateUtil.getValidityDays(couponItem.getTimestamp());
        // The number is formatted with Locale.ENGLISH, so 5 always becomes "5" in Western digits.
        // It is passed as the format argument, while the int count still chooses the plural form.
        String displayDays = String.format(Locale.ENGLISH, "%d", numberOfDays);

        if (numberOfDays == 1) {
            contract.setCouponValidity(StringsRepository.getString(R.string.last_day, getView().getContext()));
        } else {
            contract.setCouponValidity(getView().getContext().getResources().getQuantityString(R.plurals.expiry_days_left, numberOfDays, displayDays));
        }

        contract.setCouponDetails(couponItem.getText());
        // Title, unit and subtitle are joined with single spaces into one line. The subtitle and
        // title are also set on their own fields below.
        contract.setDiscountPercentage(couponItem.getDiscountTitle() + " " + couponItem.getDiscountUnit() + " " + couponItem.getDiscountSubtitle());
        contract.setDiscountSubTitile(couponItem.getDiscountSubtitle());
        contract.setImage(couponItem.getIcon());
        contract.setDiscountTitile(couponItem.getDiscountTitle());
        contract.setLogo(couponItem.getLogo());
        contract.setBackgroundImage(couponItem.getBackgroundImage());
        contract.setClickPath(couponItem.getClickPath());
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel postParams) {
        interactor = new CouponInteractorImpl(new HomeAPIRepository());

        String uuid = ConfigurationManager.getInstance().getUserHash();
        interactor.getData(dataPath, postParams, uuid, new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
            @Override
            public void onError(int code, Errors error, int requestCode) {
                if (isViewActive()) {
                    getView().onError(code, error, requestCode);
                }
            }

            @Override
            public void onSuccess(PaginatedResponseModel data, int requestCode) {
                if (isViewActive()) {
                    // The response is stored before it is checked, so an empty result still
                    // replaces any earlier coupon list.
                    CouponPresenter.this.carouselResponse = data;
                    if (null != carouselResponse.getData() && CouponPresenter.this.carouselResponse.getData().size() > 0) {
                        getView().onCarouselDataAvailable();
                        delegate.setCouponTitle(CouponPresenter.this.carouselResponse.getData().size());
                    } else {
                        delegate.showEmptyView();
                    }
                }
            }
        });
    }

    @Override
    public void onErrorHandler(int code, Errors error, int requestCode) {
//          do nothing
    }

    @Override
    public void OnRigthTextClick() {

    }

    @Override
    public void onItemClick(int position) {
        // Unlike the success and error callbacks, this does not check isViewActive before using
        // the view.
        CouponItem data = (CouponItem) carouselResponse.getData().get(position);
        sendCouponClickedEvent(position, data);
        getView().onItemClick(data);
    }

    @Override
    public void onUserScrolled(int i, int i1) {
        // Same visible-range contract as the tier presenter: both bounds are inclusive and
        // non-negative, and i1 must be within the list. Here coupon impressions carry no component
        // title.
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
            CouponItem item = (CouponItem) list.get(i);
            if (!viewedItem.contains(item.getId())) {
                listToSend.add(AnalyticsUtil.INSTANCE.makeCouponImpression(item, i));
                viewedItem.add(item.getId());
            }
        }
        if (!listToSend.isEmpty()) {
            AnalyticsUtil.INSTANCE.sendImpressions(getView().getContext(), listToSend);
        }
    }

    /**
     * Wraps a single coupon impression bundle in a list as the promotion payload, with the coupon
     * id sent as a string.
     */
    private void sendCouponClickedEvent(int position, CouponItem data) {
        ArrayList<Bundle> listToSend = new ArrayList<>();
        Bundle bundle = AnalyticsUtil.INSTANCE.makeCouponImpression(data, position);
        listToSend.add(bundle);
        Context context = getView().getContext();
        AnalyticsUtil.INSTANCE.sendPromotionClicked(context, listToSend, String.valueOf(data.getId()));
        EventTracker.INSTANCE.sendCouponClick(context, data);
    }
}
