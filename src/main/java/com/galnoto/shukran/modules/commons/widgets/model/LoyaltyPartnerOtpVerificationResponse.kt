/*
 * Captures the result of checking a partner OTP as Gson maps it. It holds a success flag, an
 * identification token and a data path. It also carries alert and display text, a state string and
 * optional analytics data under the "GA" key.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

data class LoyaltyPartnerOtpVerificationResponse(
    @field:SerializedName("success")
    var success: Boolean = false,
    @field:SerializedName("identification_token")
    var identificationToken: String = "",
    @field:SerializedName("data_path")
    var dataPath: String = "",
    @field:SerializedName("alert_title")
    var alertTitle: String = "",
    @field:SerializedName("alert_desc")
    var alertDescription: String = "",
    @field:SerializedName("state")
    var state: String = "",
    @field:SerializedName("title")
    var title: String = "",
    @field:SerializedName("description")
    var description: String = "",
    @field:SerializedName("GA")
    var googleAnalyticsModel: GoogleAnalyticsModel?
)
