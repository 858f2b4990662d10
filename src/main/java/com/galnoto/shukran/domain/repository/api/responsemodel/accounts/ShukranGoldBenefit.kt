/*
 * One benefit inside ShukranGoldData, parsed by Gson with a title, numeric id, icon string and
 * description, each null when its key is missing.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShukranGoldBenefit {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

}
