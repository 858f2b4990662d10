/*
 * Forwards push amp calls to a handler created once, reflectively, when the object is first
 * accessed. If creation fails, handler stays null and every call becomes a no-op.
 */
package pushamp

import android.content.Context
import com.moengage.core.internal.push.pushamp.PushAmpHandler
import com.moengage.pushamp.internal.PushAmpHandlerImpl
import logging.Logger
import model.SdkInstance

object PushAmpManager {
    private var handler: PushAmpHandler? = null

    init {
        loadHandler()
    }

    private fun loadHandler() {
        try {
            // Any Throwable, such as the class being absent at runtime, leaves handler null.
            handler = PushAmpHandlerImpl::class.java.newInstance()
        } catch (e: Throwable) {
            Logger.print(3) { "Core_PushAmpManager loadHandler() : Push Amp Module not found." }
        }
    }

    fun initialise(context: Context) {
        handler?.initialise(context)
    }

    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        handler?.onAppOpen(context, sdkInstance)
    }

    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        handler?.onLogout(context, sdkInstance)
    }
}
