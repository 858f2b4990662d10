package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import od.ApiExposed;
import od.ApiField;

public class ProfileDetailsModel implements Parcelable {
    @ApiExposed
    @ApiField("name")
    public String userName;

    @ApiExposed
    @ApiField("tier_type")
    public int tireType;

    @ApiExposed
    @ApiField("card_no")
    public long cardNo;

    @ApiExposed
    @ApiField("profile_url")
    public String profileUrl;

    @ApiExposed
    @ApiField("dob")
    public String dob;

    @ApiExposed
    @ApiField("gender")
    public String gender;

    @ApiExposed
    @ApiField("nationality")
    public String nationality;

    @ApiExposed
    @ApiField("email")
    public String email;

    @ApiExposed
    @ApiField("phone")
    public String mobile;

    @ApiExposed
    @ApiField("landline")
    public String landline;

    @ApiExposed
    @ApiField("address")
    public String addresss;

    @ApiExposed
    @ApiField("po_box")
    public String poBox;

    @ApiExposed
    @ApiField("country")
    public String country;

    @ApiExposed
    @ApiField("city")
    public String city;

    @ApiExposed
    @ApiField("language")
    public String language;

    @ApiExposed
    @ApiField("push_notification")
    public int pushNotifications;

    @ApiExposed
    @ApiField("email_notification")
    public int emailNotifications;

    @ApiExposed
    @ApiField("sms_notification")
    public int smsNotifications;

    @ApiExposed
    @ApiField("joined_at")
    public int joinedAt;

    @ApiExposed
    @ApiField("city_id")
    public String cityId;

    @ApiExposed
    @ApiField("country_id")
    public String countryId;

    @ApiExposed
    @ApiField("nationality_id")
    public String nationalityId;

    @ApiExposed
    @ApiField("preferred_country_id")
    public String preferredCountryId;

    @ApiExposed
    @ApiField("preferred_country")
    public String preferredCountry;

    @ApiExposed
    @ApiField("has_programs")
    public boolean hasPrograms;

    @ApiExposed
    @ApiField("phone_country")
    private PhoneCountry phoneCountry;

    @ApiExposed
    @ApiField("member_category")
    public String memberType;

    @ApiExposed
    @ApiField("customer_enrolment_type")
    public String customerEnrolmentType;

    @ApiExposed
    @ApiField("is_ecom_linked")
    private int isEcomAccountLinked;

    @ApiExposed
    @ApiField("tier_benefits")
    public Boolean tierBenefits;

    @ApiExposed
    @ApiField("tier_status")
    public String tierStatus;

    @ApiExposed
    @ApiField("consent_popup")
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

    public Boolean getTierBenefits() { return tierBenefits; }
    public String getTierStatus() {
        return tierStatus;
    }

    public ConsentPopupResponse getConsentPopup() {
        return consentPopup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeByte(this.hasPrograms ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.phoneCountry, flags);
        dest.writeString(this.customerEnrolmentType);
        dest.writeString(this.memberType);
        dest.writeString(this.tierStatus);
        // Always written so the reader stays aligned; null is stored as false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(tierBenefits != null && tierBenefits);
        } else {
            dest.writeByte((byte) (tierBenefits != null && tierBenefits ? 1 : 0));
        }
        dest.writeInt(this.isEcomAccountLinked);
        dest.writeParcelable(this.consentPopup, flags);
    }

    public ProfileDetailsModel() {
    }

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
        this.phoneCountry = in.readParcelable(getClass().getClassLoader());
        this.customerEnrolmentType = in.readString();
        this.memberType = in.readString();
        this.tierStatus = in.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tierBenefits = in.readBoolean();
        } else {
            tierBenefits = in.readByte() != 0;
        }
        this.isEcomAccountLinked = in.readInt();
        this.consentPopup = in.readParcelable(getClass().getClassLoader());
    }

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
