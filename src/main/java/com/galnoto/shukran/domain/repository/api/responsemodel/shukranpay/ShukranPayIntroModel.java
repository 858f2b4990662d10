/*
 * Holds the intro screen content that Gson fills from a JSON response: a header and sub text, a
 * button label, an ordered list of Step entries and a click path. Each field is bound to its
 * snake_case key by @SerializedName. Any key missing from the JSON leaves its field null, and that
 * includes the steps list.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShukranPayIntroModel {

    @SerializedName("header_text")
    @Expose
    private String headerText;
    @SerializedName("sub_text")
    @Expose
    private String subText;
    @SerializedName("button_label")
    @Expose
    private String buttonLabel;
    @SerializedName("steps")
    @Expose
    private List<Step> steps = null;
    @SerializedName("click_path")
    @Expose
    private String clickPath;

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getClickPath() {
        return clickPath;
    }

    public String getHeaderText() {
        return headerText;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public String getSubText() {
        return subText;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

}
