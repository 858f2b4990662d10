/*
 * Gson target shared by several onboarding answers. User, tokens, toast, confirm data and card
 * number are public fields read directly, while the state and identification token are private
 * with getters only.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the sign-in / OTP / one-time-access calls: the user, its tokens, the next onboarding state
 * and the temporary identification token.
 */
public class UserInfo {

    @Expose
    @SerializedName("user")
    public User user;

    @Expose
    @SerializedName("token")
    public Token token;

    @Expose
    @SerializedName("toast_data")
    public ToastData toastData;

    @Expose
    @SerializedName("confirm_data")
    public ConfirmData confirmData;

    @Expose
    @SerializedName("card_number")
    public String cardNumber;

    /**
     * Primitive, so an answer without tier_benefits reads as false.
     */
    @Expose
    @SerializedName("tier_benefits")
    public boolean tierBenefits;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("identification_token")
    private String identificationToken;

    public String getState() {
        return state;
    }

    /**
     * Returns the identification token string, not the Token object held in the public token
     * field.
     */
    public String getToken() {
        return identificationToken;
    }

    public static class User {

        /**
         * Boxed Integer, so it is null when the user object has no id.
         */
        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("hash")
        private String hash;

        public Integer getId() {
            return id;
        }

        public String getHash() {
            return hash;
        }
    }
}
