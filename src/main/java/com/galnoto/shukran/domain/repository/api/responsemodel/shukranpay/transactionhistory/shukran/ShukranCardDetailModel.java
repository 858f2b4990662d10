/*
 * Holds one card-detail block parsed by Gson from a JSON response: a title, a click path and a
 * list of component entries, each typed as CommonComponentData of ActionButtonModel.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukran;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShukranCardDetailModel {

    /**
     * Public as well as reachable through getters, so code may read or write it either way, and
     * both routes touch the same field.
     */
    @Expose
    @SerializedName("title")
    public String title;
    /**
     * Gson reads the element type from this generic declaration, so each entry is built with
     * ActionButtonModel as its type argument; the list stays null when the key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<CommonComponentData<ActionButtonModel>> data = null;
    @Expose
    @SerializedName("click_path")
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
