/*
 * Gson model pairing a title with its list of ShukranGoldBenefit entries; both stay null when
 * absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShukranGoldData {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("benefits")
    @Expose
    var benefits: List<ShukranGoldBenefit>? = null
}
