/*
 * Adds a subtitle, a background image and a progress value to CommonItem for a badge, all mapped
 * by Gson from the JSON keys shown on each field.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BadgeModel: CommonItem() {
    @Expose
    @SerializedName("subtitle")
    private var subtitle: String? = null

    @Expose
    @SerializedName("background_image")
    private var backgroundImage: String? = null

    /**
     * Public and nullable, so null means the JSON carried no "progress".
     */
    @Expose
    @SerializedName("progress")
    var progress: Int? = null

    /**
     * There is no separate brand field: both this getter and setBrandName read and write the JSON
     * "subtitle" value.
     */
    val brandName: String? get() {
        return subtitle
    }

    fun setBrandName(subTitile: String) {
        subtitle = subTitile
    }

    fun getBackgroundImage(): String? {
        return backgroundImage
    }

    fun setBackgroundImage(backgroundImage: String) {
        this.backgroundImage = backgroundImage
    }
}
