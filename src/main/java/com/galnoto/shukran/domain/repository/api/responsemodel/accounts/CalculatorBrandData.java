package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class CalculatorBrandData {
    @ApiExposed
    @ApiField("id")
    public long id;

    @ApiExposed
    @ApiField("logo")
    public String logo;

    @ApiExposed
    @ApiField("title")
    public String title;

}
