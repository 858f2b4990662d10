/*
 * Adds a navigation path, read from the navigation_path key, to the fields inherited from
 * CommonItem.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.home

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem

import com.google.gson.annotations.SerializedName

class HighlightsResponseModel(
    @SerializedName("navigation_path")
    val navigationPath: String
):CommonItem()
