/*
 * Built empty, then filled through setters; only the identification token can be read back.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body carrying the temporary identification token (OTP generation, one-time access).
 */
public class TempTokenModel extends BaseRequestModel {

    @Expose
    @SerializedName("identification_token")
    private String token;

    /**
     * Null until setCaptchaToken runs; nothing in this class reads it back.
     */
    @Expose
    @SerializedName("g_recaptcha_response")
    private String captchaToken;

    public TempTokenModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Overwrites any earlier token, so the last value set is the one sent.
        this.token = token;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }
}
