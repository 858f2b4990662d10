/*
 * Describes one conversion setup read by Gson: display texts, an action path, integer limits and
 * values, a total kept as text, and the list of ConversionOptions.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the others, showBalance and conversionOptions have no default, so code that builds this
 * must pass both; identification_token keeps its JSON key as the Kotlin name.
 */
data class P2SConversionData(
    @SerializedName("identification_token")
    var identification_token: String = "",

    @SerializedName("action_path")
    var actionPath: String = "",

    @SerializedName("source_text")
    var sourceText: String = "",

    @SerializedName("math_action")
    var mathAction: String = "",

    @SerializedName("conversion_text")
    var conversionText: String = "",

    @SerializedName("minimum_points")
    var minimumPoints: Int = 0,

    @SerializedName("conversion_value")
    var conversionValue: Int = 0,

    @SerializedName("divisible_value")
    var divisibleValue: Int = 0,

    @SerializedName("total_points")
    var totalPoints: String = "",

    @SerializedName("show_balance")
    var showBalance: Boolean,

    @SerializedName("conversion_options")
    var conversionOptions: List<ConversionOptions>

)
