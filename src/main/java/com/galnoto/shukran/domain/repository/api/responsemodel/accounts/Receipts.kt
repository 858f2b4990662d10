/*
 * One entry in the list held by ReceiptsList, mapped by Gson. Every field is nullable, so absent
 * keys read as null, or as false and 0 for isUrl and statusCode; amounts and point counts arrive
 * as strings.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Receipts {

    @SerializedName("invoice_date")
    @Expose
    var invoiceDate: String? = null

    @SerializedName("invoice_no")
    @Expose
    var invoiceNo: String? = null

    @SerializedName("shukran_earned")
    @Expose
    var shukranEarned: String? = null

    @SerializedName("shukran_spent")
    @Expose
    var shukranSpent: String? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("bonus")
    @Expose
    var bonus: String? = null

    @SerializedName("brand")
    @Expose
    var brand: String? = null

    @SerializedName("brand_name")
    @Expose
    var brand_name: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    /**
     * Numeric time value kept alongside the string invoiceDate.
     */
    @SerializedName("timestamp")
    @Expose
    var timestamp: Long? = null

    @SerializedName("click_path")
    @Expose
    var clickPath: String? = null

    /**
     * Nullable despite the false default: an explicit JSON null overwrites the default with null.
     */
    @SerializedName("is_url")
    @Expose
    var isUrl: Boolean? = false

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("original_transaction")
    @Expose
    var original_transaction: String? = null

    @SerializedName("shukran_cbcc_title")
    @Expose
    var shukran_cbcc_title: String? = null

    @SerializedName("shukran_cbcc_lmg_earned")
    @Expose
    var shukran_cbcc_lmg_earned: String? = null

    @SerializedName("shukran_cbcc_non_lmg_earned")
    @Expose
    var shukran_cbcc_non_lmg_earned: String? = null

    @SerializedName("shukran_cbcc_bonus")
    @Expose
    var shukran_cbcc_bonus: String? = null

    @SerializedName("shukran_cbcc_bonus_points")
    @Expose
    var shukran_cbcc_bonus_points: String? = null

    /**
     * Starts at 0, so a missing key reads as 0 rather than null.
     */
    @SerializedName("status_code")
    @Expose
    var statusCode: Int? = 0
}
