/*
 * Shows up to three upcoming events on the home screen, plus a link to the full list when more
 * exist. Construction inflates the layout and creates a ComponentViewStateHandler that starts a
 * shimmer placeholder. It then wires the see-all link and creates an EventsComponentPresenter.
 * setComponentData hands the skeleton data to that presenter, which later answers through
 * setViewData with a page of events or through onError. setViewData ends the shimmer and inflates
 * one row per event, and each row has its own listener that logs an analytics slot and opens the
 * event detail screen.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.event.EventItem;
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler;
import com.galnoto.shukran.modules.commons.base.StateLayoutHelper;
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider;
import com.galnoto.shukran.modules.commons.widgets.contract.EventsComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.commons.widgets.presenter.EventsComponentPresenter;
import com.galnoto.shukran.modules.home.activity.EventDetailActivity;
import com.galnoto.shukran.modules.home.activity.EventsActivity;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.branch.EventTracker;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

import java.util.List;

public class EventsComponentView extends FrameLayout implements ShukranComponentContract, EventsComponentContract.View, View.OnClickListener, StateLayoutProvider {

    /**
     * Container for the event rows; it stays hidden until setViewData runs, so only the shimmer
     * shows while loading.
     */
    private LinearLayout mLinearEventParent;
    private TextView title;
    /**
     * Created last in setupView, after the views exist; setComponentData and the see-all click
     * both dereference it.
     */
    private EventsComponentContract.Presenter mPresenter;
    /**
     * setViewData only ever makes this link visible, and only when more than three events arrive.
     */
    private TextView seeAllNews;

    private ShukranViewAdditionsContract.ComponentStateCallBack styleViewCallback;
    /**
     * Drives the shimmer placeholder; it is built in inflateView with this view acting as both its
     * host and its StateLayoutProvider.
     */
    private ComponentViewStateHandler viewStateHandler;

    public EventsComponentView(Context context) {
        super(context);
        setupView();
    }

    public EventsComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public EventsComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    @Override
    public void onViewRendered(View view, int pos) {
        // Rendering notices are forwarded to StateLayoutHelper with this component as the source.
        StateLayoutHelper.notifyViewRendered(this, view, pos);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentDefaults.setScreenName(this, screenName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack styleViewCallback) {
        this.styleViewCallback = styleViewCallback;
    }

    @Override
    public void onError(int componentErrorCode, Errors errors, int httpStatusCode) {
        // The view is hidden before notifying, so the callback sees the component already gone; a
        // null callback only skips the notification.
        setVisibility(View.GONE);

        if (styleViewCallback != null) {
            styleViewCallback.onError();
        }
    }

    @Override
    public void setComponentData(CommonComponentData data) {
        mPresenter.setSkeletonData(data);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Order matters: views and the shimmer are set up before the presenter exists, so nothing
     * reached from initializeView may use mPresenter.
     */
    void setupView() {
        inflateView(getContext());
        initPresenter();
    }


    protected void inflateView(Context context) {
        inflate(context, R.layout.component_events_item, this);
        // Created right after inflation because initializeView ends by starting its shimmer.
        viewStateHandler = new ComponentViewStateHandler(this, this);
        initializeView();
    }

    protected void initPresenter() {
        mPresenter = new EventsComponentPresenter(this);
    }

    private void initializeView(){
        seeAllNews =  findViewById(R.id.txt_eventsview_allnews);
        seeAllNews.setText(StringsRepository.getString(R.string.see_all_events, getContext()));
        mLinearEventParent =  findViewById(R.id.ll_events_parent);
        mLinearEventParent.setVisibility(View.GONE);
        title =  findViewById(R.id.txt_eventsview_header);
        title.setText(StringsRepository.getString(R.string.header_events, getContext()));

        setClickListeners();
        inflateViewState();
    }

    @Override
    public int getViewStateLayout(int viewState) {
        // Every view state uses the same home-events shimmer layout.
        return R.layout.component_shimmer_home_events;
    }

    @Override
    public boolean isActive() {
        // Counts as active only while attached to a window.
        return isAttachedToWindow();
    }

    private void inflateViewState() {
        viewStateHandler.startShimmer();
    }

    @Override
    public void setViewData(PaginatedResponseModel<EventItem> data) {
        // Shows the row container and stops the shimmer before binding, even when the list of hits
        // is empty.
        mLinearEventParent.setVisibility(View.VISIBLE);
        viewStateHandler.endShimmer();
        List<EventItem> eventItems = data.getHits();
        // Positions are 1-based, and the loop stops once pos reaches 4; for example, five hits
        // bind items 1 to 3 and skip the other two.
        int pos = 1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (EventItem eventItem : eventItems) {
            bindEventData(pos, inflater, eventItem);
            pos++;
            if (pos == 4) {
                break;
            }
        }
        // The divider and see-all link appear only when more than three hits came back; with
        // exactly three, nothing indicates that more exist.
        if (eventItems.size() > 3) {
            findViewById(R.id.view_eventsview_horizontalline).setVisibility(View.VISIBLE);
            seeAllNews.setVisibility(View.VISIBLE);
        }
    }

    private void bindEventData(int count, LayoutInflater inflater, EventItem item) {
        View eventView = inflater.inflate(R.layout.component_common_event, mLinearEventParent,
                false);
        // Each row gets its own listener that holds the item and its 1-based slot for analytics.
        eventView.setOnClickListener(new EventRowClickListener(item, count));
        TextView month = eventView.findViewById(R.id.txt_events_view_month);
        TextView date = eventView.findViewById(R.id.txt_events_view_date);
        TextView title = eventView.findViewById(R.id.txt_events_view_title);
        TextView concept = eventView.findViewById(R.id.txt_events_view_concept);
        // DateUtil splits the event timestamp into month text (first) and day text (second).
        final Pair<String, String> monthAndDay = DateUtil.getMonthAndDay(item.getTimestamp());
        month.setText(monthAndDay.first);
        date.setText(monthAndDay.second);
        title.setText(item.getTitle());
        concept.setText(item.getConcept());
        // addView needs an index no greater than the current child count, so the container must
        // start with at least one child; each insert then keeps the next index valid.
        mLinearEventParent.addView(eventView, count);
    }

    private void setClickListeners() {
        seeAllNews.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == seeAllNews) {
            Intent intent = new Intent(getContext(), EventsActivity.class);

            // The tap is logged before launching, then the presenter's current skeleton data is
            // passed along to EventsActivity.
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Home", "Tapped", "More Events");

            intent.putExtra("arg_home_skeleton", mPresenter.getSkeletonData());
            getContext().startActivity(intent);
        }
    }

    /**
     * Static, so rows hold no reference to the outer view; the listener needs only the item and
     * slot and takes its context from the tapped view.
     */
    private static class EventRowClickListener implements View.OnClickListener {
        private EventItem item;
        private int position;

        public EventRowClickListener(EventItem item, int pos) {
            this.item = item;
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            final Context context = view.getContext();
            // The slot is the 1-based row number; for example, the second row reports "Upcoming
            // Events - Slot 2".
            AnalyticsUtil.INSTANCE.sendClicks(context, "Home", "Tapped", "Upcoming Events - Slot " + position);

            Intent intent = new Intent(context, EventDetailActivity.class);
            intent.putExtra("click_path", item.getClickPath());
            // EventTracker for Branch Event
            EventTracker.INSTANCE.sendUpComingEventsClick(context, item);
            // Analytics and Branch tracking both fire before the activity starts, and only the
            // click path goes to EventDetailActivity.
            context.startActivity(intent);
        }
    }
}
