/*
 * Registers this object once as an app-state listener so that each move of the app to the
 * background schedules the background sync job.
 */
package app.pushamp

import android.content.Context
import lifecycle.ModuleRegistry
import listeners.AppStateListener
import logging.Logger

object PushAmpModuleManager : AppStateListener
{
    private var initialised = false
    
    private val LOCK = Any()
    
    fun initialiseModule()
    {
        // Unlocked fast path; the check is repeated under the lock so concurrent callers register
        // only once.
        if (initialised)
        {
            return
        }
        
        synchronized(LOCK)
        {
            if (!initialised)
            {
                Logger.print { "PushAmp_4.4.0_PushAmpModuleManager initialiseModule() : Initialising Push Amp module" }
                ModuleRegistry.register(this)
                initialised = true
            }
        }
    }
    
    override fun onAppBackground(context: Context)
    {
        Logger.print { "PushAmp_4.4.0_PushAmpModuleManager onAppBackground() : " }
        BackgroundSyncManager.scheduleBackgroundSync(context)
    }
}
