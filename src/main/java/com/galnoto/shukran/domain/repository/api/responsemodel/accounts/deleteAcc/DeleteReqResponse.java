package com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "data" of the delete-account answer: the confirmation dialog's title and sub title.
 */
public class DeleteReqResponse {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
