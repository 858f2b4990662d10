/*
 * Exercises promotion details and the partner loyalty flows (number look-up, OTP, conversion,
 * points dialog) against a local API server that serves canned JSON per request path. A .503 or
 * .400 path name gives the error reply the tests expect. PARTNER and VERIFIED are filled in with
 * String.format to vary the validation type and the verification state between runs. Tests swap
 * servers mid-test by stopping the current one and starting another, so a retry or relaunch sees
 * new replies; @After stops whichever is current. Text checks use OffersTest.texts, which joins
 * visible text with '|', as the expected strings show.
 */
package com.galnoto.shukran.modules.promotions;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.commons.widgets.CustomOtpLengthView;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyConverterActivity;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyMobileVerifyActivity;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyOtpVerificationActivity;
import com.galnoto.shukran.modules.promotions.activity.LoyaltySuccessActivity;
import com.galnoto.shukran.modules.promotions.activity.PartnerPointConversionActivity;
import com.galnoto.shukran.modules.promotions.activity.PromotionsDetailActivity;
import com.galnoto.shukran.modules.promotions.fragments.ShukranPointsDialogFragment;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import apiserver.ShukranApiServer;

import static com.galnoto.shukran.modules.offers.OffersTest.launch;
import static com.galnoto.shukran.modules.offers.OffersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    /**
     * %s is conversion_validation_type, which the tests fill with phone or card. The one
     * phone_country entry gives +966 and a mobile_no_length of 9, which the number checks below
     * rely on: 5 digits are refused and 9 accepted.
     */
    private static final String PARTNER = "{\"data\":{\"click_path\":\"coalition/verify/mobily\",\"title\":\"Link Mobily\","
            + "\"sub_title\":\"Enter your Mobily number\",\"logo\":\"\",\"mobile_number\":\"\",\"input_min_length\":\"10\","
            + "\"conversion_validation_type\":\"%s\",\"phone_country\":[{\"id\":1,\"iso_code\":\"SA\",\"code\":\"+966\","
            + "\"phone_place_holder\":\"5XXXXXXXX\",\"flag\":\"\",\"mobile_no_length\":9}]}}";
    /**
     * %s is the state the verify call returns. GENERIC_FORCE_OTP leads to the OTP screen,
     * IGNORE_OTP to conversion via data_path, and an empty state in on-change mode to a result
     * returned to the caller. tok-1 is the token later expected in those intents.
     */
    private static final String VERIFIED = "{\"data\":{\"success\":true,\"identification_token\":\"tok-1\",\"state\":\"%s\","
            + "\"data_path\":\"coalition/convert/screen\",\"type\":\"\"}}";
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Wraps data unchanged as one component object, with component and sub_type both set to type;
     * component("X", "{}") gives {"component":"X","sub_type":"X","data":{}}.
     */
    private static String component(String type, String data) {
        return "{\"component\":\"" + type + "\",\"sub_type\":\"" + type + "\",\"data\":" + data + "}";
    }

    /**
     * Takes the first fragment of the support fragment manager, which in these tests is the dialog
     * on screen, and joins its text; it throws if no fragment was added.
     */
    private static String dialogText(AppCompatActivity activity) {
        return texts(activity.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void promotionDetailsShowComponentsShareAndRetry() throws Exception {
        // The first server only has a failing details reply, so the screen must show its retry
        // button instead of content.
        server = TestSupport.startApi("api/v1/promotions/5.503.json", "{\"message\":\"Down\"}");
        PromotionsDetailActivity activity = launch(PromotionsDetailActivity.class, "click_path", "promotions/5", "arg_title", "Summer");
        View retry = activity.findViewById(R.id.button_error_action);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The server is swapped before retry is clicked, so the retried request gets the good
        // reply. ${BASE} in share_url becomes the new server's base URL, which the share check
        // below relies on.
        server.stop();
        server = TestSupport.startApi("api/v1/promotions/5.json", "{\"share_url\":\"${BASE}share/5\",\"data\":["
                + component("ComponentDetailsText", "{\"description\":\"Win 1,000 Shukrans.\"}") + "]}");
        retry.performClick();
        TestSupport.settle();
        assertEquals("Win 1,000 Shukrans.", texts(activity.findViewById(R.id.container)));
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // Sharing starts a chooser; the send intent that carries the text is nested in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl() + "share/5", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void partnerLookUpChecksTheNumberAndOpensOtpOrConversion() throws Exception {
        server = TestSupport.startApi("api/v1/coalition/details/mobily.json", String.format(PARTNER, "phone"),
                "api/v1/coalition/verify/mobily.json", String.format(VERIFIED, "GENERIC_FORCE_OTP"));
        LoyaltyMobileVerifyActivity lookUp = launch(LoyaltyMobileVerifyActivity.class, "arg_partner_code", "mobily", "arg_partner_mode", "phone");
        assertTrue(texts(lookUp.findViewById(R.id.parentLayout)).startsWith("Link Mobily|Enter your Mobily number|+966"));
        TextInputLayout phone = lookUp.findViewById(R.id.inputPhone);
        View next = lookUp.findViewById(R.id.buttonContinue);
        // With nothing typed, the empty-mobile error appears and no request is made.
        next.performClick();
        assertEquals(lookUp.getString(R.string.error_empty_mobile), phone.getError().toString());
        ((TextView) lookUp.findViewById(R.id.editTextPhone)).setText("51234");
        // Five digits fall short of the 9 required by the country entry, so the invalid-number
        // error replaces the empty one.
        next.performClick();
        assertEquals(lookUp.getString(R.string.invalid_mobile_number), phone.getError().toString());
        ((TextView) lookUp.findViewById(R.id.editTextPhone)).setText("512345678");
        next.performClick();
        TestSupport.settle();
        // Only a valid number reaches the server. The recorded line must be the verify POST with a
        // JSON body.
        assertTrue(server.recorded().get(0).startsWith("POST /api/v1/coalition/verify/mobily {"));
        Intent otp = shadowOf(lookUp).getNextStartedActivity();
        assertEquals(LoyaltyOtpVerificationActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("tok-1", otp.getStringExtra("identification-token"));

        server.stop();
        // Card mode: 12345 is refused, and 1234567890 has the 10 characters set as
        // input_min_length in the template.
        server = TestSupport.startApi("api/v1/coalition/details/mobily.json", String.format(PARTNER, "card"),
                "api/v1/coalition/verify/mobily.json", String.format(VERIFIED, "IGNORE_OTP"));
        lookUp = launch(LoyaltyMobileVerifyActivity.class, "arg_partner_code", "mobily", "arg_partner_mode", "card");
        ((TextView) lookUp.findViewById(R.id.editTextCard)).setText("12345");
        lookUp.findViewById(R.id.buttonContinue).performClick();
        assertEquals(lookUp.getString(R.string.invalid_cbcc_card_number),
                ((TextInputLayout) lookUp.findViewById(R.id.inputCard)).getError().toString());
        ((TextView) lookUp.findViewById(R.id.editTextCard)).setText("1234567890");
        lookUp.findViewById(R.id.buttonContinue).performClick();
        TestSupport.settle();
        Intent conversion = shadowOf(lookUp).getNextStartedActivity();
        assertEquals(PartnerPointConversionActivity.class.getName(), conversion.getComponent().getClassName());
        assertEquals("coalition/convert/screen", conversion.getStringExtra("arg_data_path"));

        server.stop();
        server = TestSupport.startApi("api/v1/coalition/details/mobily.json", String.format(PARTNER, "phone"),
                "api/v1/coalition/verify/mobily.json", String.format(VERIFIED, ""));
        // loyalty_on_change starts the look-up without arg_partner_mode. With an empty verify
        // state, the activity must set RESULT_OK and return the token rather than start another
        // screen.
        Intent onChange = new Intent(lookUp, LoyaltyMobileVerifyActivity.class).putExtra("loyalty_on_change", true)
                .putExtra("arg_partner_code", "mobily");
        lookUp = Robolectric.buildActivity(LoyaltyMobileVerifyActivity.class, onChange).setup().get();
        TestSupport.settle();
        ((TextView) lookUp.findViewById(R.id.editTextPhone)).setText("512345678");
        lookUp.findViewById(R.id.buttonContinue).performClick();
        TestSupport.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(lookUp).getResultCode());
        assertEquals("tok-1", shadowOf(lookUp).getResultIntent().getStringExtra("identification-token"));
    }

    /**
     * Shared OTP setup. The default verify.json is mapped to null and then verifyPath/verifyJson
     * are added, so each caller decides how verify answers. The success test passes verify.json
     * itself, so the later pair must take effect. send.json sets otp_length to 4, which matches
     * the 4-digit code typed below.
     */
    private LoyaltyOtpVerificationActivity otpScreen(String verifyPath, String verifyJson) throws Exception {
        server = TestSupport.startApi("api/v1/generic/otp/verify.json", null, "api/v1/generic/otp/send.json", "{\"data\":{\"success\":true,\"title\":\"Verify\","
                + "\"message\":\"Enter the code we sent\",\"otp_length\":4,\"type\":\"\",\"data_path\":\"\"}}", verifyPath, verifyJson);
        // The start intent carries tok-1 and names LoyaltyMobileVerifyActivity by its canonical
        // class name.
        Intent intent = LoyaltyOtpVerificationActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), "tok-1",
                LoyaltyMobileVerifyActivity.class.getCanonicalName(), "", "");
        LoyaltyOtpVerificationActivity activity = Robolectric.buildActivity(LoyaltyOtpVerificationActivity.class, intent).setup().get();
        TestSupport.settle();
        ((CustomOtpLengthView) activity.findViewById(R.id.otp_view)).setOTP("1234");
        activity.findViewById(R.id.buttonContinue).performClick();
        TestSupport.settle();
        // Returns once the verify request has settled, so callers can inspect recorded requests,
        // started activities and dialogs.
        return activity;
    }

    @Test
    public void otpVerificationOutcomesOpenTheResultScreen() throws Exception {
        // Each of the four states, FAILED included, must open the result screen with the state
        // passed as arg_conversion_status. Every pass starts its own server and stops it at the
        // end, so @After only sees a stopped one.
        for (String state : new String[]{"SUCCESS", "PENDING", "FAILED", "COMPLETED"}) {
            LoyaltyOtpVerificationActivity activity = otpScreen("api/v1/generic/otp/verify.json", "{\"data\":{\"success\":true,"
                    + "\"state\":\"" + state + "\",\"title\":\"Transfer " + state + "\",\"description\":\"1,000 points\"}}");
            // contains is used instead of get(0) because the OTP send request is recorded on the
            // same server.
            assertTrue(server.recorded().contains("POST /api/v1/generic/otp/verify {\"token\":\"tok-1\",\"otp\":\"1234\"}"));
            Intent result = shadowOf(activity).getNextStartedActivity();
            assertEquals(state, result.getStringExtra("arg_conversion_status"));
            assertTrue(activity.isFinishing());
            LoyaltySuccessActivity success = Robolectric.buildActivity(LoyaltySuccessActivity.class, result).setup().get();
            assertTrue(texts(success.findViewById(R.id.textHeader)).equals("Transfer " + state));
            success.findViewById(R.id.buttonDone).performClick();
            assertTrue(success.isFinishing());
            server.stop();
        }
        // After all four passes, the first broadcast the app sent must be the promo details reload
        // action.
        assertEquals("filter_reload_promo_details", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void wrongOtpShowsItsErrorAndEachResendKeepsOneSmsReader() throws Exception {
        // A verify error must not start the result screen and must instead show the server's
        // message in a dialog fragment.
        LoyaltyOtpVerificationActivity activity = otpScreen("api/v1/generic/otp/verify.400.json", "{\"message\":\"Wrong code\"}");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(dialogText(activity).contains("Wrong code"));
        // Two quick resends must leave exactly one receiver registered for SMS_RETRIEVED_ACTION,
        // so resending must not stack SMS readers.
        activity.findViewById(R.id.text_resend_it_now).performClick();
        activity.findViewById(R.id.text_resend_it_now).performClick();
        TestSupport.settle();
        List<BroadcastReceiver> readers = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(SmsRetriever.SMS_RETRIEVED_ACTION)) {
                readers.add(wrapper.getBroadcastReceiver());
            }
        }
        assertEquals(1, readers.size());
    }

    @Test
    public void conversionScreensShowThePartnerComponents() throws Exception {
        // The choose path feeds LoyaltyConverterActivity and convert/screen feeds
        // PartnerPointConversionActivity. The minimum-balance component's title, balance and
        // description are expected in that order.
        server = TestSupport.startApi(
                "api/v1/coalition/choose/mobily.json", "{\"data\":[" + component("ComponentDetailsText", "{\"description\":\"Mobily points: 2,000\"}") + "]}",
                "api/v1/coalition/convert/screen.json", "{\"data\":[" + component("ComponentLoyaltyMinimumBalance",
                        "{\"title\":\"Not enough points\",\"balance\":500,\"description\":\"You need at least 500 points.\"}") + "]}");
        LoyaltyConverterActivity converter = launch(LoyaltyConverterActivity.class, "identification-token", "tok-1");
        assertEquals("Mobily points: 2,000", texts(converter.findViewById(R.id.container)));

        // The conversion intent comes from the companion helper, with tok-1 and the same data path
        // the IGNORE_OTP verify reply carried.
        PartnerPointConversionActivity conversion = Robolectric.buildActivity(PartnerPointConversionActivity.class,
                PartnerPointConversionActivity.Companion.getStartIntent(converter, "tok-1", "coalition/convert/screen")).setup().get();
        TestSupport.settle();
        assertEquals("Not enough points|500|You need at least 500 points.", texts(conversion.findViewById(R.id.container)));
        conversion.findViewById(R.id.buttonGoBack).performClick();
        assertTrue(conversion.isFinishing());
    }

    @Test
    public void pointsDialogReturnsTheChosenAmount() throws Exception {
        server = TestSupport.startApi();
        // A bare AppCompatActivity hosts the dialog, so the first fragment is this dialog and no
        // screen content gets in the way.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // The list is copied into a mutable ArrayList because List.of returns an immutable list.
        ShukranPointsDialogFragment.Companion.showDialog(activity.getSupportFragmentManager(), new ArrayList<>(List.of("500", "1000")),
                new ShukranPointsDialogFragment.CallbackListener() {
                    public void onItemClicked(String item) {
                        chosen.add(item);
                    }

                    public void onNoItemSelected() {
                        chosen.add("none");
                    }
                });
        TestSupport.settle();
        // Clicking child index 2 of container_points must report 1000 through onItemClicked, and
        // onNoItemSelected must not fire, since chosen would then also hold none.
        assertEquals("500|1000", dialogText(activity));
        ((android.view.ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.container_points)).getChildAt(2).performClick();
        assertEquals(List.of("1000"), chosen);
    }
}
