package com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnoto.shukran.domain.repository.api.responsemodel.home.Payload;

import od.a_2;
import od.c_2;

public class CommonComponentData<T> implements Parcelable {

    @a_2
    @c_2("data")
    private T data;
    @a_2
    @c_2("component")
    private String component;
    @a_2
    @c_2("sub_type")
    private String subType;
    @a_2
    @c_2("data_path")
    private String dataPath;
    @a_2
    @c_2("profile_data_path")
    private String profileDataPath;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("method")
    private String method;
    @a_2
    @c_2("header_title")
    private String headerTitle;
    @a_2
    @c_2("payload")
    private Payload payload;
    @a_2
    @c_2("timestamp")
    private Integer timestamp;

    public CommonComponentData(Parcel in) {
        component = in.readString();
        subType = in.readString();
        dataPath = in.readString();
        profileDataPath = in.readString();
        type = in.readString();
        method = in.readString();
        headerTitle = in.readString();
        payload = in.readParcelable(Payload.class.getClassLoader());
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
        if (timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(timestamp);
        }
    }
}
