/*
 * Holds a strategy string and a list of SearchRequest entries under the requests key, and
 * SearchData carries it as its payload.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.brandsearch;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchPayload {
    /**
     * requests is null when the key is absent and an empty list for an empty array. The setter
     * stores the passed list itself.
     */
    @Expose
    @SerializedName("requests")
    private List<SearchRequest> requests = null;
    @Expose
    @SerializedName("strategy")
    private String strategy;

    public List<SearchRequest> getRequests() {
        return requests;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setRequests(List<SearchRequest> requests) {
        this.requests = requests;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }
}
