/*
 * Hosts the home screen: a ViewPager whose pages stay in step with a bottom navigation bar in both
 * directions, an optional game button, and a local-broadcast receiver that signs the user out.
 * onCreate reads the launch bundle to pick the opening page or, when the path is no tab, to start
 * another screen on top. It then wires the pager and the bar, registers the receiver that
 * onDestroy unregisters, stores the device location when permission is granted, and, for
 * non-guests, asks HomePresenter for game eligibility, whose answer comes back through
 * showPlayGame. Back presses on page 4 are first offered to the React Native side.
 */
package com.galnoto.shukran.modules.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.callstack.reactnativebrownfield.ReactNativeBrownfield;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.home.UserEligibility;
import com.galnoto.shukran.modules.cataboom.activity.CataboomConsentActivity;
import com.galnoto.shukran.modules.commons.PermissionUtil;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity.StateActionConstants;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentCallbackContract;
import com.galnoto.shukran.modules.home.adapters.HomePagerAdapter;
import com.galnoto.shukran.modules.home.contracts.HomeContract;
import com.galnoto.shukran.modules.home.presenter.HomePresenter;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.nativemodules.BackHandlerNativeModule;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;
import com.galnoto.shukran.utils.ShukranInlineNavigationManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home container: a ViewPager with the five tabs of {@link HomePagerAdapter} bound to the bottom navigation.
 * The extra "state_bundle" chooses the opening tab (KEY_NAVIGATION_PATH) and its argument (KEY_SUB_NAVIGATION_PATH).
 */
