/*
 * Holds the popup content nested inside the consent detail response, parsed by Gson from the
 * "popup" object. Its six fields use the same JSON keys as the matching fields at the top level of
 * CataboomConsentDetail, so one payload can give separate popup and main-screen values. Every
 * field is an exposed, nullable string, and the getters and setters only read and write them.
 */
package com.galnoto.shukran.modules.cataboom.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {

    /**
     * Desktop and mobile background values are both kept as received; either may be null when its
     * key is missing.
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
    @SerializedName("logo_img")
    private String logoImg;
    @Expose
    @SerializedName("play_game_text")
    private String playGameText;
    /**
     * Kept as a string, so any point count in it is text and is not parsed as a number here.
     */
    @Expose
    @SerializedName("shukran_point_text")
    private String shukranPointText;

    public String getBackgroundImgForDesktop() {
        return backgroundImgForDesktop;
    }

    public String getBackgroundImgForMobile() {
        return backgroundImgForMobile;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getPlayGameText() {
        return playGameText;
    }

    public String getShukranPointText() {
        return shukranPointText;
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

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public void setPlayGameText(String playGameText) {
        this.playGameText = playGameText;
    }

    public void setShukranPointText(String shukranPointText) {
        this.shukranPointText = shukranPointText;
    }
}
