package com.galnoto.shukran.domain.repository.api.responsemodel.home

import od.JsonField

data class DigitalAdvantage(
    @JsonField("description")
    var  desc: String = "",

    @JsonField("icon")
    var icon: String = "",

    @JsonField("priority")
    var priority: Int = 0,

    @JsonField("title")
    var title: String = "",

    @JsonField("sub_text")
    var subText: String? = "",

    @JsonField("click_path")
    var clickPath: String? = ""

)
