package com.galnoto.shukran.modules.commons.widgets.model

import od.c_2

data class LoyaltyPartnerOtpVerificationResponse(
    @field:c_2("success")
    var success: Boolean = false,
    @field:c_2("identification_token")
    var identificationToken: String = "",
    @field:c_2("data_path")
    var dataPath: String = "",
    @field:c_2("alert_title")
    var alertTitle: String = "",
    @field:c_2("alert_desc")
    var alertDescription: String = "",
    @field:c_2("state")
    var state: String = "",
    @field:c_2("title")
    var title: String = "",
    @field:c_2("description")
    var description: String = "",
    @field:c_2("GA")
    var googleAnalyticsModel: GoogleAnalyticsModel?
)
