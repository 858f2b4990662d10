/*
 * Gson model of a user summary with a name, a card number kept as a String, and a profile URL in a
 * capitalised public field.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUsers {
    @Expose
    @SerializedName("user_name")
    public String userName;

    @Expose
    @SerializedName("card_no")
    public String cardNo;

    @Expose
    @SerializedName("profile_url")
    public String ProfileUrl;
}
