package com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.calculation;

import od.a_2;
import od.c_2;

public class CBCCCalculationPoints {

    @a_2
    @c_2("data")
    private CBCCCalculationPointsItem data;

    public CBCCCalculationPointsItem getData() {
        return data;
    }

    public void setData(CBCCCalculationPointsItem data) {
        this.data = data;
    }

}
