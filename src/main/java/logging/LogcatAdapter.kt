/*
 * Prints to logcat at any level once the SDK is initialised and enabled. It drops the subtag and
 * swallows failures while printing.
 */
package logging

import core.SdkState

class LogcatAdapter : LogAdapter {

    override fun isLoggable(level: Int): Boolean {
        return SdkState.isInitialised() && SdkState.isSdkEnabled()
    }

    override fun log(level: Int, tag: String, subTag: String, message: String, e: Throwable?) {
        try {
            printLog(level, tag, "", message, e)
        } catch (ignore: Exception) {
        }
    }
}
