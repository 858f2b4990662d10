/*
 * Wraps a single phone number for the call-us option, which may be null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import com.google.gson.annotations.SerializedName

data class CallUsResponse(@SerializedName("phone") val phone: String?)
