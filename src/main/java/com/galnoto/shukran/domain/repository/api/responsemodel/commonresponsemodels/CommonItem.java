package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.galnoto.shukran.domain.repository.api.responsemodel.RankingInfo;

import od.a_2;
import od.c_2;

public class CommonItem {

    @a_2
    @c_2("CTA_action")
    protected String CTA_action;

    @a_2
    @c_2("CTA_label")
    protected String CTA_label;

    @a_2
    @c_2("bullet_points")
    protected String[] bullet_points;

    @a_2
    @c_2("location")
    protected CommonLocation location;

    @a_2
    @c_2("click_path")
    protected String clickPath;

    @a_2
    @c_2("component")
    protected String component;

    @a_2
    @c_2("data_path")
    protected String data_path;

    @a_2
    @c_2("desc_link")
    protected String desc_link;

    @a_2
    @c_2("desc_link_app")
    protected String desc_link_app;

    @a_2
    @c_2("desc_text")
    protected String desc_text;

    @a_2
    @c_2("description")
    protected String description;

    @a_2
    @c_2("header_type")
    protected String headerType;

    @a_2
    @c_2("id")
    protected int id;

    @a_2
    @c_2("image")
    protected String image;

    @a_2
    @c_2("style")
    protected String style;

    @a_2
    @c_2("_rankingInfo")
    protected RankingInfo rankingInfo;

    @a_2
    @c_2("sub_type")
    protected String sub_type;

    @a_2
    @c_2("tier_type")
    protected int tierType;

    @a_2
    @c_2("timestamp")
    protected long timestamp;

    @a_2
    @c_2("title")
    protected String title;

    @a_2
    @c_2("program_name")
    protected String programName;

    @a_2
    @c_2("android_package_name")
    protected String androidPackageName;

    @a_2
    @c_2("address")
    protected String address;

    @a_2
    @c_2("logo")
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

    public void setTierType(Integer tierType) {
        this.tierType = tierType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }







}
