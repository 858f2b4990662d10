package com.galnoto.shukran.domain.repository.api.responsemodel.homecommonresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inbox state of the signed-in header ({"unread": "true"}).
 */
public class InboxStatus {

    @Expose
    @SerializedName("unread")
    private String unread;

    public String getUnread() {
        return unread;
    }
}
