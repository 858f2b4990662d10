/*
 * Robolectric tests walk the onboarding flows against the local API server: mobile lookup,
 * password and OTP sign-in, sign-up, profile completion, sign-out, and the input error each form
 * shows. Helpers launch and settle an activity, type into a field and click, poll a condition with
 * until, and read a TextInputLayout's error; the other tests in this package reuse launch and
 * until. The server's request log is checked by index, so each test's steps must run in the order
 * written. assertMember checks a finished sign-in through the tokens and user hash stored by
 * ConfigurationManager and PreferencesManager.
 */
package com.galnoto.shukran.modules.onboarding.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.commons.base.OnBoardingBaseActivity.StateActionConstants;
import com.galnoto.shukran.modules.home.activity.HomeActivity;
import com.galnoto.shukran.modules.onboarding.State;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.FingerPrintUtil;
import com.galnoto.shukran.utils.PreferencesManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import apiserver.ShukranApiServer;
import io.branch.referral.Branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guest -> Lookup -> password / OTP -> member, sign-out, and the input errors of the onboarding forms. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ShukranApiServer server;

    @Before
    public void startBranch() {
        Branch.getAutoInstance(RuntimeEnvironment.getApplication()); // as the splash does in every run of the app
    }

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Package-private and static so other test classes can reuse it; a null intent is passed where
     * the screen needs no extras.
     */
    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Settling after the click lets both the local check and any request it sends finish before
     * the caller asserts.
     */
    static void enter(Activity activity, int editId, String text, int buttonId) {
        ((EditText) activity.findViewById(editId)).setText(text);
        activity.findViewById(buttonId).performClick();
        TestSupport.settle();
    }

    /** Settles until done holds: the stand-in's first answers may take longer than one quiet spell */
    static void until(BooleanSupplier done) {
        // At most 30 settles; if the condition never holds, until returns without failing and the
        // next assertion reports it.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            TestSupport.settle();
        }
    }

    /**
     * Gives null when the field has no error, so callers can poll for an error to appear.
     */
    static String error(Activity activity, int inputId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(inputId)).getError();
        return error == null ? null : error.toString();
    }

    private LookupActivity lookUpMobile() {
        // The dial code is set before the form opens, and the identifier is then entered without
        // it.
        ConfigurationManager.getInstance().setDialCode("+971");
        LookupActivity lookup = launch(LookupActivity.class, null);
        enter(lookup, R.id.edit_identifier, "501234567", R.id.button_continue);
        // The password field appears only after the lookup reply for a known member, so its
        // presence shows that the reply was handled.
        until(() -> lookup.findViewById(R.id.edit_password) != null);
        return lookup;
    }

    private void assertMember(Activity activity) {
        // Waiting for a started activity first means the sign-in reply has been handled before the
        // stored values are read.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(ConfigurationManager.getInstance().isGuestUser());
        // These values must match the server's sign-in answer: access token, its type Bearer,
        // refresh token and user hash.
        assertEquals("member-access-token", PreferencesManager.getString(app, ConfigurationManager.ACCESS_TOKEN));
        assertEquals("Bearer", PreferencesManager.getString(app, ConfigurationManager.ACCESS_TOKEN_TYPE));
        assertEquals("member-refresh-token", ConfigurationManager.getInstance().getRefreshToken());
        assertEquals("hash-1001", ConfigurationManager.getInstance().getUserHash());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordSignInStoresTheTokenAndSignOutClearsIt() throws Exception {
        server = TestSupport.startApi();
        LookupActivity lookup = lookUpMobile();
        assertTrue(server.recorded().get(0).contains("501234567"));
        enter(lookup, R.id.edit_password, "Secret123", R.id.button_continue);
        assertMember(lookup);
        // The login POST at index 1 carries the lookup-token that the lookup reply at index 0
        // handed out.
        assertTrue(server.recorded().get(1).startsWith("POST /api/v1/oauth/login") && server.recorded().get(1).contains("lookup-token"));
        // The login event logged on the Branch instance carries the member's membership number.
        assertTrue(Branch.getAutoInstance(lookup).loggedEvents.contains("Login {MembershipNo=6000100010001001}"));
        assertTrue(lookup.isFinishing());

        // sign-out clears what sign-in stored; the refresh token and the id stay while fingerprint sign-in is on
        Context app = RuntimeEnvironment.getApplication();
        // With fingerprint sign-in on, clearUserData makes the user a guest and empties the hash
        // but keeps the refresh token and user_id 1001; with it off both are cleared and user_id
        // reads 0.
        FingerPrintUtil.setFingerPrintStatus(app, true);
        ConfigurationManager.getInstance().clearUserData();
        assertTrue(ConfigurationManager.getInstance().isGuestUser());
        assertTrue(TextUtils.isEmpty(ConfigurationManager.getInstance().getUserHash()));
        assertEquals("member-refresh-token", ConfigurationManager.getInstance().getRefreshToken());
        assertEquals(1001, PreferencesManager.getInt(app, "user_id"));
        FingerPrintUtil.setFingerPrintStatus(app, false);
        ConfigurationManager.getInstance().clearUserData();
        assertTrue(TextUtils.isEmpty(ConfigurationManager.getInstance().getRefreshToken()));
        assertEquals(0, PreferencesManager.getInt(app, "user_id"));
    }

    @Test
    public void otpSignInStoresTheToken() throws Exception {
        server = TestSupport.startApi();
        LookupActivity lookup = lookUpMobile();
        lookup.findViewById(R.id.text_login_otp).performClick();
        // Robolectric records the started OTP screen without running it, so the test launches
        // VerifyAccountActivity itself with the captured intent.
        Intent otp = shadowOf(lookup).getNextStartedActivity();
        VerifyAccountActivity verify = launch(VerifyAccountActivity.class, otp);
        // Two recorded requests, the lookup and the code sending, plus a shown message mean the
        // screen is ready, which makes index 2 the validate call.
        until(() -> server.recorded().size() == 2 && ((android.widget.TextView) verify.findViewById(R.id.text_otp_message)).length() > 0);
        assertEquals("We have sent a 4-digit code to your mobile number",
                ((android.widget.TextView) verify.findViewById(R.id.text_otp_message)).getText().toString());
        enter(verify, R.id.edit_otp, "1234", R.id.button_verify);
        assertMember(verify);
        assertTrue(server.recorded().get(2).startsWith("POST /api/v1/otp/login/validate") && server.recorded().get(2).contains("1234"));
    }

    /** Fills the profile form, ticks the two consent boxes, submits and answers the marketing question yes. */
    private static void submitProfile(CompleteYourProfileActivity profile, String email) {
        ((EditText) profile.findViewById(R.id.edit_email)).setText(email);
        ((EditText) profile.findViewById(R.id.edit_password)).setText("Secret123");
        // Both boxes are ticked, and the posted body must carry consent_submit and is_pdpl_checked
        // as YES.
        profile.findViewById(R.id.check_terms).performClick();
        profile.findViewById(R.id.check_pdpl).performClick();
        profile.findViewById(R.id.button_submit).performClick();
        TestSupport.settle();
        // The positive button of the latest dialog answers the marketing question yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
        TestSupport.settle();
    }

    @Test
    public void anUnknownNumberSignsUpAndAMemberWithAnIncompleteProfileCompletesIt() throws Exception {
        server = TestSupport.startApi();
        ConfigurationManager.getInstance().setDialCode("+971");
        LookupActivity lookup = launch(LookupActivity.class, null);
        enter(lookup, R.id.edit_identifier, "509876543", R.id.button_continue);
        // An unknown number makes lookup start the next screen instead of showing a password
        // field, so the test waits for a started activity.
        until(() -> shadowOf(lookup).peekNextStartedActivity() != null);
        CreateAccountActivity create = launch(CreateAccountActivity.class, shadowOf(lookup).getNextStartedActivity());
        create.findViewById(R.id.button_create_account).performClick();
        until(() -> shadowOf(create).peekNextStartedActivity() != null);
        CompleteYourProfileActivity signUp = launch(CompleteYourProfileActivity.class, shadowOf(create).getNextStartedActivity());
        // The mobile number carries over from lookup through the create-account intent into the
        // profile form.
        assertEquals("509876543", ((EditText) signUp.findViewById(R.id.edit_mobile)).getText().toString());
        ((EditText) signUp.findViewById(R.id.edit_name)).setText("Lina Saeed");
        submitProfile(signUp, "lina@example.com");
        until(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        // The last recorded request is read, because the number of requests sent before it may
        // vary.
        String posted = server.recorded().get(server.recorded().size() - 1);
        assertTrue(posted, posted.startsWith("POST /api/v1/sign-up ") && posted.contains("\"name\":\"Lina Saeed\"")
                && posted.contains("\"consent_submit\":\"YES\"") && posted.contains("\"is_pdpl_checked\":\"YES\""));
        assertEquals(VerifyAccountActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        // Sign-up leads to verification and leaves the user a guest until that is done.
        assertTrue(ConfigurationManager.getInstance().isGuestUser());

        LookupActivity member = launch(LookupActivity.class, null);
        enter(member, R.id.edit_identifier, "502345678", R.id.button_continue);
        // This number belongs to a member with an incomplete profile: after the password, the
        // profile form opens with the name from the server already filled in.
        until(() -> member.findViewById(R.id.edit_password) != null);
        enter(member, R.id.edit_password, "Secret123", R.id.button_continue);
        until(() -> shadowOf(member).peekNextStartedActivity() != null);
        CompleteYourProfileActivity complete = launch(CompleteYourProfileActivity.class, shadowOf(member).getNextStartedActivity());
        assertEquals("Omar", ((EditText) complete.findViewById(R.id.edit_name)).getText().toString());
        submitProfile(complete, "omar@example.com");
        until(() -> shadowOf(complete).peekNextStartedActivity() != null);
        // For an existing member the form posts to the complete-profile endpoint, not to sign-up,
        // and then opens HomeActivity.
        assertTrue(server.recorded().get(server.recorded().size() - 1).startsWith("POST /api/v1/user/complete/profile "));
        assertEquals(HomeActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachFormShowsItsInputError() throws Exception {
        // Only the validate call is replaced: index gets null and a 422 body whose message becomes
        // the OTP field's error.
        server = TestSupport.startApi("api/v1/otp/login/validate.json", null,
                "api/v1/otp/login/validate.422.json", "{\"message\":\"The code is not valid\"}");
        LookupActivity lookup = launch(LookupActivity.class, null);
        // An empty identifier is rejected on the device, before any request is sent.
        enter(lookup, R.id.edit_identifier, "", R.id.button_continue);
        assertEquals(lookup.getString(R.string.onboarding_error_empty_mobile), error(lookup, R.id.input_identifier));
        enter(lookup, R.id.edit_identifier, "501234567", R.id.button_continue);
        until(() -> lookup.findViewById(R.id.edit_password) != null);
        enter(lookup, R.id.edit_password, "", R.id.button_continue);
        assertEquals(lookup.getString(R.string.onboarding_error_empty_password), error(lookup, R.id.input_password));
        // Only the lookup reached the server; the empty password was rejected before any login
        // request.
        assertEquals(1, server.recorded().size());

        // The bundle supplies the action and the temporary token that lookup would normally pass,
        // so the screen can be opened on its own.
        Bundle bundle = new Bundle();
        bundle.putString(StateActionConstants.KEY_ACTION, StateActionConstants.ACTION_LOGIN_OTP);
        bundle.putString(StateActionConstants.KEY_TEMP_TOKEN, "lookup-token");
        VerifyAccountActivity verify = launch(VerifyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyAccountActivity.class).putExtra("state_bundle", bundle));
        enter(verify, R.id.edit_otp, "", R.id.button_verify);
        assertEquals(verify.getString(R.string.verify_error_empty_otp), error(verify, R.id.input_otp));
        enter(verify, R.id.edit_otp, "12", R.id.button_verify);
        // Two digits fail the length check, and the message is formatted with the required length
        // of 4.
        assertEquals(verify.getString(R.string.verify_error_invalid_otp, 4), error(verify, R.id.input_otp));
        enter(verify, R.id.edit_otp, "9999", R.id.button_verify);
        // A well-formed code passes the local checks, so the error appears only once the server's
        // 422 reply arrives, and the user stays a guest.
        until(() -> error(verify, R.id.input_otp) != null);
        assertEquals("The code is not valid", error(verify, R.id.input_otp));
        assertTrue(ConfigurationManager.getInstance().isGuestUser());

        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class)
                        .putExtra(ForgotPasswordActivity.EXTRA_STATE, State.FORGOT_PASSWORD_EMAIL.getId()));
        enter(forgot, R.id.edit_identifier, "", R.id.button_continue);
        assertEquals(forgot.getString(R.string.onboarding_error_empty_email), error(forgot, R.id.input_identifier));

        // The profile form opened without an intent still checks its name field before submitting.
        CompleteYourProfileActivity profile = launch(CompleteYourProfileActivity.class, null);
        enter(profile, R.id.edit_name, "", R.id.button_submit);
        assertEquals(profile.getString(R.string.onboarding_error_empty_name), error(profile, R.id.input_name));
    }
}
