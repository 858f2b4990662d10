/*
 * Describes an OTP step as Gson reads it from JSON: title and message text, the expected code
 * length, a type string and data path, a success flag, and optional analytics data under the "GA"
 * key.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

data class GenerateOtpModel(
    @field:SerializedName("title")
    var title: String = "",
    @field:SerializedName("message")
    var message: String = "",
    @field:SerializedName("otp_length")
    var otp_length: Int = 0,
    @field:SerializedName("type")
    var type: String = "",
    @field:SerializedName("data_path")
    var dataPath: String = "",
    @field:SerializedName("success")
    var success: Boolean = false,
    @field:SerializedName("GA")
    var googleAnalyticsModel: GoogleAnalyticsModel?
)
