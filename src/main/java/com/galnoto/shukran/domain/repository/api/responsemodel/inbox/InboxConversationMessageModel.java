/*
 * Holds one conversation message. Gson fills every field from the response. The one-argument
 * constructor builds a message with only its body set, leaving the other fields at their defaults.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.inbox;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of an inbox conversation (bound by the conversation rows).
 */
public class InboxConversationMessageModel {

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("user_pic")
    private String userPic;

    /**
     * A primitive boolean, so it is false unless the JSON sets it.
     */
    @Expose
    @SerializedName("is_admin")
    private boolean isAdmin;

    /**
     * An int, read as 0 when the key is absent.
     */
    @Expose
    @SerializedName("time")
    private int time;

    @Expose
    @SerializedName("from_name")
    private String fromName;

    @Expose
    @SerializedName("to_name")
    private String toName;

    /**
     * Null rather than empty when the key is absent, and also for messages built with the
     * constructor.
     */
    @Expose
    @SerializedName("attachments")
    private ArrayList<String> attachments;

    public InboxConversationMessageModel(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getUserPic() {
        return userPic;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public int getTime() {
        return time;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }
}
