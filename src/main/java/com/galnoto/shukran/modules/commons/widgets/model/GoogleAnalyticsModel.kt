package com.galnoto.shukran.modules.commons.widgets.model

import od.c_2

data class GoogleAnalyticsModel(
    @field:c_2("eventLabel")
    var eventLabel: String,
    @field:c_2("action")
    var action: String
)
