/*
 * Gson body wrapping a single immutable token, serialized under the JSON key "token".
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel

import com.google.gson.annotations.SerializedName

data class DeepLinkToken(@SerializedName("token") val token: String)
