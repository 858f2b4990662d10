package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import od.c_2

data class PartnerDetailsModel(
    @c_2("click_path")
    var clickPath: String = "",
    @c_2("logo")
    var logo: String = "",
    @c_2("mobile_number")
    var mobileNumber: String = "",
    @c_2("phone_country")
    var phoneCountry: List<PhoneCountry> = ArrayList(),
    @c_2("sub_title")
    var subTitle: String = "",
    @c_2("title")
    var title: String = "",
    @c_2("GA")
    var googleAnalyticsModel: GoogleAnalyticsModel?,
    @c_2("conversion_validation_type")
    var conversionValidationType: String = "",
    @c_2("input_min_length")
    var inputMinLength: String = ""
) {
}
