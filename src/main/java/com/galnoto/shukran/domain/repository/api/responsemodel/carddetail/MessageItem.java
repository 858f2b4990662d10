/*
 * Holds one card message with a title, a description title and a description, and Card keeps a
 * list of these under messages.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageItem {
    /**
     * description and descriptionTitle are separate keys, so a message can carry a description
     * heading distinct from its main title.
     */
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_title")
    private String descriptionTitle;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * title is declared after its accessors and maps from the title key. A missing key leaves it
     * null, as with the other two strings.
     */
    @Expose
    @SerializedName("title")
    private String title;


}
