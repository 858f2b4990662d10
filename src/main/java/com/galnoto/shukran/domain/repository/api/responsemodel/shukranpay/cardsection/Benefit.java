/*
 * Carries one benefit entry, a title and an icon string, which can be read from JSON via Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor used
 * by CREATOR must move the two strings in the same order, title then icon.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Benefit implements Parcelable {

    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Arguments come in the order title then icon, which is the reverse of the order the fields
     * are declared in.
     */
    public Benefit(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is what the protected constructor reads back; swapping it would
        // exchange title and icon on the receiving side.
        parcel.writeString(title);
        parcel.writeString(icon);
    }

    public static final Parcelable.Creator<Benefit> CREATOR = new Parcelable.Creator<Benefit>() {

        @Override
        public Benefit createFromParcel(Parcel parcel) {
            return new Benefit(parcel);
        }

        @Override
        public Benefit[] newArray(int i) {
            return new Benefit[i];
        }
    };

    protected Benefit(final Parcel parcel) {
        title = parcel.readString();
        icon = parcel.readString();
    }
}
