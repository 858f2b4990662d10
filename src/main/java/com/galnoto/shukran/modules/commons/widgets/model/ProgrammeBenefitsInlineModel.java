/*
 * Gson model for one programme benefit, read from the keys "description", "title" and
 * "click_path". Keys missing from the JSON leave the matching field null. The setters let code
 * build or adjust the model without JSON.
 */
package com.galnoto.shukran.modules.commons.widgets.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgrammeBenefitsInlineModel {
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("click_path")
    private String clickPath;

    public String getClickPath() {
        return clickPath;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
