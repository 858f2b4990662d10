package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ProfileUsers {
    @ApiExposed
    @ApiField("user_name")
    public String userName;

    @ApiExposed
    @ApiField("card_no")
    public String cardNo;

    @ApiExposed
    @ApiField("profile_url")
    public String ProfileUrl;
}
