package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import java.util.List;

import od.a_2;
import od.c_2;

public class Outlet {
    @a_2
    @c_2("outlet_id")
    private Integer outletId;
    @a_2
    @c_2("cuisines")
    private List<String> cuisines;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("outlet_tags")
    private List<OutletTag> outletTags;
    @a_2
    @c_2("targeted_user_groups")
    private List<Integer> targetedUserGroups;
    @a_2
    @c_2("categories")
    private List<String> categories;
    @a_2
    @c_2("photo_url")
    private String photoUrl;
    @a_2
    @c_2("human_location")
    private String humanLocation;
    @a_2
    @c_2("user_groups")
    private List<Integer> userGroups;
    @a_2
    @c_2("category")
    private String category;
    @a_2
    @c_2("merchant_id")
    private Integer merchantId;
    @a_2
    @c_2("product_id")
    private List<Integer> productId;
    @a_2
    @c_2("logo_url")
    private String logoUrl;
    @a_2
    @c_2("lat")
    private Double lat;
    @a_2
    @c_2("lang")
    private Double lang;
    @a_2
    @c_2("sub_categories")
    private List<String> subCategories;
    @a_2
    @c_2("distance")
    private Integer distance;
    @a_2
    @c_2("merchant_name")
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
