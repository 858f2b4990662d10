/*
 * Drives the nearest-stores carousel. fetchData stores the paged response, and getItems reads
 * stores from its hits, falling back to its data list. getItemCount limits the list to five until
 * the "more" action sets expanded, after which the adapter is refreshed and the action hidden.
 * Each bound item shows the store's image and name, plus either a formatted distance in km or the
 * address. A response with five or fewer stores switches the action off as soon as it arrives.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.NearestStoreInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.EventsApiRepository;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;
import com.galnoto.shukran.modules.commons.widgets.contract.NearestStoreCarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.NearestStoreItemContract;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.branch.EventTracker;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the nearest stores carousel: loads the stores near the user (map image, name, distance). The
 * carousel first shows {@link #COLLAPSED_COUNT} stores; "more" shows the rest.
 */
public class NearestStorePresenter extends CarouselPresenter<NearestStoreCarouselContract.View>
        implements NearestStoreCarouselContract.Presenter {

    /**
     * Number of stores shown before "more" is pressed.
     */
    private static final int COLLAPSED_COUNT = 5;
    /**
     * Set to true only in onActionClick.
     */
    private boolean expanded;

    public NearestStorePresenter(NearestStoreCarouselContract.View view) {
        super(view);
    }

    /**
     * Prefers a non-empty hits list, then the data list. A missing response or missing list gives
     * a fresh empty list, so callers can always call size() and isEmpty().
     */
    private List getItems() {
        if (carouselResponse == null) {
            return new ArrayList();
        }
        if (carouselResponse.getHits() != null && carouselResponse.getHits().size() > 0) {
            return carouselResponse.getHits();
        }
        return carouselResponse.getData() != null ? carouselResponse.getData() : new ArrayList();
    }

    @Override
    public void bindViewData(CarouselItemContract itemView, int position) {
        NearestStoreItemContract item = (NearestStoreItemContract) itemView;
        // Positions index the same list that getItemCount counts, so any position below the
        // collapsed count is valid.
        CommonItem store = (CommonItem) getItems().get(position);
        item.setImage(store.getImage());
        item.setStoreName(store.getTitle());
        // With a geo distance, the value is divided by 1000 and shown with the km string. For
        // example, 1260 becomes 1.26, formatted as "1.3".
        if (store.getRankingInfo() != null && store.getRankingInfo().getGeoDistance() != null) {
            // Locale.ENGLISH fixes the decimal separator as '.' whatever the device locale is.
            NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
            // The pattern can only be applied when the instance is a DecimalFormat.
            if (formatter instanceof DecimalFormat) {
                ((DecimalFormat) formatter).applyPattern("###.#");
            }
            item.setDistance(StringsRepository.getString(R.string.store_distance_km, getView().getContext(),
                    formatter.format(store.getRankingInfo().getGeoDistance() / 1000.0)));
        } else {
            // Without ranking info, the store's address takes the distance slot.
            item.setDistance(store.getAddress());
        }
    }

    @Override
    public void fetchData(String dataPath, PostParamsModel model) {
        new NearestStoreInteractorImpl(new EventsApiRepository()).getData(dataPath, model,
                new InteractorCallback<PaginatedResponseModel<CommonItem>>() {
                    @Override
                    public void onSuccess(PaginatedResponseModel<CommonItem> data, int requestId) {
                        if (isViewActive()) {
                            // Stored before the checks, because getItems and getItemCount read
                            // from it.
                            carouselResponse = data;
                            if (!getItems().isEmpty()) {
                                getView().onCarouselDataAvailable();
                                // Five or fewer stores already fit in the collapsed list, so the
                                // "more" action is switched off straight away.
                                if (getItems().size() <= COLLAPSED_COUNT) {
                                    off();
                                }
                            } else {
                                // An empty response is reported as an error with a blank Errors
                                // object and code 0.
                                getView().onError(requestId, new Errors(), 0);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestId, Errors errors, int errorCode) {
                        if (isViewActive()) {
                            getView().onError(requestId, errors, errorCode);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        int count = getItems().size();
        // Example: with 8 stores, the count is 5 collapsed and 8 expanded; with 3 stores, it is 3
        // either way.
        return expanded ? count : Math.min(count, COLLAPSED_COUNT);
    }

    /**
     * "More": shows every store of the response, then hides the action.
     */
    @Override
    public void onActionClick(View view) {
        expanded = true;
        // Looks for the carousel's RecyclerView under the clicked view. If it is not found, the
        // flag is still set and the action still hidden, but the list is not refreshed.
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_carousel);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // A full refresh makes the adapter ask getItemCount again, which now returns every
            // store.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        off();
    }

    /**
     * Switches the "more" action off.
     */
    @Override
    public void off() {
        // Hides "more" only while the view is active.
        if (isViewActive()) {
            getView().hideMore();
        }
    }

    @Override
    public void onItemClick(int position) {
        CommonItem store = (CommonItem) getItems().get(position);
        if (isViewActive()) {
            // Tracks the click with the store's title, its id as a string, and the category
            // "Store" before handing the store to the view.
            EventTracker.INSTANCE.sendStoreClick(getView().getContext(), store.getTitle(), String.valueOf(store.getId()), "Store");
            getView().onItemClick(store);
        }
    }

    @Override
    public void OnRigthTextClick() {
        getView().onRightTextClick();
    }

    /**
     * Left empty: errors reach the view through fetchData's callback instead.
     */
    @Override
    public void onErrorHandler(int status, Errors errors, int type) {
    }

    /**
     * Left empty: this carousel sends no impressions on scroll.
     */
    @Override
    public void onUserScrolled(int start, int end) {
    }
}
