package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

import od.a_2
import od.c_2

class MemberTimeComponentModel : CommonData() {
    @a_2
    @field:c_2("program_name")
    lateinit var programmeName: String

    @a_2
    @field:c_2("style")
    lateinit var style: String
}
