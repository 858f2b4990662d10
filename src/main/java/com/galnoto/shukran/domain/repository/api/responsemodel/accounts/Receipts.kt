package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class Receipts {

    @c_2("invoice_date")
    @a_2
    var invoiceDate: String? = null

    @c_2("invoice_no")
    @a_2
    var invoiceNo: String? = null

    @c_2("shukran_earned")
    @a_2
    var shukranEarned: String? = null

    @c_2("shukran_spent")
    @a_2
    var shukranSpent: String? = null

    @c_2("amount")
    @a_2
    var amount: String? = null

    @c_2("bonus")
    @a_2
    var bonus: String? = null

    @c_2("brand")
    @a_2
    var brand: String? = null

    @c_2("brand_name")
    @a_2
    var brand_name: String? = null

    @c_2("status")
    @a_2
    var status: String? = null

    @c_2("timestamp")
    @a_2
    var timestamp: Long? = null

    @c_2("click_path")
    @a_2
    var clickPath: String? = null

    @c_2("is_url")
    @a_2
    var isUrl: Boolean? = false

    @c_2("id")
    @a_2
    var id: Int? = null

    @c_2("original_transaction")
    @a_2
    var original_transaction: String? = null

    @c_2("shukran_cbcc_title")
    @a_2
    var shukran_cbcc_title: String? = null

    @c_2("shukran_cbcc_lmg_earned")
    @a_2
    var shukran_cbcc_lmg_earned: String? = null

    @c_2("shukran_cbcc_non_lmg_earned")
    @a_2
    var shukran_cbcc_non_lmg_earned: String? = null

    @c_2("shukran_cbcc_bonus")
    @a_2
    var shukran_cbcc_bonus: String? = null

    @c_2("shukran_cbcc_bonus_points")
    @a_2
    var shukran_cbcc_bonus_points: String? = null

    @c_2("status_code")
    @a_2
    var statusCode: Int? = 0
}
