package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.Benefit
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

import od.a_2
import od.c_2

class GoldBenefitsInlineModel : CommonData() {
    @a_2
    @field:c_2("benefits")
    lateinit var benefits : List<Benefit>
}
