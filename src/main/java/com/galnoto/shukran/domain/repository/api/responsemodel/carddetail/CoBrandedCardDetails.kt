/*
 * Gson fills this model from a response, reading the JSON "data" field into the co-branded card
 * list and "title" into the title.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoBrandedCardDetails(
    @Expose
    @SerializedName(value = "title")
    var title: String? = null,

    @Expose
    @SerializedName(value = "data")
    var CoBrandedCardList: List<CoBrandedCard>? = null)
