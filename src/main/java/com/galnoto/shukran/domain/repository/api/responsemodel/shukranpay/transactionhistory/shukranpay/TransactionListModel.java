/*
 * Wraps one page of wallet transactions together with the member's identifier, wallet balance and
 * currency, as Gson parses it from JSON. It carries two separate sets of paging fields:
 * page_number, page_size and total_pages next to page, nbHits, nbPages and hitsPerPage. Each is
 * bound to its own key with nothing linking them. Every numeric field is boxed, so any key the
 * server omits reads back as null rather than zero.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionListModel {

    /**
     * Null, not empty, when the key is missing, so loops over getTransactions need a null check.
     */
    @Expose
    @SerializedName("transactions")
    private List<Transaction> transactions = null;
    @Expose
    @SerializedName("shukran_id")
    private String shukranId;
    /**
     * Float keeps about seven significant digits, so a balance of 123456.78 comes back as
     * 123456.78125 rather than exactly.
     */
    @Expose
    @SerializedName("wallet_balance")
    private Float walletBalance;
    /**
     * These counts are stored as sent and never checked against each other; for example 45
     * transactions at a page size of 20 need a total_pages of 3, but a mismatched value is kept as
     * is.
     */
    @Expose
    @SerializedName("total_transactions")
    private Integer totalTransactions;
    @Expose
    @SerializedName("page_number")
    private Integer pageNumber;
    @Expose
    @SerializedName("page_size")
    private Integer pageSize;
    @Expose
    @SerializedName("total_pages")
    private Integer totalPages;
    @Expose
    @SerializedName("no_of_days")
    private Integer noOfDays;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * This second group of paging keys is bound independently of page_number and the others, so
     * which group is filled depends only on the JSON received.
     */
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("nbHits")
    private Integer nbHits;
    @Expose
    @SerializedName("nbPages")
    private Integer nbPages;
    @Expose
    @SerializedName("hitsPerPage")
    private Integer hitsPerPage;

    public String getCurrency() {
        return currency;
    }

    public Integer getHitsPerPage() {
        return hitsPerPage;
    }

    public Integer getNbHits() {
        return nbHits;
    }

    public Integer getNbPages() {
        return nbPages;
    }

    public Integer getNoOfDays() {
        return noOfDays;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getShukranId() {
        return shukranId;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     * Returns the count the server sent, which is separate from the size of the transactions list
     * on the current page.
     */
    public Integer getTotalTransactions() {
        return totalTransactions;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public Float getWalletBalance() {
        return walletBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHitsPerPage(Integer hitsPerPage) {
        this.hitsPerPage = hitsPerPage;
    }

    public void setNbHits(Integer nbHits) {
        this.nbHits = nbHits;
    }

    public void setNbPages(Integer nbPages) {
        this.nbPages = nbPages;
    }

    public void setNoOfDays(Integer noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setShukranId(String shukranId) {
        this.shukranId = shukranId;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalTransactions(Integer totalTransactions) {
        this.totalTransactions = totalTransactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public void setWalletBalance(Float walletBalance) {
        this.walletBalance = walletBalance;
    }
}
