/*
 * View and presenter contract for the tier-information carousel. The view hands skeleton data to
 * the presenter, which supplies getItemCount and fills each item through bindViewData by position.
 * Clicks reach the presenter as a position and reach the view as a CommonItem. Errors, the
 * right-hand text and tier titles are pushed to the view.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

import android.content.Context;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.modules.commons.base.BaseView;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.widgets.ImpressionsObserver;

public interface ComponentTierInfoContract {

    interface View extends BaseView {
        String getTitle();

        void onCarouselDataAvailable();

        void onError(int errorCode, Errors error, int requestType);

        void onRightTextClick();

        void setRightText(String message);

        void onItemClick(CommonItem item);

        Context getContext();
        void getTierBasedTitle(int title);
    }

    /**
     * Separate callbacks for a coupon listing, not tied to BaseView.
     */
    interface CouponView {
        void showEmptyView();

        void setCouponTitle(int couponTitle);
    }

    interface Presenter extends ScopedPresenter, ImpressionsObserver.OnUserScrolledItem {

        void setSkeletonData(CommonComponentData skeletonData);

        void bindViewData(CarouselItemContract itemView, int position);

        void onItemClick(int position);

        void OnRigthTextClick();

        void onActionClick(android.view.View view);

        int getItemCount();

        /**
         * Redeclared from ImpressionsObserver.OnUserScrolledItem with the same signature.
         */
        @Override
        void onUserScrolled(int start, int end);
    }
}
