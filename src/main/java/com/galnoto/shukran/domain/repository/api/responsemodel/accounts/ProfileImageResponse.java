/*
 * Gson model holding only the profile image URL from "profile_url"; the field is private, read
 * through getProfileUrl, and null when absent.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImageResponse {
    @Expose
    @SerializedName("profile_url")
    private String profileUrl;

    /**
     * Function to get profile URL
     *
     * @return profileUrl
     */
    public String getProfileUrl() {
        return profileUrl;
    }
}
