package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class GameModel {
    @ApiExposed
    @ApiField("success")
    public String success;

    @ApiExposed
    @ApiField("viewport")
    public String viewport;

    @ApiExposed
    @ApiField("background_img")
    public String background_img;

    @ApiExposed
    @ApiField("cataboom_url")
    public String cataboom_url;

    @ApiExposed
    @ApiField("height")
    public String height;

    @ApiExposed
    @ApiField("width")
    public String width;

    public String getSuccess() {
        return success;
    }

    public String getViewport() {
        return viewport;
    }

    public String getBackground_img() {
        return background_img;
    }

    public String getCataboom_url() {
        return cataboom_url;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }
}
