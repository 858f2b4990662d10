package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account creation: the temporary identification token and the next onboarding state.
 */
public class CreateAccountResponse {

    @Expose
    @SerializedName("identification_token")
    private String token;

    @Expose
    @SerializedName("state")
    private String state;

    public String getToken() {
        return token;
    }

    public String getState() {
        return state;
    }
}
