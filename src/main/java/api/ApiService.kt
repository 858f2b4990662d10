/*
 * Declares six API operations (report adding, token verification, log sending, config fetching,
 * app-info lookup and device adding) behind one contract; getAppInfo may throw JSONException.
 */
package api

import json.ApiResult
import org.json.JSONException
import sf.AppInfo
import sf.ConfigRequest
import sf.DeviceAddRequest
import sf.LogRequest
import sf.ReportAddRequest
import sf.ReportResponse

interface ApiService {
    fun addReport(reportAddRequest: ReportAddRequest): ReportResponse
    fun verifyToken(token: String): Boolean
    fun sendLog(logRequest: LogRequest)
    fun fetchConfig(configApiRequest: ConfigRequest): ApiResult
    @Throws(JSONException::class)
    fun getAppInfo(): AppInfo
    fun addDevice(deviceAddRequest: DeviceAddRequest): Boolean
}
