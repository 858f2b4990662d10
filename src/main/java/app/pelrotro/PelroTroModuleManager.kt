package app.pelrotro

import android.content.Context
import lifecycle.ModuleRegistry
import listeners.AppStateListener
import logging.Logger

object PelroTroModuleManager : AppStateListener
{
    private var initialised = false
    
    private val LOCK = Any()
    
    fun initialiseModule()
    {
        if (initialised)
        {
            return
        }
        
        synchronized(LOCK)
        {
            if (!initialised)
            {
                Logger.print { "PelroTro_4.4.0_PelroTroModuleManager initialiseModule() : Initialising Push Amp module" }
                ModuleRegistry.register(this)
                initialised = true
            }
        }
    }
    
    override fun onAppBackground(context: Context)
    {
        Logger.print { "PelroTro_4.4.0_PelroTroModuleManager onAppBackground() : " }
        BackgroundSyncManager.scheduleBackgroundSync(context)
    }
}
