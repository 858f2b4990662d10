/*
 * Carries a single wallet transaction as Gson maps it from JSON, one field per key, with no logic
 * beyond getters and setters. Dates stay as raw strings and the amount as a boxed float, so any
 * parsing, formatting or currency handling happens in the code that reads this object.
 * TransactionListModel holds a list of these under its transactions key.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * All dates here (transaction, expiry, business, created) are kept as the server's strings;
     * nothing checks their format, so a reader must parse them itself and handle null when a key
     * is missing.
     */
    @Expose
    @SerializedName("transaction_date")
    private String transactionDate;
    @Expose
    @SerializedName("transaction_type")
    private String transactionType;
    @Expose
    @SerializedName("concept")
    private String concept;
    /**
     * Boxed Float, so a missing or null amount stays null and unboxing it into a float throws
     * NullPointerException; a float also keeps only about seven significant digits, so an amount
     * such as 12345.678 may not come back exactly.
     */
    @Expose
    @SerializedName("amount")
    private Float amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("store")
    private String store;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;
    /**
     * Unlike the other keys this one is camelCase, so the JSON must send exactly "transactionId";
     * a key named transaction_id would leave this field null.
     */
    @Expose
    @SerializedName("transactionId")
    private String transactionId;
    @Expose
    @SerializedName("business_date")
    private String businessDate;
    @Expose
    @SerializedName("wallet_ref")
    private String walletRef;
    @Expose
    @SerializedName("order_number")
    private String orderNumber;
    @Expose
    @SerializedName("created_date")
    private String createdDate;

    /**
     * Returns the boxed value as parsed, possibly null, so callers doing arithmetic need a null
     * check first.
     */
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
