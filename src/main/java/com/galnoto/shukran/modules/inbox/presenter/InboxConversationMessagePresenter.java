/*
 * Loads the messages of one thread page by page and marks the thread read. onRefresh resets the
 * counters and onLoadMore asks for the next page. Each response adds to one list, which the
 * adapter reads through the row-count and bind methods. pageCount is both the number of pages
 * received and the next page number requested, so pages count from 0; numberOfPages comes from the
 * server. Responses are ignored once the view is gone.
 */
package com.galnoto.shukran.modules.inbox.presenter;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.InboxMessageInteractorImpl;
import com.galnoto.shukran.domain.interactor.interactorimpl.InboxReadInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxConversationMessageModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.ReadMessageBaseModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.InboxAPIRepository;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.inbox.contracts.InboxMessageContract;
import com.galnoto.shukran.modules.inbox.contracts.InboxMessageRowContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the messages of one inbox thread (page by page) and marks the thread read.
 */
public class InboxConversationMessagePresenter extends BasePresenter<InboxMessageContract.View> implements InboxMessageContract.Presenter {

    /**
     * Prefix of the read-status request; the thread id is appended to it.
     */
    public static final String readUrl = "messages/read/";

    private final String clickPath;
    private final String threadId;
    /**
     * Pages received so far, which is also the page number of the next request.
     */
    private int pageCount = 0;
    /**
     * Starts at 1, so the first onLoadMore makes a request before the server total is known.
     */
    private int numberOfPages = 1;
    private final List<InboxConversationMessageModel> messages = new ArrayList<>();

    public InboxConversationMessagePresenter(InboxMessageContract.View view, String clickPath, String threadId) {
        super(view);
        this.clickPath = clickPath;
        this.threadId = threadId;
    }

    /**
     * Adds the page with ? or &, depending on whether clickPath already has a query. For example,
     * items?sort=new with pageCount 2 gives items?sort=new&page=2.
     */
    private String getPageUrl() {
        String separator = clickPath != null && clickPath.contains("?") ? "&page=" : "?page=";
        return clickPath + separator + pageCount;
    }

    private void getInboxMessages() {
        new InboxMessageInteractorImpl(new InboxAPIRepository())
                .getInboxMessage(getPageUrl(), new InteractorCallback<PaginatedResponseModel<InboxConversationMessageModel>>() {
                    @Override
                    public void onError(int requestId, Errors error, int errorCode) {
                        if (isViewActive()) {
                            getView().onError(requestId, error, errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(PaginatedResponseModel<InboxConversationMessageModel> response, int requestId) {
                        if (!isViewActive()) {
                            return;
                        }
                        // The first page replaces the list, so a refresh drops the old messages
                        // only when its response arrives.
                        if (pageCount == 0) {
                            messages.clear();
                        }
                        // Counted even when the body has no data, so an empty page still advances;
                        // numberOfPages then stays as it was.
                        pageCount++;
                        if (response != null && response.getData() != null) {
                            messages.addAll(response.getData());
                            // A total below 1 is raised to 1. For example, nbPages 0 after the
                            // first page makes getHadLoadedAllItems true.
                            numberOfPages = Math.max(response.getNbPages(), 1);
                        }
                        // With messages, the view redraws and is told when the last page is in;
                        // with none, it shows the empty state with an empty message.
                        if (messages.size() > 0) {
                            getView().setInboxMessage();
                            if (getHadLoadedAllItems()) {
                                getView().onPageLoadCompleted();
                            }
                        } else {
                            getView().onNothingToLoad("");
                        }
                    }
                });
    }

    @Override
    public void postReadStatus() {
        // A successful response is ignored; only errors reach the view.
        new InboxReadInteractorImpl(new InboxAPIRepository())
                .getReadStatus(readUrl + threadId, new InteractorCallback<ReadMessageBaseModel>() {
                    @Override
                    public void onError(int requestId, Errors error, int errorCode) {
                        if (isViewActive()) {
                            getView().onError(requestId, error, errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(ReadMessageBaseModel readMessageBaseModel, int requestId) {
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Requests only while pages remain; otherwise the view is told paging is complete. For
        // example, with 3 pages and pageCount 3, no request is made.
        if (pageCount < numberOfPages) {
            getInboxMessages();
        } else if (isViewActive()) {
            getView().onPageLoadCompleted();
        }
    }

    @Override
    public void onRefresh() {
        // Shimmer first, then a reset to page 0 with one assumed page, so onLoadMore always
        // fetches the first page.
        getView().startShimmer();
        pageCount = 0;
        numberOfPages = 1;
        onLoadMore();
    }

    @Override
    public boolean isDataLoaded() {
        return messages.size() != 0;
    }

    @Override
    public boolean getHadLoadedAllItems() {
        // True once pageCount reaches the server total.
        return pageCount >= numberOfPages;
    }

    @Override
    public int getLastItemPosition() {
        // Returns 0 for an empty list, so a scroll to this index is never negative.
        return messages.isEmpty() ? 0 : messages.size() - 1;
    }

    @Override
    public String getThreadId() {
        return threadId;
    }

    @Override
    public int getInboxMessageRowCount() {
        return messages.size();
    }

    @Override
    public void onBindInboxMessageRowView(InboxMessageRowContract row, int position) {
        // position must be below getInboxMessageRowCount; ArrayList.get throws otherwise.
        InboxConversationMessageModel message = messages.get(position);
        row.setMessageBody(message.getBody());
        row.setMessagePic(message.getUserPic(), message.isAdmin(), getView().getContext());
        row.setMessageTime(message.getTime());
        row.setMessageFrom(message.getFromName());
        // a message of the Shukran team is addressed to the member ("To: You")
        row.setMessageTo(message.getToName(), message.isAdmin(), getView().getContext());
        // Null attachments become an empty list, so the row always gets a list.
        row.setMessageAttachments(message.getAttachments() != null ? message.getAttachments() : new ArrayList<>(),
                getView().getContext());
    }
}
