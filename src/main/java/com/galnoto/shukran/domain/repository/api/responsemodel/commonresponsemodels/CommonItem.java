/*
 * Holds one generic content item that Gson parses from a JSON response. Each field is bound to its
 * JSON key through @SerializedName, so the Java name can differ from the key, as click_path
 * becomes clickPath. The fields are protected so that subclasses such as CouponItem reuse them and
 * add their own keys. Gson fills the fields by reflection, so the setters run only when other code
 * calls them. Every getter and setter reads or writes one field and does no validation. Reference
 * fields whose key is absent stay null, while the primitive id, tierType and timestamp stay 0.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.galnoto.shukran.domain.repository.api.responsemodel.RankingInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonItem {

    @Expose
    @SerializedName("CTA_action")
    protected String CTA_action;

    @Expose
    @SerializedName("CTA_label")
    protected String CTA_label;

    /**
     * Parsed from a JSON array of strings and stays null, not empty, when the key is missing. The
     * getter returns this same array, so changes made to its elements show up in this item.
     */
    @Expose
    @SerializedName("bullet_points")
    protected String[] bullet_points;

    /**
     * Nested JSON object parsed into a CommonLocation; it is null when the response has no
     * location key.
     */
    @Expose
    @SerializedName("location")
    protected CommonLocation location;

    @Expose
    @SerializedName("click_path")
    protected String clickPath;

    @Expose
    @SerializedName("component")
    protected String component;

    @Expose
    @SerializedName("data_path")
    protected String data_path;

    @Expose
    @SerializedName("desc_link")
    protected String desc_link;

    @Expose
    @SerializedName("desc_link_app")
    protected String desc_link_app;

    @Expose
    @SerializedName("desc_text")
    protected String desc_text;

    @Expose
    @SerializedName("description")
    protected String description;

    @Expose
    @SerializedName("header_type")
    protected String headerType;

    /**
     * Because this is a primitive int, an absent id leaves the field at 0, so code cannot tell a
     * missing id from an id of 0.
     */
    @Expose
    @SerializedName("id")
    protected int id;

    @Expose
    @SerializedName("image")
    protected String image;

    @Expose
    @SerializedName("style")
    protected String style;

    /**
     * Bound to the underscore-prefixed key _rankingInfo, while the other keys in this class use
     * plain snake_case or lowercase names.
     */
    @Expose
    @SerializedName("_rankingInfo")
    protected RankingInfo rankingInfo;

    @Expose
    @SerializedName("sub_type")
    protected String sub_type;

    /**
     * Stored as a primitive int but exposed through an Integer getter and setter, which box and
     * unbox the value.
     */
    @Expose
    @SerializedName("tier_type")
    protected int tierType;

    /**
     * A long, so values beyond the int range fit; it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("timestamp")
    protected long timestamp;

    @Expose
    @SerializedName("title")
    protected String title;

    @Expose
    @SerializedName("program_name")
    protected String programName;

    @Expose
    @SerializedName("android_package_name")
    protected String androidPackageName;

    @Expose
    @SerializedName("address")
    protected String address;

    @Expose
    @SerializedName("logo")
    protected String logo;


    public String getAddress() {
        return address;
    }

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public String[] getBullet_points() {
        return bullet_points;
    }

    public String getCTA_action() {
        return CTA_action;
    }

    public String getCTA_label() {
        return CTA_label;
    }

    public String getClickPath() {
        return clickPath;
    }

    public String getComponent() {
        return component;
    }

    public String getData_path() {
        return data_path;
    }

    public String getDesc_link() {
        return desc_link;
    }

    public String getDesc_link_app() {
        return desc_link_app;
    }

    public String getDesc_text() {
        return desc_text;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaderType() {
        return headerType;
    }

    /**
     * Boxes the int field, so the result is never null; an id that was never set comes back as 0.
     */
    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public CommonLocation getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returns the value parsed from program_name, which setProgrammename also writes.
     */
    public String getProgrammeName() {
        return programName;
    }

    public RankingInfo getRankingInfo() {
        return rankingInfo;
    }

    public String getStyle() {
        return style;
    }

    public String getSub_type() {
        return sub_type;
    }

    public Integer getTierType() {
        return tierType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }




    public void setAddress(String address) {
        this.address = address;
    }

    public void setBullet_points(String[] bullet_points) {
        this.bullet_points = bullet_points;
    }

    public void setCTA_action(String CTA_action) {
        this.CTA_action = CTA_action;
    }

    public void setCTA_label(String CTA_label) {
        this.CTA_label = CTA_label;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setData_path(String data_path) {
        this.data_path = data_path;
    }

    public void setDesc_link(String desc_link) {
        this.desc_link = desc_link;
    }

    public void setDesc_link_app(String desc_link_app) {
        this.desc_link_app = desc_link_app;
    }

    public void setDesc_text(String desc_text) {
        this.desc_text = desc_text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws a NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocation(CommonLocation location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProgrammename(String programName) {
        this.programName = programName;
    }

    public void setRankingInfo(RankingInfo rankingInfo) {
        this.rankingInfo = rankingInfo;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    /**
     * Uses the same unboxing as setId: null throws a NullPointerException, and any other value is
     * stored as its int.
     */
    public void setTierType(Integer tierType) {
        this.tierType = tierType;
    }

    /**
     * Accepts the full long range, unlike the Integer-based id and tierType setters.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }







}
