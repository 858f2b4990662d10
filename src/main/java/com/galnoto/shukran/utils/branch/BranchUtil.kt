package com.galnoto.shukran.utils.branch

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem
import dk.d_2
import fk.a_2
import fk.c_2

class BranchUtil : AnalyticsEvent {

    private var membershipId: String = GUEST_USER

    override fun sendLogin(context: Context) {
        c_2(LOGIN)
            .a(MEMBERSHIP_NO, membershipId)
            .b(context)
    }

    override fun sendRegistration(context: Context) {
        c_2(a_2.COMPLETE_REGISTRATION)
            .a(MEMBERSHIP_NO, membershipId)
            .b(context)
    }

    override fun sendMembershipId(context: Context, mId: String) {
        membershipId = if (TextUtils.isEmpty(mId)) GUEST_USER else mId
        d_2.K().n0(membershipId)
    }

    override fun sendBrandClick(context: Context, brandName: String) {
        c_2(BRANDS_LIST)
            .a(MEMBERSHIP_NO, membershipId)
            .a(BRAND_NAME, brandName)
            .b(context)
    }

    override fun sendCouponClick(context: Context, coupon: CouponItem) {
        c_2(COUPON)
            .a(CONTENT, coupon.text)
            .a(PERCENTAGE_DISCOUNT, "${coupon.discountTitle}${coupon.discountUnit}${coupon.discountSubtitle}")
            .b(context)
    }

    override fun sendArticleClick(context: Context, commonItem: CommonItem) {
        c_2(ARTICLES)
            .a(MEMBERSHIP_NO, membershipId)
            .a(CONTENT_ID, commonItem.id.toString())
            .a(CONTENT, commonItem.title)
            .b(context)
    }

    override fun sendUpComingEventsClick(context: Context, item: EventItem) {
        c_2(EVENTS)
            .a(MEMBERSHIP_NO, membershipId)
            .a(CONTENT_ID, item.id.toString())
            .a(CONTENT, item.title)
            .a(CONTENT_TYPE, item.concept)
            .b(context)
    }

    override fun sendOffersClick(context: Context, item: CommonItem?, category: String?) {
        c_2(OFFERS)
            .a(MEMBERSHIP_NO, membershipId)
            .a(CATEGORY, category)
            .a(CONTENT_ID, (item?.id).toString())
            .a(CONTENT, item?.title)
            .b(context)
    }

    override fun sendStoreClick(context: Context, storeName: String, storeId: String, type: String) {
        c_2(STORE_LOCATOR)
            .a(MEMBERSHIP_NO, membershipId)
            .a(CONTENT, storeName)
            .a(STORE_ID, storeId)
            .a(CONTENT_TYPE, type)
            .b(context)
    }

    override fun clear(context: Context) {
        membershipId = GUEST_USER
        d_2.K().n0(GUEST_USER)
    }

    override fun setUserInfo(context: Context, bundle: Bundle?) {
        // no implementation required
    }
}
