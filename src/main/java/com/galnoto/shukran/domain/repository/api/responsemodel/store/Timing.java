package com.galnoto.shukran.domain.repository.api.responsemodel.store;

import od.a_2;
import od.c_2;

public class Timing {
    @a_2
    @c_2("day_from")
    private String dayFrom;
    @a_2
    @c_2("day_to")
    private String dayTo;
    @a_2
    @c_2("time_from")
    private String timeFrom;
    @a_2
    @c_2("time_to")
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
