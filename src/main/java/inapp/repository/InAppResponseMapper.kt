/*
 * Turns raw network results from the in-app endpoints into typed ApiResult values for campaign
 * payloads, sync metadata and stats uploads. Each public parse method branches on NetworkError
 * versus NetworkSuccess. On success it builds a JSONObject from the response body and dispatches
 * on the "inapp_type" field to HTML or native parsing, and native parsing splits again on whether
 * "template_type" is SELF_HANDLED. Parsing exceptions are caught and returned as ApiFailure rather
 * than thrown, and the campaign list parser drops individual bad entries while keeping the rest.
 */
package inapp.repository

import campaigns.Campaign
import campaigns.CampaignPayload
import campaigns.HtmlCampaign
import campaigns.NativeCampaign
import core.ApiFailure
import core.ApiResult
import core.ApiSuccess
import core.SdkInstance
import enums.CampaignType
import network.NetworkError
import network.NetworkResult
import network.NetworkSuccess
import org.json.JSONArray
import org.json.JSONObject
import parsers.CampaignJsonParser
import remote.InAppErrorResponse
import remote.SyncResponse
import utils.JsonUtils

internal class InAppResponseMapper(private val sdkInstance: SdkInstance) {

    private val tag = "InApp_6.7.0_Parser"

    /**
     * Returns an empty list when the "campaigns" key is missing, the array is empty or reading it
     * throws. Otherwise each element is parsed on its own, so a malformed entry is logged and
     * skipped: three entries with the second broken yield a two-item list.
     */
    private fun parseCampaigns(json: JSONObject): List<Campaign> {
        try {
            if (!json.has("campaigns")) {
                return emptyList()
            }
            val campaignListArray: JSONArray = json.getJSONArray("campaigns")

            if (campaignListArray.length() == 0) {
                return emptyList()
            }
            JsonUtils.logJsonArray(tag, campaignListArray)
            val campaignList = ArrayList<Campaign>()
            // One parser instance is reused for every element of the array.
            val campaignParser = CampaignJsonParser()
            for (i in 0 until campaignListArray.length()) {
                try {
                    val campaignJson = campaignListArray.getJSONObject(i)
                    campaignList.add(campaignParser.campaignFromJson(campaignJson))
                } catch (e: Exception) {
                    sdkInstance.logger.logAtWithThrowable(1, e) {
                        "$tag campaignsFromResponse() : "
                    }
                }
            }
            return campaignList
        } catch (e: Exception) {
            sdkInstance.logger.logAtWithThrowable(1, e) {
                "$tag campaignsFromResponse() : "
            }
        }
        return emptyList()
    }

    private fun parseHtmlCampaign(json: JSONObject): HtmlCampaign {
        return ResponseParser().htmlCampaignFromJson(json)
    }

    /**
     * sync_interval falls back to -1 when absent, but min_delay_btw_inapps is read with getLong,
     * so a missing value throws and parseMetaResponse returns a failure.
     */
    private fun parseSyncResponse(json: JSONObject): SyncResponse {
        return SyncResponse(
            parseCampaigns(json), json.optLong("sync_interval", -1L),
            json.getLong("min_delay_btw_inapps")
        )
    }

    private fun parseNativeCampaign(json: JSONObject): NativeCampaign {
        val parser = ResponseParser()
        // Only the exact string SELF_HANDLED selects the self-handled parser; any other template
        // type, including the same word in another case, goes to the regular native parser.
        return if ("SELF_HANDLED" == json.getString("template_type")) {
            parser.selfHandledCampaignFromJson(json)
        } else {
            parser.nativeCampaignFromResponse(json)
        }
    }

    /**
     * Network errors keep the server's code and message, with the last flag false. A body that
     * cannot be parsed becomes a failure with code 200, the raw body and the flag true, which lets
     * callers tell parse failures from transport failures.
     */
    fun parseCampaignResponse(response: NetworkResult): ApiResult<CampaignPayload> {
        return when (response) {
            is NetworkError -> {
                return ApiFailure(
                    InAppErrorResponse(
                        response.errorCode(),
                        response.errorMessage(),
                        false
                    )
                )
            }

            is NetworkSuccess -> {
                try {
                    val json = JSONObject(response.data())
                    val campaign: CampaignPayload =
                        when (CampaignType.valueOf(json.getString("inapp_type"))) {
                            CampaignType.HTML -> {
                                parseHtmlCampaign(json)
                            }

                            CampaignType.NATIVE -> {
                                parseNativeCampaign(json)

                            }
                        }
                    return ApiSuccess(campaign)
                } catch (e: Exception) {
                    sdkInstance.logger.logAtWithThrowable(1, e) {
                        "$tag campaignFromResponse() : "
                    }
                    return ApiFailure(
                        InAppErrorResponse(
                            200,
                            response.data(),
                            true
                        )
                    )
                }

            }
        }
    }

    /**
     * Network errors and unparseable bodies both collapse into an empty ApiFailure, so callers
     * cannot tell them apart.
     */
    fun parseMetaResponse(response: NetworkResult): ApiResult<SyncResponse> {

        return when (response) {
            is NetworkError -> {
                ApiFailure()
            }

            is NetworkSuccess -> {
                try {
                    ApiSuccess(parseSyncResponse(JSONObject(response.data())))
                } catch (e: Exception) {
                    ApiFailure()
                }
            }
        }
    }

    /**
     * A success result carries only true; the body of a successful stats upload is not read.
     */
    fun parseStatsResponse(response: NetworkResult): ApiResult<Boolean> {

        return when (response) {
            is NetworkSuccess -> {
                ApiSuccess(true)
            }

            is NetworkError -> {
                ApiFailure()
            }
        }
    }

    /** * The function will convert the network response retrieved from server to a Campaign Payload
     * If any error in response will return a ApiFailure
     *
     * */
    fun parsePayloadResponse(response: NetworkResult): ApiResult<CampaignPayload> {
        // Error code -100 and any other code outside 500..599 give the no-connection text, while
        // 500..599 gives the server-unreachable text; for example, 503 selects the server message
        // and 404 the no-connection message.
        val errorMessage = if (response is NetworkError && response.errorCode() == -100)
            "No Internet Connection.\n Please connect to internet and try again."
        else if (response is NetworkError && response.errorCode() in 500..599)
            "Could not reach MoEngage Server.\n Please try again or contact MoEngage Support."
        else "No Internet Connection.\n Please connect to internet and try again."

        // Unlike parseCampaignResponse, the failure here carries only a user-facing message, and
        // parse errors return an empty failure without logging.
        return when (response) {
            is NetworkError -> {
                return ApiFailure(errorMessage)
            }

            is NetworkSuccess -> {
                try {
                    val json = JSONObject(response.data())
                    val campaign: CampaignPayload =
                        when (CampaignType.valueOf(json.getString("inapp_type"))) {
                            CampaignType.HTML -> parseHtmlCampaign(json)
                            CampaignType.NATIVE -> parseNativeCampaign(json)
                        }
                    ApiSuccess(campaign)
                } catch (e: Exception) {
                    ApiFailure()
                }
            }
        }
    }
}
