package com.galnoto.shukran.domain.repository.api.responsemodel.store;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonLocation;

import java.util.List;

import od.a_2;
import od.c_2;

public class StoreDetailModel extends CommonData {

    @a_2
    @c_2("contact")
    private List<String> contact = null;
    @a_2
    @c_2("from")
    private String from;
    @a_2
    @c_2("to")
    private String to;
    @a_2
    @c_2("state")
    private Integer state;
    @a_2
    @c_2("timings")
    private List<Timing> timings = null;
    @a_2
    @c_2("from_utc")
    private long utcStartTime;
    @a_2
    @c_2("to_utc")
    private long utcCloseTime;
    @a_2
    @c_2("timestamp")
    private long timeStamp;
    @a_2
    @c_2("location")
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

    public Integer isState() {
        return state;
    }

    public void setLocation(CommonLocation location) {
        this.location = location;
    }
}
