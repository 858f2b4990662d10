/*
 * Gift card balance result that Gson fills from JSON and that can be passed through an Android
 * Parcel. The secondary constructor reads the fields in the exact order writeToParcel writes them,
 * and CREATOR calls that constructor to rebuild instances.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.giftcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftCardBalanceResponseModel(
    @SerializedName("balance")
    var balance: String? = "",
    @SerializedName("card_number")
    var cardNumber: String? = "",
    @SerializedName("expire_date")
    var expireDate: String? = "",
    @SerializedName("reference_number")
    var referenceNumber: String? = "",
    @SerializedName("success")
    var success: Boolean = false
) : Parcelable {
    /**
     * The reading order must match writeToParcel; the success flag comes back as true for any
     * nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        parcel.writeString(cardNumber)
        parcel.writeString(expireDate)
        parcel.writeString(referenceNumber)
        // The Boolean is stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardBalanceResponseModel> {
        override fun createFromParcel(parcel: Parcel): GiftCardBalanceResponseModel {
            return GiftCardBalanceResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardBalanceResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
