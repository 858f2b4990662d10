/*
 * Wraps the list of CBCCTNCItem entries read from the JSON key "data"; getData returns null, not
 * an empty list, when that key is absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CBCCTermsAndCondModel {

    @Expose
    @SerializedName("data")
    private List<CBCCTNCItem> data = null;

    public List<CBCCTNCItem> getData() {
        return data;
    }

    public void setData(List<CBCCTNCItem> data) {
        this.data = data;
    }

}
