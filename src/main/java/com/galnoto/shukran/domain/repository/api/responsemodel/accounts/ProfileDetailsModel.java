/*
 * Member profile returned by the API, decoded by Gson into mostly public fields and passed between
 * Android components as a Parcelable. It nests a PhoneCountry and a ConsentPopupResponse, both
 * parcelled through writeParcelable. writeToParcel and the Parcel constructor share one fixed
 * sequence that covers every field. That sequence differs from declaration order
 * (customerEnrolmentType is written before memberType, and tierBenefits after tierStatus), so a
 * new field must be added at the same position on both sides. Getters and setters mirror the
 * fields, though most fields are public and can be used directly.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetailsModel implements Parcelable {
    @Expose
    @SerializedName("name")
    public String userName;

    /**
     * Integer tier code taken from "tier_type"; 0 when absent.
     */
    @Expose
    @SerializedName("tier_type")
    public int tireType;

    /**
     * Held as a long and parcelled with writeLong/readLong, so card numbers wider than an int
     * survive the round trip.
     */
    @Expose
    @SerializedName("card_no")
    public long cardNo;

    @Expose
    @SerializedName("profile_url")
    public String profileUrl;

    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("dob")
    public String dob;

    @Expose
    @SerializedName("gender")
    public String gender;

    @Expose
    @SerializedName("nationality")
    public String nationality;

    @Expose
    @SerializedName("email")
    public String email;

    /**
     * Read from the "phone" key even though the field is named mobile.
     */
    @Expose
    @SerializedName("phone")
    public String mobile;

    @Expose
    @SerializedName("landline")
    public String landline;

    /**
     * Maps the "address" key; the field and its accessors are spelled addresss.
     */
    @Expose
    @SerializedName("address")
    public String addresss;

    @Expose
    @SerializedName("po_box")
    public String poBox;

    @Expose
    @SerializedName("country")
    public String country;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("language")
    public String language;

    /**
     * The three notification settings here are ints, parsed from "push_notification",
     * "email_notification" and "sms_notification"; a missing key leaves 0.
     */
    @Expose
    @SerializedName("push_notification")
    public int pushNotifications;

    @Expose
    @SerializedName("email_notification")
    public int emailNotifications;

    @Expose
    @SerializedName("sms_notification")
    public int smsNotifications;

    /**
     * Integer read from "joined_at"; it is not converted to a date in this class.
     */
    @Expose
    @SerializedName("joined_at")
    public int joinedAt;

    /**
     * The city, country, nationality and preferred-country ids are kept as strings, unlike the int
     * id in CountryModel.
     */
    @Expose
    @SerializedName("city_id")
    public String cityId;

    @Expose
    @SerializedName("country_id")
    public String countryId;

    @Expose
    @SerializedName("nationality_id")
    public String nationalityId;

    @Expose
    @SerializedName("preferred_country_id")
    public String preferredCountryId;

    @Expose
    @SerializedName("preferred_country")
    public String preferredCountry;

    @Expose
    @SerializedName("has_programs")
    public boolean hasPrograms;

    /**
     * Private nested object: Gson decodes the "phone_country" JSON object into PhoneCountry,
     * reachable only through getPhoneCountry and setPhoneCountry.
     */
    @Expose
    @SerializedName("phone_country")
    private PhoneCountry phoneCountry;

    @Expose
    @SerializedName("member_category")
    public String memberType;

    @Expose
    @SerializedName("customer_enrolment_type")
    public String customerEnrolmentType;

    /**
     * Private int from "is_ecom_linked"; its accessor isEcomAccountLinked returns this raw int,
     * not a boolean.
     */
    @Expose
    @SerializedName("is_ecom_linked")
    private int isEcomAccountLinked;

    /**
     * Boxed Boolean, so it is null when the JSON lacks "tier_benefits"; after a parcel round trip
     * a null has become false.
     */
    @Expose
    @SerializedName("tier_benefits")
    public Boolean tierBenefits;

    @Expose
    @SerializedName("tier_status")
    public String tierStatus;

    /**
     * Private nested object, exposed only through getConsentPopup, with no setter.
     */
    @Expose
    @SerializedName("consent_popup")
    private ConsentPopupResponse consentPopup;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTireType() {
        return tireType;
    }

    public void setTireType(int tireType) {
        this.tireType = tireType;
    }

    public long getCardNo() {
        return cardNo;
    }

    public void setCardNo(int cardNo) {
        this.cardNo = cardNo;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getAddresss() {
        return addresss;
    }

    public void setAddresss(String addresss) {
        this.addresss = addresss;
    }

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getPushNotifications() {
        return pushNotifications;
    }

    public void setPushNotifications(int pushNotifications) {
        this.pushNotifications = pushNotifications;
    }

    public int getEmailNotifications() {
        return emailNotifications;
    }

    public void setEmailNotifications(int emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public int getSmsNotifications() {
        return smsNotifications;
    }

    public void setSmsNotifications(int smsNotifications) {
        this.smsNotifications = smsNotifications;
    }

    public int getJoinedAt() {
        return joinedAt;
    }

    public void setJoinedAt(int joinedAt) {
        this.joinedAt = joinedAt;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getPreferredCountryId() {
        return preferredCountryId;
    }

    public void setPreferredCountryId(String preferredCountryId) {
        this.preferredCountryId = preferredCountryId;
    }

    public String getPreferredCountry() {
        return preferredCountry;
    }

    public void setPreferredCountry(String preferredCountry) {
        this.preferredCountry = preferredCountry;
    }

    /**
     * Returns hasPrograms, decoded from "has_programs"; false when the key is absent.
     */
    public boolean getHasProgrammes() {
        return hasPrograms;
    }

    public void setHasPrograms(boolean hasPrograms) {
        this.hasPrograms = hasPrograms;
    }

    public PhoneCountry getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(PhoneCountry phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public int isEcomAccountLinked() {
        return isEcomAccountLinked;
    }

    public void setEcomAccountLinked(int ecomAccountLinked) {
        isEcomAccountLinked = ecomAccountLinked;
    }

    /**
     * Can return null for a profile decoded from JSON without "tier_benefits", but never for one
     * rebuilt from a Parcel.
     */
    public Boolean getTierBenefits() { return tierBenefits; }
    public String getTierStatus() {
        return tierStatus;
    }

    public ConsentPopupResponse getConsentPopup() {
        return consentPopup;
    }

    @Override
    public int describeContents() {
        // Reports no special content such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start of the fixed write order; the Parcel constructor must read each value back with
        // the matching type at the same position.
        dest.writeString(this.userName);
        dest.writeInt(this.tireType);
        dest.writeLong(this.cardNo);
        dest.writeString(this.profileUrl);
        dest.writeString(this.dob);
        dest.writeString(this.gender);
        dest.writeString(this.nationality);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.landline);
        dest.writeString(this.addresss);
        dest.writeString(this.poBox);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.language);
        dest.writeInt(this.pushNotifications);
        dest.writeInt(this.emailNotifications);
        dest.writeInt(this.smsNotifications);
        dest.writeInt(this.joinedAt);
        dest.writeString(this.cityId);
        dest.writeString(this.countryId);
        dest.writeString(this.nationalityId);
        dest.writeString(this.preferredCountryId);
        dest.writeString(this.preferredCountry);
        // Boolean written as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.hasPrograms ? (byte) 1 : (byte) 0);
        // Writes the nested PhoneCountry through its own writeToParcel; a null phoneCountry is
        // accepted and read back as null.
        dest.writeParcelable(this.phoneCountry, flags);
        // These three strings follow phoneCountry in this order, which differs from declaration
        // order; the constructor reads them in the same order.
        dest.writeString(this.customerEnrolmentType);
        dest.writeString(this.memberType);
        dest.writeString(this.tierStatus);
        // Always written so the reader stays aligned; null is stored as false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // writeBoolean exists only from API 29 (Android Q); the constructor makes the same SDK
            // check, so a parcel written and read on one device uses one encoding.
            dest.writeBoolean(tierBenefits != null && tierBenefits);
        } else {
            // Older devices fall back to a single byte, the same encoding used for hasPrograms.
            dest.writeByte((byte) (tierBenefits != null && tierBenefits ? 1 : 0));
        }
        // The last two values are the raw linked flag and the consent popup, which must itself be
        // Parcelable for writeParcelable to compile.
        dest.writeInt(this.isEcomAccountLinked);
        dest.writeParcelable(this.consentPopup, flags);
    }

    /**
     * No-arg constructor that Gson uses before filling fields from JSON.
     */
    public ProfileDetailsModel() {
    }

    /**
     * Rebuilds the model by reading values in the order writeToParcel wrote them; one mismatch in
     * order or type shifts every later read and corrupts the rest of the object.
     */
    protected ProfileDetailsModel(Parcel in) {
        this.userName = in.readString();
        this.tireType = in.readInt();
        this.cardNo = in.readLong();
        this.profileUrl = in.readString();
        this.dob = in.readString();
        this.gender = in.readString();
        this.nationality = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.landline = in.readString();
        this.addresss = in.readString();
        this.poBox = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.language = in.readString();
        this.pushNotifications = in.readInt();
        this.emailNotifications = in.readInt();
        this.smsNotifications = in.readInt();
        this.joinedAt = in.readInt();
        this.cityId = in.readString();
        this.countryId = in.readString();
        this.nationalityId = in.readString();
        this.preferredCountryId = in.readString();
        this.preferredCountry = in.readString();
        this.hasPrograms = in.readByte() != 0;
        // Passes this class's class loader so Android can find PhoneCountry's CREATOR when it
        // recreates the nested object.
        this.phoneCountry = in.readParcelable(getClass().getClassLoader());
        this.customerEnrolmentType = in.readString();
        this.memberType = in.readString();
        this.tierStatus = in.readString();
        // Same SDK test as the writer, so the boolean is read with the encoding it was written in;
        // the result is autoboxed and never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tierBenefits = in.readBoolean();
        } else {
            tierBenefits = in.readByte() != 0;
        }
        this.isEcomAccountLinked = in.readInt();
        // Read last, matching its final position on the write side.
        this.consentPopup = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Static CREATOR that Android looks up to rebuild ProfileDetailsModel objects from a Parcel,
     * and to size arrays through newArray.
     */
    public static final Creator<ProfileDetailsModel> CREATOR = new Creator<ProfileDetailsModel>() {
        @Override
        public ProfileDetailsModel createFromParcel(Parcel source) {
            return new ProfileDetailsModel(source);
        }

        @Override
        public ProfileDetailsModel[] newArray(int size) {
            return new ProfileDetailsModel[size];
        }
    };
}
