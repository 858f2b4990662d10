package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

import od.ApiExposed;
import od.ApiField;

public class ReceiptModel {
    @ApiExposed
    @ApiField("id")
    public String id;

    @ApiExposed
    @ApiField("message")
    public String message;

    @ApiExposed
    @ApiField("amount")
    public String amount;

    @ApiExposed
    @ApiField("unit")
    public String unit;

    @ApiExposed
    @ApiField("brand")
    public String brand;

    @ApiExposed
    @ApiField("timestamp")
    public String timestamp;

    @ApiExposed
    @ApiField("invoice_no")
    public String invoiceNo;

    @ApiExposed
    @ApiField("click_path")
    public String clickPath;

}
