/*
 * Paged response that wraps a single object of type T rather than a list. Gson sets the three
 * public fields directly.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paged response whose data is one object: {"data": {...}, "nbPages": 3, "nbHits": 30}
 */
public class PaginatedDataResponseModel<T> {

    @Expose
    @SerializedName("data")
    public T data;

    /**
     * Boxed Integers, so both counts are null when the server omits them, unlike the primitive
     * ints of PaginatedResponseModel.
     */
    @Expose
    @SerializedName("nbPages")
    public Integer nbPages;

    @Expose
    @SerializedName("nbHits")
    public Integer nbHits;

    public T getData() {
        return data;
    }

    public Integer getNbPages() {
        return nbPages;
    }

    public Integer getNbHits() {
        return nbHits;
    }
}
