package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class ShukranGoldBenefit {

    @c_2("title")
    @a_2
    var title: String? = null

    @c_2("id")
    @a_2
    var id: Int? = null

    @c_2("icon")
    @a_2
    var icon: String? = null

    @c_2("description")
    @a_2
    var description: String? = null

}
