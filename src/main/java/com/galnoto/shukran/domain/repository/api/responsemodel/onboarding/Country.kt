/*
 * Describes one selectable country for phone entry: dial code, flag, id, ISO code, expected mobile
 * number length and placeholder. Keys absent from the JSON keep empty or zero defaults.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("code")
    var code: String = "",

    @SerializedName("flag")
    var flag: String = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("iso_code")
    var isoCode: String = "",

    @SerializedName("mobile_no_length")
    var mobileNoLength: Int = 0,

    @SerializedName("phone_place_holder")
    var phonePlaceHolder: String = ""
)
