package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.Card;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCDetailsItem2;

import java.util.List;

import od.a_2;
import od.c_2;

public class CommonData {

    @a_2
    @c_2("action_path")
    private String actionPath;
    @a_2
    @c_2("address")
    private String address;
    @a_2
    @c_2("banner_image")
    private String bannerImage;
    @a_2
    @c_2("barcode_id")
    private String barcodeId;
    @a_2
    @c_2("brand_image")
    private String brandImage;
    @a_2
    @c_2("button_text")
    private String buttonText;
    @a_2
    @c_2("card")
    private Card card;
    @a_2
    @c_2("click_path")
    private String clickPath;
    @a_2
    @c_2("customer_type")
    private String customerType;
    @a_2
    @c_2("data")
    private List<CBCCDetailsItem2> datas = null;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("header_type")
    private String headerType;
    @a_2
    @c_2("icon")
    private String icon;
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("is_marked_attending")
    private boolean isMarkedAttending;
    @a_2
    @c_2("logo")
    private String logo;
    @a_2
    @c_2("sub_text")
    private String subText;
    @a_2
    @c_2("success")
    private boolean success;
    @a_2
    @c_2("tag")
    private String tag;
    @a_2
    @c_2("text")
    private String text;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("user")
    private String user;
    @a_2
    @c_2("user_category")
    private int userCategory;
    @a_2
    @c_2("valid_until")
    private int userValidity;
    @a_2
    @c_2("valid_from")
    private int validFrom;
    @a_2
    @c_2("valid_to")
    private int validTo;
    @a_2
    @c_2("video_url")
    private String videoUrl;

    public String getActionPath() {
        return actionPath;
    }

    public String getAddress() {
        return address;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Card getCard() {
        return card;
    }

    public String getClickPath() {
        return clickPath;
    }

    public String getCustomerType() {
        return customerType;
    }

    public List<CBCCDetailsItem2> getDatas() {
        return datas;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaderType() {
        return headerType;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsMarkedAttending() {
        return isMarkedAttending;
    }

    public String getLogo() {
        return logo;
    }

    public String getSubText() {
        return subText;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUser() {
        return user;
    }

    public int getUserCategory() {
        return userCategory;
    }

    public int getUserValidity() {
        return userValidity;
    }

    public int getValidFrom() {
        return validFrom;
    }

    public int getValidTo() {
        return validTo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isMarkedAttending() {
        return isMarkedAttending;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setActionPath(String actionPath) {
        this.actionPath = actionPath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDatas(List<CBCCDetailsItem2> datas) {
        this.datas = datas;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsMarkedAttending(boolean markedAttending) {
        isMarkedAttending = markedAttending;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
    }

    public void setUserValidity(int userValidity) {
        this.userValidity = userValidity;
    }

    public void setValidFrom(int validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(int validTo) {
        this.validTo = validTo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
