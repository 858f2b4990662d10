/*
 * Sends each message to every registered adapter that accepts its level, calling the message
 * lambda once per accepting adapter. Any exception silently ends the pass.
 */
package logging

class LogDispatcher {

    private val adapters = HashSet<LogAdapter>()

    fun addAdapter(logAdapter: LogAdapter) {
        try {
            adapters.add(logAdapter)
        } catch (_: Exception) {
        }
    }

    fun log(level: Int, e: Throwable?, message: () -> String) {
        try {
            adapters.forEach {
                if (it.isLoggable(level)) {
                    it.log(level, "MoEngage", "", message(), e)
                }
            }
        } catch (_: Exception) {
        }
    }
}
