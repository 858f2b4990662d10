/*
 * Holds an analytics event label and action; neither has a default, so Kotlin callers must pass
 * both.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

data class GoogleAnalyticsModel(
    @field:SerializedName("eventLabel")
    var eventLabel: String,
    @field:SerializedName("action")
    var action: String
)
