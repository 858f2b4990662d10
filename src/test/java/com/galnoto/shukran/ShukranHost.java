package com.galnoto.shukran;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.PreferencesManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import apiserver.ShukranApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README): Robolectric plays Android. It builds the real ShukranApplication, launches
 * the manifest's MAIN/LAUNCHER activity (with -Dshukran.deeplink=URI as its data), runs the main looper against
 * the API stand-in, follows each activity that gets started and prints every screen: its class and visible texts.
 * -Dshukran.accessToken=TOKEN starts as a signed-in member, -Dshukran.guest=true as a guest who skipped sign-in. Run only by the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ShukranHost {
    private ShukranApiServer server;
    private final Deque<String> steps = new ArrayDeque<>();

    @Before
    public void startApi() throws Exception {
        server = TestSupport.startApi();
        for (String step : System.getProperty("shukran.steps", "").split(";")) {
            if (!step.isEmpty()) {
                steps.add(step);
            }
        }
        String token = System.getProperty("shukran.accessToken");
        boolean guest = Boolean.getBoolean("shukran.guest");
        if (token != null && !token.isEmpty()) {
            TestSupport.signIn(token);
        } else if (guest) {
            ConfigurationManager.getInstance().init(RuntimeEnvironment.getApplication());
            PreferencesManager.set(RuntimeEnvironment.getApplication(), "sign_in_skipped", true);
        }
        if (guest || (token != null && !token.isEmpty())) {
            // a returning member or guest: the country (the stand-in's first) was chosen before
            ConfigurationManager.getInstance().setCountryId(1);
            ConfigurationManager.getInstance().setCountryISO("AE");
        }
    }

    @After
    public void stopApi() {
        server.stop();
        System.clearProperty(TestSupport.API_SETTING);
    }

    @Test
    public void run() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        String deepLink = System.getProperty("shukran.deeplink");
        if (deepLink != null && !deepLink.isEmpty()) {
            launcher.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink));
        }
        Intent next = launcher;
        for (int screen = 0; next != null && screen < 12; screen++) {
            Activity activity = launch(next);
            TestSupport.settle();
            print(activity);
            next = nextScreen(activity);
            while (next == null && !steps.isEmpty() && step(activity, steps.peek())) {
                System.out.println("    -> " + steps.poll());
                TestSupport.settle();
                print(activity);
                next = nextScreen(activity);
            }
        }
    }

    private static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // what is no screen of the app (a permission request, a dialer...) is printed and passed over
        while (next != null && next.getComponent() == null) {
            System.out.println("    -> asks the system: " + next.getAction());
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next != null) {
            System.out.println("    -> starts " + next.getComponent().getClassName());
        }
        return next;
    }

    /** One of -Dshukran.steps: ID=VALUE types VALUE into the field with that id; TEXT taps the last view showing TEXT. */
    private static boolean step(Activity activity, String step) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // a dialog that is showing takes the taps
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        int equals = step.indexOf('=');
        if (equals > 0) {
            int id = activity.getResources().getIdentifier(step.substring(0, equals), "id", activity.getPackageName());
            View field = id == 0 ? null : root.findViewById(id);
            if (field instanceof TextView) {
                ((TextView) field).setText(step.substring(equals + 1));
                return true;
            }
            return false;
        }
        View view = find(root, step);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /** The last view showing the text (a bottom bar or a row comes after a title that says the same). */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }

    private Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("    | " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
