/*
 * Holds the activity, campaign payload and creation metadata shared by in-app views, and records
 * campaign stats through the tracker registered for an SDK instance.
 */
package inapp

import android.app.Activity
import inappcore.InAppSdkRegistry
import model.SdkInstance
import payloads.CampaignPayload
import payloads.ViewCreationMeta
import utils.DeviceInfo

abstract class BaseInAppView(
    open val activity: Activity,
    private val campaignPayload: CampaignPayload,
    private val viewCreationMeta: ViewCreationMeta
) {

    open val payload: CampaignPayload
        get() = campaignPayload

    /**
     * Stamps the stat update with the current device time and the caller's reason.
     */
    fun trackEvent(payload: CampaignPayload, reason: String, sdkInstance: SdkInstance) {
        InAppSdkRegistry.statsTracker(sdkInstance)
            .updateStats(payload, DeviceInfo.currentTime(), reason)
    }
}
