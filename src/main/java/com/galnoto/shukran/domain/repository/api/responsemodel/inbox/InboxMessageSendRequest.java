package com.galnoto.shukran.domain.repository.api.responsemodel.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new inbox message or a reply: subject and message text.
 */
public class InboxMessageSendRequest {

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("message")
    private String message;

    public InboxMessageSendRequest(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }
}
