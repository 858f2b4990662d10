package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.galnoto.shukran.domain.repository.api.responsemodel.CustomerCopyShowMoreModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Pair
import od.a_2
import od.c_2

class ReceiptDetailModel {

    @c_2("customer_copy_text")
    @a_2
    lateinit var customerCopyText: Pair

    @c_2("customer_copy_show_more")
    @a_2
    lateinit var customerCopyShowMore: CustomerCopyShowMoreModel
        private set

    @c_2("items")
    @a_2
    lateinit var items: List<ReceiptDetailProductModel>

    @c_2("amount_details")
    @a_2
    lateinit var amountDetails: List<Pair>

    @c_2("tender_details")
    @a_2
    lateinit var tenderDetails: List<Pair>
        private set

    @c_2("redeem_points")
    @a_2
    var redeemPoints: List<Pair>? = null

    @c_2("invoice_date")
    @a_2
    var invoiceDate: Long? = null

    @c_2("invoice_barcode_url")
    @a_2
    lateinit var invoiceBarcodeUrl: String

    @c_2("store_name")
    @a_2
    lateinit var storeName: String

    @c_2("store_address")
    @a_2
    lateinit var storeAddress: String

    @c_2("invoice_number")
    @a_2
    lateinit var invoiceNumber: String

    @c_2("cashier")
    @a_2
    lateinit var cashier: String

    @c_2("site_name")
    @a_2
    lateinit var siteName: String

    @c_2("site")
    @a_2
    lateinit var site: String

    @c_2("brand")
    @a_2
    lateinit var brand: String

    @c_2("total_quantity")
    @a_2
    var totalQuantity: String? = null

    @c_2("invoice_type")
    @a_2
    var invoiceType: Int? = null
}
