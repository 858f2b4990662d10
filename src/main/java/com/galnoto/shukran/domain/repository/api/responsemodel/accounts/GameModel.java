/*
 * Gson model of a game screen's settings in which every field, including success, height and
 * width, is a String, so any numbers or flags must be parsed by the caller.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameModel {
    @Expose
    @SerializedName("success")
    public String success;

    @Expose
    @SerializedName("viewport")
    public String viewport;

    /**
     * Field names keep the JSON's snake_case, so their getters carry underscores too.
     */
    @Expose
    @SerializedName("background_img")
    public String background_img;

    @Expose
    @SerializedName("cataboom_url")
    public String cataboom_url;

    @Expose
    @SerializedName("height")
    public String height;

    @Expose
    @SerializedName("width")
    public String width;

    /**
     * Read-only accessors; there are no setters, so values change only through the public fields
     * or through Gson.
     */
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
