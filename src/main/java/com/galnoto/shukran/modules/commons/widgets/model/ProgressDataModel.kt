package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import od.c_2

data class ProgressDataModel(@c_2("progress")
                             var progress: Int = 0,
                             @c_2("message")
                             var message: String? = null,
                             @c_2("pending_amount")
                             var pendingAmount: String? = null,
                             @c_2("validity_text")
                             var validityText: String? = null,
                             @c_2("tier_type")
                             var tierType: Int = 0) : CommonData() {
}
