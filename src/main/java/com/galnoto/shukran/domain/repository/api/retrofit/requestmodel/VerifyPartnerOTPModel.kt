/*
 * Gson body that pairs a token with the entered OTP and is posted by both OTP verification calls
 * in PromotionsService.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel

import com.google.gson.annotations.SerializedName

data class VerifyPartnerOTPModel(
    @SerializedName("token")
    var token: String = "",
    @SerializedName("otp")
    var otp: String = "",
) {
}
