/*
 * Carries one refresh token under the key refresh_token. It is set once in the constructor and has
 * no getter or setter.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Refresh-token sign-in body.
 */
public class RefreshTokenBody {

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    public RefreshTokenBody(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
