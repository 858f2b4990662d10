package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import od.a_2;
import od.c_2;

public class CommonLocation {

    @a_2
    @c_2("distance")
    public Integer distance;

    @a_2
    @c_2("lat")
    private String lat;

    @a_2
    @c_2("lng")
    private String _long;

    public Integer getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLong() {
        return _long;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLong(String _long) {
        this._long = _long;
    }
}
