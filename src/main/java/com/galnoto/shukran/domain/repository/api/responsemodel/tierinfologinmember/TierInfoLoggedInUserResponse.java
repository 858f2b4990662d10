package com.galnoto.shukran.domain.repository.api.responsemodel.tierinfologinmember;

import od.a_2;
import od.c_2;

public class TierInfoLoggedInUserResponse {
    @a_2
    @c_2("current_tier")
    private String current_tier;

    @a_2
    @c_2("data")
    private OutletsData data;

    public String getCurrent_tier() {
        return current_tier;
    }

    public OutletsData getOutletData() {
        return data;
    }

    public void setCurrent_tier(String current_tier) {
        this.current_tier = current_tier;
    }

    public void setData(OutletsData data) {
        this.data = data;
    }
}
