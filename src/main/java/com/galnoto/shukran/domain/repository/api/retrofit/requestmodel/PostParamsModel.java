/*
 * Built empty and filled through setters; no field has a getter.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body posted to a component's data path: the payload query string ("params").
 */
public class PostParamsModel extends BaseRequestModel {

    @Expose
    @SerializedName("params")
    private String params;

    /**
     * Boxed Boolean that stays null until setIs_show_locked runs; the setter takes a primitive, so
     * it can only store true or false.
     */
    @Expose
    @SerializedName("is_show_locked")
    private Boolean is_show_locked;

    public PostParamsModel() {
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setIs_show_locked(boolean is_show_locked) {
        this.is_show_locked = is_show_locked;
    }
}
