/*
 * Gson-mapped detail of a single receipt: store and cashier strings, the line items, and lists of
 * amount, tender and redeemed-point entries. Most fields are lateinit, so reading one whose key
 * was absent from the JSON throws UninitializedPropertyAccessException, while the nullable ones
 * simply stay null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.galnoto.shukran.domain.repository.api.responsemodel.CustomerCopyShowMoreModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Pair
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptDetailModel {

    @SerializedName("customer_copy_text")
    @Expose
    lateinit var customerCopyText: Pair

    @SerializedName("customer_copy_show_more")
    @Expose
    lateinit var customerCopyShowMore: CustomerCopyShowMoreModel
        /**
         * Gson writes the backing field by reflection, so only deserialization sets this; other
         * Kotlin code can only read it.
         */
        private set

    @SerializedName("items")
    @Expose
    lateinit var items: List<ReceiptDetailProductModel>

    @SerializedName("amount_details")
    @Expose
    lateinit var amountDetails: List<Pair>

    @SerializedName("tender_details")
    @Expose
    lateinit var tenderDetails: List<Pair>
        private set

    /**
     * Nullable, unlike the other lists, so an absent key leaves it null instead of throwing on
     * access.
     */
    @SerializedName("redeem_points")
    @Expose
    var redeemPoints: List<Pair>? = null

    /**
     * Numeric here, whereas the list entry in Receipts carries invoiceDate as a string.
     */
    @SerializedName("invoice_date")
    @Expose
    var invoiceDate: Long? = null

    @SerializedName("invoice_barcode_url")
    @Expose
    lateinit var invoiceBarcodeUrl: String

    @SerializedName("store_name")
    @Expose
    lateinit var storeName: String

    @SerializedName("store_address")
    @Expose
    lateinit var storeAddress: String

    @SerializedName("invoice_number")
    @Expose
    lateinit var invoiceNumber: String

    @SerializedName("cashier")
    @Expose
    lateinit var cashier: String

    @SerializedName("site_name")
    @Expose
    lateinit var siteName: String

    @SerializedName("site")
    @Expose
    lateinit var site: String

    @SerializedName("brand")
    @Expose
    lateinit var brand: String

    @SerializedName("total_quantity")
    @Expose
    var totalQuantity: String? = null

    @SerializedName("invoice_type")
    @Expose
    var invoiceType: Int? = null
}
