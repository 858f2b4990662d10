/*
 * Gson-mapped request body for checking a one-time password. The constructor sets only the code;
 * the token, device id and int confirm flag are assigned directly.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OTP validation body.
 */
public class Otp {

    @Expose
    @SerializedName("otp")
    public String otp;

    @Expose
    @SerializedName("identification_token")
    public String token;

    @Expose
    @SerializedName("device_id")
    public String deviceId;

    @Expose
    @SerializedName("confirm")
    public int confirm;

    public Otp(String otp) {
        this.otp = otp;
    }
}
