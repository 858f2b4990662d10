package app.pelrotro

import android.content.Context
import core.StorageProvider
import local.LocalDataStore
import model.SdkInstance
import remote.ApiClient
import remote.RemoteDataStore
import repository.DataStore

object PelroTroRegistry
{
    private val controllers: MutableMap<String, PelroTroController> = LinkedHashMap()
    
    fun getController(sdkInstance: SdkInstance): PelroTroController
    {
        val appId = sdkInstance.instanceMeta.appId
        var controller = controllers[appId]
        if (controller == null)
        {
            synchronized(PelroTroRegistry::class.java)
            {
                controller = controllers[appId]
                if (controller == null)
                {
                    controller = PelroTroController(sdkInstance)
                }
                controllers[appId] = controller!!
            }
        }
        return controller!!
    }
    
    private val handlers: MutableMap<String, DataStore> = LinkedHashMap()
    
    fun getDataStore(context: Context, sdkInstance: SdkInstance): DataStore
    {
        val appId = sdkInstance.instanceMeta.appId
        var dataStore = handlers[appId]
        if (dataStore == null)
        {
            synchronized(PelroTroRegistry::class.java)
            {
                dataStore = handlers[appId]
                if (dataStore == null)
                {
                    dataStore = DataStore(LocalDataStore(
                        context, StorageProvider.getLocalStorage(context, sdkInstance), sdkInstance
                    ), RemoteDataStore(sdkInstance, ApiClient(
                        sdkInstance,
                        StorageProvider.getRemoteStorage(context, sdkInstance)
                    )), sdkInstance)
                }
                handlers[appId] = dataStore!!
            }
        }
        return dataStore!!
    }
}
