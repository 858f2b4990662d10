/*
 * Gson fills this envelope for single-object responses, with T resolved from the type the caller
 * supplies. Both fields have no initializer, so each stays null when its key is absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common response envelope: {"data": {...}, "message": "..."}
 */
public class BaseResponseDataModel<T> {

    @Expose
    @SerializedName("data")
    public T data;

    @Expose
    @SerializedName("message")
    public String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
