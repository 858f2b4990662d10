/*
 * Stores one opening-hours row, a day range and a time range, each kept as the raw string from
 * JSON.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no setters, so its fields are filled only by Gson through reflection; any key missing from a
 * row leaves its field null.
 */
public class Timing {
    @Expose
    @SerializedName("day_from")
    private String dayFrom;
    @Expose
    @SerializedName("day_to")
    private String dayTo;
    @Expose
    @SerializedName("time_from")
    private String timeFrom;
    @Expose
    @SerializedName("time_to")
    private String timeTo;

    public String getDayFrom() {
        return dayFrom;
    }

    public String getDayTo() {
        return dayTo;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }
}
