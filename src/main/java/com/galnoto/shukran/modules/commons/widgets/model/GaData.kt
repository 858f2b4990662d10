package com.galnoto.shukran.modules.commons.widgets.model

import od.c_2

data class GaData(
    @field:c_2("event_category")
    var eventCategory: String = "",
    @field:c_2("event_label")
    var eventLabel: String = ""
)
