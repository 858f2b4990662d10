/*
 * Forwards a campaign payload to the view handler of the controller registered for the given SDK
 * instance.
 */
package inapp

import inappcore.InAppSdkRegistry
import model.SdkInstance
import payloads.CampaignPayload

class InAppDispatcher {

    fun dispatch(sdkInstance: SdkInstance, payload: CampaignPayload) {
        InAppSdkRegistry.controller(sdkInstance).viewHandler().dispatch(payload)
    }
}
