/*
 * Gson target for list responses whose items arrive under either "data" or "hits". Both lists
 * start empty, so a missing key leaves an empty list. An explicit JSON null still sets the field
 * to null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Common list envelope: {"data": [...]} or {"hits": [...]}
 */
public class BaseResponseDataListModel<T> {

    @Expose
    @SerializedName("data")
    public List<T> data = new ArrayList<>();

    @Expose
    @SerializedName("hits")
    public List<T> hits = new ArrayList<>();

    public BaseResponseDataListModel() {
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The setters replace the list reference. Passing null undoes the empty-list default that the
     * getters otherwise guarantee.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getHits() {
        return hits;
    }

    public void setHits(List<T> hits) {
        this.hits = hits;
    }
}
