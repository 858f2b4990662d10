/*
 * Holds the content of the consent screen, filled by Gson from the snake_case JSON keys named in
 * each @SerializedName. @Expose marks every field for a Gson instance built to honor that
 * annotation, so a field without it would be skipped there. Nested popup and terms objects, and
 * the list of terms entries, are parsed into their own model types using the same key mapping. The
 * getters and setters only read and write the fields, and every field stays null when its key is
 * absent from the response.
 */
package com.galnoto.shukran.modules.cataboom.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CataboomConsentDetail {

    /**
     * Desktop and mobile background values are both carried exactly as received.
     */
    @Expose
    @SerializedName("background_img_for_desktop")
    private String backgroundImgForDesktop;
    @Expose
    @SerializedName("background_img_for_mobile")
    private String backgroundImgForMobile;
    @Expose
    @SerializedName("button_txt")
    private String buttonTxt;
    @Expose
    @SerializedName("error_msg")
    private String errorMsg;
    @Expose
    @SerializedName("game_icon")
    private String gameIcon;
    /**
     * height, width and viewport are kept as strings as sent, so any numeric use must parse them
     * first.
     */
    @Expose
    @SerializedName("height")
    private String height;
    @Expose
    @SerializedName("logo_img")
    private String logoImg;
    @Expose
    @SerializedName("play_game_text")
    private String playGameText;
    /**
     * Parsed with Popup's own field mapping; null when the "popup" key is missing.
     */
    @Expose
    @SerializedName("popup")
    private Popup popup;
    @Expose
    @SerializedName("shukran_point_text")
    private String shukranPointText;
    /**
     * Boxed Boolean: a missing "success" key leaves null, so unboxing it straight into a boolean
     * would throw.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Each array element becomes a TermsAndCondition; a missing key gives null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("terms_and_condition")
    private List<TermsAndCondition> termsAndCondition;
    /**
     * Parsed with TermsDetails' own mapping of the content, policy and terms keys.
     */
    @Expose
    @SerializedName("terms_details")
    private TermsDetails termsDetails;
    @Expose
    @SerializedName("viewport")
    private String viewport;
    @Expose
    @SerializedName("width")
    private String width;

    public String getBackgroundImgForDesktop() {
        return backgroundImgForDesktop;
    }

    public String getBackgroundImgForMobile() {
        return backgroundImgForMobile;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getHeight() {
        return height;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getPlayGameText() {
        return playGameText;
    }

    public Popup getPopup() {
        return popup;
    }

    public String getShukranPointText() {
        return shukranPointText;
    }

    /**
     * Can return null, not only true or false, when the response omitted the flag.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns the parsed list itself, so changes to it show through this object.
     */
    public List<TermsAndCondition> getTermsAndCondition() {
        return termsAndCondition;
    }

    public TermsDetails getTermsDetails() {
        return termsDetails;
    }

    public String getViewport() {
        return viewport;
    }

    public String getWidth() {
        return width;
    }

    public void setBackgroundImgForDesktop(String backgroundImgForDesktop) {
        this.backgroundImgForDesktop = backgroundImgForDesktop;
    }

    public void setBackgroundImgForMobile(String backgroundImgForMobile) {
        this.backgroundImgForMobile = backgroundImgForMobile;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public void setPlayGameText(String playGameText) {
        this.playGameText = playGameText;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public void setShukranPointText(String shukranPointText) {
        this.shukranPointText = shukranPointText;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTermsAndCondition(List<TermsAndCondition> termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public void setTermsDetails(TermsDetails termsDetails) {
        this.termsDetails = termsDetails;
    }

    public void setViewport(String viewport) {
        this.viewport = viewport;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
