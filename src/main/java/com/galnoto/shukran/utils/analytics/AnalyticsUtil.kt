/*
 * Sends Firebase Analytics events and user properties, and builds the per-item Bundles that
 * promotion impressions and clicks carry. Each builder takes a source item plus a position or slot
 * and fills item id, name, creative name and creative slot. Callers gather these Bundles into an
 * ArrayList and pass it to sendImpressions or sendPromotionClicked, which nest it under
 * "promotions". Most senders take a nullable Context and do nothing when it is null. clear resets
 * the membership, user id and properties set through setMembership and setFirebaseUserProperty.
 */
package com.galnoto.shukran.utils.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem
import com.galnoto.shukran.utils.ConfigurationManager

object AnalyticsUtil {

    /**
     * App open and campaign events take a non-null context, unlike the later senders.
     */
    fun appOpenEvent(context: Context, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context)
            .logEvent("app_open", bundle)
    }

    fun campaignDataEvent(context: Context, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context)
            .logEvent("campaign_details", bundle)
    }

    /**
     * Nulls membership, user id and four more properties, undoing setMembership; a null context
     * skips everything.
     */
    fun clear(context: Context?) {
        context?.let {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics.setUserProperty(UserProperty.MEMBERSHIP, null)
            mFirebaseAnalytics.setUserId(null)
            setFirebaseUserProperty(context, UserProperty.MEMBER_TYPE, null)
            setFirebaseUserProperty(context, UserProperty.TIER_TYPE, null)
            setFirebaseUserProperty(context, UserProperty.LOGIN_METHOD, null)
            setFirebaseUserProperty(context, UserProperty.USER_TYPE, null)
        }
    }

    /**
     * logs an event with the given name and bundle
     * @param context
     * @param eventName
     * @param bundle
     */
    fun fetchBranchReferralInit(context: Context, eventName: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context)
            .logEvent(eventName, bundle)
    }

    /**
     * Position i becomes the slot name, so i = 2 gives "banner_slot2"; a null coupon id throws
     * from the !! operator.
     */
    fun makeCouponImpression(coupon: CouponItem, i: Int): Bundle {
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_ID, "${coupon.id!!}")
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, coupon.text)
        item.putString(FirebaseAnalytics.Param.CREATIVE_NAME, coupon.discountSubtitle)
        item.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "banner_slot$i")
        return item
    }

    /**
     * Same layout as makeCouponImpression, with title as the name and concept as the creative
     * name.
     */
    fun makeEventImpression(eventItem: EventItem, i: Int): Bundle {
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_ID, "${eventItem.id!!}")
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, eventItem.title)
        item.putString(FirebaseAnalytics.Param.CREATIVE_NAME, eventItem.concept)
        item.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "banner_slot$i")
        return item
    }

    /**
     * Takes the slot string ready-made instead of building it from an index.
     */
    fun makeEventImpressionforRN(eventItem: EventItem, bannerSlot: String): Bundle {
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_ID, "${eventItem.id!!}")
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, eventItem.title)
        item.putString(FirebaseAnalytics.Param.CREATIVE_NAME, eventItem.concept)
        item.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, bannerSlot)
        return item
    }

    /**
     * The header becomes the creative name and may be null; the item id must not be null.
     */
    fun makeRecommendedImpression(item: CommonItem, i: Int, header: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${item.id!!}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.title)
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, header)
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "banner_slot$i")
        return bundle
    }

    /***
     * send event for firebase
     * @param context
     * @param eventBundle
     * @param eventName
     */
    fun sendCBCCEvent(context: Context?, eventBundle: Bundle, eventName: String) {
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent(eventName, eventBundle)
        }
    }

    /**
     * Logs ClickTracking with action, label and category under the EventAction, EventLabel and
     * EventCategory keys.
     */
    fun sendClicks(context: Context?, category: String, action: String, label: String) {
        context?.let {
            val bundle = Bundle()
            bundle.putString("EventAction", action)
            bundle.putString("EventLabel", label)
            bundle.putString("EventCategory", category)
            FirebaseAnalytics.getInstance(it)
                .logEvent("ClickTracking", bundle)
        }
    }

    /**
     * Produces exactly the same ClickTracking event as sendClicks.
     */
    fun sendEvents(context: Context?, category: String, action: String, label: String) {
        context?.let {
            val bundle = Bundle()
            bundle.putString("EventAction", action)
            bundle.putString("EventLabel", label)
            bundle.putString("EventCategory", category)
            FirebaseAnalytics.getInstance(it)
                .logEvent("ClickTracking", bundle)
        }

    }

    /**
     * send impressions for promotions
     * @param context
     * @param list
     */
    fun sendImpressions(context: Context?, list: ArrayList<Bundle>) {
        context?.let {
            val bundle = Bundle()
            // The builder Bundles go in as a Parcelable list inside a view_item_list event.
            bundle.putParcelableArrayList("promotions", list)
            FirebaseAnalytics.getInstance(it).logEvent("view_item_list", bundle)
        }
    }

    /**
     * send click event for an offer
     * @param context
     * @param offerImageClicked
     * @param carouselItem
     * @param header
     */
    fun sendOfferClickedEvent(
        context: Context?,
        offerImageClicked: Int,
        carouselItem: CommonItem,
        header: String
    ) {
        context?.let {
            // The offer's position and header feed makeRecommendedImpression, and the stringified
            // item id becomes the event's item id; a null id throws inside the builder before that
            // string is made.
            sendPromotionClicked(it, arrayListOf(makeRecommendedImpression(carouselItem, offerImageClicked, header)), carouselItem.id.toString())
        }
    }

    /**
     * send click event for promotions
     * @param context
     * @param promotions
     * @param id
     */
    fun sendPromotionClicked(context: Context?, promotions: ArrayList<Bundle>, id: String) {
        context?.let {
            val bundle = Bundle()
            bundle.putParcelableArrayList("promotions", promotions)
            // Tags the selection as an internal promotion through content_type, with id as
            // item_id, in a select_content event.
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Internal Promotions")
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
            FirebaseAnalytics.getInstance(it).logEvent("select_content", bundle)
        }
    }

    /**
     * Logs a custom openScreen event with a screen_name key, not Firebase's built-in screen_view.
     */
    fun sendScreenViewEvent(context: Context?, screenName: String) {
        context?.let {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            FirebaseAnalytics.getInstance(it).logEvent("openScreen", bundle)
        }

    }

    /**
     * provides values associated with custom properties of user
     *
     * @param context
     * @param property
     * @param value
     */
    fun setFirebaseUserProperty(context: Context?, property: String, value: String? = "") {
        // Passing null as the value removes the property, as clear does.
        context?.let {
            FirebaseAnalytics.getInstance(it).setUserProperty(property, value)
        }
    }

    /**
     * The same membership id is stored both as the Membership property and as the Analytics user
     * id.
     */
    fun setMembership(context: Context?, membershipId: String) {
        context?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            firebaseAnalytics.setUserProperty(UserProperty.MEMBERSHIP, membershipId)
            firebaseAnalytics.setUserId(membershipId)
        }
    }

    /**
     * Country and language are read from ConfigurationManager at call time, so call this again
     * after either changes.
     */
    fun setUserProperty(context: Context?) {
        context?.let {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics.setUserProperty(UserProperty.COUNTRY, ConfigurationManager.getInstance().countryName)
            mFirebaseAnalytics.setUserProperty(UserProperty.LANGUAGE, ConfigurationManager.getInstance().appLanguage)
        }
    }
}
