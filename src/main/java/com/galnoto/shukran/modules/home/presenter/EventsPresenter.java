/*
 * Drives a paginated events list. It requests pages one at a time, gathers the items, binds them
 * to rows, and reports clicks and first-time impressions to analytics. setSkeletonData must supply
 * the component, with its payload params and data path, before any request, or getEvents will fail
 * on a null componentData. getEvents requests the page numbered by pageCount. On success the hits
 * are appended, pageCount goes up, numberofPages is taken from the response, and the two counters
 * then decide when paging stops. onRefresh resets both counters so that the next response replaces
 * the list instead of extending it.
 */
package com.galnoto.shukran.modules.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.EventsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.home.activity.EventDetailActivity;
import com.galnoto.shukran.modules.home.contracts.EventsContract;
import com.galnoto.shukran.modules.home.contracts.EventsRowContract;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.PlaceHolderUtil;
import com.galnoto.shukran.utils.Validator;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class EventsPresenter extends BasePresenter<EventsContract.View>
        implements EventsContract.Presenter{

    /**
     * Total page count from the last response; it starts at 1 so the first getEvents call is
     * allowed to send a request.
     */
    private Integer numberofPages = 1;

    /**
     * Ids already reported as impressions; onRefresh does not reset it, so an item is reported
     * once for the presenter's lifetime.
     */
    private HashSet<Integer> viewedItem = new HashSet<>();
    private List<EventItem> eventItems = new ArrayList<>();
    /**
     * Pages loaded so far, which is also the number of the next page to request.
     */
    private int pageCount = 0;
    private CommonComponentData componentData;

    public EventsPresenter(EventsContract.View view) {
        super(view);
    }

    private void fetchData(String path, PostParamsModel paramsModel) {
        new EventsInteractorImpl(new HomeAPIRepository()).getEventsData(path, paramsModel,
                new InteractorCallback<PaginatedResponseModel<EventItem>>() {
            @Override
            public void onError(int errorId, Errors errors, int errorType) {
                onErrorHandler(errorId, errors, errorType);
            }

            @Override
            public void onSuccess(PaginatedResponseModel<EventItem> response, int source) {
                // A first-page reply replaces the old list. This runs even if the view is
                // inactive, so the list can be emptied while the reply is otherwise dropped.
                if (eventItems != null && pageCount == 0) {
                    eventItems.clear();
                }
                if (isViewActive()) {
                    // Example with getNbPages of 3: replies to page 0, 1 and 2 raise pageCount to
                    // 1, 2 and 3, and at 3 it equals numberofPages, so the view is told paging is
                    // done.
                    pageCount++;
                    eventItems.addAll(response.getHits());
                    numberofPages = response.getNbPages();
                    if (getHadLoadedAllItems()) {
                        getView().onPageLoadCompleted();
                    }
                    if (eventItems.size() > 0) {
                        getView().setEventsData(eventItems);
                    } else {
                        // An empty result after appending means there are no events at all, not
                        // just an empty page.
                        getView().onNothingToLoad("");
                    }
                }
            }

        });
    }

    @Override
    public void getEvents(boolean isRefreshing) {
        // Example: with pageCount 3 and numberofPages 3, no request is sent and the view is told
        // again that loading is complete.
        if (pageCount < numberofPages) {
            PostParamsModel postParamsModel = new PostParamsModel();
            // Timestamp placeholders in the payload params are filled before the zero-based page
            // number is appended.
            String params = PlaceHolderUtil.applyTimeStampToPH(componentData.getPayload().getParams());
            params = params + "&page=" + pageCount;
            postParamsModel.setParams(params);
            fetchData(componentData.getDataPath(), postParamsModel);
        } else {
            getView().onPageLoadCompleted();
        }
    }

    @Override
    public int getEventsRowCount() {
        return eventItems != null ? eventItems.size() : 0;
    }

    @Override
    public boolean getHadLoadedAllItems() {
        // True only on an exact match; a response reporting 0 pages leaves pageCount at 1, so this
        // stays false, and the next getEvents still stops because 1 is not below 0.
        return pageCount == numberofPages;
    }

    @Override
    public void setSkeletonData(CommonComponentData componentData) {
        this.componentData = componentData;
    }

    @Override
    public boolean isDataLoaded() {
        return eventItems != null && eventItems.size() != 0;
    }

    @Override
    public void onBindEventsRowView(EventsRowContract holder, int position) {
        EventItem item = eventItems.get(position);
        // DateUtil's pair is read as month in first and day in second, with both cast to String.
        Pair monthAndDay = DateUtil.getMonthAndDay(item.getTimestamp());
        holder.setImage(eventItems.get(position).getImage());
        holder.setItemTitle(item.getTitle());
        holder.setItemDay((String) monthAndDay.second);
        holder.setItemMonth((String) monthAndDay.first);
        holder.setItemConcept(item.getConcept());
    }

    @Override
    public void onErrorHandler(int requestCode, Errors error, int errorType) {
        if (isViewActive()) {
            // Once items are shown, the view gets the fixed code 1001 in place of errorType; on an
            // empty list the original type is passed.
            if (eventItems.size() > 0) {
                getView().onError(requestCode, error, 1001);
            } else {
                getView().onError(requestCode, error, errorType);
            }
        }
    }

    @Override
    public void onEventsClick(int position) {
        EventItem eventItem = eventItems.get(position);
        Context context = getView().getContext();
        ArrayList<Bundle> events = new ArrayList<>();
        // One impression bundle for the clicked item is sent together with its id as a promotion
        // click, before the detail screen opens.
        events.add(AnalyticsUtil.INSTANCE.makeEventImpression(eventItem, position));
        AnalyticsUtil.INSTANCE.sendPromotionClicked(context, events, "" + eventItem.getId());
        Intent intent = new Intent(context, EventDetailActivity.class);
        // The detail screen receives only the item's click path.
        intent.putExtra("click_path", eventItem.getClickPath());
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(boolean showLoadingOnTab) {
        getEvents(false);
    }

    @Override
    public void onRefresh() {
        // The shimmer is shown only when nothing is on screen; a refresh of a filled list keeps
        // the current rows.
        if (!isDataLoaded()) {
            getView().startShimmer();
        }
        pageCount = 0;
        numberofPages = 1;
        getEvents(true);
    }

    @Override
    public void onUserScrolled(int firstVisibleItem, int lastVisibleItem) {
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0 &&
                !Validator.isNullOrEmptyList(eventItems)) {
            ArrayList<Bundle> events = new ArrayList<>();
            // Indices past the end of the list are cut off, so a stale visible range cannot read
            // out of bounds.
            for (int i = firstVisibleItem; i <= lastVisibleItem && i < eventItems.size(); i++) {
                EventItem item = eventItems.get(i);
                // Only items whose id has not yet been reported are added, and they are marked so
                // later scrolls skip them.
                if (!viewedItem.contains(item.getId())) {
                    events.add(AnalyticsUtil.INSTANCE.makeEventImpression(item, i));
                    viewedItem.add(item.getId());
                }
            }
            // The batch is sent even when every visible item was seen before.
            AnalyticsUtil.INSTANCE.sendImpressions(getView().getContext(), events);
        }
    }
}
