package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;

import java.util.List;

import od.a_2;
import od.c_2;

public class ShukranCardDetailModel {

    @a_2
    @c_2("title")
    public String title;
    @a_2
    @c_2("data")
    private List<CommonComponentData<ActionButtonModel>> data = null;
    @a_2
    @c_2("click_path")
    public String clickPath;

    public String getClickPath() {
        return clickPath;
    }

    public List<CommonComponentData<ActionButtonModel>> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setData(List<CommonComponentData<ActionButtonModel>> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
