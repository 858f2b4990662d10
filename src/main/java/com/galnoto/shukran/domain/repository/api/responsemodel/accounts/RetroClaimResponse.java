/*
 * Reads a message string and a success flag from the message and success keys.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetroClaimResponse {

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * A response without a success key leaves success false, so absence reads the same as failure.
     */
    @Expose
    @SerializedName("success")
    public boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
