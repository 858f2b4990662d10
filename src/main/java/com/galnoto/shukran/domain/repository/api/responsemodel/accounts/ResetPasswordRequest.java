package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ResetPasswordRequest {

    @ApiExposed
    @ApiField("password")
    public String password;
    @ApiExposed
    @ApiField("token")
    public String token;

}
