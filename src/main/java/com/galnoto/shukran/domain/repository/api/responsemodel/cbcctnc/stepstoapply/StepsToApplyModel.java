/*
 * Wraps the list of StepsToApplyItem entries read from the JSON key "data"; getData returns null,
 * not an empty list, when that key is absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepsToApplyModel {

    @Expose
    @SerializedName("data")
    private List<StepsToApplyItem> data = null;

    public List<StepsToApplyItem> getData() {
        return data;
    }

    public void setData(List<StepsToApplyItem> data) {
        this.data = data;
    }

}
