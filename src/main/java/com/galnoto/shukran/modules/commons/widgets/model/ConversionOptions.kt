/*
 * Holds a Gson-mapped pair of point amounts, partner and Shukran, kept as strings that start out
 * empty.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

data class ConversionOptions(
    @field:SerializedName("partner_points")
    var partnerPoints: String = "",
    @field:SerializedName("shukran_points")
    var shukranPoints: String = ""
)
