/*
 * Describes one badge through images, a brand name, a click path, an id, a progress number and a
 * timestamp, all mapped from JSON keys. The numeric fields are boxed Integer, so they are null
 * rather than zero when a key is missing, and the String fields are null likewise.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.badges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BadgeModel {

    @Expose
    @SerializedName("background_image")
    private String backgroundImage;
    /**
     * brandName is read from the subtitle key, not a brand_name key. Renaming the field keeps the
     * mapping, but changing the annotation breaks it.
     */
    @Expose
    @SerializedName("subtitle")
    private String brandName;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getClickPath() {
        return clickPath;
    }

    public Integer getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getProgress() {
        return progress;
    }

    /**
     * Because the getter returns Integer, unboxing a missing timestamp into an int throws
     * NullPointerException.
     */
    public Integer getTimestamp() {
        return timestamp;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * These fields follow the accessors but are the same members those methods read and write.
     */
    @Expose
    @SerializedName("click_path")
    private String clickPath;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("progress")
    private Integer progress;
    /**
     * timestamp is a 32-bit Integer, so a JSON number outside the int range fails to parse rather
     * than being truncated.
     */
    @Expose
    @SerializedName("timestamp")
    private Integer timestamp;

}
