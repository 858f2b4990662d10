package com.galnoto.shukran.domain.repository.api.responsemodel.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a sent inbox message or reply.
 */
public class InboxMessageSendResponseModel {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
