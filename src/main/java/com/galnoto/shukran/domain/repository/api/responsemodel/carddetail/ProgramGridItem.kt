/*
 * One grid entry read from JSON: id, logo and click path, each null until Gson fills it.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail

import com.google.gson.annotations.SerializedName

class ProgramGridItem {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("logo")
    var logo   :String? = null
    @SerializedName("click_path")
    var clickPath:String? = null
}
