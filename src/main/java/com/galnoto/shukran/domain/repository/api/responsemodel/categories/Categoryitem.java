/*
 * A category that Gson builds from JSON and that can also travel between Android components as a
 * Parcelable. The parcel constructor and writeToParcel copy the same four fields in the same
 * order. The CREATOR field is what rebuilds instances and arrays from a parcel.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnoto.shukran.domain.repository.api.responsemodel.home.Payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One brand or offer category (a tab): its name, its list's data path and the payload posted there.
 */
public class Categoryitem implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("data_path")
    private String dataPath;

    @Expose
    @SerializedName("payload")
    private Payload payload;

    /**
     * Reads must mirror writeToParcel exactly: the marker byte, the optional int, then name,
     * dataPath and payload. Changing one side alone shifts every later read.
     */
    protected Categoryitem(Parcel in) {
        // A 0 marker means id was null when written, so no int follows it in the parcel.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        dataPath = in.readString();
        // Passes Payload's class loader so the nested Parcelable's class can be resolved while
        // unmarshalling.
        payload = in.readParcelable(Payload.class.getClassLoader());
    }

    /**
     * Android finds this public static field by its name, CREATOR, when recreating instances from
     * a parcel.
     */
    public static final Creator<Categoryitem> CREATOR = new Creator<Categoryitem>() {
        @Override
        public Categoryitem createFromParcel(Parcel in) {
            return new Categoryitem(in);
        }

        @Override
        public Categoryitem[] newArray(int size) {
            return new Categoryitem[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDataPath() {
        return dataPath;
    }

    public Payload getPayload() {
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no nullable int, so a flag byte comes first. For example, id 5 writes 1 then
        // 5, and a null id writes only 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(dataPath);
        dest.writeParcelable(payload, flags);
    }
}
