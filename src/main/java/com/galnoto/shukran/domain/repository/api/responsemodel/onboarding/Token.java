/*
 * Read-only holder of the token type, access token and refresh token that Gson fills from an
 * answer. With no setters or constructor arguments, each value stays null unless the answer
 * carries its key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth tokens of a signed-in user.
 */
public class Token {

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
