package app.richpush

import android.content.Context
import builder.RichPushNotificationBuilder
import json.SdkInstance
import notification.NotificationMetaData
import notification.NotificationResult

/**
 * Turns a [NotificationMetaData] into a [NotificationResult] for one
 * [SdkInstance]. Obtained via [RichPushHandlerFactory], which keeps one
 * instance per SDK instance id.
 *
 * Delegates entirely to [RichPushNotificationBuilder].
 */
class RichPushHandler constructor(private val sdkInstance: SdkInstance) {
    fun createPushHandler(
        context: Context,
        metaData: NotificationMetaData,
    ): NotificationResult {
        val notificationBuilder = RichPushNotificationBuilder()
        return notificationBuilder.build(context, metaData, sdkInstance)
    }
}
