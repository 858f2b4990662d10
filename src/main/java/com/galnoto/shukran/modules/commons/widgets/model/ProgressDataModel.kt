/*
 * Carries progress details for a widget, filled by Gson and combined with the fields inherited
 * from CommonData.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.google.gson.annotations.SerializedName

/**
 * progress and tierType default to 0, while the text fields default to null, so readers must
 * handle a missing message, pendingAmount or validityText.
 */
data class ProgressDataModel(@SerializedName("progress")
                             var progress: Int = 0,
                             @SerializedName("message")
                             var message: String? = null,
                             @SerializedName("pending_amount")
                             var pendingAmount: String? = null,
                             @SerializedName("validity_text")
                             var validityText: String? = null,
                             @SerializedName("tier_type")
                             var tierType: Int = 0) : CommonData() {
}
