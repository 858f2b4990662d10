/*
 * Holds the location block of a CommonItem, which Gson parses from the keys distance, lat and lng;
 * each field stays null when its key is absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonLocation {

    @Expose
    @SerializedName("distance")
    public Integer distance;

    @Expose
    @SerializedName("lat")
    private String lat;

    /**
     * Bound to the JSON key lng and reached through getLong and setLong; like lat, the coordinate
     * is kept as an unparsed String.
     */
    @Expose
    @SerializedName("lng")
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
