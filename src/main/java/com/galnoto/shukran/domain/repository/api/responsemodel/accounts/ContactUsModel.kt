/*
 * Holds contact details parsed by Gson; every field has a default, so absent keys leave empty
 * values rather than nulls.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.SerializedName

data class ContactUsModel (
    @SerializedName("email")
    var email: String ="",

    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("timings")
    var timings: List<Timing> = emptyList()
)
