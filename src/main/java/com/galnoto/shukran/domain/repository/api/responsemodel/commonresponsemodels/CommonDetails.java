package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import java.util.List;

import od.a_2;
import od.c_2;

public class CommonDetails<T> {

    @a_2
    @c_2("data")
    private List<CommonComponentData<T>> componentData = null;
    @a_2
    @c_2("id")
    private String eventId;
    @a_2
    @c_2("share_url")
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
