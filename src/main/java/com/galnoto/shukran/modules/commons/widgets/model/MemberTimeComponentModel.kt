/*
 * Extends CommonData with a program name and a style string that Gson fills from JSON.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberTimeComponentModel : CommonData() {
    /**
     * Both fields are lateinit, so reading one that Gson left unset throws
     * UninitializedPropertyAccessException.
     */
    @Expose
    @field:SerializedName("program_name")
    lateinit var programmeName: String

    @Expose
    @field:SerializedName("style")
    lateinit var style: String
}
