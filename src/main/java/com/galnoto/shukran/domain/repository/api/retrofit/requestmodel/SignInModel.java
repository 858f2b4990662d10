package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Password sign-in body: the identification token of the looked-up user, the password and the device id.
 */
public class SignInModel extends BaseRequestModel {

    @Expose
    @SerializedName("identification_token")
    private String token;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
