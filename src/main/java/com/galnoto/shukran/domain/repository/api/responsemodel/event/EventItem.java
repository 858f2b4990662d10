/*
 * Holds one event entry parsed by Gson, with a getter and a setter for each of title, image, id,
 * concept, objectID, click_path and timestamp. The id is a boxed Integer that is null when absent,
 * while timestamp is a primitive long that stays 0.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventItem {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("concept")
    private String concept;

    @Expose
    @SerializedName("objectID")
    private String objectID;


    @Expose
    @SerializedName("click_path")
    private String clickPath;

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    @Expose
    @SerializedName("timestamp")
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

    /**
     * Takes an Integer and widens it into the long field, so this setter can only store values in
     * the int range. A null argument throws a NullPointerException when it is unboxed.
     */
    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }
}
