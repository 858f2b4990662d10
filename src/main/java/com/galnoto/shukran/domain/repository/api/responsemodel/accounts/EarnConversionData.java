package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class EarnConversionData {
    @ApiExposed
    @ApiField("description")
    public String description;

    @ApiExposed
    @ApiField("title")
    public String title;

    @ApiExposed
    @ApiField("pointValue")
    public String pointValue;

    @ApiExposed
    @ApiField("value")
    public String value;

}
