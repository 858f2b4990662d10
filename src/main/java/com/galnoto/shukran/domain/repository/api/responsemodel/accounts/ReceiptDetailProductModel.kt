package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class ReceiptDetailProductModel {
    @c_2("item_id")
    @a_2
    lateinit var itemId: String

    @c_2("item_name")
    @a_2
    lateinit var itemName: String

    @c_2("status_code")
    var statusCode: Int? = 0

    @c_2("status")
    @a_2
    var status: String? = null

    @c_2("quantity")
    @a_2
    var quantity: String? = null

    @c_2("rate")
    @a_2
    lateinit var rate: String

    @c_2("value")
    @a_2
    var value: String? = null

}
