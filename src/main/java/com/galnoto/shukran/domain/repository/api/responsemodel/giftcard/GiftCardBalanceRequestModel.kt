/*
 * Gson body sending a gift card number and PIN, both defaulting to empty strings.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.giftcard

import com.google.gson.annotations.SerializedName

data class GiftCardBalanceRequestModel(
    @SerializedName("card_no")
    var cardNo: String = "",
    @SerializedName("pin_code")
    var pinCode: String = "",
)
