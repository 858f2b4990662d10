package com.galnoto.shukran.modules.cataboom.model;

import od.a_2;
import od.c_2;

public class Popup {

    @a_2
    @c_2("background_img_for_desktop")
    private String backgroundImgForDesktop;
    @a_2
    @c_2("background_img_for_mobile")
    private String backgroundImgForMobile;
    @a_2
    @c_2("button_txt")
    private String buttonTxt;
    @a_2
    @c_2("logo_img")
    private String logoImg;
    @a_2
    @c_2("play_game_text")
    private String playGameText;
    @a_2
    @c_2("shukran_point_text")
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
