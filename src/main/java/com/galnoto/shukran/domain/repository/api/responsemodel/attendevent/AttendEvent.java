/*
 * Holds an attending flag and a text string, read from the isAttending and text keys.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.attendevent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendEvent {

    /**
     * The JSON key here is camelCase, unlike the snake_case keys in sibling models, and must match
     * exactly. A missing key reads as false.
     */
    @SerializedName("isAttending")
    @Expose
    private boolean isAttending;

    @SerializedName("text")
    @Expose
    private String text;

    public boolean getIsAttending() {
        return isAttending;
    }

    public String getText() {
        return text;
    }

    public void setIsAttending(boolean isAttending) {
        this.isAttending = isAttending;
    }

    public void setText(String text) {
        this.text = text;
    }
}
