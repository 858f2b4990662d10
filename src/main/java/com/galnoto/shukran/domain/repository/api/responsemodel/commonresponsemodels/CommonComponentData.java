/*
 * Describes one component entry: a generic value of type T, string metadata, a Payload and an
 * optional timestamp, filled by Gson from the keys named in @SerializedName. It also implements
 * Parcelable; writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read by position. The generic data field is never written to the
 * parcel, so an instance rebuilt through CREATOR has null data.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnoto.shukran.domain.repository.api.responsemodel.home.Payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonComponentData<T> implements Parcelable {

    @Expose
    @SerializedName("data")
    private T data;
    @Expose
    @SerializedName("component")
    private String component;
    @Expose
    @SerializedName("sub_type")
    private String subType;
    @Expose
    @SerializedName("data_path")
    private String dataPath;
    @Expose
    @SerializedName("profile_data_path")
    private String profileDataPath;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("method")
    private String method;
    @Expose
    @SerializedName("header_title")
    private String headerTitle;
    @Expose
    @SerializedName("payload")
    private Payload payload;
    @Expose
    @SerializedName("timestamp")
    private Integer timestamp;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: seven strings, then the
     * Payload, then the timestamp. Swapping any two reads would put values into the wrong fields
     * or misalign everything that follows.
     */
    public CommonComponentData(Parcel in) {
        component = in.readString();
        subType = in.readString();
        dataPath = in.readString();
        profileDataPath = in.readString();
        type = in.readString();
        method = in.readString();
        headerTitle = in.readString();
        // Passes Payload's class loader because readParcelable needs a loader to find the app
        // class recorded in the parcel.
        payload = in.readParcelable(Payload.class.getClassLoader());
        // A flag byte comes before the int so that null survives the round trip: 0 means there is
        // no timestamp, and 1 means an int follows.
        if (in.readByte() == 0) {
            timestamp = null;
        } else {
            timestamp = in.readInt();
        }
    }

    public CommonComponentData() {
    }

    public String getComponent() {
        return component;
    }

    public T getData() {
        return data;
    }

    public String getDataPath() {
        return dataPath;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getMethod() {
        return method;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getProfileDataPath() {
        return profileDataPath;
    }

    public String getSubType() {
        return subType;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setProfileDataPath(String profileDataPath) {
        this.profileDataPath = profileDataPath;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds instances with the raw type, so the T of the result is unknown and its data is null.
     */
    public static final Creator<CommonComponentData> CREATOR = new Creator<CommonComponentData>() {
        @Override
        public CommonComponentData createFromParcel(Parcel in) {
            return new CommonComponentData(in);
        }

        @Override
        public CommonComponentData[] newArray(int size) {
            return new CommonComponentData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(component);
        dest.writeString(subType);
        dest.writeString(dataPath);
        dest.writeString(profileDataPath);
        dest.writeString(type);
        dest.writeString(method);
        dest.writeString(headerTitle);
        dest.writeParcelable(payload, flags);
        // Example: a timestamp of 42 writes byte 1 and then int 42, while null writes only byte 0,
        // and the constructor then reads no int.
        if (timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timestamp);
        }
    }
}
