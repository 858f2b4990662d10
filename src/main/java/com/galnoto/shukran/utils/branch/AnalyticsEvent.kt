/*
 * Declares the analytics calls the app makes, each taking a Context, so one caller can fan an
 * event out to several implementations. sendLogin and sendRegistration have empty default bodies,
 * so an implementation overrides them only if it reports those events, while all other methods
 * must be implemented.
 */
package com.galnoto.shukran.utils.branch

import android.content.Context
import android.os.Bundle
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem

interface AnalyticsEvent {

    companion object {

        const val BRAND = "Brand"
        const val STORE = "Store"
    }

    // events which are related to specific app are to be overridden
    fun sendLogin(context: Context) {}
    fun sendRegistration(context: Context) {}

    fun sendMembershipId(context: Context, mId: String)
    fun sendBrandClick(context: Context, brandName: String)
    fun sendCouponClick(context: Context, coupon: CouponItem)
    fun sendArticleClick(context: Context, commonItem: CommonItem)
    fun sendUpComingEventsClick(context: Context, item: EventItem)
    /**
     * BranchUtil's override names the second argument category and sends it as the Category
     * property.
     */
    fun sendOffersClick(context: Context, item: CommonItem?, action: String?)
    fun sendStoreClick(context: Context, storeName: String, storeId: String, type: String)
    fun clear(context: Context)

    fun setUserInfo(context: Context, bundle: Bundle?)
}
