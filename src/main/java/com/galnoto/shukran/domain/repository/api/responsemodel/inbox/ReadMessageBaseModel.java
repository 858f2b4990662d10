package com.galnoto.shukran.domain.repository.api.responsemodel.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status answer of read / upload / save-view-status calls ({"status": "success"}).
 */
public class ReadMessageBaseModel {

    @Expose
    @SerializedName("status")
    public String status;

    public String getStatus() {
        return status;
    }
}
