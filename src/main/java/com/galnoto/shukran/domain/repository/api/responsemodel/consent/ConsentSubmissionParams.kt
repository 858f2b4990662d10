/*
 * Request body pairing a token with a consent status string; @Expose marks both for Gson when
 * exposure filtering is on.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.consent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConsentSubmissionParams(
    @Expose
    @SerializedName(value = "token")
    var token: String? = null,
    @Expose
    @SerializedName(value = "consentStatus")
    var consentStatus: String? = null
)
