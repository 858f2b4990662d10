/*
 * Summary header of a ReceiptsList, parsed by Gson from camelCase keys: point and saving totals,
 * three title-and-description blocks, and an expiry message with a tooltip flag.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptsHeader {

    @SerializedName("totalShukran")
    @Expose
    var totalShukran: String? = null

    /**
     * The property name shukarnSpent differs from its key shukranSpent; Kotlin code must use the
     * property name.
     */
    @SerializedName("shukranSpent")
    @Expose
    var shukarnSpent: String? = null

    @SerializedName("baseShukranInfo")
    @Expose
    var baseShukranInfo: ReceiptsInfoModel? = null

    @SerializedName("bonusShukranInfo")
    @Expose
    var bonusShukranInfo: ReceiptsInfoModel? = null

    @SerializedName("expiryShukranInfo")
    @Expose
    var expiryShukranInfo: ReceiptsInfoModel? = null

    @SerializedName("amountSaved")
    @Expose
    var amountSaved: String? = null

    @SerializedName("totalSavedAmount")
    @Expose
    var totalSavedAmount: String? = null

    @SerializedName("totalBaseShukran")
    @Expose
    var totalBaseShukran: String? = null

    @SerializedName("totalBonusShukran")
    @Expose
    var totalBonusShukran: String? = null

    /**
     * The only numeric total here; the other totals arrive as strings.
     */
    @SerializedName("totalPartnerBaseShukran")
    @Expose
    var totalPartnerBaseShukran: Int? = null

    @SerializedName("bonusShukranPercent")
    @Expose
    var bonusShukranPercent: String? = null

    @SerializedName("expiryMessage")
    @Expose
    var expiryMessage: String? = null

    /**
     * Non-null with a false default, so a missing key reads as false.
     */
    @SerializedName("showExpiryToolTip")
    @Expose
    var showExpiryToolTip: Boolean = false

}
