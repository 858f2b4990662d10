/*
 * Holds a list of components, each wrapping a CommonData, together with a share link, as Gson
 * reads them from the "data" and "share_url" keys.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CBCCBannerChanges {

    /**
     * The explicit null is replaced when "data" is present; if that key is absent, getData returns
     * null rather than an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<CommonComponentData<CommonData>> data = null;
    @Expose
    @SerializedName("share_url")
    private String shareUrl;

    public List<CommonComponentData<CommonData>> getData() {
        return data;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setData(List<CommonComponentData<CommonData>> data) {
        this.data = data;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
