/*
 * Groups a list of outlets with a total record count, as parsed by Gson from the data object of
 * TierInfoLoggedInUserResponse.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletsData {
    @Expose
    @SerializedName("outlets")
    private List<Outlet> outlets;
    /**
     * A count sent by the server, kept apart from the size of outlets; a page holding 10 outlets
     * may report 42 total records, and nothing here checks that they agree.
     */
    @Expose
    @SerializedName("total_records")
    private Integer totalRecords;

    public List<Outlet> getOutlets() {
        return outlets;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setOutlets(List<Outlet> outlets) {
        this.outlets = outlets;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }
}
