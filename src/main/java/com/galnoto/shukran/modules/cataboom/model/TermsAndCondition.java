package com.galnoto.shukran.modules.cataboom.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One consent line of the Cataboom consent page (the promotions checkbox text).
 */
public class TermsAndCondition {

    @Expose
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
