package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of onboarding request bodies: the device id sent with them.
 */
public class DeviceData {

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    public DeviceData() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
