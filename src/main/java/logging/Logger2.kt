/*
 * Provides two logging paths. The companion's static methods send through a shared LogDispatcher
 * that starts with a logcat adapter. Each instance made by create() writes to its own adapter set,
 * using its own tag and subtag. Both paths build the message lazily and default to level 5.
 */
package logging

import java.util.Collections

class Logger2 private constructor(
    private val tag: String,
    private val subTag: String,
    private val adapters: Set<LogAdapter>,
) {

    companion object{
        private val dispatcher = LogDispatcher()

        init {
            dispatcher.addAdapter(LogcatAdapter())
        }

        @JvmStatic
        fun log(level: Int, message: () -> String) {
            logThrowable(level, message = message)
        }

        @JvmStatic
        fun logThrowable(level: Int = 5, e: Throwable? = null, message: () -> String) {
            dispatcher.log(level, e, message)
        }

        @JvmStatic
        fun verbose(message: () -> String) {
            logThrowable(message = message)
        }

        fun create(tag: String, subTag: String, adapters: Set<LogAdapter>): Logger2{
            return Logger2(tag, subTag, adapters)
        }
    }

    /**
     * Iteration below holds this set's own lock, as a synchronizedSet requires, so addAdapter from
     * another thread waits instead of disturbing the loop.
     */
    private val synchronizedAdapters = Collections.synchronizedSet(LinkedHashSet<LogAdapter>())

    init {
        synchronizedAdapters.addAll(adapters)
    }

    fun addAdapter(adapter: LogAdapter) {
        try {
            synchronizedAdapters.add(adapter)
        } catch (_: Exception) {
        }
    }

    fun logAt(level: Int, message: () -> String) {
        logAtWithThrowable(level, message = message)
    }

    fun logAtWithThrowable(level: Int = 5, e: Throwable? = null, message: () -> String) {
        try {
            synchronized(synchronizedAdapters) {
                synchronizedAdapters.forEach {
                    if (it.isLoggable(level)) {
                        // message() is evaluated once for each accepting adapter.
                        it.log(level, tag, subTag, message(), e)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    fun verbose(message: () -> String) {
        logAtWithThrowable(message = message)
    }

}
