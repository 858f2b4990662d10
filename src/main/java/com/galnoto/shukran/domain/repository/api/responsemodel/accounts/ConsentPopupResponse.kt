/*
 * Carries the consent popup settings from the API. As a Parcelable, its four fields are flattened
 * in a fixed order that the parcel constructor reads back.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson may still leave consentPopupResponse null despite its false default.
 */
data class ConsentPopupResponse(
    @Expose
    @SerializedName("show_consent_popup")
    var consentPopupResponse: Boolean? = false,

    @Expose
    @SerializedName("popup_duration")
    var popupDuration: Long? = null,

    @Expose
    @SerializedName("click_path")
    var clickPath: String? = null,

    @Expose
    @SerializedName("token")
    var token: String? = null
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses writeValue so that a null Boolean survives, and "as? Boolean" on read keeps it
        // null.
        parcel.writeValue(consentPopupResponse)
        // A null duration is written as 0, so after a round trip null comes back as 0L.
        parcel.writeLong(popupDuration ?: 0L)
        parcel.writeString(clickPath)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ConsentPopupResponse> {
        override fun createFromParcel(parcel: Parcel): ConsentPopupResponse {
            return ConsentPopupResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConsentPopupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
