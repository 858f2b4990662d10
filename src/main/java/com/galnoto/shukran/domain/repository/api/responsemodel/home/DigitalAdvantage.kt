/*
 * Holds one digital advantage entry read by Gson; because every property has a default, Kotlin
 * provides a no-argument constructor and keys absent from the JSON keep these defaults.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.home

import com.google.gson.annotations.SerializedName

data class DigitalAdvantage(
    @SerializedName("description")
    var  desc: String = "",

    @SerializedName("icon")
    var icon: String = "",

    @SerializedName("priority")
    var priority: Int = 0,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("sub_text")
    var subText: String? = "",

    @SerializedName("click_path")
    var clickPath: String? = ""

)
