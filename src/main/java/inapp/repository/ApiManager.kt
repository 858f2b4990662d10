/*
 * Builds the URLs and JSON bodies for the in-app campaign endpoints and sends each request through
 * NetworkResponseHandler, handing its NetworkResult back unchanged. Each method starts from the
 * SDK instance's base URI, appends a path under v3/campaigns/inapp/ plus identifying query
 * parameters, then passes the URI, HTTP method, authorization handler and the request's encryption
 * key to NetworkUtils.getRequestBuilder. Anything thrown inside a method's try block is logged and
 * turned into NetworkError(-100, ""). InAppRepositoryImpl calls these methods and passes each
 * result to InAppResponseMapper.
 */
package inapp.repository

import authorization.AuthorizationHandler
import core.SdkInstance
import network.HttpMethod
import network.NetworkError
import network.NetworkResponseHandler
import network.NetworkResult
import org.json.JSONObject
import remote.CampaignRequest
import remote.InAppMetaRequest
import remote.StatsUploadRequest
import utils.JsonBuilder
import utils.NetworkUtils

/**
 * Builds and sends the in-app campaign API requests.
 */
class ApiManager (
    private val sdkInstance: SdkInstance, private val authorizationHandler: AuthorizationHandler
) {

    /**
     * Prefix for the log messages this class writes.
     */
    private val tag = "InApp_6.7.0_ApiManager"

    /**
     * Asks for the live campaign metadata with a POST to v3/campaigns/inapp/live, putting device
     * and SDK details in the query string and only the query_params object in the body. The result
     * stays raw here; InAppResponseMapper.parseMetaResponse turns it into a SyncResponse.
     */
    fun fetchCampaignMeta2(requestMeta: InAppMetaRequest): NetworkResult {
        return try {
            // appendEncodedPath adds path text without escaping it, so every segment passed to it
            // must already be URL-safe; appendQueryParameter escapes each value it is given.
            val endPoint = NetworkUtils.getBaseUriBuilder(sdkInstance).appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendQueryParameter("unique_id", requestMeta.uniqueId)
                .appendQueryParameter("sdk_ver", requestMeta.sdkVersion.toString())
                .appendQueryParameter("os", requestMeta.os)
                .appendQueryParameter("device_type", requestMeta.deviceType().toString())
                .appendQueryParameter("inapp_ver", requestMeta.inAppVersion())
                .appendQueryParameter("push_opt_in_status", requestMeta.pushOptInStatus().toString())

            val requestBody = JSONObject()
                .put("query_params", requestMeta.queryParams.toJson())

            val request = NetworkUtils.getRequestBuilder(
                endPoint.build(), HttpMethod.POST, sdkInstance,
                authorizationHandler, requestMeta.networkDataEncryptionKey
            ).addBody(requestBody).build()

            NetworkResponseHandler(request, sdkInstance).execute()
        } catch (e: Throwable) {
            sdkInstance.logger.logAtWithThrowable(1, e) {
                "$tag fetchCampaignMeta() : "
            }
            // Every catch block in this class returns this code with an empty message, and
            // parsePayloadResponse picks its user message by checking for -100.
            NetworkError(-100, "")
        }
    }

    /**
     * Fetches one live campaign as a POST: the campaign id becomes the last path segment, and the
     * body carries the trigger event, the query params, an optional screen name and contexts, and
     * the campaign context.
     */
    fun fetchCampaignPayload2(campaignRequest: CampaignRequest): NetworkResult {
        return try {
            val endPoint = NetworkUtils.getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendEncodedPath(campaignRequest.campaignId)
                .appendQueryParameter("unique_id", campaignRequest.uniqueId)
                .appendQueryParameter("sdk_ver", campaignRequest.sdkVersion.toString())
                .appendQueryParameter("os", campaignRequest.os)
                .appendQueryParameter("device_type", campaignRequest.deviceType.toString())
                .appendQueryParameter("inapp_ver", campaignRequest.inAppVersion)

            val requestBody = JsonBuilder()
            // The event object is sent only for trigger-based requests; when triggerMeta is null
            // the body has no event key at all.
            if (campaignRequest.triggerMeta != null) {
                requestBody.putJsonObject(
                    "event",
                    JsonBuilder().putString("name", campaignRequest.triggerMeta.name)
                        .putString("time", campaignRequest.triggerMeta.time)
                        .putJsonObject("attributes", campaignRequest.triggerMeta.attributes).build()
                )
            }
            requestBody.putJsonObject("query_params", campaignRequest.queryParams.toJson())

            // Null or blank screen names are left out instead of being sent as empty strings.
            if(!campaignRequest.screenName.isNullOrBlank()){
                requestBody.putString("screen_name", campaignRequest.screenName)
            }
            // contexts is sent only when the list has at least one entry; entries go into the
            // array in list order.
            if (!campaignRequest.contextList.isNullOrEmpty()) {
                val contextArray = org.json.JSONArray()
                campaignRequest.contextList.forEach { contextArray.put(it) }
                requestBody.putJsonArray("contexts", contextArray)
            }
            // campaign_context is sent on every request, unlike the conditional keys above.
            requestBody.putJsonObject("campaign_context", campaignRequest.campaignContext.toJson())
            NetworkResponseHandler(
                NetworkUtils.getRequestBuilder(
                    endPoint.build(), HttpMethod.POST, sdkInstance,
                    authorizationHandler, campaignRequest.networkDataEncryptionKey
                ).addBody(requestBody.build()).build(), sdkInstance
            ).execute()
        } catch (e: Throwable) {
            sdkInstance.logger.logAtWithThrowable(1, e) {
                "$tag fetchCampaignPayload() : "
            }
            NetworkError(-100, "")
        }
    }

    /**
     * Fetches a test campaign by id with a GET under the test path; there is no body, so only the
     * query string identifies the device and SDK.
     */
    fun fetchTestCampaign2(campaignRequest: CampaignRequest): NetworkResult {
        return try {
            val endPoint = NetworkUtils.getBaseUriBuilder(sdkInstance).appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("test")
                .appendEncodedPath(campaignRequest.campaignId)
                .appendQueryParameter("sdk_ver", campaignRequest.sdkVersion.toString())
                .appendQueryParameter("os", campaignRequest.os)
                .appendQueryParameter("unique_id", campaignRequest.uniqueId)
                .appendQueryParameter("device_type", campaignRequest.deviceType.toString())
                .appendQueryParameter("inapp_ver", campaignRequest.inAppVersion)

            val request = NetworkUtils.getRequestBuilder(
                endPoint.build(), HttpMethod.GET, sdkInstance,
                authorizationHandler, campaignRequest.networkDataEncryptionKey
            ).build()

            NetworkResponseHandler(request, sdkInstance).execute()
        } catch (e: Throwable) {
            sdkInstance.logger.logAtWithThrowable(1, e) {
                "$tag fetchTestCampaign() : "
            }
            NetworkError(-100, "")
        }
    }

    /**
     * Uploads collected in-app stats with a POST to live/stats; the body holds the stats and the
     * query_params, and the batch's requestId travels in a header.
     */
    fun uploadStats2(request: StatsUploadRequest): NetworkResult {
        return try {
            // The stats are logged before the request is built, so they show up even when building
            // or sending fails.
            sdkInstance.logger.logThrowable {
                "$tag uploadStats() : ${request.stat.stats}"
            }

            // This endpoint gets no device_type parameter, unlike the campaign fetches.
            val endPoint = NetworkUtils.getBaseUriBuilder(sdkInstance).appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live/stats")
                .appendQueryParameter("sdk_ver", request.sdkVersion.toString())
                .appendQueryParameter("os", request.os)
                .appendQueryParameter("unique_id", request.uniqueId)
                .appendQueryParameter("inapp_ver", request.inAppVersion())

            val requestBody =
                JSONObject().put("stats", request.stat.stats)
                    .put("query_params", request.queryParams.toJson())

            val networkRequest = NetworkUtils.getRequestBuilder(
                endPoint.build(), HttpMethod.POST, sdkInstance,
                authorizationHandler, request.networkDataEncryptionKey
            ).addBody(requestBody)
                .addHeader("MOE-INAPP-BATCH-ID", request.stat.requestId)
                .build()

            NetworkResponseHandler(networkRequest, sdkInstance).execute()
        } catch (e: Throwable) {
            sdkInstance.logger.logAtWithThrowable(1, e) {
                "$tag uploadStats() : "
            }
            NetworkError(-100, "")
        }
    }

}
