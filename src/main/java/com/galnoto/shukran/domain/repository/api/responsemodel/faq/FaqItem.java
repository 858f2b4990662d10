/*
 * One FAQ entry of title and description. It has no setters, so its values come only from Gson
 * parsing.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqItem {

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
