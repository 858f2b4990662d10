package com.galnoto.shukran.utils.push

import com.exponea.sdk.models.CustomerIds

// Adds the received push token to both the customer ids and the properties map
class BloomreachUtilsSetUserInfoCallbackClosure1x1 internal constructor(
    private val customerIds: CustomerIds,
    private val propertiesMap: HashMap<String, Any>
) : (String?) -> Unit {

    override fun invoke(token: String?) {
        if (token != null) {
            customerIds.withId("google_push_notification_id", token)
            propertiesMap["google_push_notification_id"] = token
        }
    }
}
