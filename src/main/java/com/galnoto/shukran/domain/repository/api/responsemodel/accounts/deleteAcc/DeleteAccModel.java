/*
 * Wraps a single DeleteReqResponse under the JSON key data, and the field is null when that key is
 * absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAccModel {
    @Expose
    @SerializedName("data")
    private DeleteReqResponse data;

    public DeleteReqResponse getData() {
        return data;
    }

    public void setData(DeleteReqResponse data) {
        this.data = data;
    }
}
