/*
 * Carries a dial code, identifier and lookup type, checks the identifier according to its type,
 * and turns these values into a LookUpModel stamped with the device id; Parcelable support lets it
 * pass between Android components.
 */
package com.galnoto.shukran.modules.onboarding.uimodels

import android.os.Parcel
import android.os.Parcelable

import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.Validator

class LookUpStrategyModel(val dialCode: String?, var identifier: String?, var type:String? = "") :
    LookupStrategy, Parcelable {
    val lookUpModel: LookUpModel
        get() {
            // Creates a fresh LookUpModel on every read; the return inside apply leaves the getter
            // with the filled model.
            LookUpModel().apply {
                lookup_value = identifier
                dial_code = dialCode
                lookup_type = type
                deviceId = ConfigurationManager.getInstance().deviceId
                return this
            }
        }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun validate(): Int {
        // Any other type, including null or the empty default, returns 1 without checking
        // identifier.
        return when (type) {
            "email", "phone" -> Validator.validateEmailOrMobile(identifier)
            "card" -> Validator.validateCard(identifier)
            else -> 1

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialCode)
        parcel.writeString(identifier)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LookUpStrategyModel> {
        override fun createFromParcel(parcel: Parcel): LookUpStrategyModel {
            return LookUpStrategyModel(parcel)
        }

        override fun newArray(size: Int): Array<LookUpStrategyModel?> {
            return arrayOfNulls(size)
        }
    }

}
