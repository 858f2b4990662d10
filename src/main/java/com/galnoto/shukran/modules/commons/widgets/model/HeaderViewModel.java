package com.galnoto.shukran.modules.commons.widgets.model;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonLocation;

import od.a_2;
import od.c_2;

public class HeaderViewModel extends CommonData {
    @a_2
    @c_2("location")
    private CommonLocation location;

    public CommonLocation getLocation() {
        return location;
    }

    public void setLocation(CommonLocation location) {
        this.location = location;
    }
}
