/*
 * Assembles JSONObject bodies for device registration, config fetching and app-key lookup from the
 * request models, using JsonBuilder for keyed fields. Device requests put a meta object (holding
 * device preferences) and query parameters on top of a base object. Config requests hold query
 * parameters and add a meta object only when integrations exist.
 */
package api

import lg.JsonBuilder
import lg.jsonArrayOf
import lg.toJsonArray
import json.DevicePreferences
import org.json.JSONObject
import sf.ConfigRequest
import sf.DeviceAddRequest
import uf.DeviceMetaData

internal class RequestBuilder {

    private fun buildDevicePrefsJson(devicePreferences: DevicePreferences): JSONObject {
        // The key stores the inverse of isTrackingEnabled, so enabled tracking is written as false
        // and disabled tracking as true.
        return JsonBuilder()
            .putBoolean("e_t_p", !devicePreferences.isTrackingEnabled)
            .build()

    }

    private fun buildMetaJson(meta: DeviceMetaData): JSONObject {
        val metaJsonBuilder = JsonBuilder()
            .putString("bid", meta.bid)
            .putString("request_time", meta.requestTime)
            .putJson("dev_pref", buildDevicePrefsJson(meta.devicePreferences))

        // When integrations is empty the key is left out entirely rather than written as an empty
        // array.
        if (meta.integrations.isNotEmpty()) {
            metaJsonBuilder.putArray(
                "integrations",
                meta.integrations.toJsonArray()
            )
        }

        return metaJsonBuilder.build()
    }

    fun buildDeviceRequestJson(request: DeviceAddRequest): JSONObject {
        // Builds on payload.base, so the output carries base's fields plus meta and query_params.
        return JsonBuilder(request.payload.base)
            .putJson("meta", buildMetaJson(request.payload.meta))
            .putJson("query_params", request.payload.queryParams)
            .build()
    }

    fun buildConfigRequestJson(request: ConfigRequest): JSONObject {
        val builder = JsonBuilder()
            .putJson("query_params", request.payload.queryParams.toJson())

        // Same rule as device meta: without integrations the request has no meta key at all.
        if (request.integrations.isNotEmpty()) {
            builder.putJson(
                "meta", JsonBuilder()
                    .putArray(
                        "integrations",
                        request.integrations.toJsonArray()
                    )
                    .build()
            )
        }
        return builder.build()
    }

    fun buildAppDataJson(appId: String): JSONObject {
        // Places the app_key object from buildAppKeyJson under the data key via jsonArrayOf.
        return JSONObject()
            .put("data", jsonArrayOf(jsonObject = buildAppKeyJson(appId)))
    }

    fun buildAppKeyJson(appId: String): JSONObject {
        return JsonBuilder()
            .putString("app_key", appId)
            .build()
    }


}
