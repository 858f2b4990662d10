/*
 * Adds a password and toast texts to the base sign-up answer; both start as empty values, so an
 * absent key never leaves null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignUpRequestResponse : BaseSignUpRequestResponse() {

    @SerializedName("password")
    @Expose
    var password: String = ""

    @SerializedName("toast_data")
    @Expose
    var toastData: ToastData = ToastData()
}
