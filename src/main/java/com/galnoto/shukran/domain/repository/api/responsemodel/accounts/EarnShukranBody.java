package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class EarnShukranBody {
    @ApiExposed
    @ApiField("brand_id")
    public long brandId;

    @ApiExposed
    @ApiField("co_brand_slug")
    public String coBrandSlug;

    @ApiExposed
    @ApiField("currency_value")
    public double currencyValue;

}
