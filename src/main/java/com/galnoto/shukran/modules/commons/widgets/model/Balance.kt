/*
 * Pairs partner and shukran point totals with show flags from one JSON object.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so code must pass all four values.
 */
data class Balance(
    @SerializedName("show_partner_balance") var show_partner_balance: Boolean,
    @SerializedName("show_shukran_balance") var show_shukran_balance: Boolean,
    @SerializedName("partner_points") var partner_points: Int,
    @SerializedName("shukran_points") var shukran_points: Int
)
