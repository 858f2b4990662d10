package core.utils

import android.content.Context
import android.location.Location
import android.media.MediaDrm
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import app.account.AccountMeta
import ef.RemoteConfigHolder
import json.Attribute
import json.AttributeType
import json.DataPoint
import json.DevicePreferences
import json.PushTokens
import json.SdkInstance
import lg.AndroidIdUtils
import lg.JsonBuilder
import lg.JsonUtils
import lg.JsonUtils2
import lg.NetworkUtils
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import qe.LogWriter
import qe.StorageUtils
import se.AdvertisingUtils
import uf.Identifiers
import qf.StorageDataPoint

/**
 * Returns the [JSONObject] for the [attribute]
 */
@Throws(JSONException::class)
fun attributeToJson(attribute: Attribute): JSONObject {
    return JSONObject().apply {
        put(attribute.b(), attribute.c())
    }
}

/**
 * Returns the attribute type for [attribute]
 */
fun attributeType(attribute: Any): AttributeType {
    return when (attribute) {
        is Date -> AttributeType.TIMESTAMP
        is AccountMeta, is Location -> AttributeType.LOCATION
        else -> AttributeType.GENERAL
    }
}

/**
 * Returns the [JSONObject] for [DevicePreferences]
 */
@Throws(JSONException::class)
fun preferencesToJson(preferences: DevicePreferences): JSONObject {
    return JSONObject().apply {
        if (preferences.a()) {
            put("e_t_p", false)
        }
    }
}

/**
 * Returns the maximum of the sync interval among all the SDK instances.
 *
 * @param sdkInstances A [MutableMap] containing SDK instances keyed by their respective identifiers.
 * @param syncType the type of the sync
 */
fun getBackgroundSyncInterval2(
    sdkInstances: MutableMap<String, SdkInstance>,
    syncType: String
): Long {
    var syncInterval = 0L

    for (sdkInstance: SdkInstance in sdkInstances.values) {
        syncInterval = Math.max(
            syncInterval, if (syncType == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC") {
                sdkInstance.c().b().a()
            } else {
                sdkInstance.c().b().e()
            }
        )
    }

    Logger2.log {
        "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: $syncInterval"
    }
    return syncInterval
}

/**
 * Returns the Lazy Device Identifier of the device
 */
fun getDeviceId2(): String? {
    val deviceId = RemoteConfigHolder.b()

    if (!deviceId.isNullOrBlank()) {
        return deviceId
    }

    val widevineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
    var mediaDrm: MediaDrm? = null

    return try {
        mediaDrm = MediaDrm(widevineUuid)
        val deviceIdArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)

        val md = MessageDigest.getInstance("SHA-256")
        md.update(deviceIdArray)
        val hash = md.digest()

        val deviceIdValue = hash.joinToString("") { "%02x".format(it) }
        RemoteConfigHolder.f(deviceIdValue)

        Logger2.log { "Core_DataUtils getDeviceId() : $deviceIdValue" }

        deviceIdValue
    } catch (e: Throwable) {
        Logger2.log(1, e) { "Core_DataUtils getDeviceId() : " }
        null
    } finally {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm?.close()
            } else {
                mediaDrm?.release()
            }
        } catch (e: Throwable) {
            Logger2.log(1, e) { "Core_DataUtils getDeviceId() : " }
        }
    }
}

/**
 * Returns device info as a [JSONObject]
 *
 * @param context The Android Application [Context]
 */
@Throws(JSONException::class)
fun getDeviceInfo(context: Context, sdkInstance: SdkInstance): JSONObject {
    val deviceBuilder = JsonBuilder()
    val storageProvider = LogWriter.instance.h(context, sdkInstance)

    if (!sdkInstance.a().i().d() || storageProvider.z().a()) {
        return deviceBuilder.a()
    }

    deviceBuilder.g("OS_VERSION", Build.VERSION.RELEASE)
        .c("OS_API_LEVEL", Build.VERSION.SDK_INT)
        .g("DEVICE", Build.DEVICE)
        .g("MODEL", Build.MODEL)
        .g("PRODUCT", Build.PRODUCT)
        .g("MANUFACTURER", Build.MANUFACTURER)

    if (sdkInstance.a().i().c()) {
        val carrier = JsonUtils.q(context)

        if (!carrier.isNullOrBlank()) {
            deviceBuilder.g("CARRIER", carrier)
        }
    }

    val windowManager = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

    val displayMetrics = DisplayMetrics()

    windowManager.defaultDisplay.getMetrics(displayMetrics)

    deviceBuilder
        .c("DENSITYDPI", displayMetrics.densityDpi)
        .c("WIDTH", displayMetrics.widthPixels)
        .c("HEIGHT", displayMetrics.heightPixels)

    val features = storageProvider.n()

    if (features.a()) {
        val advertisingId = AdvertisingUtils.a(context)

        if (advertisingId != null) {
            deviceBuilder
                .g("MOE_GAID", advertisingId.a())
                .c("MOE_ISLAT", advertisingId.b())
        }
    }

    if (features.b()) {
        val androidId = AndroidIdUtils.a(context)
        if (!androidId.isNullOrBlank()) {
            deviceBuilder.g("DEVICE_ID", androidId)
        }
    }

    return deviceBuilder.a()
}

/**
 * @param sdkInstances [MutableMap] of all eligible instances mapped against their identifiers
 *
 * @return the maximum of the interval with which the Meta Sync should happen
 */
