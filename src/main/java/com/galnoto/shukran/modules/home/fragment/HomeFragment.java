/*
 * Drives the home screen: it asks HomeFragmentPresenter for a skeleton of components, which the
 * presenter renders into llContainer, and shows loading, error and swipe-to-refresh states around
 * that request. The presenter keeps the loaded model, and isDataLoaded decides whether to render
 * the cached model again or fetch it over the network. The presenter is created in onCreate, and
 * the view callbacks that use it rely on that happening first. One receiver serves two
 * registrations. The local one lasts from onCreate to onDestroy, and the context one lasts from
 * onResume to onPause. Onboarding dialogs, a single location permission prompt and analytics
 * events come off the skeleton result and those broadcasts.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.RetrofitAPIHelper;
import com.galnoto.shukran.modules.cbcc.onboarding.CbccApprovalOnboarding;
import com.galnoto.shukran.modules.cbcc.onboarding.CbccDefaultOnboarding;
import com.galnoto.shukran.modules.commons.PermissionUtil;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentCallbackContract;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.home.contracts.HomeFragmentContract;
import com.galnoto.shukran.modules.home.presenter.HomeFragmentPresenter;
import com.galnoto.shukran.modules.widgets.onboarding.CustomOnboardingDialog;
import com.galnoto.shukran.modules.widgets.onboarding.TierUpgradeOnBoardingBottomSheet;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.utils.push.PushIOUtils;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

/**
 * Acts as the view side of the home contract: the presenter calls back onSkeletonSuccess, onError
 * and onViewRefreshed, and getContainer hands it llContainer.
 */
