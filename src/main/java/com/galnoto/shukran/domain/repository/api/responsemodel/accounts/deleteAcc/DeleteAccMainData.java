/*
 * Wraps one DeleteAccData under the data key together with component and sub_type strings, and
 * DeleteAccTerms holds a list of these. The component and subType values are plain text, and
 * nothing here branches on them.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAccMainData {
    @Expose
    @SerializedName("component")
    private String component;
    /**
     * data stays null when the key is missing, so read it with a null check.
     */
    @Expose
    @SerializedName("data")
    private DeleteAccData data;
    @Expose
    @SerializedName("sub_type")
    private String subType;


    public String getComponent() {
        return component;
    }

    public DeleteAccData getData() {
        return data;
    }

    public String getSubType() {
        return subType;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setData(DeleteAccData data) {
        this.data = data;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
