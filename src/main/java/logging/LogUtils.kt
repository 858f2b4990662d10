/*
 * Writes messages to Android logcat by numeric level and turns throwables into stack-trace text.
 */
package logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

internal fun printLog(level: Int, tag: String, subTag: String, message: String, e: Throwable?) {
    val finalMsg = if (subTag.isBlank()) message else "$subTag $message"
    // The blank check looks at message, not finalMsg, so a subtag on its own never prints.
    if (message.isBlank()) return
    // 1 is error, with the throwable if there is one, 2 is warn, 3 is info, 4 is debug and 5 is
    // verbose. Other levels print nothing, and only level 1 passes e on.
    when(level){
        1 -> {
            if(e != null){
                Log.e(tag, finalMsg, e)
            }else{
                Log.e(tag, finalMsg)
            }
        }
        2 -> Log.w(tag, finalMsg)
        3 -> Log.i(tag, finalMsg)
        4 -> logDebugChunked(tag, finalMsg)
        5 -> logVerboseChunked(tag, finalMsg)
    }
}


/**
 * Debug and verbose messages longer than this are split into successive chunks, so a
 * 9000-character message logs as 4000, 4000 and 1000.
 */
private const val MAX_LOG_LENGTH = 4000

private fun logDebugChunked(tag: String, message: String) {
    if (message.length > MAX_LOG_LENGTH) {
        val chunk = message.substring(0, MAX_LOG_LENGTH)
        Log.d(tag, chunk)
        logDebugChunked(tag, message.substring(MAX_LOG_LENGTH))
    } else {
        Log.d(tag, message)
    }
}

private fun logVerboseChunked(tag: String, message: String) {
    if (message.length > MAX_LOG_LENGTH) {
        val chunk = message.substring(0, MAX_LOG_LENGTH)
        Log.v(tag, chunk)
        logVerboseChunked(tag, message.substring(MAX_LOG_LENGTH))
    } else {
        Log.v(tag, message)
    }
}

internal fun stackTraceToString(e: Throwable?): String {
    if (e == null) return ""

    // Return an empty trace if the cause chain contains an UnknownHostException
    var current: Throwable? = e
    while (current != null) {
        if (current is UnknownHostException) return ""
        current = current.cause
    }
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    // Prints the full trace of e, including its causes, into the string buffer.
    e.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
