package api

import json.ApiResult
import org.json.JSONException
import sf.AppInfo
import sf.ConfigRequest
import sf.DeviceAddRequest
import sf.LogRequest
import sf.ReportAddRequest
import sf.ReportResponse
import xf.NetworkService

/**
 * Each override uses the same two steps: apiManager turns the caller's argument into a request
 * object, then networkService sends it and its result is returned unchanged.
 */
internal class DefaultApiService(private val apiManager: ApiManager) : ApiService {
    /**
     * Each DefaultApiService builds its own NetworkService here rather than receiving one, so
     * every instance has a separate one.
     */
    private val networkService: NetworkService = NetworkService()

    override fun addReport(reportAddRequest: ReportAddRequest): ReportResponse {
        return networkService.addReport(apiManager.buildAddReportRequest(reportAddRequest))
    }

    override fun verifyToken(token: String): Boolean {
        return networkService.verifyToken(apiManager.buildVerifyTokenRequest(token))
    }

    /**
     * Unlike the other calls, no result is returned to the caller.
     */
    override fun sendLog(logRequest: LogRequest) {
        networkService.sendLog(apiManager.buildLogRequest(logRequest))
    }

    override fun fetchConfig(configApiRequest: ConfigRequest): ApiResult {
        return networkService.fetchConfig(apiManager.buildConfigRequest(configApiRequest))
    }

    /**
     * The annotation lets Java callers catch a JSONException that escapes this call.
     */
    @Throws(JSONException::class)
    override fun getAppInfo(): AppInfo {
        return networkService.getAppInfo(apiManager.buildAppInfoRequest())
    }

    override fun addDevice(deviceAddRequest: DeviceAddRequest): Boolean {
        return networkService.addDevice(apiManager.buildDeviceRequest(deviceAddRequest))
    }
}
