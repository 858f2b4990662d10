/*
 * Holds the JSON fields for one coalition entry, such as its texts, state and paths, plus a phone
 * country, a list of phone countries and a nested unlink object, all mapped by Gson.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default except googleAnalyticsModel, which callers must always pass, even
 * as null.
 */
data class CoalitionModel(
    @SerializedName("button_enabled") var buttonEnabled: Boolean = false,
    @SerializedName("button_label") var buttonLabel: String = "",
    @SerializedName("click_path") var clickPath: String = "",
    @SerializedName("conversion_info") var conversionInfo: String = "",
    @SerializedName("identifier") var identifier: String = "",
    @SerializedName("phone_country") var phoneCountry: PhoneCountry = PhoneCountry(),
    @SerializedName("state") var state: String = "",
    @SerializedName("sub_title") var subTitle: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("partner_code") var partner: String = "",
    @SerializedName("phone_countries") var phoneCountries: List<PhoneCountry> = ArrayList(),
    @SerializedName("mode") var mode: String = "",
    @SerializedName("customer_state") var customerState: String = "",
    @SerializedName("action_path") var actionPath: String = "",
    @SerializedName("unlink") var unlink: Unlink = Unlink(),
    @SerializedName("GA") var googleAnalyticsModel: GoogleAnalyticsModel?
)
