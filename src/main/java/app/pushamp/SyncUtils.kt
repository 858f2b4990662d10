/*
 * Aggregate settings across all SDK instances for the background sync job.
 */
package app.pushamp

import android.content.Context
import kotlin.math.max
import model.SdkInstance
import org.json.JSONException
import utils.canSchedule

fun getMaxSyncInterval(sdkInstances: Map<String, SdkInstance>): Long
{
    // Starting at 0, the result is the largest interval: 900000 and 3600000 give 3600000, and an
    // empty map gives 0.
    var maxInterval: Long = 0
    for (sdkInstance in sdkInstances.values)
    {
        maxInterval = max(maxInterval, sdkInstance.remoteConfig.syncConfig.syncInterval)
    }
    
    return maxInterval
}

@Throws(JSONException::class)
fun shouldScheduleSync(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean
{
    val permissionsGranted = canSchedule(context, sdkInstances)
    
    // An empty map or all accounts disabled yields false.
    var syncEnabled = false
    for (sdkInstance in sdkInstances.values)
    {
        syncEnabled = syncEnabled or sdkInstance.remoteConfig.accountConfig.isEnabled
    }
    
    return permissionsGranted && syncEnabled
}
