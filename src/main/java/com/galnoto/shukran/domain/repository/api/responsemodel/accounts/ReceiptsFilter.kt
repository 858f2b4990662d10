package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import od.a_2
import od.c_2

class ReceiptsFilter {

    @c_2("brands")
    @a_2
    var brands: List<FilterData>? = null

    @c_2("duration")
    @a_2
    var duration: List<FilterData>? = null

}
