/*
 * Buffers log entries in memory and hands them in batches to LogWriter on the SDK's shared
 * executor. log() queues addLog on a private single-thread executor, so callers never block.
 * addLog stores each entry under a lock and flushes once 30 entries are pending.
 */
package logging

import android.content.Context
import core.SdkStateProvider
import utils.DeviceInfo
import model.SdkInstance
import strings.isBlankOrEmpty
import repository.LogWriter
import entries.LogEntry
import entries.LogEntryData
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BufferedLogAdapter(private val context: Context, private val sdkInstance: SdkInstance): LogAdapter {

    private var pendingCount = 0
    private val logs: MutableList<LogEntry> = Collections.synchronizedList(mutableListOf())
    private val lock = Any()

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    private fun addLog(level: Int, message: String, e: Throwable?){
        synchronized(lock) {
            if(isBlankOrEmpty(message)) return
            try {
                // Levels that have no name in the map are recorded as verbose.
                val event = getNamesByLevel().get(level) ?: "verbose"
                logs.add(LogEntry(event, DeviceInfo.timestamp(), LogEntryData(message, stackTraceToString(e))))
                pendingCount+=1
                if (pendingCount == 30){
                    flushLogs()
                }
            }catch (_: Exception){}
        }
    }

    private fun flushLogs(){
        // The batch is copied before clearing, so later additions do not change the list that was
        // handed off.
        val tempList = ArrayList(logs)
        pendingCount = 0
        logs.clear()
        submitBatch(tempList)
    }

    private fun submitBatch(batch: List<LogEntry>) {
        if (batch.isEmpty()) return
        try {
            val task =  Runnable {
                try {
                    LogWriter.writer(context, sdkInstance).writeLogs(batch)
                } catch (_: Exception){}
            }
            SdkStateProvider.getExecutor().submit(task)
        }catch (_: Exception){}
    }

    override fun isLoggable(level: Int): Boolean {
        // Level numbers rise with verbosity (1 is error and 5 is verbose in printLog), so a level
        // passes when it is at or below the configured logLevel.
        return (sdkInstance.configuration.logConfig.isEnabled && sdkInstance.configuration.logConfig.logLevel >= level)
    }

    override fun log(level: Int, tag: String, subTag: String, message: String, e: Throwable?) {
        executor.submit{addLog(level, message, e)}
    }

    /**
     * Sends whatever has built up, even fewer than 30 entries, and resets the count.
     */
    fun flush() {
        flushLogs()
    }
}
