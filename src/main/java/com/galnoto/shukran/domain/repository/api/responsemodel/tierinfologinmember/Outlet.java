/*
 * Describes one outlet from a JSON listing: its identifiers, names, images, category data,
 * user-group lists, coordinates, a distance and a list of OutletTag entries. Gson fills every
 * field by its serialized name, and the class only exposes them through getters and setters. No
 * field has a default and none is primitive, so any list, number or string may be null when its
 * key is absent. OutletsData collects these in its outlets list.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Outlet {
    /**
     * Boxed Integer like the other ids, so a missing outlet_id stays null instead of 0 and must be
     * checked before unboxing.
     */
    @Expose
    @SerializedName("outlet_id")
    private Integer outletId;
    @Expose
    @SerializedName("cuisines")
    private List<String> cuisines;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("outlet_tags")
    private List<OutletTag> outletTags;
    /**
     * Both group lists hold plain integers as sent; nothing here compares targeted_user_groups
     * with user_groups or requires either to be non-empty.
     */
    @Expose
    @SerializedName("targeted_user_groups")
    private List<Integer> targetedUserGroups;
    /**
     * categories is a list while category is a single string; they are bound separately and may
     * disagree or be null independently.
     */
    @Expose
    @SerializedName("categories")
    private List<String> categories;
    @Expose
    @SerializedName("photo_url")
    private String photoUrl;
    @Expose
    @SerializedName("human_location")
    private String humanLocation;
    @Expose
    @SerializedName("user_groups")
    private List<Integer> userGroups;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("merchant_id")
    private Integer merchantId;
    /**
     * The key is read as a JSON array of integers, so a single bare number sent here would make
     * Gson fail with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("product_id")
    private List<Integer> productId;
    @Expose
    @SerializedName("logo_url")
    private String logoUrl;
    /**
     * Both coordinates are boxed Doubles; a missing lat or lang stays null, so code building a
     * position from them should check both first.
     */
    @Expose
    @SerializedName("lat")
    private Double lat;
    @Expose
    @SerializedName("lang")
    private Double lang;
    @Expose
    @SerializedName("sub_categories")
    private List<String> subCategories;
    /**
     * Kept as the integer the server sends, with no computation from lat and lang here; an absent
     * key means null, not 0.
     */
    @Expose
    @SerializedName("distance")
    private Integer distance;
    @Expose
    @SerializedName("merchant_name")
    private String merchantName;

    public List<String> getCategories() {
        return categories;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getCuisines() {
        return cuisines;
    }

    public Integer getDistance() {
        return distance;
    }

    public String getHumanLocation() {
        return humanLocation;
    }

    /**
     * Returns the value of the lang key as parsed, which may be null.
     */
    public Double getLang() {
        return lang;
    }

    public Double getLat() {
        return lat;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public Integer getOutletId() {
        return outletId;
    }

    /**
     * Returns the parsed tag list itself, not a copy, so changes made through it change this
     * outlet.
     */
    public List<OutletTag> getOutletTags() {
        return outletTags;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<Integer> getProductId() {
        return productId;
    }

    public List<String> getSubCategories() {
        return subCategories;
    }

    public List<Integer> getTargetedUserGroups() {
        return targetedUserGroups;
    }

    public List<Integer> getUserGroups() {
        return userGroups;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCuisines(List<String> cuisines) {
        this.cuisines = cuisines;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setHumanLocation(String humanLocation) {
        this.humanLocation = humanLocation;
    }

    public void setLang(Double lang) {
        this.lang = lang;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public void setOutletTags(List<OutletTag> outletTags) {
        this.outletTags = outletTags;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProductId(List<Integer> productId) {
        this.productId = productId;
    }

    public void setSubCategories(List<String> subCategories) {
        this.subCategories = subCategories;
    }

    public void setTargetedUserGroups(List<Integer> targetedUserGroups) {
        this.targetedUserGroups = targetedUserGroups;
    }

    public void setUserGroups(List<Integer> userGroups) {
        this.userGroups = userGroups;
    }
}
