/*
 * Body that Gson serialises for a forgot-password call, filled through the setters before sending.
 * Under Gson's default settings, any field left null is left out of the JSON rather than sent as
 * null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Forgot-password body: the identifier (email or phone) and its type.
 */
public class ForgotPasswordRequest {

    @Expose
    @SerializedName("identifier")
    private String identifier;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Stays null unless setDialCode is called.
     */
    @Expose
    @SerializedName("dial_code")
    private String dialCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }
}
