/*
 * Holds a piece of copy text plus its "show more" label, filled by Gson from the JSON keys "text"
 * and "show_more_text" into private fields.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerCopyShowMoreModel {
    @Expose
    @SerializedName("text")
    private var text: String? = null

    @Expose
    @SerializedName("show_more_text")
    private var showMoreText: String? = null

    /**
     * Null until Gson or setText assigns a value.
     */
    fun getText(): String? {
        return text
    }

    fun setText(key: String) {
        text = key
    }

    /**
     * Returns the value parsed from "show_more_text".
     */
    fun getshowMore(): String? {
        return showMoreText
    }

    fun setShowMore(value: String) {
        showMoreText = value
    }
}
