/*
 * Gson model carrying a co-branded card's image URL and name; both fields stay null when absent
 * from the JSON.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoBrandedCard(
    @Expose
    @SerializedName(value = "card_image")
    var cardImageUrl: String? = null,

    @Expose
    @SerializedName(value = "name")
    var name: String? = null)
