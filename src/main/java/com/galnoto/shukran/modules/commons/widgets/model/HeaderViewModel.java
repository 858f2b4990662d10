/*
 * Gson model that adds a location, read from the JSON key "location", to the shared CommonData
 * fields. The Expose mark only matters when Gson is set to skip fields that lack it.
 */
package com.galnoto.shukran.modules.commons.widgets.model;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderViewModel extends CommonData {
    @Expose
    @SerializedName("location")
    private CommonLocation location;

    public CommonLocation getLocation() {
        return location;
    }

    public void setLocation(CommonLocation location) {
        this.location = location;
    }
}
