/*
 * Extends CommonData with four nullable sections read from the keys S2P, P2S, balance and GA.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.google.gson.annotations.SerializedName

class PartnerConversionModel : CommonData() {
    /**
     * Each section stays null when its key is missing from the JSON.
     */
    @SerializedName("S2P") val s2PConversionData: S2PConversionData? = null

    @SerializedName("P2S") val p2SConversionData: P2SConversionData? = null

    @SerializedName("balance") val balance: Balance? = null

    @SerializedName("GA") val analyticsDetails: GoogleAnalyticsModel? = null
}
