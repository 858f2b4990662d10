package com.galnoto.shukran.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity.StateActionConstants;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.onboarding.activity.CompleteYourProfileActivity;
import com.galnoto.shukran.modules.onboarding.activity.CreateAccountActivity;
import com.galnoto.shukran.modules.onboarding.activity.LookupActivity;
import com.galnoto.shukran.modules.onboarding.activity.VerifyAccountActivity;

/**
 * Starts the screens of the sign-in / sign-up flow. Each screen gets the data collected so far as the
 * extra "state_bundle".
 */
public final class OnBoardingUtil {

    public static final String EXTRA_STATE_BUNDLE = "state_bundle";

    private OnBoardingUtil() {
    }

    private static void start(Context context, Class<?> screen, Bundle stateBundle, boolean isNewTask) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, screen);
        if (stateBundle != null) {
            intent.putExtra(EXTRA_STATE_BUNDLE, stateBundle);
        }
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Home, as a new task (clearing the sign-in screens) when isNewTask
     */
    public static void startHomeActivity(Activity activity, boolean isNewTask, Bundle stateBundle) {
        start(activity, HomeActivity.class, stateBundle, isNewTask);
    }

    public static void showVerificationActivity(Activity activity, Bundle stateBundle) {
        start(activity, VerifyAccountActivity.class, stateBundle, false);
    }

    public static void showCompleteYourProfileActivity(Activity activity, Bundle stateBundle, boolean isNewTask) {
        start(activity, CompleteYourProfileActivity.class, stateBundle, isNewTask);
    }

    public static void showCreateAccountActivity(Activity activity, Bundle stateBundle) {
        start(activity, CreateAccountActivity.class, stateBundle, false);
    }

    public static void showAppropriateLoginScreen(Context context, boolean isNewTask, Bundle stateBundle) {
        showAppropriateLoginScreen(context, isNewTask, stateBundle, false);
    }

    /**
     * The sign-in screen (look up of the account).
     *
     * @param returnToCaller after signing in, go back to where the user was and open the screen of the
     *                       bundle's KEY_NAVIGATION_PATH instead of restarting home
     */
    public static void showAppropriateLoginScreen(Context context, boolean isNewTask, Bundle stateBundle, boolean returnToCaller) {
        if (returnToCaller) {
            if (stateBundle == null) {
                stateBundle = new Bundle();
            }
            stateBundle.putInt(StateActionConstants.KEY_IS_ON_BOARDING_STARTED_AFFINITY, 1);
        }
        start(context, LookupActivity.class, stateBundle, isNewTask);
    }
}
