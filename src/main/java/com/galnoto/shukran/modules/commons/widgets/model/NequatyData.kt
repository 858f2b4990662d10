/*
 * Holds a widget payload that Gson reads from snake_case keys: title and subtitle text, a logo, a
 * click path, a mobile number and a list of phone countries.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with an empty default, so this can be built with no arguments.
 */
data class NequatyData(
    @SerializedName("click_path")
    var clickPath: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("mobile_number")
    var mobileNumber: String = "",
    @SerializedName("phone_country")
    var phoneCountry: List<PhoneCountry> = mutableListOf(),
    @SerializedName("sub_title")
    var subTitle: String = "",
    @SerializedName("title")
    var title: String = ""
)
