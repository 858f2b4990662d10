package com.galnoto.shukran.modules.commons.widgets.model

import od.c_2

data class GenerateOtpModel(
    @field:c_2("title")
    var title: String = "",
    @field:c_2("message")
    var message: String = "",
    @field:c_2("otp_length")
    var otp_length: Int = 0,
    @field:c_2("type")
    var type: String = "",
    @field:c_2("data_path")
    var dataPath: String = "",
    @field:c_2("success")
    var success: Boolean = false,
    @field:c_2("GA")
    var googleAnalyticsModel: GoogleAnalyticsModel?
)
