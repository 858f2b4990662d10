package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import od.JsonExpose
import od.JsonField

class CompleteProfileRequestResponse : BaseSignUpRequestResponse() {

    @JsonField("new_password")
    @JsonExpose
    var newPassword: String = ""

    @JsonField("completed_profile")
    @JsonExpose
    var profileComppleted: Int = 1
    @JsonField("toast_data")
    @JsonExpose
    var toastData: ToastData= ToastData()
}
