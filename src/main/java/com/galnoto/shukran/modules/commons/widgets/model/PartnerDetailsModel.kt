/*
 * Holds a partner's display and contact details, filled by Gson from snake_case JSON keys, with
 * empty-string or empty-list defaults for most fields.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.google.gson.annotations.SerializedName

/**
 * Only googleAnalyticsModel has no default, so Kotlin code building this class must always pass
 * it, even as null; inputMinLength is kept as a String, not a number.
 */
data class PartnerDetailsModel(
    @SerializedName("click_path")
    var clickPath: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("mobile_number")
    var mobileNumber: String = "",
    @SerializedName("phone_country")
    var phoneCountry: List<PhoneCountry> = ArrayList(),
    @SerializedName("sub_title")
    var subTitle: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("GA")
    var googleAnalyticsModel: GoogleAnalyticsModel?,
    @SerializedName("conversion_validation_type")
    var conversionValidationType: String = "",
    @SerializedName("input_min_length")
    var inputMinLength: String = ""
) {
}
