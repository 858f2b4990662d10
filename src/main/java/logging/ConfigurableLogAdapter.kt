/*
 * Prints to logcat when the level is within the configured limit and the SDK is enabled, and when
 * either the config is enabled or the SDK is initialised. Failures while printing are swallowed.
 */
package logging

import core.SdkState
import config.LogConfig

public class ConfigurableLogAdapter(private val logConfig: LogConfig) : LogAdapter {

    override fun isLoggable(level: Int): Boolean {
        return (logConfig.isEnabled || SdkState.isInitialised()) && logConfig.logLevel >= level && SdkState.isSdkEnabled()
    }

    override fun log(level: Int, tag: String, subTag: String, message: String, e: Throwable?) {
        try {
            printLog(level, tag, subTag, message, e)
        } catch (ignore: Exception) {
        }
    }
}
