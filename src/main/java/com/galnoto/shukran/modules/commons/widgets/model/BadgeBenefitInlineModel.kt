package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgeBenefitInlineModel : CommonData() {
    @Expose
    @SerializedName("title")
    override lateinit var title: String
    @Expose
    @SerializedName("description")
    override lateinit var description: String
    @Expose
    @SerializedName("click_path")
    override lateinit var clickPath: String
}
