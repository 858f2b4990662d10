package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.c_2

data class ContactUsModel (
    @c_2("email")
    var email: String ="",

    @c_2("phone")
    var phone: String = "",

    @c_2("timings")
    var timings: List<Timing> = emptyList()
)
