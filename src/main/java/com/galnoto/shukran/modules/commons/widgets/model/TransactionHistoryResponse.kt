/*
 * Holds a transaction history payload mapped by Gson, with a list of transaction items plus title,
 * action path and flag fields.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class TransactionHistoryResponse(
    @Expose
    @SerializedName("transactions")
    var transactionHistoryItems: List<TransactionHistoryItems>,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("action_path")
    var actionPath: String = "",
    @SerializedName("is_external")
    var isExternal: Int = 0,
    @SerializedName("is_enabled")
    var isEnabled: Boolean = false,
    @SerializedName("ghostButton")
    var ghostButton: Boolean = false,
)
