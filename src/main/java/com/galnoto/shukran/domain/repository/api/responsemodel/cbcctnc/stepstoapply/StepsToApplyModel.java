package com.galnoto.shukran.domain.repository.api.responsemodel.cbcctnc.stepstoapply;

import java.util.List;

import od.a_2;
import od.c_2;

public class StepsToApplyModel {

    @a_2
    @c_2("data")
    private List<StepsToApplyItem> data = null;

    public List<StepsToApplyItem> getData() {
        return data;
    }

    public void setData(List<StepsToApplyItem> data) {
        this.data = data;
    }

}
