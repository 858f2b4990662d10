package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import od.JsonField

data class Country(
    @JsonField("code")
    var code: String = "",

    @JsonField("flag")
    var flag: String = "",

    @JsonField("id")
    var id: Int = 0,

    @JsonField("iso_code")
    var isoCode: String = "",

    @JsonField("mobile_no_length")
    var mobileNoLength: Int = 0,

    @JsonField("phone_place_holder")
    var phonePlaceHolder: String = ""
)
