/*
 * Implements InAppRepository by pairing each API call with one InAppResponseMapper method. The
 * ApiManager returns a NetworkResult, and the mapper turns it into an ApiResult holding a typed
 * payload or a failure.
 */
package inapp.repository

import campaigns.CampaignPayload
import core.ApiResult
import core.SdkInstance
import remote.CampaignRequest
import remote.InAppMetaRequest
import remote.StatsUploadRequest
import remote.SyncResponse

class InAppRepositoryImpl(private val sdkInstance: SdkInstance, private val apiManager: ApiManager) :
    InAppRepository {
    /**
     * A single mapper is created per repository and used by all four calls.
     */
    private val responseMapper = InAppResponseMapper(sdkInstance)

    /**
     * Test campaigns go through parsePayloadResponse, which turns a network error into a readable
     * message for the user.
     */
    override fun fetchTestCampaign(request: CampaignRequest): ApiResult<CampaignPayload> {
        val response = apiManager.fetchTestCampaign2(request)
        return responseMapper.parsePayloadResponse(response)
    }

    override fun fetchCampaignMeta(inAppMetaRequest: InAppMetaRequest): ApiResult<SyncResponse> {
        val response = apiManager.fetchCampaignMeta2(inAppMetaRequest)
        return responseMapper.parseMetaResponse(response)
    }

    override fun uploadStats(request: StatsUploadRequest): ApiResult<Boolean> {
        val response = apiManager.uploadStats2(request)
        return responseMapper.parseStatsResponse(response)
    }

    /**
     * Live payloads use parseCampaignResponse, which keeps the error code and body, instead of the
     * message-based mapping used for test campaigns.
     */
    override fun fetchCampaignPayload(request: CampaignRequest): ApiResult<CampaignPayload> {
        val response = apiManager.fetchCampaignPayload2(request)
        return responseMapper.parseCampaignResponse(response)
    }
}
