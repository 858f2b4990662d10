/*
 * Reads a partner's minimum point balance from JSON, along with the fields it inherits from
 * CommonData.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.google.gson.annotations.SerializedName

class PartnerPointMinimumBalanceModel : CommonData() {

    @SerializedName("balance")
    private var balance: Int = 0

    /**
     * Exposes the privately deserialized balance read-only, so callers can read it but never
     * change it.
     */
    val minimumBalance: Int get() {
        return balance
    }
}
