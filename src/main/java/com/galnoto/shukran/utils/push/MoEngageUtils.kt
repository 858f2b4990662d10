/*
 * Forwards the app's analytics events and user profile data to MoEngageTracker. Every method first
 * reads the MoEngage feature flag from ConfigurationManager and does nothing when it is off. The
 * membershipId field is the shared state. sendMembershipId sets it and clear resets it to
 * "GUEST_USER". Most click events send it as MembershipNo, and setUserId sends it as the user
 * identifier, so sendMembershipId has to run before them or they report the guest value.
 * setUserInfo unpacks a Bundle of profile fields and passes the three notification flags on to the
 * matching preference setters.
 */
package com.galnoto.shukran.utils.push

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.coupon.CouponItem
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.branch.AnalyticsEvent
import com.pushio.manager.exception.ValidationException
import com.moengage.core.UserSession
import com.moengage.core.analytics.EventAttributes
import com.moengage.core.PushLogoutHelper
import com.moengage.core.analytics.MoEngageTracker
import app.account.AppChangeType
import app.account.Gender

class MoEngageUtils : AnalyticsEvent {

    /**
     * Current membership number attached to events. It holds the "GUEST_USER" sentinel until
     * sendMembershipId receives a non-empty value, and again after clear.
     */
    private var membershipId: String = "GUEST_USER"

    /**
     * Resets both this object's copy and the UserSession copy, so events sent afterwards carry
     * "GUEST_USER" until sendMembershipId is called again.
     */
    override fun clear(context: Context) {
        membershipId = "GUEST_USER"
        UserSession.getInstance().membershipId = "GUEST_USER"
    }

