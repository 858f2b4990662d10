/*
 * Gson model of a password-change reply; success stays false when the JSON omits that key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {
    @Expose
    @SerializedName("success")
    public boolean success;
}
