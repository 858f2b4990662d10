/*
 * Describes the content of a congratulation popup: heading, thank-you and sub text, a list of
 * Benefit items, a button with its text and action string, and explore text. Gson fills the fields
 * from their snake_case keys, and absent keys leave fields null. Every field has both a getter and
 * a setter.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CbccCongragulationPopup {
    /**
     * A boxed Boolean, so an absent key leaves it null rather than false.
     */
    @SerializedName("show_popup")
    @Expose
    private Boolean showPopup;
    @SerializedName("heading_text")
    @Expose
    private String headingText;
    @SerializedName("thanku_text")
    @Expose
    private String thankuText;
    @SerializedName("sub_text")
    @Expose
    private String subText;
    /**
     * The field has the concrete ArrayList type. Gson builds an ArrayList of Benefit from the JSON
     * array, and getBenefits returns that same list, so a caller that changes it changes this
     * object's list.
     */
    @SerializedName("benefits")
    @Expose
    private ArrayList<Benefit> benefits;
    @SerializedName("button_text")
    @Expose
    private String buttonText;
    @SerializedName("button_action")
    @Expose
    private String buttonAction;
    @SerializedName("explore_text")
    @Expose
    private String exploreText;

    public ArrayList<Benefit> getBenefits() {
        return benefits;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getExploreText() {
        return exploreText;
    }

    public String getHeadingText() {
        return headingText;
    }

    public Boolean getShowPopup() {
        // always true, regardless of the parsed show_popup value
        return true;
    }

    public String getSubText() {
        return subText;
    }

    public String getThankuText() {
        return thankuText;
    }

    public void setBenefits(ArrayList<Benefit> benefits) {
        this.benefits = benefits;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setExploreText(String exploreText) {
        this.exploreText = exploreText;
    }

    public void setHeadingText(String headingText) {
        this.headingText = headingText;
    }

    public void setShowPopup(Boolean showPopup) {
        this.showPopup = showPopup;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setThankuText(String thankuText) {
        this.thankuText = thankuText;
    }
}
