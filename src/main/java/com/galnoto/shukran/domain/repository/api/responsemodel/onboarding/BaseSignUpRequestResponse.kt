/*
 * Carries the shared sign-up payload on top of DeviceData: identification token, contact details,
 * type and state, consent flags and reCAPTCHA fields. The class is open so other onboarding models
 * extend it, and Gson serializes the inherited fields along with these.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseSignUpRequestResponse : DeviceData(){

    @SerializedName("identification_token")
    @Expose
    var token: String? = null

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("phone")
    @Expose
    var phone: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("dial_code")
    @Expose
    var dialCode: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""

    @SerializedName("state")
    @Expose
    var state: String = ""

    /**
     * Consent flags are sent as strings that default to "NO", not as booleans.
     */
    @SerializedName("consent_submit")
    @Expose
    var consentSubmit: String? = "NO"

    @SerializedName("is_pdpl_checked")
    @Expose
    var isPDPLChecked: String? = "NO"

    @SerializedName("g_recaptcha_response")
    @Expose
    var g_recaptcha_response:String =""

    @SerializedName("g_recaptcha_action")
    @Expose
    var g_recaptcha_action:String =""
}
