/*
 * Wraps the co-branded toggle label and the list of CoBrandedConversionData entries read from
 * "co_brand_toggle_text" and "data".
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing "data" key yields a null list, not an empty one.
 */
data class CoBrandedConversionResponse(
    @Expose
    @SerializedName("co_brand_toggle_text")
    var coBrandToggleText: String? = null,

    @Expose
    @SerializedName("data")
    var CoBrandedConversionDataList: List<CoBrandedConversionData>? = null
)
