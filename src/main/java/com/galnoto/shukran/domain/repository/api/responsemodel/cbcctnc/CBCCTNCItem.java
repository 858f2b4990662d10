/*
 * One title and description pair that Gson reads from the CBCC terms list. It has getters only,
 * and both fields stay null when absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CBCCTNCItem {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
