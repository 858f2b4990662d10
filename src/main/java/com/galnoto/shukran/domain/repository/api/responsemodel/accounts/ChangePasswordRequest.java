/*
 * Request body for a password change: Gson writes the four public fields under snake_case keys,
 * sending client credentials together with the current and new passwords.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @Expose
    @SerializedName("client_id")
    public String clientId;
    @Expose
    @SerializedName("client_secret")
    public String clientSecret;
    @Expose
    @SerializedName("current_password")
    public String currentPassword;
    @Expose
    @SerializedName("new_password")
    public String newPassword;
}
