/*
 * Pages through the inbox thread list and keeps every loaded thread in one list that the view's
 * rows read by position. fetchData and onLoadMore call getInboxList only while pageCount is below
 * numberOfPages. Each successful response appends its threads, advances pageCount and takes
 * numberOfPages from the response. onRefresh resets both counters, and the first page's success
 * then clears the old list before appending. Responses arriving while the view is inactive are
 * dropped, so the counters do not move and the same page is requested again on the next fetch.
 */
package com.galnoto.shukran.modules.inbox.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.InboxInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.inbox.contracts.InboxContract;
import com.galnoto.shukran.modules.inbox.contracts.InboxRowContract;

import java.util.ArrayList;
import java.util.List;

public class InboxPresenter extends BasePresenter<InboxContract.View> implements InboxContract.Presenter {

    /**
     * The page index is appended directly, so the first request is "messages/threads?page=0".
     */
    public static final String url = "messages/threads?page=";

    /**
     * Number of pages loaded so far, which is also the zero-based index of the next page to
     * request.
     */
    private int pageCount = 0;
    /**
     * Starts at 1 so the very first fetch is allowed before the server has reported its page
     * count.
     */
    private int numberOfPages = 1;
    private List<InboxModel> inboxModels = new ArrayList<>();

    public InboxPresenter(InboxContract.View view) {
        super(view);
    }

    @Override
    public void fetchData(boolean ignoreCache) {
        // Example: the server reports 3 pages; after three successes pageCount is 3, so the next
        // call goes straight to onPageLoadCompleted without a request.
        if (pageCount < numberOfPages) {
            getInboxList();
        } else {
            getView().onPageLoadCompleted();
        }
    }

    @Override
    public String getClickPath(int position) {
        return inboxModels.get(position).getClickPath();
    }

    @Override
    public boolean getHadLoadedAllItems() {
        return pageCount >= numberOfPages;
    }

    @Override
    public void getInboxList() {
        new InboxInteractorImpl(new InboxAPIRepository())
                .getInboxList(url + pageCount, new InteractorCallback<PaginatedResponseModel<InboxModel>>() {
                    @Override
                    public void onError(int requestId, Errors error, int errorCode) {
                        if (isViewActive()) {
                            onErrorHandler(requestId, error, errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(PaginatedResponseModel<InboxModel> inboxModel, int errorCode) {
                        if (isViewActive()) {
                            // pageCount is 0 only for the first page after construction or
                            // onRefresh, so the old rows are replaced rather than extended.
                            if (inboxModels != null && pageCount == 0) {
                                inboxModels.clear();
                            }
                            pageCount++;
                            inboxModels.addAll(inboxModel.getData());
                            // Read from every response, so a change in the server's total is
                            // picked up on the next page.
                            numberOfPages = inboxModel.getNbPages();
                            if (inboxModels != null && inboxModels.size() > 0) {
                                getView().setInboxData();
                                if (getHadLoadedAllItems()) {
                                    getView().onPageLoadCompleted();
                                }
                            } else {
                                // Reached when the accumulated list is still empty, i.e. the first
                                // page returned no threads.
                                getView().onNothingToLoad("");
                            }
                        }
                    }
                });
    }

    @Override
    public int getInboxRowCount() {
        return inboxModels.size();
    }

    @Override
    public String getMessageType(int position) {
        return inboxModels.get(position).getType();
    }

    @Override
    public boolean getStatus(int position) {
        return inboxModels.get(position).getStatus();
    }

    @Override
    public String getThreadId(int position) {
        return inboxModels.get(position).getId();
    }

    @Override
    public String getTitle(int position) {
        return inboxModels.get(position).getTitle();
    }

    @Override
    public boolean isDataLoaded() {
        return inboxModels != null && inboxModels.size() != 0;
    }

    @Override
    public void onBindInboxRowView(InboxRowContract inboxRowContract, int position) {
        inboxRowContract.setInboxData(inboxModels.get(position), getView().getContext());
    }

    @Override
    public void onErrorHandler(int requestId, Errors error, int errorCode) {
        getView().onError(requestId, error, errorCode);
    }

    @Override
    public void onLoadMore() {
        fetchData(false);
    }

    @Override
    public void onRefresh() {
        getView().startShimmer();
        pageCount = 0;
        numberOfPages = 1;
        fetchData(true);
    }

    @Override
    public void postReadStatus(int position) {
        // Positions past the end are ignored; only the local row is marked read and redrawn, and
        // no request is sent from here.
        if (position >= inboxModels.size()) return;
        inboxModels.get(position).setStatus(false);
        getView().updateIndex(position);
    }
}
