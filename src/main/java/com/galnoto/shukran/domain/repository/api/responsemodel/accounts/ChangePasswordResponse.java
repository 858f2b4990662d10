package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ChangePasswordResponse {
    @ApiExposed
    @ApiField("success")
    public boolean success;
}
