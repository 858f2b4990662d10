/*
 * Carries one query string between JSON and Android parcels. Gson fills params from JSON, and the
 * parcel constructor and writeToParcel copy that single string.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request payload of a component or category: the query string posted to its data path.
 */
public class Payload implements Parcelable {

    @Expose
    @SerializedName("params")
    private String params;

    /**
     * No-argument constructor used by Gson.
     */
    public Payload() {
    }

    protected Payload(Parcel in) {
        // Reads the one string that writeToParcel wrote. A null params survives the round trip,
        // since Parcel strings may be null.
        params = in.readString();
    }

    public static final Creator<Payload> CREATOR = new Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel in) {
            return new Payload(in);
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };

    public String getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(params);
    }
}
