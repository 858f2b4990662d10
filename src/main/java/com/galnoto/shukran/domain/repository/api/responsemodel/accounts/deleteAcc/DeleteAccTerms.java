/*
 * Top-level holder for the list of DeleteAccMainData blocks read from the data key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAccTerms {
    /**
     * The list is null, not empty, when the key is missing, while an empty array gives an empty
     * list.
     */
    @Expose
    @SerializedName("data")
    private List<DeleteAccMainData> data = null;


    public List<DeleteAccMainData> getData() {
        return data;
    }

    public void setData(List<DeleteAccMainData> data) {
        this.data = data;
    }
}
