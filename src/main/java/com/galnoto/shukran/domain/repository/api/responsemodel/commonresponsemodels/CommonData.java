/*
 * Gathers the fields of many component kinds into one flat type; a given response fills only some
 * keys and leaves the rest at their defaults. Gson binds each field to its snake_case key.
 * Reference fields stay null when their key is absent, while the primitive boolean and int fields
 * fall back to false and 0, so a missing value cannot be told apart from a real false or 0. No
 * method computes anything, and each accessor reads or writes a single field.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.Card;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCDetailsItem2;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonData {

    @Expose
    @SerializedName("action_path")
    private String actionPath;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * bannerImage and subText have no setters, so code outside this class can only read them once
     * Gson has filled them from banner_image and sub_text.
     */
    @Expose
    @SerializedName("banner_image")
    private String bannerImage;
    @Expose
    @SerializedName("barcode_id")
    private String barcodeId;
    @Expose
    @SerializedName("brand_image")
    private String brandImage;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("card")
    private Card card;
    @Expose
    @SerializedName("click_path")
    private String clickPath;
    @Expose
    @SerializedName("customer_type")
    private String customerType;
    /**
     * The Java name datas differs from its JSON key "data"; renaming the field is harmless, but
     * changing the annotation string breaks the mapping. An absent key leaves the list null, so
     * check for null before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<CBCCDetailsItem2> datas = null;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("header_type")
    private String headerType;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * isMarkedAttending is primitive, so a JSON null or a missing key leaves it false. It is read
     * through both getIsMarkedAttending and isMarkedAttending, which return the same field.
     */
    @Expose
    @SerializedName("is_marked_attending")
    private boolean isMarkedAttending;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("sub_text")
    private String subText;
    /**
     * success defaults to false when absent, so a response without this key reads as false to any
     * caller that checks isSuccess.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("tag")
    private String tag;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("user")
    private String user;
    /**
     * userCategory is an int read as sent; a missing key gives 0, and a fractional JSON number
     * such as 1.5 makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("user_category")
    private int userCategory;
    /**
     * The Java name userValidity is bound to the key "valid_until", so getUserValidity and
     * setUserValidity read and write that key's value.
     */
    @Expose
    @SerializedName("valid_until")
    private int userValidity;
    /**
     * valid_from and valid_to are plain ints, with no check that validFrom is at most validTo.
     * Both are 0 when their keys are missing, so a range of 0 to 0 can mean the data was absent.
     */
    @Expose
    @SerializedName("valid_from")
    private int validFrom;
    @Expose
    @SerializedName("valid_to")
    private int validTo;
    @Expose
    @SerializedName("video_url")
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

    /**
     * The parameter is named markedAttending rather than after the field, so the assignment needs
     * no "this." to reach isMarkedAttending.
     */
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
