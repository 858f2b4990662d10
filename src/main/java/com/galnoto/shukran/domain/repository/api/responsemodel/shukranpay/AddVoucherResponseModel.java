/*
 * Gson target for the add-voucher answer. Title and description have getters only and stay null
 * when the answer omits them.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of adding a voucher: dialog title and description.
 */
public class AddVoucherResponseModel {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
