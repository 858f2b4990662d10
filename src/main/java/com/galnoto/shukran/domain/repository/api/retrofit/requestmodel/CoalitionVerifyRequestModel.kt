/*
 * Gson request body that sends the phone number under the JSON key "identifier", alongside
 * "dial_code".
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel

import com.google.gson.annotations.SerializedName

data class CoalitionVerifyRequestModel(
    @SerializedName("identifier")
    var phone: String = "",
    @SerializedName("dial_code")
    var dialCode: String = ""
)
