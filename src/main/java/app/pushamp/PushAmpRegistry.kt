/*
 * Caches one controller and one data store per app id, building each lazily on first request. A
 * lookup first reads the map without locking and, on a miss, rechecks under the class lock before
 * creating, so concurrent first calls for the same app id end up sharing one object. Arguments
 * from the first call for an app id build the cached object; later calls get it back unchanged.
 */
package app.pushamp

import android.content.Context
import core.StorageProvider
import local.LocalDataStore
import model.SdkInstance
import remote.ApiClient
import remote.RemoteDataStore
import repository.DataStore

object PushAmpRegistry
{
    private val controllers: MutableMap<String, PushAmpController> = LinkedHashMap()
    
    fun getController(sdkInstance: SdkInstance): PushAmpController
    {
        val appId = sdkInstance.instanceMeta.appId
        var controller = controllers[appId]
        if (controller == null)
        {
            synchronized(PushAmpRegistry::class.java)
            {
                controller = controllers[appId]
                if (controller == null)
                {
                    controller = PushAmpController(sdkInstance)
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
            synchronized(PushAmpRegistry::class.java)
            {
                dataStore = handlers[appId]
                if (dataStore == null)
                {
                    // A data store combines local storage and a remote API client, both drawn from
                    // the storage provider for this instance.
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
