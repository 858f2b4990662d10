/*
 * Request body for a password reset that pairs a password with a token under the JSON keys
 * "password" and "token".
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("token")
    public String token;

}
