/*
 * Serves as the single app-wide entry point for analytics. Each call is forwarded in order to
 * branchUtil, then to moEngageUtils and bloomreachUtils, and each method reaches only the trackers
 * listed in it. The three instances are created once with the object and keep their own state, so
 * an ID set through sendMembershipId stays in branchUtil for later events. Calls run one after
 * another with no error handling, so an exception from an earlier tracker stops the later ones for
 * that event.
 */
package com.galnoto.shukran.utils.branch

import android.content.Context
import android.os.Bundle
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem
import com.galnoto.shukran.utils.push.BloomreachUtils
import com.galnoto.shukran.utils.push.MoEngageUtils

object EventTracker : AnalyticsEvent {

    private val branchUtil = BranchUtil()
    private val moEngageUtils = MoEngageUtils()
    private val bloomreachUtils = BloomreachUtils()

    override fun sendLogin(context: Context) {
        // Login and registration go only to branchUtil and moEngageUtils.
        branchUtil.sendLogin(context)
        moEngageUtils.sendLogin(context)
    }

    override fun sendRegistration(context: Context) {
        branchUtil.sendRegistration(context)
        moEngageUtils.sendRegistration(context)
    }

    override fun sendMembershipId(context: Context, mId: String) {
        // The ID reaches branchUtil and bloomreachUtils but not moEngageUtils. branchUtil replaces
        // an empty ID with GUEST_USER.
        branchUtil.sendMembershipId(context, mId)
        bloomreachUtils.sendMembershipId(context, mId)
    }

    override fun sendBrandClick(context: Context, brandName: String) {
        branchUtil.sendBrandClick(context, brandName)
        moEngageUtils.sendBrandClick(context, brandName)
        bloomreachUtils.sendBrandClick(context, brandName)
    }

    override fun sendCouponClick(context: Context, coupon: CouponItem) {
        branchUtil.sendCouponClick(context, coupon)
        moEngageUtils.sendCouponClick(context, coupon)
        bloomreachUtils.sendCouponClick(context, coupon)
    }

    override fun sendArticleClick(context: Context, commonItem: CommonItem) {
        branchUtil.sendArticleClick(context, commonItem)
        moEngageUtils.sendArticleClick(context, commonItem)
        bloomreachUtils.sendArticleClick(context, commonItem)
    }

    override fun sendUpComingEventsClick(context: Context, item: EventItem) {
        // Upcoming-event clicks are not forwarded to bloomreachUtils.
        branchUtil.sendUpComingEventsClick(context, item)
        moEngageUtils.sendUpComingEventsClick(context, item)
    }

    override fun sendOffersClick(context: Context, item: CommonItem?, action: String?) {
        branchUtil.sendOffersClick(context, item, action)
        moEngageUtils.sendOffersClick(context, item, action)
        bloomreachUtils.sendOffersClick(context, item, action)
    }

    override fun sendStoreClick(context: Context, storeName: String, storeId: String, type: String) {
        branchUtil.sendStoreClick(context, storeName, storeId, type)
        moEngageUtils.sendStoreClick(context, storeName, storeId, type)
        bloomreachUtils.sendStoreClick(context, storeName, storeId, type)
    }

    override fun clear(context: Context) {
        // Only branchUtil and bloomreachUtils are reset, and moEngageUtils gets no clear call.
        // branchUtil falls back to GUEST_USER for later events.
        branchUtil.clear(context)
        bloomreachUtils.clear(context)
    }

    override fun setUserInfo(context: Context, bundle: Bundle?) {
        // User info goes only to bloomreachUtils, since BranchUtil's version does nothing.
        bloomreachUtils.setUserInfo(context, bundle)
    }
}
