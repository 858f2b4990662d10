package com.galnoto.shukran.domain.repository.api.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Algolia "_rankingInfo" of a search hit: the distance from the searched location (metres).
 */
public class RankingInfo {

    @Expose
    @SerializedName("geoDistance")
    private Integer geoDistance;

    public Integer getGeoDistance() {
        return geoDistance;
    }
}
