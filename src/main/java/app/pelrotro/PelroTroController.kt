package app.pelrotro

import android.content.Context
import model.SdkInstance

class PelroTroController(private val sdkInstance: SdkInstance)
{
    private val tag = "PelroTro_4.4.0_PelroTroController"
    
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
            PelroTroRegistry.getDataStore(context, sdkInstance).clearData()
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
            PelroTroRegistry.getDataStore(context, sdkInstance).clearData()
        }
        catch (t: Throwable)
        {
            sdkInstance.logger.log(1, t) { "$tag clearData() : " }
        }
    }
}
