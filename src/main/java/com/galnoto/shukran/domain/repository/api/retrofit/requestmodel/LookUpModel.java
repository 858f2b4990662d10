/*
 * Carries a lookup request (dial code, lookup type and lookup value) on top of the device fields
 * inherited from DeviceData.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.DeviceData;

public class LookUpModel extends DeviceData {
    /**
     * Defaults to an empty string rather than null, so serializers that skip null fields still
     * send this key.
     */
    private String dial_code="";
    private String identifier;
    private String type;

    public String getDial_code() {
        return dial_code;
    }

    public String getLookup_type() {
        return type;
    }

    public String getLookup_value() {
        return identifier;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public void setLookup_type(String type) {
        this.type = type;
    }

    public void setLookup_value(String identifier) {
        this.identifier = identifier;
    }
}
