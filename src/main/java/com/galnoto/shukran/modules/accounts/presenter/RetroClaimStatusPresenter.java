/*
 * Loads the user's retro-claim history page by page and serves the rows to a list view.
 * getClaimHistory requests the page numbered pageCount. Each successful response advances
 * pageCount, replaces numberOfPages with the server's page total and appends its items to
 * responseList. handleDataSets then tells the view whether to show rows, an empty state or the end
 * of paging. onLoadMore chooses between fetching the next page and re-reporting completion, and
 * bindStatusItemViewHolder fills a row from responseList by position.
 */
package com.galnoto.shukran.modules.accounts.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.RetroClaimHistoryInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.RetroClaimHistory;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.AccountsRepository;
import com.galnoto.shukran.modules.accounts.contract.ClaimStatusRowItemContract;
import com.galnoto.shukran.modules.accounts.contract.RetroClaimStatusContract;
import com.galnoto.shukran.modules.commons.base.BasePresenter;

import java.util.List;

public class RetroClaimStatusPresenter extends BasePresenter<RetroClaimStatusContract.View> implements RetroClaimStatusContract.Presenter {

    PaginatedResponseModel<RetroClaimHistory> paginatedResponseModel;
    List<RetroClaimHistory> responseList;
    /**
     * Starts at 1, so before the first response pageCount (0) is below it and onLoadMore fetches;
     * it is overwritten by the server's total after each success.
     */
    private Integer numberOfPages = 1;
    /**
     * Zero-based index of the next page to request. For example, with a total of 3 pages the
     * requests go out for pages 0, 1 and 2, and pageCount ends at 3.
     */
    private int pageCount;

    public RetroClaimStatusPresenter(RetroClaimStatusContract.View view) {
        super(view);
    }

    private void handleDataSets() {
        if (isViewActive()) {
            // End-of-paging is reported before the data callback, and both can happen in the same
            // pass, so the view may get onPageLoadCompleted followed by setClaimsData.
            if(getHadLoadedAllItems()){
                getView().onPageLoadCompleted();
            }
            if (responseList != null && responseList.size() > 0) {
                getView().setClaimsData();
            } else {
                getView().onNothingToLoad("");
            }
        }
    }

    @Override
    public void bindStatusItemViewHolder(ClaimStatusRowItemContract rowView, int position) {
        if(responseList != null){
            if(isViewActive()){
                // Only the claim date needs the view to format it, so only that field is skipped
                // when the view is inactive; the other fields are still bound.
                rowView.setClaimDate(getView().getClaimDateString(responseList.get(position).getClaimDate()));
            }
            rowView.setClaimStatus(responseList.get(position).getStatus());
            rowView.setStatusTextColor(responseList.get(position).getStatusCode());
            rowView.setInvoiceDate(responseList.get(position).getInvoiceDate());
            rowView.setInvoiceNumber(responseList.get(position).getInvoiceNumber());
            rowView.setErrorMessage(responseList.get(position).getMessage());
        }
    }

    @Override
    public void getClaimHistory() {
        new RetroClaimHistoryInteractorImpl(new AccountsRepository()).
                getClaimHistory(pageCount, new InteractorCallback<PaginatedResponseModel<RetroClaimHistory>>() {
                    @Override
                    public void onSuccess(PaginatedResponseModel<RetroClaimHistory> model, int requestCode) {
                        // The shared paging state is updated even when the view is no longer
                        // active; only handleDataSets checks the view.
                        paginatedResponseModel = model;
                        if (paginatedResponseModel != null) {
                            pageCount = pageCount + 1;
                            setNumberOfPages(paginatedResponseModel.getNbPages());

                            if (paginatedResponseModel.getData() != null) {
                                if (responseList != null) {
                                    // Later pages are appended to the existing list, so positions
                                    // from earlier pages stay valid for bindStatusItemViewHolder.
                                    responseList.addAll(paginatedResponseModel.getData());
                                } else {
                                    responseList = paginatedResponseModel.getData();
                                }
                            }
                        }
                        handleDataSets();
                    }

                    @Override
                    public void onError(int errorCode, Errors error, int errorMessage) {
                        if(isViewActive()){
                            getView().onError(errorCode,error,errorMessage);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Trace with 3 pages: after the first load pageCount is 1, so later calls fetch pages 1
        // and 2. Once pageCount reaches 3, the else branch re-runs handleDataSets so the view gets
        // onPageLoadCompleted.
        if(pageCount < numberOfPages){
            getClaimHistory();
        }else if(getHadLoadedAllItems()){
            handleDataSets();
        }
    }

    @Override
    public int getClaimHistoryCount() {
        return (responseList != null) ? responseList.size() : 0;
    }

    @Override
    public boolean getHadLoadedAllItems() {
        // A total of 0 from the server counts as fully loaded, so an empty history ends paging
        // after a single request.
        return pageCount == numberOfPages || numberOfPages == 0;
    }

    @Override
    public boolean isDataLoaded(){
        return responseList != null && responseList.size() > 0;
    }

    private void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    @Override
    public void onErrorHandler(int errorCode, Errors errors, int errorMessage) {

    }
}
