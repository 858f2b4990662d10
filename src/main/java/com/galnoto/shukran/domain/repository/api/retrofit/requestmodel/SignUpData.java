/*
 * Sign-up request body whose public fields Gson writes under the snake_case keys named by each
 * @SerializedName. It pairs the user's details with client credentials and a grant type.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpData {
    @SerializedName("grant_type")
    @Expose
    public String grantType;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("dob")
    @Expose
    public String dob;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("client_id")
    @Expose
    public String clientId;
    @SerializedName("client_secret")
    @Expose
    public String clientSecret;
    @SerializedName("password")
    @Expose
    public String password;
}
