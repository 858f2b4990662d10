/*
 * Gson-mapped day and time text pair; missing fields stay empty strings.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.SerializedName

data class Timing(
    @SerializedName("day")
    var day: String = "",
    @SerializedName("time")
    var time: String = ""
)
