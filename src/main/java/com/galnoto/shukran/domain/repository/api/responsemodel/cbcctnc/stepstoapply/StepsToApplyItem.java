/*
 * One step of the steps-to-apply list. Gson reads the title and reads the description from the
 * "desc" key; both stay null when absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepsToApplyItem {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("desc")
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
