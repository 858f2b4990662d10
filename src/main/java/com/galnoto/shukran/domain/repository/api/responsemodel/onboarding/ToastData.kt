/*
 * Toast header and message, each an empty string when the JSON omits it.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import com.google.gson.annotations.SerializedName

data class ToastData(
    @SerializedName("header")
    var header: String = "",
    @SerializedName("message")
    var message: String = ""
)
