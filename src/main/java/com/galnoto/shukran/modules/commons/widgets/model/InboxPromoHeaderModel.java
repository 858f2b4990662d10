/*
 * Gson model that adds a timestamp, read from the JSON key "timestamp", to the CommonData fields.
 * A missing key leaves 0, and a number too large for an int fails to parse.
 */
package com.galnoto.shukran.modules.commons.widgets.model;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxPromoHeaderModel extends CommonData {
    @Expose
    @SerializedName("timestamp")
    private int timeStamp;

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
