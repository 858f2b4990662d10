/*
 * A title and description pair, used by ReceiptsHeader for its base, bonus and expiry blocks.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiptsInfoModel {

    @SerializedName("desc")
    @Expose
    var desc: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

}
