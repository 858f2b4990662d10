package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model;

import od.a_2;
import od.c_2;

public class CBCCDetailsItem2 {

    @a_2
    @c_2("desc")
    private String desc;
    @a_2
    @c_2("header_type")
    private String headerType;
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("image_height")
    private Integer imageHeight;
    @a_2
    @c_2("image_responsive")
    private String imageResponsive;
    @a_2
    @c_2("text")
    private String text;
    @a_2
    @c_2("title")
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
