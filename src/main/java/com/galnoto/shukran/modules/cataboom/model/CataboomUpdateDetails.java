package com.galnoto.shukran.modules.cataboom.model;

import od.a_2;
import od.c_2;

public class CataboomUpdateDetails {

    @a_2
    @c_2("success")
    private Boolean success;
    @a_2
    @c_2("url")
    private String url;

    public Boolean getSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }

}
