package com.galnoto.shukran.modules.commons.widgets.model

import od.c_2

data class S2PConversionData(
    @c_2("identification_token")
    var identification_token: String = "",
    @c_2("action_path")
    var actionPath: String = "",
    @c_2("source_text")
    var sourceText: String = "",
    @c_2("math_action")
    var mathAction: String = "",
    @c_2("conversion_text")
    var conversionText: String = "",
    @c_2("minimum_points")
    var minimumPoints: Int = 0,
    @c_2("conversion_value")
    var conversionValue: Double,
    @c_2("divisible_value")
    var divisibleValue: Int = 0,
    @c_2("total_points")
    var totalPoints: Int = 0,
    @c_2("show_balance")
    var showBalance: Boolean,
    @c_2("conversion_options")
    var conversionOptions: List<ConversionOptions>
) {
}
