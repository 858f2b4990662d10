package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import od.c_2

class PartnerPointMinimumBalanceModel : CommonData() {

    @c_2("balance")
    private var balance: Int = 0

    fun getMinimumBalance(): Int {
        return balance
    }
}
