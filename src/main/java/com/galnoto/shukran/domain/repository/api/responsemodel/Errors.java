/*
 * Holds the error fields that Gson reads from an error body. The one-argument constructor builds a
 * local error with only the message set, leaving code, button title and detail null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of the API (parsed by ResponseWrapper), or a local error message.
 */
public class Errors {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("button_title")
    public String buttonTitle;

    @Expose
    @SerializedName("error_detail")
    public String errorDetail;

    /**
     * No-argument constructor used by Gson, which then fills the public fields by their serialized
     * names.
     */
    public Errors() {
    }

    public Errors(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
