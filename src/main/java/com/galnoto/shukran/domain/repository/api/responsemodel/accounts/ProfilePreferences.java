package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ProfilePreferences {
    @ApiExposed
    @ApiField("language")
    public String language;

    @ApiExposed
    @ApiField("country")
    public String country;

}
