package com.galnoto.shukran;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnoto.shukran.modules.onboarding.activity.SelectCountryActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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
 * -Dshukran.accessToken=TOKEN starts as a signed-in member, -Dshukran.guest=true as a guest who skipped sign-in;
 * -Dshukran.steps plays a user (see step). Run only by the start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: lists lay out every row, as a user scrolling them would see
public class ShukranHost {
    private ShukranApiServer server;
    private final Deque<String> steps = new ArrayDeque<>();

    @Before
    public void startApi() throws Exception {
        server = TestSupport.startApi();
        // Steps are split on ';' and kept in order. Empty pieces, from a trailing ';' or an unset
        // property, are dropped, so no single step can contain ';'.
        for (String step : System.getProperty("shukran.steps", "").split(";")) {
            if (!step.isEmpty()) {
                steps.add(step);
            }
        }
        String token = System.getProperty("shukran.accessToken");
        boolean guest = Boolean.getBoolean("shukran.guest");
        // An empty token counts as none. When a token and guest are both given, the token wins.
        if (token != null && !token.isEmpty()) {
            TestSupport.signIn(token);
        } else if (guest) {
            // The guest path skips signIn, so it does the same ConfigurationManager init before
            // writing the preference.
            ConfigurationManager.getInstance().init(RuntimeEnvironment.getApplication());
            PreferencesManager.set(RuntimeEnvironment.getApplication(), "sign_in_skipped", true);
        }
        if (guest || (token != null && !token.isEmpty())) {
            // a returning member or guest chose the country (the stand-in's first) on a first run: the same screen stores it
            Intent select = new Intent(RuntimeEnvironment.getApplication(), SelectCountryActivity.class)
                    .putExtra(SelectCountryActivity.EXTRA_IS_FROM_ON_BOARDING, true);
            // This intent names its class, which launch needs.
            Activity countries = launch(select);
            TestSupport.settle();
            ((ViewGroup) countries.findViewById(R.id.recycler_countries)).getChildAt(0).performClick();
            TestSupport.settle();
            shadowOf(countries).getNextStartedActivity(); // the home it opens: the launcher below starts the app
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
        // Takes the first match. A manifest with no launcher activity fails here with
        // IndexOutOfBoundsException.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        String deepLink = System.getProperty("shukran.deeplink");
        if (deepLink != null && !deepLink.isEmpty()) {
            // Only the action and data change. The launcher category and the explicit component
            // stay, so the same activity receives the URI.
            launcher.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink));
        }
        Intent next = launcher;
        // At most 12 screens are launched, so activities that keep starting each other still end
        // the run.
        for (int screen = 0; next != null && screen < 12; screen++) {
            Activity activity = launch(next);
            look();
            print(activity);
            next = nextScreen(activity);
            // Steps are tried only while the screen has started nothing. peek comes before poll,
            // so a step leaves the queue only once it has been played. A step that finds nothing
            // to act on stops this loop, and with no next screen the run ends.
            while (next == null && !steps.isEmpty() && step(activity, steps.peek())) {
                System.out.println("    -> " + steps.poll());
                look();
                print(activity);
                next = nextScreen(activity);
            }
        }
    }

    /** The user looks at the screen for two seconds: what the app shows after a delay (a dialog) shows too. */
    private static void look() {
        TestSupport.settle();
        // idle() runs only work that is already due. idleFor moves the clock on, so work posted
        // with a delay of up to two seconds runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.settle();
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

    /** The last showing dialog of the activity on screen (its context, unwrapped, is that activity), else null. */
    private static Dialog dialogOf(Activity activity) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context may wrap the activity. Unwrapping stops at the first Activity or
            // at a context that wraps nothing.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // Later matches overwrite earlier ones, so the last shown dialog that is still showing
            // wins.
            if (owner == activity && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    /**
     * One of -Dshukran.steps: ID=VALUE types VALUE into the field with that id; #ID taps the view with that id (#ID#N
     * the N-th such view on screen, counted from 1); TEXT taps the last view showing TEXT.
     */
    private static boolean step(Activity activity, String step) {
        Dialog dialog = dialogOf(activity);
        // a dialog of the screen takes the taps
        View root = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
        if (step.startsWith("#")) {
            String[] parts = step.substring(1).split("#");
            // An unknown id name gives 0, and the step then fails.
            int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
            List<View> found = new ArrayList<>();
            withId(root, id, found);
            // N counts from 1. A non-number after the second '#' throws NumberFormatException, and
            // a 0 throws IndexOutOfBoundsException.
            int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            return id != 0 && found.size() >= n && tap(found.get(n - 1));
        }
        int equals = step.indexOf('=');
        // The check is > 0, so a step starting with '=' is not a field step and falls through to a
        // text tap.
        if (equals > 0) {
            int id = activity.getResources().getIdentifier(step.substring(0, equals), "id", activity.getPackageName());
            // findViewById returns the first view with the id, whether or not it is visible.
            View field = id == 0 ? null : root.findViewById(id);
            if (field instanceof TextView) {
                field.requestFocus(); // as a tap on the field does: some fields act only on typing into the focused one
                ((TextView) field).setText(step.substring(equals + 1));
                return true;
            }
            return false;
        }
        // Anything else must equal a visible view's whole text, case and all.
        View view = find(root, step);
        return view != null && tap(view);
    }

    /** Taps the view or its nearest clickable parent; played when that one was clickable and enabled. */
    private static boolean tap(View view) {
        // Climbs to the nearest clickable ancestor, the way a touch on a row's label reaches the
        // row.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null || !view.isEnabled()) {
            return false;
        }
        view.performClick();
        return true;
    }

    /** The visible views with the id, in screen order. */
    private static void withId(View view, int id, List<View> found) {
        // An invisible or gone view hides its whole subtree, matches included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withId(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The last view showing the text (a bottom bar or a row comes after a title that says the same). */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Children are walked last to first, and each child's subtree before the view itself, so
        // the first hit is the last match in screen order.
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
            // Needs an explicit component. nextScreen only returns intents that have one.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible before it is
            // returned.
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
        Dialog dialog = dialogOf(activity);
        if (dialog != null) {
            // Dialog texts come after the activity's own, behind a "[dialog]" marker.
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
        // Empty texts are skipped. Newlines become spaces so each text prints on one line.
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
