/*
 * Sends app analytics events to the Exponea SDK through a lazily created singleton that remembers
 * the current membership id. Each call checks the configuration flag again, so events are dropped
 * while the flag is off, yet sendMembershipId and clear still update the stored id. Events become
 * string-keyed maps that carry the membership id as membership_no. Customer identity goes through
 * identify with a registered id, and clear switches back to an anonymous guest.
 */
package com.galnoto.shukran.utils.push

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.branch.AnalyticsEvent
import com.moengage.pushbase.PushHelper

// Bloomreach (Exponea) tracking, gated by the server config's enableBloomReach flag
class BloomreachUtils : AnalyticsEvent {

    /**
     * Stays GUEST_USER until a non-empty id arrives, and returns to it on clear.
     */
    private var membershipId: String = "GUEST_USER"

    companion object {
        /**
         * Volatile, plus the second null check inside synchronized, makes concurrent first calls
         * share one instance.
         */
        @Volatile
        private var instance: BloomreachUtils? = null

        @JvmStatic
        fun getInstance(): BloomreachUtils = instance ?: synchronized(this) {
            instance ?: BloomreachUtils().also { instance = it }
        }
    }

    private fun isEnabled(context: Context): Boolean =
        ConfigurationManager.getInstance().getEnableBloomreachFeature(context.applicationContext)

    fun init(application: Application) {
        if (isEnabled(application)) {
            Exponea.init(application)
        }
    }

    private fun track(context: Context, eventType: String, properties: HashMap<String, Any>) {
        if (isEnabled(context)) {
            // Writes into the caller's map, so a map built by bundleToMap is extended in place
            // rather than copied.
            properties["membership_no"] = membershipId
            Exponea.trackEvent(eventType, properties)
        }
    }

    private fun bundleToMap(bundle: Bundle?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // Bundle entries with null values are skipped because the map holds only non-null values.
        bundle?.keySet()?.forEach { key -> bundle.get(key)?.let { map[key] = it } }
        return map
    }

    // identifies the customer with the push token PushHelper holds, as the token callbacks expect
    private fun identify(customerIds: CustomerIds, properties: HashMap<String, Any>) {
        PushHelper.getInstance().token?.let {
            BloomreachUtilsSetUserInfoCallbackClosure1x1(customerIds, properties).invoke(it.pushToken)
        }
        // Identification happens whether or not a push token is present; the token only feeds the
        // closure beforehand.
        Exponea.identifyCustomer(customerIds, properties)
    }

    fun trackSignUpCustomEvent(context: Context, bundle: Bundle?) {
        track(context, "sign_up", bundleToMap(bundle))
    }

    fun trackSignInCustomEvent(context: Context, bundle: Bundle?) {
        track(context, "sign_in", bundleToMap(bundle))
    }

    override fun sendMembershipId(context: Context, mId: String) {
        // Null or empty ids become GUEST_USER; the id is stored before the flag check, so it is
        // kept even while tracking is off.
        membershipId = if (TextUtils.isEmpty(mId)) "GUEST_USER" else mId
        if (isEnabled(context)) {
            identify(CustomerIds().withId("registered", membershipId), HashMap())
        }
    }

    override fun sendBrandClick(context: Context, brandName: String) {
        track(context, "brand_click", hashMapOf("brand" to brandName))
    }

    override fun sendCouponClick(context: Context, coupon: CouponItem) {
        track(context, "coupon_click", hashMapOf("content" to (coupon.text ?: "")))
    }

    override fun sendArticleClick(context: Context, commonItem: CommonItem) {
        track(context, "article_click", hashMapOf("content_id" to commonItem.id.toString(), "content" to (commonItem.title ?: "")))
    }

    override fun sendUpComingEventsClick(context: Context, item: EventItem) {
        track(context, "event_click", hashMapOf("content_id" to item.id.toString(), "content" to (item.title ?: "")))
    }

    override fun sendOffersClick(context: Context, item: CommonItem?, action: String?) {
        // A missing title or action becomes an empty string so the map holds no nulls.
        track(context, "offer_click", hashMapOf("content_id" to (item?.id).toString(), "content" to (item?.title ?: ""), "category" to (action ?: "")))
    }

    override fun sendStoreClick(context: Context, storeName: String, storeId: String, type: String) {
        track(context, "store_click", hashMapOf("content" to storeName, "store_id" to storeId, "content_type" to type))
    }

    override fun clear(context: Context) {
        membershipId = "GUEST_USER"
        if (isEnabled(context)) {
            // Anonymizes first; then, only when a push token exists, passes fresh empty ids and
            // properties through the closure before identifying with them.
            Exponea.anonymize()
            PushHelper.getInstance().token?.let {
                val customerIds = CustomerIds()
                val properties = HashMap<String, Any>()
                BloomreachUtilsTrackGuestUserCallbackClosure(customerIds, properties).invoke(it.pushToken)
                Exponea.identifyCustomer(customerIds, properties)
            }
        }
    }

    override fun setUserInfo(context: Context, bundle: Bundle?) {
        if (isEnabled(context)) {
            // Uses the stored membership id, so sendMembershipId should run first; otherwise the
            // customer is identified as GUEST_USER.
            identify(CustomerIds().withId("registered", membershipId), bundleToMap(bundle))
        }
    }
}
