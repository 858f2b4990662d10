/*
 * Gson body that sends the number of points to convert as "chosen_points"; it defaults to zero.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel

import com.google.gson.annotations.SerializedName

data class LoyaltyConversionRequestModel(
    @SerializedName("chosen_points") var chosenPoints: Int = 0){
}
