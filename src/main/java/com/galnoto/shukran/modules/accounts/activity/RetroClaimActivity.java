/*
 * Hosts the Shukran claim screen: a ViewPager with two tabs under a TabLayout, the claim form at
 * position 0 and the claim status list at position 1. Clicks in the form fragment come back
 * through its callbacks interface. Learn-how opens an overlay whose content is loaded once by
 * RetroClaimLearnHowToPresenter, and getContainer hands that presenter learnHowContainer. The
 * terms and contact links start other activities, and dismiss closes the screen. While the overlay
 * is visible, back presses and errors close it instead of getting the usual handling.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.contract.RetroClaimLearnHowToContract;
import com.galnoto.shukran.modules.accounts.fragment.RetroClaimStatusFragment;
import com.galnoto.shukran.modules.accounts.fragment.RetroClaimSubmitFragment;
import com.galnoto.shukran.modules.accounts.presenter.RetroClaimLearnHowToPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseActivity;
import com.galnoto.shukran.modules.offers.activity.FAQAndTandMActivity;
import com.galnoto.shukran.utils.StringsRepository;

/**
 * "Claim your Shukrans": the claim form and the member's claims in two tabs, and the "learn how to claim" page
 * built from server components.
 */
public class RetroClaimActivity extends StateBaseActivity implements RetroClaimSubmitFragment.IFragmentCallbacksListener,
        RetroClaimLearnHowToContract.View {

    private RetroClaimLearnHowToPresenter learnHowToPresenter;
    /**
     * Overlay with the learn-how content; its visibility is the state that decides how back
     * presses and errors are handled.
     */
    private View learnHowLayout;
    private LinearLayout learnHowContainer;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retro_claim);
        initToolBar(true);
        setTitle(StringsRepository.getString(R.string.claim_your_shukrans, this));
        // Built with this activity as its view, before any click can ask it for data.
        learnHowToPresenter = new RetroClaimLearnHowToPresenter(this);
        learnHowLayout = findViewById(R.id.layout_claim_learn_how);
        learnHowContainer = findViewById(R.id.container_claim_learn_how);
        viewPager = findViewById(R.id.pager_claim);
        // The adapter is set before setupWithViewPager so the tab layout can take its tab titles
        // from getPageTitle.
        viewPager.setAdapter(new ClaimPagerAdapter());
        TabLayout tabLayout = findViewById(R.id.tabs_claim);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return null;
    }

    @Override
    public int getViewStateLayout(int viewState) {
        return 0;
    }

    @Override
    public void onClickLearnHowToClaim() {
        learnHowLayout.setVisibility(View.VISIBLE);
        // The overlay is shown at once, but data and the progress overlay are requested only while
        // the presenter has nothing loaded, so reopening it reuses what was loaded.
        if (!learnHowToPresenter.isDataLoaded()) {
            showProgress(R.layout.progress);
            learnHowToPresenter.getData();
        }
    }

    @Override
    public void onClickTermsAndCondition() {
        Intent intent = new Intent(this, FAQAndTandMActivity.class);
        intent.putExtra("click_path", FAQAndTandMActivity.CLAIMS_CONST);
        intent.putExtra("text_title", StringsRepository.getString(R.string.terms_and_condition, this));
        startActivity(intent);
    }

    @Override
    public void onClickContactUs() {
        startActivity(new Intent(this, ContactUsActivity.class));
    }

    @Override
    public void onClickDismissDialog() {
        // Dismiss in the form closes the whole activity, not just a dialog.
        finish();
    }

    @Override
    public void setData() {
        // Only the progress started in onClickLearnHowToClaim is removed here.
        hideDynamicProgress();
    }

    @Override
    public ViewGroup getContainer() {
        return learnHowContainer;
    }

    @Override
    public void onError(int errorType, com.galnoto.shukran.domain.repository.api.responsemodel.Errors errors, int statusCode) {
        hideDynamicProgress();
        // An error while the overlay is open closes it and shows the server message, or a null
        // message when errors is null; otherwise the base activity handles it.
        if (learnHowLayout.getVisibility() == View.VISIBLE) {
            learnHowLayout.setVisibility(View.GONE);
            showSnackbar(errors != null ? errors.message : null, false);
        } else {
            super.onError(errorType, errors, statusCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the overlay and only leaves the screen when the overlay is already
        // hidden.
        if (learnHowLayout.getVisibility() == View.VISIBLE) {
            learnHowLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private class ClaimPagerAdapter extends FragmentPagerAdapter {

        ClaimPagerAdapter() {
            // Only the fragment on the visible tab is resumed; the other tab's fragment is held at
            // most in the started state.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position exists
            // yet, so each tab is normally built once; any position other than 0 gives the status
            // tab.
            return position == 0 ? new RetroClaimSubmitFragment() : new RetroClaimStatusFragment();
        }

        @Override
        public int getCount() {
            // Two tabs, positions 0 and 1, matching the choices in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StringsRepository.getString(position == 0 ? R.string.claim_tab_submit : R.string.claim_tab_status,
                    RetroClaimActivity.this);
        }
    }
}
