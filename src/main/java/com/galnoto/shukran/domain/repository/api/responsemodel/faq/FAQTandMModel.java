/*
 * Holds items of type T from the "data" key. Unlike BaseResponseDataListModel, this list has no
 * default and is null when absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.faq;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FAQTandMModel<T> {

    @Expose
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