public class HomeFragment extends StateBaseFragment implements HomeFragmentContract.View, ComponentCallbackContract, SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout llContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeFragmentContract.Presenter mHomeFragmentPresenter;
    private ImageButton btnOpenGame;
    /**
     * Stays null until an upgrade broadcast arrives; the delayed onboarding runnable in
     * onSkeletonSuccess reads it.
     */
    private String tierActivity;
    /**
     * Request code for the location prompt; onRequestPermissionsResult matches it to recognise its
     * own request.
     */
    private int LOCATION_PERMISSION_ID = 200;
    /**
     * Set once in onCreate through Boolean.TRUE.equals, so a null country lookup becomes false
     * rather than null.
     */
    Boolean cbccEnabeld;
    // Handles onboarding broadcasts and always refreshes the header afterwards
    private BroadcastReceiver refreshListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The same receiver also gets the local "refresh_inbox_state" broadcast, which matches
            // none of these branches and so only refreshes the header.
            if (intent.getAction().equals("onboarding_broadcast_for_upgrade")) {
                if (intent.getExtras() != null) {
                    tierActivity = intent.getExtras().getString("getTierActivity");
                    showOnBoardingBottomSheet(intent.getExtras());
                }
            } else if (intent.getAction().equals("cbcc_approval_onboarding")) {
                if (intent.getExtras() != null) {
                    showCbccApprovalOnboarding(intent.getExtras());
                }
            } else if (intent.getAction().equals("cbcc_default_onboarding")) {
                if (intent.getExtras() != null) {
                    String mCustomerType = intent.getStringExtra("customer_type");
                    // The default onboarding needs all three conditions: it is not yet completed,
                    // customer_type is not CBCC_CUSTOMER ignoring case, and the country is
                    // enabled. For example, "cbcc_customer" skips it.
                    if (!ConfigurationManager.getInstance().isCBCCDefaultOnboardingCompleted() && !mCustomerType.equalsIgnoreCase("CBCC_CUSTOMER") && cbccEnabeld) {
                        showCbccDefaultOnboarding();
                    }
                }
            }
            refreshHeader();
        }
    };

    private void refreshHeader() {
        mHomeFragmentPresenter.refreshHeader();
    }

    private void fetchHomeSkeleton() {
        mHomeFragmentPresenter.getSkeleton();
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewGroup getContainer() {
        return llContainer;
    }

    @Override
    public Context getContextReference() {
        return getContext();
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mHomeFragmentPresenter;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    public void onClick(int id) {
        // Only a tap on the signed-in username is handled, and the cast assumes the hosting
        // context is HomeActivity.
        if (id == R.id.text_header_signed_in_username) {
            ((HomeActivity) getContext()).setAccountChecked();
        }
    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {
        super.onConnectivityChange(isConnected);
        // Swipe-to-refresh is disabled while offline, so a pull can't start while there is no
        // connection.
        mSwipeRefreshLayout.setEnabled(isConnected);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before onViewCreated, onRefresh and setUserVisibleHint need it,
        // and it gets this fragment as its view.
        mHomeFragmentPresenter = new HomeFragmentPresenter(this);
        cbccEnabeld = Boolean.TRUE.equals(StringsRepository.getCBCCEnabledCountry(ConfigurationManager.getInstance().getCountryISO(), getContext()));
        AnalyticsUtil.INSTANCE.sendScreenViewEvent(getContext(), "Home");
        // This local registration is separate from the one in onResume and is undone only in
        // onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshListener, new IntentFilter("refresh_inbox_state"));

        // Records the user's login state, Guest or Logged In, as an analytics user property.
        setFirebaseUserProperty("login_status", (ConfigurationManager.getInstance().isGuestUser() ? "Guest" : "Logged In"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srv_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        RetrofitAPIHelper.resetHelper();
        llContainer = (LinearLayout) view.findViewById(R.id.container);
        // Push preferences are cleared each time the view is created for a signed-in user, and
        // never for a guest.
        if (!ConfigurationManager.getInstance().isGuestUser()) {
            PushIOUtils.getInstance().clearAllPreference(getContext());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the local registration made in onCreate.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshListener);
    }

    @Override
    public void onDestroyView() {
        // Drops the references to the destroyed views. onError, onViewRefreshed and
        // onConnectivityChange all use mSwipeRefreshLayout, so they depend on a live view.
        mSwipeRefreshLayout = null;
        llContainer = null;
        super.onDestroyView();
    }

    @Override
    public void onError(int statusCode, Errors errors, int level) {
        hideProgress();
        // The full-screen error state appears only while nothing has loaded yet. Once content is
        // on screen, the snackbar alone reports the error and the content stays visible.
        if (mHomeFragmentPresenter != null && !mHomeFragmentPresenter.isDataLoaded()) {
            super.onError(statusCode, errors, level);
        }

        showSnackbar(errors.message, false);
        // Stops a pull-to-refresh spinner that the failed request left running.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the context registration made in onResume.
        getContext().unregisterReceiver(refreshListener);
    }

    @Override
    public void onRefresh() {
        // When data is already loaded, a pull re-renders the cached model instead of going to the
        // network. A fetch happens only when nothing has loaded yet.
        if (mHomeFragmentPresenter.isDataLoaded()) {
            mHomeFragmentPresenter.updateSkeletonViews(mHomeFragmentPresenter.getHomeSkeletonModel(),
                    ConfigurationManager.getInstance().isGuestUser());
        } else {
            fetchHomeSkeleton();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result, as from a cancelled request,
        // falls through to the "Location off" event.
        if (requestCode == LOCATION_PERMISSION_ID && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (getActivity() instanceof HomeActivity && isActive()) {
                ((HomeActivity) getActivity()).initiatePermission();
            }
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Home", "Tapped", "Location on");
        } else {
            AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Home", "Tapped", "Location off");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter homeScreenIntentFilter = new IntentFilter();
        homeScreenIntentFilter.addAction("onboarding_broadcast_for_upgrade");
        homeScreenIntentFilter.addAction("cbcc_approval_onboarding");
        homeScreenIntentFilter.addAction("cbcc_default_onboarding");
        // On Android O and above the receiver is registered on the context as not exported. Older
        // versions register it on the activity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(refreshListener, homeScreenIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(refreshListener, homeScreenIntentFilter);
        }
    }

    @Override
    public void onSkeletonSuccess(BaseResponseDataListModel<CommonComponentData> skeleton) {
        // The state is marked as loaded before the presenter renders the components.
        updateViewState(ViewStatesComponent.STATE_DATA_LOADED);
        hideProgress();

        mHomeFragmentPresenter.updateSkeletonViews(skeleton, ConfigurationManager.getInstance().isGuestUser());
        // The onboarding dialog needs all three: the flow is not yet completed, the country is
        // tier-based, and the onBoardingFlow string equals "true" exactly.
        if (!ConfigurationManager.getInstance().isOnboardingFlowCompleted() && ConfigurationManager.getInstance().getTierBasedOnCountry() && StringsRepository.getString(R.string.onBoardingFlow,getContext()).equals("true")) {
            // After a 1500 ms delay the fragment may be detached, so the runnable checks
            // getContext before building the dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The upgrade-viewed call is made only for a signed-in user whose earlier
                    // broadcast carried the tier activity UPGRADE.
                    if (!ConfigurationManager.getInstance().isGuestUser() && tierActivity != null) {
                        if (tierActivity.equalsIgnoreCase("UPGRADE")) {
                            mHomeFragmentPresenter.sendTierUpgradeViewed();
                        }
                    }
                    if (getContext() != null) {
                        CustomOnboardingDialog customOnboardingDialog = new CustomOnboardingDialog(getContext(), getActivity());
                        customOnboardingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Completion is saved only on dismissal, so a dialog that is never
                                // dismissed will be offered again on the next successful load.
                                ConfigurationManager.getInstance().setOnboardingFlowCompleted(true);
                            }
                        });

                        customOnboardingDialog.show();
                    }
                }
            }, 1500);
        }
        // The default of true makes the first load ask for permission, and clearing the flag
        // limits the prompt to one. If permission is already granted, the flag stays true and the
        // check runs again on every load.
        if (PreferencesManager.getBoolean(getContext(), "show_loc_perm_in_my_card", true)) {
            if (!PermissionUtil.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_PERMISSION_ID);
                PreferencesManager.set(getContext(), "show_loc_perm_in_my_card", false);
            }
        }
        sendEvents("View", "na");
    }

    /**
     * Events are sent only for guest users; for signed-in users this does nothing.
     */
    private void sendEvents(String action, String eventLabel) {
        if (ConfigurationManager.getInstance().isGuestUser())
            AnalyticsUtil.INSTANCE.sendEvents(getContext(), "Home", action, eventLabel);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is recreated while the presenter still holds its model, the model is
        // rendered again with no network call.
        if (mHomeFragmentPresenter.isDataLoaded()) {
            updateViewState(ViewStatesComponent.STATE_DATA_LOADED);
            mHomeFragmentPresenter.updateSkeletonViews(mHomeFragmentPresenter.getHomeSkeletonModel(),
                    ConfigurationManager.getInstance().isGuestUser());
        } else {
            fetchHomeSkeleton();
            showProgress();
        }
        // Guest users get a different scroll background.
        if (ConfigurationManager.getInstance().isGuestUser()) {
            View mScrollView = view.findViewById(R.id.scroll_view);
            mScrollView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_guest_bkg));
        }
    }

    @Override
    public void onViewRefreshed() {
        // Called when rendering finishes; it stops the pull-to-refresh spinner if one is running.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewRendered(View layout, int loaderId) {
        super.onViewRendered(layout, loaderId);
        // The no-internet state alone gets a visible retry button, which fetches the skeleton
        // again and shows progress.
        if (loaderId == ViewStatesComponent.STATE_NO_INTERNET) {
            layout.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.button_error_action).setOnClickListener(view -> {
                fetchHomeSkeleton();
                showProgress();
            });

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            AnalyticsUtil.INSTANCE.sendScreenViewEvent(getActivity(), "Home");
        }
        // Fetches only when visible, with no data loaded and no settled state already shown. This
        // check stops a second fetch from starting. The null check covers calls made before
        // onCreate has created the presenter.
        if (isVisibleToUser && mHomeFragmentPresenter != null && getCurrentState() != ViewStatesComponent.STATE_DATA_LOADED && getCurrentState() != ViewStatesComponent.STATE_NO_CONTENT && getCurrentState() != ViewStatesComponent.STATE_NO_INTERNET && getCurrentState() != ViewStatesComponent.STATE_SERVER_ERROR && !mHomeFragmentPresenter.isDataLoaded()) {
            fetchHomeSkeleton();
            showProgress();
        }
    }

    public void showCbccApprovalOnboarding(Bundle bundle) {
        CbccApprovalOnboarding cbccApprovalOnBoarding;
        // A missing show_popup reads as false, so the popup stays hidden.
        Boolean isPopupToBeShown = bundle.getBoolean("show_popup");
        if (cbccEnabeld && isPopupToBeShown) {
            // The view status is saved before the dialog is shown, and only when the dialog will
            // actually appear.
            mHomeFragmentPresenter.saveCbccViewStatus();

            cbccApprovalOnBoarding = new CbccApprovalOnboarding();
            cbccApprovalOnBoarding.setArguments(bundle);
            // Not cancelable, so the user must leave through the dialog's own controls.
            cbccApprovalOnBoarding.setCancelable(false);
            cbccApprovalOnBoarding.show(getActivity().getSupportFragmentManager(), cbccApprovalOnBoarding.getTag());

        }
    }


    public void showCbccDefaultOnboarding() {

        // Called only from the receiver once its completion, customer type and country checks have
        // passed; this method checks nothing itself.
        CbccDefaultOnboarding cbccDefaultOnboarding = new CbccDefaultOnboarding();
        cbccDefaultOnboarding.setCancelable(false);
        cbccDefaultOnboarding.show(getActivity().getSupportFragmentManager(), cbccDefaultOnboarding.getTag());


    }

    public void showOnBoardingBottomSheet(Bundle bundle) {
        if (bundle!=null) {

            // The upgrade sheet appears only after the first onboarding flow is completed;
            // otherwise the broadcast only leaves tierActivity set for the delayed onboarding
            // path.
            if (ConfigurationManager.getInstance().isOnboardingFlowCompleted()) {
                mHomeFragmentPresenter.sendTierUpgradeViewed();
                TierUpgradeOnBoardingBottomSheet tierUpgradeOnBoardingBottomSheet = new TierUpgradeOnBoardingBottomSheet();
                tierUpgradeOnBoardingBottomSheet.setArguments(bundle);
                tierUpgradeOnBoardingBottomSheet.setCancelable(false);
                tierUpgradeOnBoardingBottomSheet.show(getActivity().getSupportFragmentManager(), tierUpgradeOnBoardingBottomSheet.getTag());
            }


        }

    }

}
