/*
 * Carries a Gson-mapped analytics event category and label, both strings that start out empty.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

data class GaData(
    @field:SerializedName("event_category")
    var eventCategory: String = "",
    @field:SerializedName("event_label")
    var eventLabel: String = ""
)
