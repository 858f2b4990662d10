/*
 * Tracks an SDK event by gating, persisting and batching it. trackEvent first checks that the SDK,
 * storage and network are enabled, then applies blacklist and GDPR-whitelist rules through
 * isEventAllowed. Allowed events are written to the event store, event storage and analytics,
 * recorded as a data point, and may trigger an immediate flush. An in-memory counter shared across
 * calls triggers a flush when it reaches the configured batch count.
 */
package event

import af.FlushManager
import android.content.Context
import dg.EventAnalytics
import ff.EventStore
import lg.isSdkEnabled
import json.Event
import json.SdkInstance
import qe.LogWriter
import qe.StorageNetworkHelper
import core.utils.writeDataPointToStorage

internal class EventHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_EventHandler"

    /**
     * Counts events tracked since the last batch flush; held only in memory and reset to zero
     * after each batch flush.
     */
    private var eventCounter = 0

    internal fun trackEvent(context: Context, event: Event) {
        try {
            sdkInstance.logger.printLog { "$tag trackEvent() : $event" }
            if (!isSdkEnabled(
                    context,
                    sdkInstance
                ) || !StorageNetworkHelper.isStorageAndNetworkEnabled(context, sdkInstance)
            ) {
                sdkInstance.logger.printLog {
                    "$tag trackEvent() : Sdk disabled or Storage and Network calls are disabled"
                }
                return
            }

            val gdprEnabled =
                LogWriter.getDeviceStorage(context, sdkInstance)
                    .getPreferences().isGdprEnabled()
            val gdprWhiteListedEvents = sdkInstance.configuration.eventConfig.gdprWhitelistEvents
            val blackListEvents = sdkInstance.configuration.eventConfig.blackListEvents
            if (!isEventAllowed(
                    gdprEnabled,
                    gdprWhiteListedEvents,
                    blackListEvents,
                    event.name
                )
            ) {
                sdkInstance.logger.printLog(3) {
                    "$tag trackEvent() : Cannot track event ${event.name}"
                }
                return
            }

            persistEvent(context, event)

            // Incremented only after the event has passed every gate and been persisted.
            eventCounter++
            writeDataPointToStorage(context, event, sdkInstance)
            flushIfRequired(context, event)
            sdkInstance.logger.printLog {
                "$tag trackEvent() : Cache counter $eventCounter"
            }
            // Exact equality: with batchCount 30, the 30th allowed event flushes and resets the
            // counter; a flush from flushIfRequired does not reset it.
            if (eventCounter == sdkInstance.configuration.eventConfig.batchCount) {
                sdkInstance.logger.printLog {
                    "$tag trackEvent() : Batch count reached will flush events"
                }
                FlushManager.flush(context, sdkInstance)
                eventCounter = 0
            }
        } catch (t: Throwable) {
            // Catching Throwable means any failure in gating, persisting or flushing is only
            // logged and never reaches the caller.
            sdkInstance.logger.printLog(1, t) {
                "$tag trackEvent() : "
            }
        }
    }

    private fun flushIfRequired(context: Context, event: Event) {
        // Event names listed in flushEvents flush immediately, independent of the batch counter.
        if (sdkInstance.configuration.eventConfig.flushEvents.contains(event.name)) {
            FlushManager.flush(context, sdkInstance)
        }
    }

    private fun persistEvent(context: Context, event: Event) {
        EventStore.writeEvent(context, event, sdkInstance)

        // Write to storage
        LogWriter.getEventStorage(context, sdkInstance).insertEvent(event)

        EventAnalytics.trackEvent(context, sdkInstance, event)
    }

    /**
     * The blacklist wins over everything; otherwise, when zeDbData is true, only whitelisted names
     * pass. Example: zeDbData true, whitelist {a}, empty blacklist gives true for a and false for
     * b.
     */
    internal fun isEventAllowed(
        zeDbData: Boolean,
        gdprWhitelistEvent: Set<String>,
        blackListEvents: Set<String>,
        eventName: String
    ): Boolean {
        if (blackListEvents.contains(eventName)) {
            return false
        }
        return !(zeDbData && !gdprWhitelistEvent.contains(eventName))
    }

}
