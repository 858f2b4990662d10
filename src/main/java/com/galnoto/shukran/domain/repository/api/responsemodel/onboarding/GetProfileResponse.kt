/*
 * Kotlin model that Gson fills by reflection. The class has an implicit no-argument constructor,
 * so the String and Country defaults apply when keys are missing. An explicit JSON null still
 * lands in those fields despite their non-null types.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Prefill data of the complete-profile screen, with the fields to hide or disable.
 */
class GetProfileResponse {

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("phone")
    @Expose
    var phone: String = ""

    @SerializedName("dob")
    @Expose
    var dob: String? = null

    @SerializedName("gender")
    @Expose
    var gender: String? = null

    /**
     * Nullable lists, so an absent key means null, not an empty list.
     */
    @SerializedName("hidden_fields")
    @Expose
    var hiddenFields: List<String>? = null

    @SerializedName("disabled_fields")
    @Expose
    var disabledFields: List<String>? = null

    @SerializedName("country")
    @Expose
    var country: Country = Country()
}
