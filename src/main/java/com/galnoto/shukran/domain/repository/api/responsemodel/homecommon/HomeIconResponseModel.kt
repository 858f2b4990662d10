/*
 * Holds a home icon's action path, next path, code and disabled flag; as a data class, its
 * equality compares only these four properties, not CommonItem fields.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.homecommon

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem

import com.google.gson.annotations.SerializedName

data class HomeIconResponseModel(@SerializedName("action_path") val actionPath : String, @SerializedName("next_path") val nextPath : String, @SerializedName("code") val uniqueCode: String, @SerializedName(
    "disabled") val disabled : Boolean):CommonItem()
