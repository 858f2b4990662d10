/*
 * Describes one co-branded conversion option parsed by Gson. The JSON keys "name" and "logo" land
 * in bankName and ctaLogo, so the property names differ from the wire names.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoBrandedConversionData(
    @Expose
    @SerializedName("name")
    var bankName: String? = null,

    @Expose
    @SerializedName("co_brand_slug")
    var coBrandSlug: String? = null,

    @Expose
    @SerializedName("cta_name")
    var ctaName: String? = null,

    @Expose
    @SerializedName("cta_action")
    var ctaAction: String? = null,

    @Expose
    @SerializedName("logo")
    var ctaLogo: String? = null
)
