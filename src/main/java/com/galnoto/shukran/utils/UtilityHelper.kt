/*
 * Wraps app-level Firebase and Android calls: fetching the FCM token, enabling Crashlytics,
 * activating Remote Config, recording exceptions and opening a map location. The Firebase calls
 * are asynchronous, and their results go to private handlers that only write to Logcat. openMaps
 * launches a viewer for the map URI when one resolves. Otherwise it tries the Play Store link and
 * only prints any launch failure.
 */
package com.galnoto.shukran.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException

object UtilityHelper {

    /**
     * Requests the current FCM registration token; the token is only logged by handleFcmTokenTask
     * and never returned.
     */
    fun getFirebaseInstanceId() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                handleFcmTokenTask(task)
            }
    }



    fun initCrashAnalysis(context: Context) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    fun initFirebaseConfig(activity: Activity) {
        val remoteConfigInstance: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // An empty builder keeps the library defaults for fetch interval and timeout.
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfigInstance.setConfigSettingsAsync(configSettings)
        // Passing the activity ties the listener to it, so the callback is removed once the
        // activity stops.
        remoteConfigInstance.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                handleRemoteConfigFetchTask(task)
            }
    }

    private fun handleRemoteConfigFetchTask(task: Task<*>) {
        if (task.isSuccessful) {
            // The Boolean is true when freshly fetched values were activated, and false when
            // nothing new was applied.
            Log.d("RemoteConfig Fetch", (task.result as Boolean).toString())
        }
    }

    private fun handleFcmTokenTask(task: Task<String?>) {
        if (task.isSuccessful) {
            val token: String? = task.result
            Log.d("TAG", "FCM Token: $token")
        } else {
            val exception: Exception? = task.exception
            // This IOException is logged under its own message, apart from other token failures.
            if (exception is IOException && exception.message == "SERVICE_NOT_AVAILABLE") {
                Log.e("TAG", "FCM Service not available", exception)
            } else {
                Log.e("TAG", "Error getting FCM token", exception)
            }
        }
    }

    fun recordException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun openMaps(context: Context, lat: String, long: String) {

        val googleMapUri: Uri = Uri.parse(
            IntentUtils.getGoogleMapUriBuilder(lat, long).build().toString()
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, googleMapUri)

        // resolveActivity returns null when no installed app handles the map URI, which leads to
        // the Play Store fallback.
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        } else {
            try {

                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(IntentUtils.getPlayStoreGoogleMapAppUriBuilder().build().toString())
                )
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
