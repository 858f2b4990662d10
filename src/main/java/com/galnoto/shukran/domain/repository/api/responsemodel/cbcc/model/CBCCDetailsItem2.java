/*
 * Holds one entry of the list found under "data" inside CommonData: text, description, title, a
 * header type and image fields, each mapped from its JSON key with no logic.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CBCCDetailsItem2 {

    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * headerType is a free string, and nothing here limits it to a fixed set of values, so callers
     * comparing it must handle unknown strings and null.
     */
    @Expose
    @SerializedName("header_type")
    private String headerType;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * imageHeight is boxed, so a missing key gives null, and unboxing it to int would throw a
     * NullPointerException.
     */
    @Expose
    @SerializedName("image_height")
    private Integer imageHeight;
    @Expose
    @SerializedName("image_responsive")
    private String imageResponsive;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("title")
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getHeaderType() {
        return headerType;
    }

    public String getImage() {
        return image;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public String getImageResponsive() {
        return imageResponsive;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageResponsive(String imageResponsive) {
        this.imageResponsive = imageResponsive;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
