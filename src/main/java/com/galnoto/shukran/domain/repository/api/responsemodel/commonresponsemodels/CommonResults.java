package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;

import java.util.List;

import od.a_2;
import od.c_2;

public class CommonResults<T> extends BaseResponseDataListModel<T> {

    @a_2
    @c_2("results")
    public List<PaginatedResponseModel<CommonItem>> results = null;

    public List<PaginatedResponseModel<CommonItem>> getResults() {
        return results;
    }

    public void setResults(List<PaginatedResponseModel<CommonItem>> results) {
        this.results = results;
    }
}
