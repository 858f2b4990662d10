/*
 * Pairs an index name with a params string as they appear in the JSON. params stays a single
 * string and is not split into parts here.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequest {
    /**
     * The key is camelCase indexName, unlike the snake_case keys in sibling models, and must match
     * exactly.
     */
    @Expose
    @SerializedName("indexName")
    private String indexName;
    @Expose
    @SerializedName("params")
    private String params;

    public String getIndexName() {
        return indexName;
    }

    public String getParams() {
        return params;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
