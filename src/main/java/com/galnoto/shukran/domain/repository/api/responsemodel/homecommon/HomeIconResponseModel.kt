package com.galnoto.shukran.domain.repository.api.responsemodel.homecommon

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem

import od.JsonField

data class HomeIconResponseModel(@JsonField("action_path") val actionPath : String, @JsonField("next_path") val nextPath : String, @JsonField("code") val uniqueCode: String, @JsonField(
    "disabled") val disabled : Boolean):CommonItem()
