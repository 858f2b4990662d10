/*
 * Holds one key/value string entry filled by Gson from "key" and "value". Either may stay null
 * when absent from JSON, although the setters accept only non-null strings.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Shares its simple name with kotlin.Pair, so code needing both must qualify one.
 */
class Pair {
    @Expose
    @SerializedName("key")
    private var key: String? = null

    @Expose
    @SerializedName("value")
    private var value: String? = null

    fun getKey(): String? {
        return key
    }

    fun setKey(key: String) {
        this.key = key
    }

    fun getValue(): String? {
        return value
    }

    fun setValue(value: String) {
        this.value = value
    }
}
