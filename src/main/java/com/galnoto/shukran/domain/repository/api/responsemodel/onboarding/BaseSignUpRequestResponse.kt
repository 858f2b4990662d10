package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import od.JsonExpose
import od.JsonField

open class BaseSignUpRequestResponse : DeviceData(){

    @JsonField("identification_token")
    @JsonExpose
    var token: String? = null

    @JsonField("email")
    @JsonExpose
    var email: String = ""

    @JsonField("phone")
    @JsonExpose
    var phone: String = ""

    @JsonField("name")
    @JsonExpose
    var name: String = ""

    @JsonField("dial_code")
    @JsonExpose
    var dialCode: String = ""

    @JsonField("type")
    @JsonExpose
    var type: String = ""

    @JsonField("state")
    @JsonExpose
    var state: String = ""

    @JsonField("consent_submit")
    @JsonExpose
    var consentSubmit: String? = "NO"

    @JsonField("is_pdpl_checked")
    @JsonExpose
    var isPDPLChecked: String? = "NO"

    @JsonField("g_recaptcha_response")
    @JsonExpose
    var g_recaptcha_response:String =""

    @JsonField("g_recaptcha_action")
    @JsonExpose
    var g_recaptcha_action:String =""
}
