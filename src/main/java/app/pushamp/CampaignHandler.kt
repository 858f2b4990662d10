/*
 * Fetches campaigns for one SDK instance and hands each one on for display.
 * fetchAndShowCampaignsIfRequired decides whether a fetch is due, then runs fetchAndShowMessages
 * as a task on the instance's task handler. That method pulls campaigns from the instance's data
 * store and, after showing them, marks the instance's controller as in the background, which turns
 * on the interval check for later syncCampaigns calls. Failures are logged, not rethrown.
 */
package app.pushamp

import android.content.Context
import com.moengage.pushbase.internal.j_2
import core.SdkInstanceRegistry
import exception.SdkDisabledException
import executor.SdkTask
import model.SdkInstance
import utils.currentTimeMillis

internal class CampaignHandler(private val sdkInstance: SdkInstance)
{
    private val tag = "PushAmp_4.4.0_CampaignHandler"
    
    fun fetchAndShowMessages(context: Context, isForced: Boolean)
    {
        try
        {
            sdkInstance.logger.log { "$tag fetchAndShowMessages() : " }
            val campaigns = PushAmpRegistry.getDataStore(context, sdkInstance)
                .forceFetch(isForced)
                .getCampaigns()
            showCampaigns(context, campaigns)
            // This is reached only if the fetch and display succeed, so a failed fetch leaves the
            // interval check as it was.
            PushAmpRegistry.getController(sdkInstance).setInBackground(true)
        }
        catch (e: Exception)
        {
            if (e is SdkDisabledException)
            {
                sdkInstance.logger.log(1) { "$tag fetchAndShowCampaigns() : Account or SDK Disabled." }
            }
            else
            {
                sdkInstance.logger.log(1, e) { "$tag fetchAndShowCampaigns() " }
            }
        }
    }
    
    fun fetchAndShowCampaignsIfRequired(
        context: Context,
        inBackground: Boolean,
        forced: Boolean
    )
    {
        try
        {
            val dataStore = PushAmpRegistry.getDataStore(context, sdkInstance)
            // forced syncs use a 15 minute interval
            val syncInterval =
                if (forced) 900000L else getMaxSyncInterval(
                    SdkInstanceRegistry.getSdkInstances()
                )
            // Throttling applies only when inBackground is true. For example, with forced true,
            // last sync at 1,000,000 ms and now at 1,500,000 ms, 1,000,000 + 900,000 exceeds now,
            // so the call returns without fetching.
            if (inBackground && dataStore.getLastSyncTime() + syncInterval > currentTimeMillis())
            {
                return
            }
            
            val task = SdkTask("PUSH_AMP_SERVER_SYNC", true,
                {
                    fetchAndShowMessages(context, forced)
                })
            sdkInstance.taskHandler.execute(task)
        }
        catch (e: Exception)
        {
            sdkInstance.logger.log(1, e) { "$tag fetchAndShowCampaignsIfRequired() " }
        }
    }
    
    private fun showCampaigns(context: Context, campaigns: List<Map<String, String>>)
    {
        sdkInstance.logger.log { "$tag showCampaigns() : " }
        for (campaign in campaigns)
        {
            sdkInstance.logger.log { "$tag showCampaigns(): $campaign" }
            j_2.b.a().l(context, campaign)
        }
    }
}
