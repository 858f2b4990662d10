/*
 * Wraps PushIOManager calls for the signed-in user: it stores profile fields as push preferences,
 * registers or removes the user id, and tracks screen events for in-app messages. Every method
 * does nothing when the context is null, and the preference setters also skip null values. Each
 * call fetches PushIOManager.getInstance(context) again, so this class holds no state besides its
 * own single instance.
 */
package com.galnoto.shukran.utils.push

import android.content.Context
import com.pushio.manager.PushIOManager
import com.pushio.manager.exception.ValidationException

// Responsys Push IO preferences, user merge key and in-app message screens
class PushIOUtils private constructor() {

    companion object {
        @Volatile
        private var instance: PushIOUtils? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second check inside synchronized keeps two threads from each creating an instance.
         */
        @JvmStatic
        fun getInstance(): PushIOUtils = instance ?: synchronized(this) {
            instance ?: PushIOUtils().also { instance = it }
        }
    }

    /**
     * A ValidationException from the library is printed and dropped, so callers never learn that a
     * value was rejected.
     */
    private fun setPreference(context: Context?, key: String, value: String?) {
        if (context != null && value != null) {
            try {
                PushIOManager.getInstance(context).setPreference(key, value)
            } catch (ex: ValidationException) {
                ex.printStackTrace()
            }
        }
    }

    fun setSignUpPreferences(context: Context?, name: String?, email: String?, phone: String?) {
        setPreference(context, "name", name)
        setPreference(context, "email", email)
        setPreference(context, "phone", phone)
    }

    fun setForgotPasswordPreference(context: Context?, identifier: String?) {
        setPreference(context, "forgot_password", identifier)
    }

    fun setLinkCardPreference(context: Context?, cardNumber: String?) {
        setPreference(context, "card_number", cardNumber)
    }

    fun setCountryPreference(context: Context?, country: String?) {
        setPreference(context, "country", country)
    }

    fun setLanguagePreference(context: Context?, language: String?) {
        setPreference(context, "language", language)
    }

    fun setNotificationPreference(context: Context?, status: String?) {
        setPreference(context, "push_notification", status)
    }

    fun updateMergeKey(context: Context?, mergeKey: String?) {
        // Null or empty keys are ignored, and spaces are removed first, so "12 34" is registered
        // as "1234".
        if (context != null && !mergeKey.isNullOrEmpty()) {
            PushIOManager.getInstance(context).registerUserId(mergeKey.replace(" ", ""))
        }
    }

    fun clearMergeKey(context: Context?) {
        context?.let { PushIOManager.getInstance(it).unregisterUserId() }
    }

    fun unregisterApp(context: Context?) {
        context?.let { PushIOManager.getInstance(it).unregisterApp() }
    }

    fun clearAllPreference(context: Context?) {
        context?.let { PushIOManager.getInstance(it).removeAllPreferences() }
    }

    fun initInAppMessagingEventScreen(context: Context?, screen: String) {
        context?.let { PushIOManager.getInstance(it).trackEvent(screen) }
    }
}
