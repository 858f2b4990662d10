/*
 * Wraps a paginated list response: the results key becomes a list of PaginatedResponseModel pages
 * whose items are always CommonItem, whatever T the superclass is given.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResults<T> extends BaseResponseDataListModel<T> {

    /**
     * Stays null until Gson finds a results key or setResults is called, so callers check for null
     * before iterating.
     */
    @Expose
    @SerializedName("results")
    public List<PaginatedResponseModel<CommonItem>> results = null;

    public List<PaginatedResponseModel<CommonItem>> getResults() {
        return results;
    }

    public void setResults(List<PaginatedResponseModel<CommonItem>> results) {
        this.results = results;
    }
}
