package com.galnoto.shukran.domain.repository.api.responsemodel.home

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem

import od.JsonField

class HighlightsResponseModel(
    @JsonField("navigation_path")
    val navigationPath: String
):CommonItem()
