package com.galnoto.shukran.modules.commons.widgets.model

import od.c_2

data class ConversionOptions(
    @field:c_2("partner_points")
    var partnerPoints: String = "",
    @field:c_2("shukran_points")
    var shukranPoints: String = ""
)
