/*
 * Shows the user's claim statuses as a paged list, with first-load, empty and error states drawn
 * by StateBaseFragment. The presenter holds the data and also feeds the adapter. Paginate asks for
 * pages through onLoadMore, which calls presenter.getClaimHistory. The presenter answers through
 * setClaimsData, onNothingToLoad, onPageLoadCompleted or onError. The loadingInProgress flag,
 * exposed through isLoading, stops Paginate from sending a second request while one is still
 * pending. onViewRendered then adjusts each state view once it has been inflated.
 */
package com.galnoto.shukran.modules.accounts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.accounts.adapter.RetroClaimStatusAdapter;
import com.galnoto.shukran.modules.accounts.contract.RetroClaimStatusContract;
import com.galnoto.shukran.modules.accounts.presenter.RetroClaimStatusPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.utils.ResourceUtils;
import com.galnoto.shukran.utils.StringsRepository;
import com.paginate.Paginate;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class RetroClaimStatusFragment extends StateBaseFragment implements RetroClaimStatusContract.View, Paginate.Callbacks {

    /**
     * Created in onCreateView before initViews, because the adapter built there is given this same
     * presenter.
     */
    private RetroClaimStatusContract.Presenter presenter;

    private RecyclerView recyclerClaimStatus;
    private ConstraintLayout constraintLayout;
    private Paginate paginate;
    /**
     * Set to true in onLoadMore. setClaimsData, onNothingToLoad and onPageLoadCompleted set it
     * back to false, and Paginate reads it through isLoading.
     */
    private boolean loadingInProgress;

    /**
     * Shown only once setClaimsData delivers data with the adapter present.
     */
    private TextView textDescription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_status, container, false);

        // This must come before initViews, or the adapter would be built with a null presenter.
        presenter = new RetroClaimStatusPresenter(this);

        initViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here because initViews has already set the recycler and its adapter. It asks for
        // the next page when the list scrolls within 2 items of its end, and it adds a loading row
        // at the bottom while waiting.
        paginate = Paginate.with(recyclerClaimStatus, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .build();

        // If the presenter already reports that all items are loaded, paging is switched off at
        // once so no extra request goes out.
        if (presenter.getHadLoadedAllItems()) {
            paginate.setHasMoreDataToLoad(false);
        }
    }

    private void initViews(View view) {
        constraintLayout = view.findViewById(R.id.v_container);
        textDescription = view.findViewById(R.id.claim_status_text_description);
        recyclerClaimStatus = view.findViewById(R.id.claim_status_recycler_view);
        recyclerClaimStatus.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerClaimStatus.setAdapter(new RetroClaimStatusAdapter(presenter));

    }

    @Override
    public void onPageLoadCompleted() {
        super.onPageLoadCompleted();

        // paginate is still null if this callback arrives before onViewCreated, so the null check
        // avoids a crash.
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(false);
        }

        loadingInProgress = false;
    }

    @Override
    public void onLoadMore() {
        // The shimmer covers only the first load, while the presenter has no data yet. Later pages
        // keep the list on screen and rely on Paginate's loading row.
        if (!presenter.isDataLoaded()) {
            startShimmer();
        }
        loadingInProgress = true;
        presenter.getClaimHistory();
    }

    @Override
    public boolean isLoading() {
        return loadingInProgress;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return presenter.getHadLoadedAllItems();
    }

    @Override
    public int getViewStateLayout(int state) {
        // only the first-load state has a custom shimmer layout
        if (state == ViewStatesComponent.STATE_SHIMMER) {
            return R.layout.item_shimmer_shukran_claims;
        }
        return 0;
    }

    @Override
    public void startShimmer() {
        super.startShimmer();
        // The list is hidden so the shimmer placeholder does not draw over it. onViewRendered
        // shows it again in STATE_DATA_LOADED.
        recyclerClaimStatus.setVisibility(View.GONE);
    }

    @Override
    public void setClaimsData() {
        // The order is: clear the flag, end the shimmer, switch to the data state (whose render
        // makes the recycler visible), then refresh the rows from the presenter.
        loadingInProgress = false;
        endShimmer();
        updateViewState(ViewStatesComponent.STATE_DATA_LOADED);
        if (recyclerClaimStatus != null && recyclerClaimStatus.getAdapter() != null) {
            textDescription.setVisibility(View.VISIBLE);
            recyclerClaimStatus.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingToLoad(String messageID) {
        // The flag is cleared before handing over to the base empty-state handling, so that
        // isLoading does not stay true.
        loadingInProgress = false;
        endShimmer();
        super.onNothingToLoad(messageID);
    }

    @Override
    public void onError(int errorType, Errors errors, int statusCode) {
        // A 502 or 503 while rows are already shown gives only a snackbar and keeps the list. For
        // example, a 503 on page 3 shows the snackbar, but a 503 on the first load, or with no
        // activity attached, goes to the base error state.
        if (statusCode == 502 || statusCode == 503) {
            if (getActivity() != null && presenter.isDataLoaded()) {
                Snackbar.make(constraintLayout, StringsRepository.getString(R.string.looks_like_you_are_not_connected, getActivity()), Snackbar.LENGTH_LONG).show();
            } else {
                super.onError(errorType, errors, statusCode);
            }

        } else {
            super.onError(errorType, errors, statusCode);
        }
    }

    @Override
    public String getClaimDateString(String date) {
        // Places the raw date string into the claim_status_date text, for use by the adapter
        // through the presenter.
        return StringsRepository.getString(R.string.claim_status_date, getViewContext(), date);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onViewRendered(View view, int state) {
        super.onViewRendered(view, state);

        switch (state) {
            case ViewStatesComponent.STATE_DATA_LOADED:
                recyclerClaimStatus.setVisibility(View.VISIBLE);
                break;
            case ViewStatesComponent.STATE_NO_INTERNET:
                recyclerClaimStatus.setVisibility(View.GONE);
                // The no-internet state keeps its message but hides its action button.
                view.findViewById(R.id.button_error_action).setVisibility(View.GONE);
                break;
            case ViewStatesComponent.STATE_NO_CONTENT:
                recyclerClaimStatus.setVisibility(View.GONE);
                ImageView image = view.findViewById(R.id.img_no_content);
                // The empty state gets an invoice icon, its own margins, and claim-specific title
                // and description styling.
                image.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getViewContext(), R.drawable.ic_invoice_icon));
                ConstraintLayout constraintLayout = view.findViewById(R.id.constraint_parent);
                ConstraintSet applyBounds = new ConstraintSet();
                // Cloning the state layout's constraints changes only the icon's top and bottom
                // margins, 64dp and 24dp converted to pixels. applyTo writes them back.
                applyBounds.clone(constraintLayout);
                applyBounds.setMargin(R.id.img_no_content, ConstraintSet.TOP, ResourceUtils.dpToPx(64.0F));
                applyBounds.setMargin(R.id.img_no_content, ConstraintSet.BOTTOM, ResourceUtils.dpToPx(24.0F));
                applyBounds.applyTo(constraintLayout);
                TypefacedTextView textView1 = view.findViewById(R.id.text_header);
                textView1.setText(StringsRepository.getString(R.string.claim_status_no_claims_title, getContext()));
                textView1.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.black_85));
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it twice.
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_20sp));
                textView1.setTypeface(3);

                TypefacedTextView textView = view.findViewById(R.id.text_error_msg);
                textView.setText(StringsRepository.getString(R.string.claim_status_no_claims_desc, getContext()));
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.black_54));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_18sp));
                break;
        }
    }
}
