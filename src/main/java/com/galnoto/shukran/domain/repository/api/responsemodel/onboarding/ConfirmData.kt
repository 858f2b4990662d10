package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import od.JsonField

data class ConfirmData(
    @JsonField("header")
    var header: String = "",
   @JsonField("message")
    var message: String = ""
)
