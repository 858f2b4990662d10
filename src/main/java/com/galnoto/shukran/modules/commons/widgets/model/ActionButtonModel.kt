/*
 * Holds an action button's JSON fields, which Gson maps by their SerializedName keys.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so callers can build an instance with no arguments.
 */
data class ActionButtonModel(
    @SerializedName("is_external") var isExternal: Int = 0,
    @SerializedName("next_path") var nextPath: String? = null,
    @SerializedName("ga_data") var gaData: GaData = GaData()
): CommonData()
