/*
 * A store card that shows a store's address, today's hours, an open/closed badge and an expandable
 * list of timings, along with call and directions buttons. Every constructor runs setupView, which
 * inflates the layout, finds the children and routes the three clickable ones to onClick.
 * setComponentData then fills in the texts and stores the location and contact list that onClick
 * reads later. Screen name, errors, removal and the state callback are handed to
 * ShukranComponentDefaults. Taps on call and directions also send analytics click events.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonLocation;
import com.galnoto.shukran.domain.repository.api.responsemodel.store.StoreDetailModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.store.Timing;
import com.galnoto.shukran.modules.brands.fragment.CallerDialogFragment;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.utils.DateUtil;
import com.galnoto.shukran.utils.IntentUtils;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.UtilityHelper;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;

import java.util.ArrayList;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;

public class StoreAddressView extends ConstraintLayout implements View.OnClickListener, ShukranComponentContract<StoreDetailModel> {
    private TextView status,
            address, todayOpenTimings;
    private LinearLayout containerStoreTimings;
    private ImageView expandOrCollapse;
    private Button callUs,
            getDirections;
    /**
     * Comes from setComponentData; the directions button opens no map while this is null.
     */
    private CommonLocation location;
    /**
     * With exactly one number, a tap dials directly; with several, a picker dialog opens; when
     * null or empty, only the analytics event is sent.
     */
    private ArrayList<String> contactList;
    /**
     * The constructor's context, used only for openMaps; the other calls use getContext().
     */
    private Context context;

    public StoreAddressView(Context context) {
        super(context);
        this.context = context;
        setupView(context);
    }

    public StoreAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView(context);
    }

    public StoreAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView(context);
    }

    /**
     * All three send their clicks to this view's onClick, which branches on the view id.
     */
    private void setListeners() {
        expandOrCollapse.setOnClickListener(this);
        callUs.setOnClickListener(this);
        getDirections.setOnClickListener(this);
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_call_us) {
                if (contactList != null) {
                    if (contactList.size() == 1) {
                        // If the dialer intent fails to start, the exception message is shown as a
                        // toast and nothing is thrown.
                        try {
                            getContext().startActivity(
                                    IntentUtils.getDialerIntent(contactList.get(0), getView().getContext()));
                        } catch (Exception e) {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (contactList.size() > 1) {
                        // The view's context is cast to AppCompatActivity to reach its fragment
                        // manager, so the card must sit directly in such an activity.
                        CallerDialogFragment.showDialog(((AppCompatActivity) getView().getContext()).getSupportFragmentManager(), contactList);
                    }
                }
                // Sent on every call tap, whether or not a number was available.
                AnalyticsUtil.INSTANCE.sendClicks(getContext(), getScreenName(), "Tapped", "Call Now");
        } else if (id == R.id.btn_get_directions) {
                AnalyticsUtil.INSTANCE.sendClicks(getContext(), getScreenName(), "Tapped", "Get Directions");
                // The analytics event goes out before the null check, so the tap is counted even
                // when no location is set.
                if (location != null) UtilityHelper.INSTANCE.openMaps(context, location.getLat(), location.getLong());

        } else if (id == R.id.img_expand_more) {

                // A visible list is hidden and shows the expand-more icon; any other visibility
                // (gone or invisible) becomes visible and shows expand-less. The icon therefore
                // shows what the next tap will do.
                if (containerStoreTimings.getVisibility() == View.VISIBLE) {

                    containerStoreTimings.setVisibility(View.GONE);
                    (v).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_more));
                } else {
                    containerStoreTimings.setVisibility(View.VISIBLE);
                    (v).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_less));

                }
        }
    }

    @Override
    public void onError(int actionType, Errors error, int statusCode) {
        ShukranComponentDefaults.onError(this, actionType, error, statusCode);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public void setComponentData(CommonComponentData<StoreDetailModel> data) {
        if (data != null) {
            StoreDetailModel detail = data.getData();
            if (detail != null) {
                location = detail.getLocation();
                // The cast requires getContact to return an ArrayList; any other List type would
                // throw ClassCastException here.
                contactList = (ArrayList<String>) detail.getContact();
                address.setText(detail.getTitle());
                todayOpenTimings.setText(StringsRepository.getString(R.string.store_timing_format,
                        getView().getContext(), detail.getFrom(), detail.getTo()));
                // When compareTimeRange returns true the badge shows "open now" on a green border,
                // otherwise "closed" on a red border.
                if (DateUtil.compareTimeRange(detail.getUtcStartTime(), detail.getUtcCloseTime())) {
                    status.setText(StringsRepository.getString(R.string.open_now, getContext()));

                    status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_border_round_corner_bkg));
                } else {

                    status.setText(StringsRepository.getString(R.string.closed, getContext()));
                    status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.red_border_round_corner_bkg));

                }


                // One row is inflated per Timing and appended; the container is not cleared here,
                // so each call adds its rows after any already present.
                if (detail.getTimings() != null && detail.getTimings().size() > 0) {
                    for (Timing timing :
                            detail.getTimings()) {
                        // Inflated with no parent, then attached by addView below.
                        View view = View.inflate(getContext(), R.layout.store_timings_show_more, null);
                        TextView day = view.findViewById(R.id.text_day);
                        TextView time = view.findViewById(R.id.text_time);
                        // A timing with no end day shows only its start day; with both days set,
                        // store_day_format combines them into one label.
                        if (TextUtils.isEmpty(timing.getDayTo())) {
                            day.setText(String.format(timing.getDayFrom()));
                        } else {
                            day.setText(StringsRepository.getString(R.string.store_day_format,
                                    getView().getContext(), timing.getDayFrom(), timing.getDayTo()));
                        }
                        time.setText(StringsRepository.getString(R.string.store_timing_format,
                                getView().getContext(), timing.getTimeFrom(), timing.getTimeTo()));
                        containerStoreTimings.addView(view);
                    }
                }

            }
        }
    }
    @Override
    public void setScreenName(String screenNameContext) {
        ShukranComponentDefaults.setScreenName(this, screenNameContext);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack callBack) {
        ShukranComponentDefaults.setStateCallBack(this, callBack);
    }

    protected void setupView(Context context) {
        inflate(context, R.layout.component_store_address_timings, this);

        containerStoreTimings = findViewById(R.id.container_store_timings);
        address = findViewById(R.id.text_store_address);
        todayOpenTimings = findViewById(R.id.text_store_open_time);
        status = findViewById(R.id.text_shop_open_close_status);
        // Shows "open now" until setComponentData sets the real status.
        status.setText(StringsRepository.getString(R.string.open_now, getContext()));
        expandOrCollapse = findViewById(R.id.img_expand_more);
        // Starts with the expand-more icon; the timings container's first visibility comes from
        // the layout.
        expandOrCollapse.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_more));
        callUs = findViewById(R.id.btn_call_us);
        callUs.setText(StringsRepository.getString(R.string.call_us, getContext()));
        getDirections = findViewById(R.id.btn_get_directions);
        getDirections.setText(StringsRepository.getString(R.string.get_direction, getContext()));
        setListeners();
        // 16dp of padding on all four sides; because this runs in the constructor after super, it
        // replaces any padding set through XML attributes.
        int padding = getResources().getDimensionPixelSize(R.dimen._16dp);
        setPadding(padding, padding, padding, padding);
    }
}
