/*
 * One line item of a receipt detail, read by Gson; id, name and rate are lateinit and throw if
 * read when their keys were missing.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptDetailProductModel {
    @SerializedName("item_id")
    @Expose
    lateinit var itemId: String

    @SerializedName("item_name")
    @Expose
    lateinit var itemName: String

    @SerializedName("status_code")
    var statusCode: Int? = 0

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null

    @SerializedName("rate")
    @Expose
    lateinit var rate: String

    @SerializedName("value")
    @Expose
    var value: String? = null

}
