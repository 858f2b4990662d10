/*
 * Wraps the single CBCCCalculationPointsItem found under the JSON key "data"; getData returns null
 * when the response lacks that key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CBCCCalculationPoints {

    @Expose
    @SerializedName("data")
    private CBCCCalculationPointsItem data;

    public CBCCCalculationPointsItem getData() {
        return data;
    }

    public void setData(CBCCCalculationPointsItem data) {
        this.data = data;
    }

}