fun getPeriodicSyncInterval2(sdkInstances: MutableMap<String, SdkInstance>): Long {
    var maxInterval = 0L

    for (instance: SdkInstance in sdkInstances.values) {
        val metaSyncInterval = instance.a().c().a()

        val nonMetaSyncInterval = instance.c().b().i()

        maxInterval =
            Math.max(maxInterval, Math.max(metaSyncInterval, nonMetaSyncInterval))
    }

    Logger2.log {
        "Core_DataUtils getPeriodicSyncInterval() : Sync Interval: $maxInterval"
    }
    return maxInterval
}

/**
 * @param context Android [Context] used for generating the base request
 *
 * @param devicePreferences Payload that defines the data preference that will be used while
 * building the payload
 *
 * @param pushTokens The FCM/MI push token associated with the device
 *
 * @return [JSONObject] containing the payload for Device add/update request
 */
@Throws(JSONException::class)
fun buildDevicePayload(
    context: Context,
    sdkInstance: SdkInstance,
    devicePreferences: DevicePreferences,
    pushTokens: PushTokens
): JSONObject {
    val devicePayloadBuilder = NetworkUtils.e(context, sdkInstance)
    val storageProvider = LogWriter.instance.h(context, sdkInstance)

    // Time zone and push tokens
    devicePayloadBuilder.g("device_tz", TimeZone.getDefault().id)

    if (!pushTokens.a().isNullOrBlank()) {
        devicePayloadBuilder.g("push_id", pushTokens.a())
    }

    if (!pushTokens.b().isNullOrBlank()) {
        devicePayloadBuilder.g("mi_push_id", pushTokens.b())
    }

    val features = storageProvider.n()

    // Device identifiers are skipped when the device preference flag is set
    if (!devicePreferences.a()) {
        if (features.b()) {
            val androidId = AndroidIdUtils.a(context)
            if (!androidId.isNullOrBlank()) {
                devicePayloadBuilder.g("android_id", androidId)
            }
        }

        if (features.a()) {
            var gaid = storageProvider.v()
            if (gaid.isNullOrBlank()) {
                val info = AdvertisingUtils.a(context)
                gaid = info?.a() ?: ""
            }
            if (gaid.isNotBlank()) {
                devicePayloadBuilder.g("moe_gaid", gaid)
            }
        }
    }

    devicePayloadBuilder.g("os_ver", Build.VERSION.SDK_INT.toString())
    devicePayloadBuilder.g("model", Build.MODEL)
    devicePayloadBuilder.g(
        "app_version_name",
        RemoteConfigHolder.a(context).b()
    )

    JsonUtils2.i(context)?.let { value ->
        if (value.isNotBlank()) {
            devicePayloadBuilder.g("networkType", value)
        }
    }

    val miPushRegion = storageProvider.r0()

    if (miPushRegion != null) {
        devicePayloadBuilder.g("mi_push_region", miPushRegion)
    }

    if (features.c()) {
        getDeviceId2()?.let { deviceId ->
            devicePayloadBuilder.g("moe_drm_id", deviceId)
        }
    }

    return devicePayloadBuilder.a()
}

/**
 * Returns the [JSONObject] for [Identifiers]
 */
@Throws(JSONException::class)
fun identifiersToJson(identifiers: Identifiers): JSONObject {
    return JSONObject().apply {
        identifiers.c()?.let { uniqueId ->
            if (uniqueId.isNotBlank()) put("moe_user_id", identifiers.c())
        }
        identifiers.b()?.let { segmentId ->
            if (segmentId.isNotBlank()) put("segment_id", identifiers.b())
        }
    }
}

/**
 * @return `true` if tracking is enabled for all the SDKs, `false` otherwise.
 */
fun areAllSdksTrackingEnabled(sdkInstances: MutableMap<String, SdkInstance>): Boolean {
    var isTrackingEnabled = true

    for (sdkInstance: SdkInstance in sdkInstances.values) {
        isTrackingEnabled = isTrackingEnabled && sdkInstance.a().c().b()

        if (!isTrackingEnabled) {
            break
        }
    }

    return isTrackingEnabled
}

/**
 * @return `true` if Data Sync is enabled
 */
@Throws(JSONException::class)
fun isDataSyncEnabled(
    context: Context,
    sdkInstance: SdkInstance
): Boolean {
    val storageProvider = LogWriter.instance.h(context, sdkInstance)

    val networkDataSyncEnabled = sdkInstance.c().g()

    return networkDataSyncEnabled && storageProvider.d() &&
            !storageProvider.z().a() &&
            StorageUtils.isStorageEnabled(context, sdkInstance)
}

/**
 * @param sdkInstances A [MutableMap] containing SDK instances keyed by their respective identifiers.
 * @return `true` only if both background sync flags are set for every [SdkInstance], `false` otherwise.
 */
fun areAllBackgroundSyncDisabled(sdkInstances: MutableMap<String, SdkInstance>): Boolean {
    var allDisabled = true
    for (sdkInstance: SdkInstance in sdkInstances.values) {
        allDisabled =
            allDisabled && sdkInstance.a().c().c() && sdkInstance.c().b().l()
        if (!allDisabled) return allDisabled
    }
    return allDisabled
}

/**
 * Write the [DataPoint] to storage for the [sdkInstance].
 */
fun writeDataPointToStorage(
    context: Context,
    event: DataPoint,
    sdkInstance: SdkInstance
) {
    if (!StorageUtils.isStorageEnabled(context, sdkInstance)) {
        sdkInstance.logger.log { "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false" }
        return
    }

    val dataPoint = StorageDataPoint(-1L, event.d(), event.b())

    LogWriter.instance.h(context, sdkInstance).saveDataPoint(dataPoint)
}
