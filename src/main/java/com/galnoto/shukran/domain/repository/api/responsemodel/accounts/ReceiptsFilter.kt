/*
 * Filter choices parsed by Gson: brand and duration lists, read-only in Kotlin and null when
 * absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptsFilter {

    @SerializedName("brands")
    @Expose
    val brands: List<FilterData>? = null

    @SerializedName("duration")
    @Expose
    val duration: List<FilterData>? = null

}
