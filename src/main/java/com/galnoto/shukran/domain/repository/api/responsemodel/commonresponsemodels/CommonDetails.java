/*
 * Wraps a list of components whose value type T is chosen by the caller, together with an
 * identifier and a share link. Gson can fill T only when it is given the full parameterized type,
 * for example through a TypeToken; with the raw class, those values become generic maps.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonDetails<T> {

    /**
     * This list is null when "data" is absent.
     */
    @Expose
    @SerializedName("data")
    private List<CommonComponentData<T>> componentData = null;
    /**
     * The field name eventId is bound to the JSON key "id".
     */
    @Expose
    @SerializedName("id")
    private String eventId;
    @Expose
    @SerializedName("share_url")
    private String shareUrl;

    public List<CommonComponentData<T>> getComponentData() {
        return componentData;
    }

    public String getEventId() {
        return eventId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setComponentData(List<CommonComponentData<T>> componentData) {
        this.componentData = componentData;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
