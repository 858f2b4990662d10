package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One benefit line of the inline gold benefits component.
 */
public class Benefit {

    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
