/*
 * Holds the result of a conversion request as Gson reads it: title and description text, a state
 * string, a success flag, an identification token and optional analytics details.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

/**
 * success defaults to false, but googleAnalyticsModel has no default, so code creating this must
 * pass it, even as null.
 */
data class PartnerConversionResponseModel(

    @SerializedName("title")
    var title: String = "",

    @SerializedName("description")
    var description: String = "",


    @SerializedName("state")
    var state: String = "",

    @SerializedName("success")
    var success: Boolean = false,


    @SerializedName("identification_token")
    var identificationToken: String = "",

    @SerializedName("GA")
    var googleAnalyticsModel: GoogleAnalyticsModel?
)
