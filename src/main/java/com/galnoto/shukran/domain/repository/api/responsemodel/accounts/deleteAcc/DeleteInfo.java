/*
 * Holds the description text Gson reads from a delete-account info response, null when the key is
 * absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteInfo {

    @Expose
    @SerializedName("desc")
    private String desc;

    public String getDesc() {
        return desc;
    }
}
