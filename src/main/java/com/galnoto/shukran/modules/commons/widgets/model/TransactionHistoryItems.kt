/*
 * Holds one transaction history entry decoded from JSON by Gson, with each property filled from
 * the key named in its SerializedName annotation.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills the Int property title, and point amounts arrive as strings. The last four
 * properties (status through conversion_state) have no defaults, so direct construction must
 * supply them.
 */
data class TransactionHistoryItems(
    @SerializedName("id")
    var title: Int = 0,
    @SerializedName("conversion_date")
    var conversionDate: String = "",
    @SerializedName("partner_points")
    var partnerPoints: String = "",
    @SerializedName("shukran_points")
    var shukranPoints: String = "",
    @SerializedName("source_partner")
    var sourcePartner: String = "",
    @SerializedName("target_partner")
    var targetPartner: String= "",
    @SerializedName("mode")
    var mode: String= "",
    @SerializedName("timestamp")
    var timestamp: Int = 0,
    @SerializedName("status")
    var status: String,
    @SerializedName("show_info")
    var show_info: Boolean,
    @SerializedName("info_text")
    var info_text: String,
    @SerializedName("conversion_state")
    var conversion_state: String,
)
