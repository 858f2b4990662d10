/*
 * Per-instance entry point for syncing and clearing campaign data. Each sync call builds a fresh
 * CampaignHandler. syncCampaigns passes the inBackground flag, which starts false and is set by
 * CampaignHandler after a successful fetch, so until then syncs skip the interval check. onLogout
 * and clearData both wipe the instance's data store, differing only in whether they catch
 * Exception or any Throwable.
 */
package app.pushamp

import android.content.Context
import model.SdkInstance

class PushAmpController(private val sdkInstance: SdkInstance)
{
    private val tag = "PushAmp_4.4.0_PushAmpController"
    
    private var inBackground = false
    
    fun syncCampaigns(context: Context, forced: Boolean)
    {
        CampaignHandler(sdkInstance)
            .fetchAndShowCampaignsIfRequired(context, inBackground, forced)
    }
    
    fun showMessages(context: Context)
    {
        CampaignHandler(sdkInstance).fetchAndShowMessages(context, false)
    }
    
    fun onLogout(context: Context)
    {
        try
        {
            PushAmpRegistry.getDataStore(context, sdkInstance).clearData()
        }
        catch (e: Exception)
        {
            sdkInstance.logger.log(1, e) { "$tag onLogout() : " }
        }
    }
    
    fun setInBackground(inBackground: Boolean)
    {
        this.inBackground = inBackground
    }
    
    fun clearData(context: Context)
    {
        try
        {
            PushAmpRegistry.getDataStore(context, sdkInstance).clearData()
        }
        catch (t: Throwable)
        {
            sdkInstance.logger.log(1, t) { "$tag clearData() : " }
        }
    }
}
