package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ProfileImageResponse {
    @ApiExposed
    @ApiField("profile_url")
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
