/*
 * Extends the sign-up payload with a new password, a profile-completed flag and toast data.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompleteProfileRequestResponse : BaseSignUpRequestResponse() {

    @SerializedName("new_password")
    @Expose
    var newPassword: String = ""

    @SerializedName("completed_profile")
    @Expose
    var profileComppleted: Int = 1
    /**
     * Starts as a fresh ToastData instead of null when the object is built in code.
     */
    @SerializedName("toast_data")
    @Expose
    var toastData: ToastData= ToastData()
}
