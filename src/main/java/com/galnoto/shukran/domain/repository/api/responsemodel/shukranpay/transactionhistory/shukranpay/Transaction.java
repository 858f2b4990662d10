package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay;

import od.a_2;
import od.c_2;

public class Transaction {

    @a_2
    @c_2("transaction_date")
    private String transactionDate;
    @a_2
    @c_2("transaction_type")
    private String transactionType;
    @a_2
    @c_2("concept")
    private String concept;
    @a_2
    @c_2("amount")
    private Float amount;
    @a_2
    @c_2("currency")
    private String currency;
    @a_2
    @c_2("store")
    private String store;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("source")
    private String source;
    @a_2
    @c_2("expiry_date")
    private String expiryDate;
    @a_2
    @c_2("transactionId")
    private String transactionId;
    @a_2
    @c_2("business_date")
    private String businessDate;
    @a_2
    @c_2("wallet_ref")
    private String walletRef;
    @a_2
    @c_2("order_number")
    private String orderNumber;
    @a_2
    @c_2("created_date")
    private String createdDate;

    public Float getAmount() {
        return amount;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public String getConcept() {
        return concept;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getStore() {
        return store;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getWalletRef() {
        return walletRef;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setWalletRef(String walletRef) {
        this.walletRef = walletRef;
    }
}
