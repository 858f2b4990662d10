package com.galnoto.shukran.domain.repository.api.responsemodel.event;

import od.a_2;
import od.c_2;

public class EventItem {
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("concept")
    private String concept;

    @a_2
    @c_2("objectID")
    private String objectID;


    @a_2
    @c_2("click_path")
    private String clickPath;

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    @a_2
    @c_2("timestamp")
    private long timestamp;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public Integer getId() {
        return id;
    }

    public String getConcept() {
        return concept;
    }

    public String getObjectID() {
        return objectID;
    }

    public String getClickPath() {
        return clickPath;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }
}
