package com.galnoto.shukran.modules.commons.widgets.model;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;

import od.a_2;
import od.c_2;

public class InboxPromoHeaderModel extends CommonData {
    @a_2
    @c_2("timestamp")
    private int timeStamp;

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
