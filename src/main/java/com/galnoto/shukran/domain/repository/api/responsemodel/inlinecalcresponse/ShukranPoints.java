/*
 * Holds the three strings Gson reads for one calculation line. value is a string, so it is shown
 * exactly as sent and must be parsed before any arithmetic.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.inlinecalcresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an inline Shukran calculation: title, value and description.
 */
public class ShukranPoints {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
