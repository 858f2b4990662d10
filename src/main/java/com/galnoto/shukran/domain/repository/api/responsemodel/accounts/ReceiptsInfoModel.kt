package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class ReceiptsInfoModel {

    @c_2("desc")
    @a_2
    var desc: String? = null

    @c_2("title")
    @a_2
    var title: String? = null

}
