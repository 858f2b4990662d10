package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// title, description and click_path are CommonData's own fields
class BadgeBenefitInlineModel : CommonData()
