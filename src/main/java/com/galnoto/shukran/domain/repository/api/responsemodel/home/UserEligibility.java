/*
 * Carries a user eligibility record parsed by Gson and makes it Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, because a Parcel stores no field names. Adding or moving a field
 * on only one side shifts every later read. The nullable Boolean and Integer fields each get a
 * leading byte so that null survives the round trip.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEligibility implements Parcelable {
    @Expose
    @SerializedName("component")
    private String component;
    @Expose
    @SerializedName("sub_type")
    private String subType;
    @Expose
    @SerializedName("is_eligible")
    private Boolean isEligible;
    @Expose
    @SerializedName("data_path")
    private String dataPath;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("method")
    private String method;
    @Expose
    @SerializedName("game_icon")
    private String gameIcon;
    @Expose
    @SerializedName("timestamp")
    private Integer timestamp;
    @Expose
    @SerializedName("success")
    private String success;

    protected UserEligibility(Parcel in) {
        component = in.readString();
        subType = in.readString();
        // 0 = null, 1 = true, anything else = false
        byte tmpIsEligible = in.readByte();
        // Worked example: an isEligible of false is written as 2, and since 2 is not 1 it reads
        // back as false.
        isEligible = tmpIsEligible == 0 ? null : tmpIsEligible == 1;
        dataPath = in.readString();
        type = in.readString();
        method = in.readString();
        gameIcon = in.readString();
        // This is the presence flag written by writeToParcel: 0 means no int follows, so the int
        // is read only when the flag is nonzero.
        if (in.readByte() == 0) {
            timestamp = null;
        } else {
            timestamp = in.readInt();
        }
        success = in.readString();
    }

    public String getComponent() {
        return component;
    }

    public String getSubType() {
        return subType;
    }

    public Boolean getIsEligible() {
        return isEligible;
    }

    public String getDataPath() {
        return dataPath;
    }

    public String getType() {
        return type;
    }

    public String getMethod() {
        return method;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public String getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(component);
        parcel.writeString(subType);
        parcel.writeByte((byte) (isEligible == null ? 0 : isEligible ? 1 : 2));
        parcel.writeString(dataPath);
        parcel.writeString(type);
        parcel.writeString(method);
        parcel.writeString(gameIcon);
        if (timestamp == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(timestamp);
        }
        parcel.writeString(success);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray returns an array
     * of nulls for the platform to fill.
     */
    public static final Creator<UserEligibility> CREATOR = new Creator<UserEligibility>() {
        @Override
        public UserEligibility createFromParcel(Parcel in) {
            return new UserEligibility(in);
        }

        @Override
        public UserEligibility[] newArray(int size) {
            return new UserEligibility[size];
        }
    };
}
