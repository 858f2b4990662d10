package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ChangePasswordRequest {
    @ApiExposed
    @ApiField("client_id")
    public String clientId;
    @ApiExposed
    @ApiField("client_secret")
    public String clientSecret;
    @ApiExposed
    @ApiField("current_password")
    public String currentPassword;
    @ApiExposed
    @ApiField("new_password")
    public String newPassword;
}
