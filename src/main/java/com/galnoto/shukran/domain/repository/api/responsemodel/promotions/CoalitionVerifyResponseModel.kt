package com.galnoto.shukran.domain.repository.api.responsemodel.promotions

import com.google.gson.annotations.SerializedName
import com.galnoto.shukran.modules.commons.widgets.model.GoogleAnalyticsModel

/**
 * Model Class for Loyalty Partner Verification Response
 */
data class CoalitionVerifyResponseModel (

        @SerializedName("success")
        var isValid : Boolean=false ,

        @SerializedName("identification_token")
        var identifierToken: String ="",

        @SerializedName("state")
        var state: String ="",

        @SerializedName("data_path")
        var data_path: String ="",

        @SerializedName("type")
        var type: String ="",

        @SerializedName("GA")
        var googleAnalyticsModel: GoogleAnalyticsModel?

)
