/*
 * Reports app events to the Branch SDK and tags most of them with the membership number held in
 * membershipId. sendMembershipId and clear update that field and the Branch identity together.
 * Every event logged afterwards carries the new value, so the ID must be set first for it to
 * appear on an event. Each event method builds one BranchEvent, adds string properties keyed by
 * the EventConstants names, and logs it with the given context.
 */
package com.galnoto.shukran.utils.branch

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

class BranchUtil : AnalyticsEvent {

    /**
     * Starts as GUEST_USER, so events logged before sendMembershipId carry the guest label. Only
     * sendMembershipId and clear change it.
     */
    private var membershipId: String = GUEST_USER

    override fun sendLogin(context: Context) {
        BranchEvent(LOGIN)
            .addCustomDataProperty(MEMBERSHIP_NO, membershipId)
            .logEvent(context)
    }

    override fun sendRegistration(context: Context) {
        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
            .addCustomDataProperty(MEMBERSHIP_NO, membershipId)
            .logEvent(context)
    }

    override fun sendMembershipId(context: Context, mId: String) {
        // An empty ID such as "" is stored and sent as GUEST_USER, so Branch is never given an
        // empty identity.
        membershipId = if (TextUtils.isEmpty(mId)) GUEST_USER else mId
        Branch.getInstance().setIdentity(membershipId)
    }

    override fun sendBrandClick(context: Context, brandName: String) {
        BranchEvent(BRANDS_LIST)
            .addCustomDataProperty(MEMBERSHIP_NO, membershipId)
            .addCustomDataProperty(BRAND_NAME, brandName)
            .logEvent(context)
    }

    override fun sendCouponClick(context: Context, coupon: CouponItem) {
        // Unlike the other events, this one adds no membership number.
        BranchEvent(COUPON)
            .addCustomDataProperty(CONTENT, coupon.text)
            .addCustomDataProperty(PERCENTAGE_DISCOUNT, "${coupon.discountTitle}${coupon.discountUnit}${coupon.discountSubtitle}")
            .logEvent(context)
    }

    override fun sendArticleClick(context: Context, commonItem: CommonItem) {
        BranchEvent(ARTICLES)
            .addCustomDataProperty(MEMBERSHIP_NO, membershipId)
            .addCustomDataProperty(CONTENT_ID, commonItem.id.toString())
            .addCustomDataProperty(CONTENT, commonItem.title)
            .logEvent(context)
    }

    override fun sendUpComingEventsClick(context: Context, item: EventItem) {
        BranchEvent(EVENTS)
            .addCustomDataProperty(MEMBERSHIP_NO, membershipId)
            .addCustomDataProperty(CONTENT_ID, item.id.toString())
            .addCustomDataProperty(CONTENT, item.title)
            .addCustomDataProperty(CONTENT_TYPE, item.concept)
            .logEvent(context)
    }

    override fun sendOffersClick(context: Context, item: CommonItem?, category: String?) {
        BranchEvent(OFFERS)
            .addCustomDataProperty(MEMBERSHIP_NO, membershipId)
            .addCustomDataProperty(CATEGORY, category)
            .addCustomDataProperty(CONTENT_ID, (item?.id).toString())
            .addCustomDataProperty(CONTENT, item?.title)
            .logEvent(context)
    }

    override fun sendStoreClick(context: Context, storeName: String, storeId: String, type: String) {
        BranchEvent(STORE_LOCATOR)
            .addCustomDataProperty(MEMBERSHIP_NO, membershipId)
            .addCustomDataProperty(CONTENT, storeName)
            .addCustomDataProperty(STORE_ID, storeId)
            .addCustomDataProperty(CONTENT_TYPE, type)
            .logEvent(context)
    }

    override fun clear(context: Context) {
        // Resets both the stored ID and the Branch identity to the guest label, so later events
        // are no longer tied to the previous member.
        membershipId = GUEST_USER
        Branch.getInstance().setIdentity(GUEST_USER)
    }

    override fun setUserInfo(context: Context, bundle: Bundle?) {
        // no implementation required
    }
}
