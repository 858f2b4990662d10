package app.richpush

import android.os.Build
import android.os.Bundle
import push.Payload
import template.Card
import template.CardWidget
import template.DefaultText
import logging.Logger2
import org.json.JSONObject

/**
 * Evaluates whether a push payload or card carries template information
 * that can be rendered on the current device.
 *
 * ### Usage
 * ```kotlin
 * val evaluator = RichPushEvaluator(logger)
 * if (evaluator.isSupportedPayload(payload)) {
 *     // safe to build a notification
 * }
 * ```
 */
class RichPushEvaluator(private val logger: Logger2) {

    private val logTag = "RichPush_4.5.1_Evaluator"

    /**
     * Returns `true` when the [DefaultText] for the template contains both a
     * non-blank title and a non-blank message.
     */
    fun hasDefaultText(defaultText: DefaultText): Boolean =
        defaultText.title.isNullOrBlank().not() && defaultText.message.isNullOrBlank().not()

    /**
     * Reads the `collapsed`/`expanded` type keys from [Payload.extras] and
     * delegates to [isValidTemplate] with the running API level.
     */
    fun isSupportedPayload(payload: Payload): Boolean = isValidTemplate(
        getCollapsedType2(payload.extras),
        getExpandedType2(payload.extras),
        Build.VERSION.SDK_INT
    )

    /**
     * Validates that a template type pair is known and supported on the
     * given OS version.
     *
     * Logic:
     * 1. Both types are null/blank → unsupported.
     * 2. Neither type is in its supported set → unsupported.
     * 3. Otherwise the pair is supported unless it uses a timer type on API < 24.
     *
     * @param collapsedType The `collapsed.type` value from the payload, or `null`.
     * @param expandedType  The `expanded.type` value from the payload, or `null`.
     * @param sdkVersion    The API level to check against.
     * @return `true` when the combination is safe to render.
     */
    fun isValidTemplate(
        collapsedType: String?,
        expandedType: String?,
        sdkVersion: Int
    ): Boolean {
        if (collapsedType.isNullOrBlank() && expandedType.isNullOrBlank()) {
            return false
        }
        if ((expandedType.isNullOrBlank().not() || SupportedTemplates.collapsedTypes.contains(collapsedType).not()) &&
            (collapsedType.isNullOrBlank().not() || SupportedTemplates.expandedTypes.contains(expandedType).not()) &&
            SupportedTemplates.collapsedTypes.contains(collapsedType).not() &&
            SupportedTemplates.expandedTypes.contains(expandedType).not()
        ) {
            return false
        }
        return isRenderable(collapsedType, expandedType, sdkVersion)
    }

    /**
     * Returns `true` when the [Card] contains at least one [CardWidget] whose
     * `type` is `0` and `widgetName` equals `"image"`.
     */
    fun hasImageElement(card: Card): Boolean {
        card.widgets.forEach { widget ->
            if (widget.type == 0 && "image" == widget.widgetName) {
                return true
            }
        }
        return false
    }

    fun isTimerWithProgressbar(collapsedType: String?, expandedType: String?): Boolean {
        return collapsedType != null && expandedType != null &&
            (collapsedType == "timerWithProgressbar" ||
                expandedType == "timerWithProgressbar")
    }

    fun isTimerTemplate(collapsedType: String?, expandedType: String?): Boolean {
        return collapsedType != null && expandedType != null &&
            (collapsedType == "timer" ||
                expandedType == "timer" ||
                collapsedType == "timerWithProgressbar" ||
                expandedType == "timerWithProgressbar")
    }

    // Timer templates are only rendered on API 24 and above.
    private fun isRenderable(collapsedType: String?, expandedType: String?, sdkVersion: Int): Boolean {
        return if ((collapsedType == "timer" || expandedType == "timer") ||
            (collapsedType == "timerWithProgressbar" || expandedType == "timerWithProgressbar")
        ) {
            sdkVersion >= Build.VERSION_CODES.N
        } else {
            true
        }
    }

    /**
     * Extracts the `richPush.collapsed.type` string from the notification extras.
     *
     * Expected JSON structure in `moeFeatures`:
     * ```json
     * { "richPush": { "collapsed": { "type": "stylizedBasic" } } }
     * ```
     *
     * @return The collapsed template type key, or `null` if absent or on error.
     */
    private fun getCollapsedType2(notificationPayload: Bundle): String? {
        return try {
            val richPushJson = notificationPayload.getString("moeFeatures")
                ?: return null
            JSONObject(richPushJson).getJSONObject("richPush").let { json ->
                if (json.has("collapsed")) {
                    json.getJSONObject("collapsed").getString("type")
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            logger.log(1, e) { "$logTag getCollapsedType() : " }
            null
        }
    }

    private fun getExpandedType2(notificationPayload: Bundle): String? {
        return try {
            val richPushJson = notificationPayload.getString("moeFeatures")
                ?: return null
            JSONObject(richPushJson).getJSONObject("richPush").let { json ->
                if (json.has("expanded")) {
                    json.getJSONObject("expanded").getString("type")
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            logger.log(1, e) { "$logTag getExpandedType() : " }
            null
        }
    }
}
