package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class ShukranGoldData {

    @c_2("title")
    @a_2
    var title: String? = null

    @c_2("benefits")
    @a_2
    var benefits: List<ShukranGoldBenefit>? = null
}
