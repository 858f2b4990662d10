/*
 * Holds one inbox thread. Gson fills all fields, and the one-argument constructor builds a thread
 * with only a title. setStatus is the only mutator, so the read state can change in place after
 * parsing.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One inbox thread of the inbox list. status true = unread.
 */
public class InboxModel {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("click_path")
    private String clickPath;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @Expose
    @SerializedName("status")
    private boolean status;

    /**
     * A long, read as 0 when the key is absent.
     */
    @Expose
    @SerializedName("date")
    private long date;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("user")
    private String user;

    @Expose
    @SerializedName("is_admin")
    private boolean isAdmin;

    /**
     * Leaves every field except title at its default: id, message, clickPath, type, logo and user
     * null, date 0, and status and isAdmin false.
     */
    public InboxModel(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getClickPath() {
        return clickPath;
    }

    public String getType() {
        return type;
    }

    public boolean getStatus() {
        return status;
    }

    /**
     * Changes only this in-memory object; nothing here sends the change to the server.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getDate() {
        return date;
    }

    public String getLogo() {
        return logo;
    }

    public String getUser() {
        return user;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
