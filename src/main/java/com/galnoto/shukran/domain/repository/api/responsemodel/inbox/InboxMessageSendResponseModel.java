package com.galnoto.shukran.domain.repository.api.responsemodel.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a sent inbox message or reply: a message and the id of the message (thread).
 */
public class InboxMessageSendResponseModel {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("id")
    private String id;

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }
}