    companion object {

        @Volatile
        private var instance: MoEngageUtils? = null

        /**
         * Double-checked locking: the first read skips the lock once an instance exists. The
         * second check inside synchronized stops two threads that both saw null from each creating
         * an instance.
         */
        fun getInstance(): MoEngageUtils = instance ?: synchronized(this) {
            instance ?: MoEngageUtils().also { instance = it }
        }

        /**
         * User attribute names used by setLanguagePreference and setCountryPreference.
         */
        private const val PREF_LANGUAGE = "PREF_LANGUAGE"
        private const val PREF_COUNTRY = "PREF_COUNTRY"

    }

    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context
    }

    /**
     * The flag is re-read on every call rather than cached, so switching the feature on or off
     * takes effect from the next event. Content_Id is sent as text, for example id 42 becomes
     * "42".
     */
    override fun sendArticleClick(context: Context, commonItem: CommonItem) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            val attributes = EventAttributes()
            attributes.put("MembershipNo", membershipId)
            attributes.put("Content_Id", commonItem.id.toString())
            attributes.put("Content", commonItem.title)
            MoEngageTracker.trackEvent(context, "Articles", attributes)
        }
    }

    override fun sendBrandClick(context: Context, brandName: String) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            val attributes = EventAttributes()
            attributes.put("MembershipNo", membershipId)
            attributes.put("Brand", brandName)
            MoEngageTracker.trackEvent(context, "BrandsList", attributes)
        }
    }

    /**
     * Unlike the other click events, only Content and PercentageDiscount are sent here, with no
     * MembershipNo.
     */
    override fun sendCouponClick(context: Context, coupon: CouponItem) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)

        if (isEnabled) {
            run {
                val attributes = EventAttributes()
                attributes.put("Content", coupon.text)
                // The three discount parts are joined with no separator, for example "20", "%" and
                // " OFF" give "20% OFF", so any spacing has to come from the values themselves.
                attributes.put(
                    "PercentageDiscount",
                    coupon.discountTitle + coupon.discountUnit + coupon.discountSubtitle
                )
                MoEngageTracker.trackEvent(context, "Coupon", attributes)
            }
        }
    }

    override fun sendLogin(context: Context) {
        super.sendLogin(context)
    }

    /**
     * Only stores the value and sends nothing. An empty mId falls back to "GUEST_USER", and later
     * events and setUserId read whatever is stored here.
     */
    override fun sendMembershipId(context: Context, mId: String) {
        membershipId = if (TextUtils.isEmpty(mId)) "GUEST_USER" else mId
    }

    override fun sendOffersClick(context: Context, item: CommonItem?, s: String?) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            val attributes = EventAttributes()
            attributes.put("MembershipNo", membershipId)
            attributes.put("Category", s)
            attributes.put("Content_Id", item?.id.toString())
            attributes.put("Content", item?.title)
            MoEngageTracker.trackEvent(context, "Offers", attributes)
        }
    }

    override fun sendRegistration(context: Context) {
        super.sendRegistration(context)
    }

    /**
     * The caller's type string is sent unchanged as Content_Type.
     */
    override fun sendStoreClick(context: Context, storeName: String, storeId: String, type: String) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            val attributes = EventAttributes()
            attributes.put("MembershipNo", membershipId)
            attributes.put("Content", storeName)
            attributes.put("StoreId", storeId)
            attributes.put("Content_Type", type)
            MoEngageTracker.trackEvent(context, "StoreLocator", attributes)
        }
    }

    /**
     * The event's concept is sent as Content_Type, matching the attribute name used by
     * sendStoreClick.
     */
    override fun sendUpComingEventsClick(context: Context, item: EventItem) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            val attributes = EventAttributes()
            attributes.put("MembershipNo", membershipId)
            attributes.put("Content_Id", item.id.toString())
            attributes.put("Content", item.title)
            attributes.put("Content_Type", item.concept)
            MoEngageTracker.trackEvent(context, "Events", attributes)

        }
    }

    /**
     * Stored as a user attribute under PREF_COUNTRY rather than as an event, so it describes the
     * user profile.
     */
    fun setCountryPreference(context: Context, country: String) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            MoEngageTracker.setUserAttribute(context, PREF_COUNTRY, country)
        }
    }

    /**
     * The parameter isEnabled is the user's email permission and is separate from the MoEngage
     * feature flag checked first.
     */
    fun setEmailNotificationPreference(context: Context, isEnabled: Boolean) {
        val isMoEngageFeatureEnabled =
            ConfigurationManager.getInstance()
                .getEnableMoengageFeature(context.applicationContext)
        if (isMoEngageFeatureEnabled) {
            MoEngageTracker.setUserAttribute(context, "EMAIL_PERMISSION_STATUS", isEnabled)
        }
    }

    /**
     * true maps to AppChangeType.INSTALL and false maps to AppChangeType.UPDATE.
     */
    fun setExistingUser(context: Context, isNewUser: Boolean) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            if (isNewUser) {
                MoEngageTracker.setAppChangeType(context, AppChangeType.INSTALL)
            } else {
                MoEngageTracker.setAppChangeType(context, AppChangeType.UPDATE)
            }
        }
    }

    fun setLanguagePreference(context: Context, language: String) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            MoEngageTracker.setUserAttribute(context, PREF_LANGUAGE, language)
        }
    }

    /**
     * A null location is ignored without any error, even when the feature is on.
     */
    fun setLocationPreference(context: Context, location: Location?) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled && location != null) {
            MoEngageTracker.setLocation(context, location.latitude, location.longitude)
        }
    }

    /**
     * Only calls PushLogoutHelper.logout. membershipId keeps its value until clear is called.
     */
    fun setLogOut(context: Context) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)

        if (isEnabled) {
            PushLogoutHelper.logout(context)
        }
    }

    /**
     * Also called from setUserInfo when the Bundle holds DATA_PUSH_NOTIFICATION_STATUS.
     */
    fun setPushNotificationPreference(context: Context, isEnabled: Boolean) {
        val isMoEngageFeatureEnabled =
            ConfigurationManager.getInstance()
                .getEnableMoengageFeature(context.applicationContext)
        if (isMoEngageFeatureEnabled) {
            MoEngageTracker.setPushNotificationsEnabled(context, isEnabled)
        }
    }

    fun setSMSNotificationPreference(context: Context, isEnabled: Boolean) {
        val isMoEngageFeatureEnabled =
            ConfigurationManager.getInstance()
                .getEnableMoengageFeature(context.applicationContext)
        if (isMoEngageFeatureEnabled) {
            MoEngageTracker.setUserAttribute(context, "MOBILE_PERMISSION_STATUS", isEnabled)
        }
    }

    /**
     * A null context returns without doing anything. Email is set before name inside one try, so a
     * ValidationException thrown by setEmail also skips setName, and the exception is only
     * printed.
     */
    fun setSignUpPreferences(context: Context?, name: String?, email: String?, phone: String?) {
        if (context != null) {
            val isEnabled =
                ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
            if (isEnabled) {
                try {
                    if (email != null) {
                        MoEngageTracker.setEmail(context, email)
                    }
                    if (name != null) {
                        MoEngageTracker.setName(context, name)
                    }
                } catch (ex: ValidationException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends whatever membershipId holds at call time, which is "GUEST_USER" unless
     * sendMembershipId ran first with a non-empty value.
     */
    fun setUserId(context: Context) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)

        if (isEnabled) {
            MoEngageTracker.setUserIdentifier(context, membershipId)
        }
    }

    /**
     * Each key is handled on its own. A missing key, or a string value that comes back null,
     * leaves that attribute untouched, so a partial Bundle updates only the fields it contains.
     */
    override fun setUserInfo(context: Context, bundle: Bundle?) {
        val isEnabled =
            ConfigurationManager.getInstance().getEnableMoengageFeature(context.applicationContext)
        if (isEnabled) {
            bundle?.let {
                if (it.containsKey("DATA_EMAIL")) {
                    val email = bundle.getString("DATA_EMAIL")
                    email?.let { it1 ->
                        MoEngageTracker.setEmail(
                            context,
                            it1
                        )
                    }
                }
                if (it.containsKey("DATA_PHONE")) {
                    val phone = bundle.getString("DATA_PHONE")
                    phone?.let { it1 ->
                        MoEngageTracker.setPhone(
                            context,
                            it1
                        )
                    }
                }
                if (it.containsKey("DATA_PROF_NAME")) {
                    val name = bundle.getString("DATA_PROF_NAME")
                    name?.let { it1 ->
                        MoEngageTracker.setName(
                            context,
                            it1
                        )
                    }
                }
                if (it.containsKey("DATA_DOB")) {
                    val dob = bundle.getString("DATA_DOB")
                    dob?.let { it1 ->
                        MoEngageTracker.setDateOfBirth(context, it1)
                    }
                }
                if (it.containsKey("DATA_GENDER")) {
                    val gender = bundle.getString("DATA_GENDER")
                    // Matching is a case-insensitive prefix test. "male" and "Male " give MALE,
                    // "FEMALE" gives FEMALE, and anything else, including an empty string, gives
                    // OTHER. The "Male" test cannot catch "Female", because that value does not
                    // start with "Male".
                    gender?.let {
                        if (gender.startsWith("Male", ignoreCase = true)) {
                            MoEngageTracker.setGender(context, Gender.MALE)
                        } else if (gender.startsWith("Female", ignoreCase = true)) {

                            MoEngageTracker.setGender(context, Gender.FEMALE)
                        } else {

                            MoEngageTracker.setGender(context, Gender.OTHER)
                        }
                    }
                }
                // Bundle.getBoolean returns false when the value under the key is not a boolean.
                // The called setters check the feature flag again.
                if (it.containsKey("DATA_PUSH_NOTIFICATION_STATUS")) {
                    setPushNotificationPreference(context, it.getBoolean("DATA_PUSH_NOTIFICATION_STATUS"))
                }
                if (it.containsKey("DATA_EMAIL_NOTIFICATION_STATUS")) {
                    setEmailNotificationPreference(context, it.getBoolean("DATA_EMAIL_NOTIFICATION_STATUS"))
                }
                if (it.containsKey("DATA_SMS_NOTIFICATION_STATUS")) {
                    setSMSNotificationPreference(context, it.getBoolean("DATA_SMS_NOTIFICATION_STATUS"))
                }
            }
        }
    }

    /**
     * A null context or mergeKey returns without doing anything.
     */
    fun updateMergeKey(context: Context?, mergeKey: String?) {
        if (context != null && mergeKey != null) {
            val isEnabled = ConfigurationManager.getInstance()
                .getEnableMoengageFeature(context.applicationContext)
            if (isEnabled) {
                // Removes every space character but not other whitespace, for example "12 34 56"
                // becomes "123456".
                val mergeKeyRemovedSpace: String = mergeKey.replace(" ", "")
                Log.d("MEME", mergeKeyRemovedSpace)
                // A key made only of spaces becomes empty and is not sent, so the previous
                // identifier stays in place.
                if (!TextUtils.isEmpty(mergeKeyRemovedSpace)) {
                    MoEngageTracker.setUserIdentifier(context, mergeKeyRemovedSpace)
                }
            }
        }
    }
}
