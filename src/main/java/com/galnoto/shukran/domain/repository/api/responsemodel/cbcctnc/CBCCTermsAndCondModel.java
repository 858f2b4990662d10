package com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc;

import java.util.List;

import od.a_2;
import od.c_2;

public class CBCCTermsAndCondModel {

    @a_2
    @c_2("data")
    private List<CBCCTNCItem> data = null;

    public List<CBCCTNCItem> getData() {
        return data;
    }

    public void setData(List<CBCCTNCItem> data) {
        this.data = data;
    }

}
