package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link-card body: the identification token, the phone number with its dial code, and the device id.
 */
public class LinkCardRequestBody extends DeviceData {

    @Expose
    @SerializedName("identification_token")
    private String token;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("dial_code")
    private String dialCode;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }
}
