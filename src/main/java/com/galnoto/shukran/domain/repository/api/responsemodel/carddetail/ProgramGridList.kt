/*
 * Gson wrapper whose data array becomes a list of grid items.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail

import com.google.gson.annotations.SerializedName

class ProgramGridList {
    @SerializedName("data")
    var data : List<ProgramGridItem>? = null
}
