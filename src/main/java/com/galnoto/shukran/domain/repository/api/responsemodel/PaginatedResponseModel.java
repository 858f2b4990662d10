/*
 * Adds paging metadata to the data and hits lists inherited from BaseResponseDataListModel, which
 * keep their empty-list defaults. Gson fills the superclass fields and these public fields in one
 * pass.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paged list response (Algolia style): {"hits": [...], "index": "...", "page": 0, "nbPages": 3, "nbHits": 30, "hitsPerPage": 10}
 */
public class PaginatedResponseModel<T> extends BaseResponseDataListModel<T> {

    @Expose
    @SerializedName("index")
    public String index;

    /**
     * The paging counters are primitive ints, so each reads as 0 when its key is absent. A
     * response missing nbPages therefore looks like one with no pages at all.
     */
    @Expose
    @SerializedName("page")
    public int page;

    @Expose
    @SerializedName("nbPages")
    public int nbPages;

    @Expose
    @SerializedName("nbHits")
    public int nbHits;

    @Expose
    @SerializedName("hitsPerPage")
    public int hitsPerPage;

    public String getIndex() {
        return index;
    }

    public int getPage() {
        return page;
    }

    public int getNbPages() {
        return nbPages;
    }

    public int getNbHits() {
        return nbHits;
    }

    public int getHitsPerPage() {
        return hitsPerPage;
    }
}
