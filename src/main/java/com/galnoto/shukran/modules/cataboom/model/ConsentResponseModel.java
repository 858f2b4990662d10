/*
 * Gson holder mapping the success and url keys; with no accessors, its fields are written only by
 * Gson through reflection.
 */
package com.galnoto.shukran.modules.cataboom.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentResponseModel {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("url")
    private String url;

}
