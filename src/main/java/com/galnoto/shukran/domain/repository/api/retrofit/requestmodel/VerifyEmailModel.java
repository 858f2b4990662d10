/*
 * Request body carrying a token and an otp value with plain accessors; it inherits nothing, since
 * BaseRequestModel declares no members.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

public class VerifyEmailModel extends BaseRequestModel {
    private String token, otp;

    public String getOtp() {
        return otp;
    }

    public String getToken() {
        return token;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
