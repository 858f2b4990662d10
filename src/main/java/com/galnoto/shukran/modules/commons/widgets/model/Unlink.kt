/*
 * Carries a title and action path that Gson decodes from the keys title and action_path.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName

data class Unlink(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("action_path")
    var actionPath: String = ""
)
