package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class ReceiptsList {
    @c_2("header")
    @a_2
    var header: ReceiptsHeader? = null

    @c_2("list")
    @a_2
    var list: List<Receipts>? = null
}
