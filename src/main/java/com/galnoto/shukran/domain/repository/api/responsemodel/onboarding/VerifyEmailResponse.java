package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the email-link verification: the next onboarding state.
 */
public class VerifyEmailResponse {

    @Expose
    @SerializedName("state")
    private String state;

    public String getState() {
        return state;
    }
}
