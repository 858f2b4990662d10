package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import java.util.List;

import od.a_2;
import od.c_2;

public class OutletsData {
    @a_2
    @c_2("outlets")
    private List<Outlet> outlets;
    @a_2
    @c_2("total_records")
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
