package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptsFilter {

    @SerializedName("brands")
    @Expose
    var brands: List<FilterData>? = null

    @SerializedName("duration")
    @Expose
    var duration: List<FilterData>? = null

}
