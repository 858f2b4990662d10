package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;

import java.util.List;

import od.a_2;
import od.c_2;

public class CBCCBannerChanges {

    @a_2
    @c_2("data")
    private List<CommonComponentData<CommonData>> data = null;
    @a_2
    @c_2("share_url")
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
