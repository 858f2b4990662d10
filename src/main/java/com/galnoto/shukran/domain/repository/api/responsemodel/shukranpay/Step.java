package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Shukran Pay intro step: its text and image link.
 */
public class Step {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("link")
    private String link;

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
