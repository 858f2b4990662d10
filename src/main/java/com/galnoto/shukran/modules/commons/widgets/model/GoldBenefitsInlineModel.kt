/*
 * Carries a list of benefits that Gson fills from a JSON "benefits" array, on top of whatever
 * CommonData holds.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.Benefit
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldBenefitsInlineModel : CommonData() {
    /**
     * If the JSON has no "benefits" key, Gson leaves this lateinit field unset, and reading it
     * throws UninitializedPropertyAccessException.
     */
    @Expose
    @field:SerializedName("benefits")
    lateinit var benefits : List<Benefit>
}
