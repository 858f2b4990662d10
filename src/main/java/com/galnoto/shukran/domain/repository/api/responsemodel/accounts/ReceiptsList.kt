/*
 * Top-level receipts response: an optional header summary plus the list of Receipts entries, both
 * null if absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptsList {
    @SerializedName("header")
    @Expose
    var header: ReceiptsHeader? = null

    @SerializedName("list")
    @Expose
    var list: List<Receipts>? = null
}