public class HomeActivity extends BaseActivity implements HomeContract.View, ComponentCallbackContract,
        DefaultHardwareBackBtnHandler {

    /**
     * Must equal the length of NAVIGATION_ITEMS, because onNavigationItemSelected loops this many
     * times over that array.
     */
    public static final int NAVIGATION_COUNT = 5;
    /**
     * Menu item ids in pager order: entry i is page i of the adapter. A selected item maps back to
     * its index, and a page index picks the item to check.
     */
    private static final int[] NAVIGATION_ITEMS = {R.id.navigation_home, R.id.navigation_offers,
            R.id.navigation_brands, R.id.navigation_account, R.id.navigation_tier_offers};
    /**
     * Pager index whose back presses go to the React Native back handler first; it is the fifth
     * entry, navigation_tier_offers.
     */
    private static final int TAB_REACT_NATIVE = 4;

    /**
     * Static, so other classes can reach the bar. It holds the view of the HomeActivity that ran
     * onCreate most recently.
     */
    public static BottomNavigationView bottomBar;

    private ViewPager viewPager;
    private HomeContract.Presenter presenter;
    private ImageButton btnOpenGame;
    /**
     * Last value given to showPlayGame, which may be null. It is read when the game button is
     * clicked and passed to the consent screen.
     */
    private UserEligibility userEligibility;

    // forced logout (HTTP 403/409 anywhere in the app)
    private final BroadcastReceiver forbiddenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears stored user data and marks sign-in as skipped before restarting at the splash
            // screen. NEW_TASK with CLEAR_TASK drops every activity of the task, so back cannot
            // return to home.
            ConfigurationManager.getInstance().clearUserData();
            PreferencesManager.set(HomeActivity.this, "sign_in_skipped", true);
            Intent splash = new Intent(HomeActivity.this, SplashActivity.class);
            splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(splash);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        presenter = new HomePresenter(this);
        viewPager = findViewById(R.id.home_view_pager);
        bottomBar = findViewById(R.id.bottom_navigation);
        btnOpenGame = findViewById(R.id.btn_open_game);

        // The sub-path argument is given to the adapter before the adapter is attached by
        // setAdapter below.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        int position = 0;
        Bundle stateBundle = getIntent().getBundleExtra("state_bundle");
        if (stateBundle != null) {
            String navigationPath = stateBundle.getString(StateActionConstants.KEY_NAVIGATION_PATH);
            pagerAdapter.setFragmentArguments(stateBundle.getString(StateActionConstants.KEY_SUB_NAVIGATION_PATH));
            // getFragment maps a path to a page index. A negative result means the path is no tab,
            // so home opens on page 0 and the path's own screen starts on top. For example, a path
            // mapped to 2 opens the page of navigation_brands directly.
            int fragment = ShukranInlineNavigationManager.getInstance().getFragment(navigationPath);
            if (fragment >= 0) {
                position = fragment;
            } else {
                openNavigationPath(navigationPath, stateBundle);
            }
        }
        viewPager.setAdapter(pagerAdapter);
        // Checks the menu item at the swiped page's position, so the menu order must match
        // NAVIGATION_ITEMS.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomBar.getMenu().getItem(position).setChecked(true);
            }
        });
        // The listener is set before setSelectedItemId, so selecting the opening item also runs
        // onNavigationItemSelected and moves the pager. setCurrentItem then repeats the move
        // without animation.
        bottomBar.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        bottomBar.setSelectedItemId(NAVIGATION_ITEMS[position]);
        viewPager.setCurrentItem(position, false);

        // userEligibility is read when the button is clicked, so the screen gets whatever
        // showPlayGame stored last.
        btnOpenGame.setOnClickListener(v -> {
            Intent intent = new Intent(this, CataboomConsentActivity.class);
            intent.putExtra("userEligibility", userEligibility);
            startActivity(intent);
        });

        // Any local broadcast of the action "forbidden" signs the user out through
        // forbiddenReceiver. The registration lasts until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(forbiddenReceiver, new IntentFilter("forbidden"));
        initiatePermission();
        // Guests skip the eligibility request, so showPlayGame is never called for them.
        if (!ConfigurationManager.getInstance().isGuestUser()) {
            presenter.getUserEligibility();
        }
    }

    // a navigation path that is no tab (e.g. after signing in from a link): open its screen over home
    private void openNavigationPath(String navigationPath, Bundle stateBundle) {
        // A null or empty path opens nothing.
        if (TextUtils.isEmpty(navigationPath)) {
            return;
        }
        // A null intent means the path has no screen; home then stays on page 0 and nothing
        // starts.
        Intent intent = ShukranInlineNavigationManager.getInstance().getIntent(navigationPath, this);
        if (intent != null) {
            // The data path from the same bundle travels to the started screen as the click_path
            // extra.
            String dataPath = stateBundle.getString(StateActionConstants.KEY_DATA_PATH);
            if (dataPath != null) {
                intent.putExtra("click_path", dataPath);
            }
            startActivity(intent);
        }
    }

    /**
     * Linear search of the ids. It returns false for any other id, which tells the bar not to show
     * that item as selected.
     */
    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        for (int i = 0; i < NAVIGATION_COUNT; i++) {
            if (NAVIGATION_ITEMS[i] == item.getItemId()) {
                viewPager.setCurrentItem(i, false);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so the receiver cannot fire into an activity that is being
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forbiddenReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The JavaScript side gets the press only on page 4, when getTierBasedOnCountry is true
        // and the user is not a guest. If no screen there uses it, the press returns through
        // invokeDefaultOnBackPressed.
        if (viewPager.getCurrentItem() == TAB_REACT_NATIVE && ConfigurationManager.getInstance().getTierBasedOnCountry()
                && !ConfigurationManager.getInstance().isGuestUser()) {
            BackHandlerNativeModule backHandler = getBackHandler();
            // Without a running React instance, the normal back behaviour applies.
            if (backHandler != null) {
                backHandler.fireBackPressedEvent();
                return;
            }
        }
        super.onBackPressed();
    }

    /** The React Native tab hands back a back press its screens don't use. */
    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly and skips the page-4 check in onBackPressed, which would otherwise
        // send the press back to JavaScript again.
        super.onBackPressed();
    }

    private BackHandlerNativeModule getBackHandler() {
        // Returns null unless the host already has an instance and its current context has an
        // active React instance. It never starts one.
        ReactNativeHost host = ReactNativeBrownfield.getInstance().getReactNativeHost();
        if (!host.hasInstance()) {
            return null;
        }
        ReactContext reactContext = host.getReactInstanceManager().getCurrentReactContext();
        if (reactContext == null || !reactContext.hasActiveReactInstance()) {
            return null;
        }
        return reactContext.getNativeModule(BackHandlerNativeModule.class);
    }

    /**
     * Selects the account tab
     */
    public void setAccountChecked() {
        // Goes through the bar, so the item listener moves the pager to the account page, index 3.
        bottomBar.setSelectedItemId(R.id.navigation_account);
    }

    /**
     * With the location permission granted, hands the user's location to ConfigurationManager
     */
    @SuppressWarnings("MissingPermission")
    public void initiatePermission() {
        // Without fine location permission, nothing is read and no update is requested.
        if (!PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // Keeps the newest cached fix among enabled providers. For example, fixes with times 100
        // and 250 keep the one at 250.
        Location lastLocation = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
        }
        // The cached fix is stored at once, before any fresh update arrives.
        if (lastLocation != null) {
            ConfigurationManager.getInstance().setUserLocation(lastLocation);
        }
        // Asks only the first enabled non-passive provider for one fresh fix; the break ends the
        // loop after that request. The passive provider is skipped because it only relays fixes
        // that other providers get.
        for (String provider : locationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            // The callback runs on the main looper, and the fresh fix replaces the cached one in
            // ConfigurationManager.
            locationManager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    ConfigurationManager.getInstance().setUserLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
            break;
        }
    }

    @Override
    public void showPlayGame(boolean isShow, UserEligibility mPlayGame) {
        // Stored in every case, including null after an error.
        userEligibility = mPlayGame;
        // The button shows only when the user is eligible and the data is present. The icon loads
        // only for a non-empty URL; otherwise the button keeps its current image.
        if (isShow && mPlayGame != null) {
            if (!TextUtils.isEmpty(mPlayGame.getGameIcon())) {
                GlideImageLoader.load(btnOpenGame, mPlayGame.getGameIcon());
            }
            btnOpenGame.setVisibility(View.VISIBLE);
        } else {
            btnOpenGame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(int action) {
        // Tapping the signed-in username switches to the account page.
        if (action == R.id.text_header_signed_in_username) {
            setAccountChecked();
        }
    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return presenter;
    }
}
