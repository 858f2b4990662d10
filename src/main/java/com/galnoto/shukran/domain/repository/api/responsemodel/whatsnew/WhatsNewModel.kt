/*
 * Extends the shared CommonItem response model with a navigation path read from the JSON key
 * navigation_path, starting as an empty string.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.whatsnew

import com.google.gson.annotations.SerializedName
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem

class WhatsNewModel: CommonItem() {
    @SerializedName("navigation_path")
    var navigationPath: String = ""
}
