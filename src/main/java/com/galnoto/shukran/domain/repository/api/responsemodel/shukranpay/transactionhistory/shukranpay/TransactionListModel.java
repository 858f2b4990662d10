package com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.transactionhistory.shukranpay;

import java.util.List;

import od.a_2;
import od.c_2;

public class TransactionListModel {

    @a_2
    @c_2("transactions")
    private List<Transaction> transactions = null;
    @a_2
    @c_2("shukran_id")
    private String shukranId;
    @a_2
    @c_2("wallet_balance")
    private Float walletBalance;
    @a_2
    @c_2("total_transactions")
    private Integer totalTransactions;
    @a_2
    @c_2("page_number")
    private Integer pageNumber;
    @a_2
    @c_2("page_size")
    private Integer pageSize;
    @a_2
    @c_2("total_pages")
    private Integer totalPages;
    @a_2
    @c_2("no_of_days")
    private Integer noOfDays;
    @a_2
    @c_2("currency")
    private String currency;
    @a_2
    @c_2("page")
    private Integer page;
    @a_2
    @c_2("nbHits")
    private Integer nbHits;
    @a_2
    @c_2("nbPages")
    private Integer nbPages;
    @a_2
    @c_2("hitsPerPage")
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
