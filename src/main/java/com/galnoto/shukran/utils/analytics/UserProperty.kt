/*
 * Holds the user-property names for Firebase Analytics, several of which AnalyticsUtil sets or
 * clears.
 */
package com.galnoto.shukran.utils.analytics

object UserProperty {
    const val APPSTORE = "appstore"
    const val LOGIN_STATUS = "login_status"
    const val LOGIN_METHOD = "login_method"
    const val LOCATION_ENABLED = "location_enabled"
    const val PUSH_NOTIFICATION = "push_notification"
    const val EMAIL_NOTIFICATION = "email_notification"
    const val SMS_NOTIFICATION = "sms_notification"
    /**
     * These three are capitalised, unlike the rest; property names are case-sensitive, so changing
     * the case splits the data.
     */
    const val COUNTRY = "Country"
    const val MEMBERSHIP = "Membership"
    const val LANGUAGE = "Language"
    const val USER_TYPE = "user_type"
    const val MEMBER_TYPE = "member_type"
    const val TIER_TYPE = "tier_type"
}
