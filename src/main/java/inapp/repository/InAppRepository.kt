package inapp.repository

import campaigns.CampaignPayload
import core.ApiResult
import remote.CampaignRequest
import remote.InAppMetaRequest
import remote.StatsUploadRequest
import remote.SyncResponse

/**
 *
 * Contains methods which expose the interaction with the InApp Repository
 * */
interface InAppRepository {

    /** Fetches the campaign meta */
    fun fetchCampaignMeta(inAppMetaRequest: InAppMetaRequest): ApiResult<SyncResponse>

    fun uploadStats(request: StatsUploadRequest): ApiResult<Boolean>

    fun fetchCampaignPayload(request: CampaignRequest): ApiResult<CampaignPayload>

    fun fetchTestCampaign(request: CampaignRequest): ApiResult<CampaignPayload>

}
