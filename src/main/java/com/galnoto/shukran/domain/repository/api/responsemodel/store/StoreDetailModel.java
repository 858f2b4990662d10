/*
 * Describes one store as Gson maps it from JSON: a contact list, opening hours both as strings and
 * as UTC numbers, a state value, a list of Timing rows and a location, on top of the fields
 * inherited from CommonData. It offers getters for every field declared here but a setter only for
 * location, so the other values can only come from parsing.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.store;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonLocation;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson also binds the fields declared in CommonData, and it throws if a serialized name here
 * repeats one there.
 */
public class StoreDetailModel extends CommonData {

    @Expose
    @SerializedName("contact")
    private List<String> contact = null;
    @Expose
    @SerializedName("from")
    private String from;
    @Expose
    @SerializedName("to")
    private String to;
    /**
     * Boxed, so it may be null; isState returns it unchanged.
     */
    @Expose
    @SerializedName("state")
    private Integer state;
    @Expose
    @SerializedName("timings")
    private List<Timing> timings = null;
    /**
     * These three are primitive longs, so a missing key leaves 0 instead of null, and a caller
     * cannot tell an absent time from a real zero.
     */
    @Expose
    @SerializedName("from_utc")
    private long utcStartTime;
    @Expose
    @SerializedName("to_utc")
    private long utcCloseTime;
    @Expose
    @SerializedName("timestamp")
    private long timeStamp;
    @Expose
    @SerializedName("location")
    private CommonLocation location;

    public List<String> getContact() {
        return contact;
    }

    public String getFrom() {
        return from;
    }

    public CommonLocation getLocation() {
        return location;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<Timing> getTimings() {
        return timings;
    }

    public String getTo() {
        return to;
    }

    public long getUtcCloseTime() {
        return utcCloseTime;
    }

    public long getUtcStartTime() {
        return utcStartTime;
    }

    /**
     * Returns an Integer rather than a boolean, and the value may be null, so comparing it with a
     * primitive int unboxes it and can throw NullPointerException.
     */
    public Integer isState() {
        return state;
    }

    public void setLocation(CommonLocation location) {
        this.location = location;
    }
}
