/*
 * Singleton that registers itself with ModuleRegistry as an app-background listener. On each
 * background callback it flushes every buffered adapter added to it, so pending entries are handed
 * off.
 */
package logging

import android.content.Context
import modules.ModuleRegistry
import listeners.AppBackgroundListener

object LogManager: AppBackgroundListener {
    init {
        ModuleRegistry.register(this)
    }
    private val adapters = LinkedHashSet<BufferedLogAdapter>()

    override fun onAppBackground(context: Context) {
        try {
            adapters.forEach {
                it.flush()
            }
        }catch (e: Exception){
            Logger2.logThrowable(1, e) {
                "Core_LogManager onAppBackground() : "
            }
        }
    }

    fun addAdapter(adapter: BufferedLogAdapter){
        adapters.add(adapter)
    }
}
