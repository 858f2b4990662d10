/*
 * Phone-country data that Gson reads from JSON and that moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in one fixed order:
 * id, isoCode, code, phonePlaceHolder, flag, phoneNumberLimit. The two boxed Integer fields may be
 * null, so each is preceded by a presence byte.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneCountry implements Parcelable {

    /**
     * Boxed, so a missing JSON id stays null rather than 0, and the parcel code keeps that null
     * across a round trip.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("iso_code")
    private String isoCode;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("phone_place_holder")
    private String phonePlaceHolder;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("mobile_no_length")
    private Integer phoneNumberLimit;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhonePlaceHolder() {
        return phonePlaceHolder;
    }

    public void setPhonePlaceHolder(String phonePlaceHolder) {
        this.phonePlaceHolder = phonePlaceHolder;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getPhoneNumberLimit() {
        return phoneNumberLimit;
    }

    public void setPhoneNumberLimit(Integer phoneNumberLimit) {
        this.phoneNumberLimit = phoneNumberLimit;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte first: id 42 writes byte 1 then int 42, while null writes only byte 0,
        // which the Parcel constructor turns back into null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // writeString accepts null and readString returns it, so these four strings need no
        // presence byte.
        dest.writeString(this.isoCode);
        dest.writeString(this.code);
        dest.writeString(this.phonePlaceHolder);
        dest.writeString(this.flag);
        // Same presence-byte scheme as id, written last to match the read order.
        if (phoneNumberLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.phoneNumberLimit);
        }
    }

    /**
     * No-arg constructor that Gson instantiates through before setting fields.
     */
    public PhoneCountry() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later read.
     */
    protected PhoneCountry(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.isoCode = in.readString();
        this.code = in.readString();
        this.phonePlaceHolder = in.readString();
        this.flag = in.readString();
        if (in.readByte() == 0) {
            this.phoneNumberLimit = null;
        } else {
            this.phoneNumberLimit = in.readInt();
        }
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, for example when
     * ProfileDetailsModel reads its nested phoneCountry.
     */
    public static final Parcelable.Creator<PhoneCountry> CREATOR = new Parcelable.Creator<PhoneCountry>() {
        @Override
        public PhoneCountry createFromParcel(Parcel source) {
            return new PhoneCountry(source);
        }

        @Override
        public PhoneCountry[] newArray(int size) {
            return new PhoneCountry[size];
        }
    };
}
