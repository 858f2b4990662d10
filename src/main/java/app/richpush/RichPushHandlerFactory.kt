package app.richpush

import json.SdkInstance

/**
 * Returns a cached [RichPushHandler] for the given [SdkInstance].
 *
 * Thread-safe via double-checked locking on the [RichPushHandler] class. One
 * handler is created per instance id and reused for all subsequent calls.
 */
object RichPushHandlerFactory {
    private val handlerCache = mutableMapOf<String, RichPushHandler>()

    fun getHandler(sdkInstance: SdkInstance): RichPushHandler {
        val instanceId = sdkInstance.meta.instanceId
        val cachedHandler = handlerCache[instanceId]
        if (cachedHandler != null) {
            return cachedHandler
        }
        return synchronized(RichPushHandler::class.java) {
            var handler = handlerCache[instanceId]
            if (handler == null) {
                handler = RichPushHandler(sdkInstance)
            }
            handlerCache[instanceId] = handler
            handler
        }
    }
}
