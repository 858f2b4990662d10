/*
 * Robolectric tests for offers: the offers tab with category tabs, paging and pull to refresh;
 * offer details with retry, share, an FAQ link and reload on a local broadcast; the FAQ, terms,
 * claim terms, card terms and steps screens; and the gift card flow of number entry or scan, PIN
 * and balance, with its validation. Each test starts a local API server with fixtures for the
 * paths it needs, and some stop it and start another partway through to change what the same path
 * answers. The public host, launch and texts helpers are shared with other test classes, and
 * postedPages reads which list pages were requested.
 */
package com.galnoto.shukran.modules.offers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.fragment.OffersFragment;
import com.galnoto.shukran.modules.offers.activity.CBCCFAQAndTandMActivity;
import com.galnoto.shukran.modules.offers.activity.FAQAndTandMActivity;
import com.galnoto.shukran.modules.offers.activity.GiftCardNumberActivity;
import com.galnoto.shukran.modules.offers.activity.GiftCardPinActivity;
import com.galnoto.shukran.modules.offers.activity.GiftCardSuccessActivity;
import com.galnoto.shukran.modules.offers.activity.ScanGiftCardActivity;
import com.galnoto.shukran.modules.offers.activity.StepsToApplyActivity;
import com.galnoto.shukran.modules.commons.widgets.OtpView;
import com.galnoto.shukran.modules.offers.fragments.GiftCardPinBottomSheetFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ShukranApiServer;
import barcode.ScannedBarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    /**
     * Assigned at the start of every test and replaced when a test restarts it; stopApi stops
     * whichever one is current.
     */
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * commitNow adds the fragment to the content view synchronously, so its view exists before the
     * settle that runs ahead of the return.
     */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.settle();
        return activity;
    }

    /**
     * Extras come as key then value and each pair goes in as a string extra, so an odd count
     * throws ArrayIndexOutOfBoundsException on the last key. For example
     * launch(OfferDetailsActivity.class, "click_path", "offers/details/101") starts the activity
     * with one extra, and no extras give a plain explicit intent.
     */
    public static <T extends Activity> T launch(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Unlike the HomeActivityTest helper, this one puts a pipe only between entries and skips
     * empty texts, so visible texts "A", "" and "B" give "A|B", and a tree with no text gives "".
     */
    public static String texts(View view) {
        List<String> all = new ArrayList<>();
        collect(view, all);
        return String.join("|", all);
    }

    /**
     * A view that is not visible cuts off its whole subtree; TextView subclasses such as buttons
     * count as text.
     */
    private static void collect(View view, List<String> all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    private List<String> postedPages(String path) {
        List<String> pages = new ArrayList<>();
        for (String request : server.recorded()) {
            if (request.startsWith("POST /api/v1/" + path + " ")) {
                String body = request.replace("\\u003d", "=");
                pages.add(body.substring(body.indexOf("page=")));
            }
        }
        return pages;
    }

    @Test
    public void offersTabShowsCategoriesAndOffersAndATapOpensTheOffer() throws Exception {
        server = TestSupport.startApi();
        AppCompatActivity activity = host(OffersFragment.newInstance(null));

        // The tab layout must hold two category tabs with "Dining" second, and the first row of
        // the list must open the offer details with the offer's click path.
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Dining", tabs.getTabAt(1).getText().toString());
        RecyclerView list = activity.findViewById(R.id.offers_list);
        assertTrue(texts(list).contains("20% off all footwear"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("offers/details/101", next.getStringExtra("click_path"));
    }

    @Test
    public void offersListLoadsTheNextPageOnScrollAgainAfterPullToRefresh() throws Exception {
        StringBuilder hits = new StringBuilder();
        // Eight hits with ids 0 to 7 and nbPages 2; every page request gets the same fixture, so
        // two pages give 16 rows.
        for (int i = 0; i < 8; i++) {
            hits.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"Offer ").append(i).append("\"}");
        }
        server = TestSupport.startApi("api/v1/offers/list/all.json", "{\"nbPages\":2,\"hits\":[" + hits + "]}");
        AppCompatActivity activity = host(OffersFragment.newInstance(null));
        RecyclerView list = activity.findViewById(R.id.offers_list);
        // Opening the fragment requests only page 0, and a scroll far past the end must request
        // page 1.
        assertEquals(List.of("page=0\"}"), postedPages("offers/list/all"));
        list.scrollBy(0, 10000);
        TestSupport.settle();
        assertEquals(List.of("page=0\"}", "page=1\"}"), postedPages("offers/list/all"));
        assertEquals(16, list.getAdapter().getItemCount());
        // After scrolling back to the top, onRefresh is called on the inner fragment, the first
        // child fragment of the hosted one, in place of a pull gesture.
        list.scrollBy(0, -10000);

        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0)).onRefresh();
        TestSupport.settle();
        list.scrollBy(0, 10000);
        TestSupport.settle();
        // After the refresh, another scroll to the end must again ask for page 0 then page 1, so a
        // refresh has to restart paging from the first page.
        assertEquals(List.of("page=0\"}", "page=1\"}", "page=0\"}", "page=1\"}"), postedPages("offers/list/all"));
    }

    @Test
    public void offerDetailsShowComponentsShareRetryFaqWidgetAndReloadOnBackPress() throws Exception {
        // The normal details fixture is nulled and a body is stored under a 503 name, so the first
        // load must show the error state with the retry button visible.
        server = TestSupport.startApi("api/v1/offers/details/101.json", null,
                "api/v1/offers/details/101.503.json", "{\"message\":\"Down\"}");
        OfferDetailsActivity activity = launch(OfferDetailsActivity.class, "click_path", "offers/details/101");
        View retry = activity.findViewById(R.id.button_error_action);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // A fresh default server replaces the failing one before the retry, so the retry must load
        // the real components into the container.
        server.stop();
        server = TestSupport.startApi();
        retry.performClick();
        TestSupport.settle();
        ViewGroup container = activity.findViewById(R.id.container);
        assertTrue(texts(container).contains("Show your Shukran card at the till to get 20% off all footwear."));

        // The share item must start a chooser whose inner intent's text is the server base URL
        // plus the offer's share path.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl() + "share/offers/101", share.getStringExtra(Intent.EXTRA_TEXT));

        // The text-with-icon component must link to the FAQ screen with the pages/faq click path.
        container.findViewById(R.id.tv_comp_text_icon_text).performClick();
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(FAQAndTandMActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("pages/faq", faq.getStringExtra("click_path"));

        // A third server answers the details path with a single text component; the reload
        // broadcast must refetch, and the exact match on "Redeemed." shows the old components were
        // removed rather than kept alongside.
        server.stop();
        server = TestSupport.startApi("api/v1/offers/details/101.json", "{\"data\":[{\"component\":\"ComponentDetailsText\","
                + "\"sub_type\":\"ComponentDetailsText\",\"data\":{\"description\":\"Redeemed.\"}}]}");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("filter_reload_on_back_press"));
        TestSupport.settle();
        assertEquals("Redeemed.", texts(container));
    }

    @Test
    public void faqTermsClaimsCbccTermsAndStepsScreensListTheirRows() throws Exception {
        // Fixtures are given only for claim terms, card terms and steps, so the FAQ and terms
        // texts come from the server's other fixtures. Each fixture has its own shape: claim
        // descriptions are an array, card terms use title and description, and steps use title and
        // desc.
        server = TestSupport.startApi(
                "api/v1/pages/terms/claim.json", "{\"data\":[{\"description\":[\"Claims within 30 days.\"]}]}",
                "api/v1/pages/cbcc-terms.json", "{\"data\":[{\"title\":\"Annual fee\",\"description\":\"Free for life.\"}]}",
                "api/v1/pages/steps_to_apply.json", "{\"data\":[{\"title\":\"Apply online\",\"desc\":\"Fill in the form.\"}]}");
        assertTrue(texts(launch(FAQAndTandMActivity.class, "click_path", "pages/faq").findViewById(R.id.events_list))
                .contains("How do I use an offer?|Show your Shukran card at the till."));
        assertTrue(texts(launch(FAQAndTandMActivity.class, "click_path", "pages/terms").findViewById(R.id.events_list))
                .contains("Offers are valid while stocks last.|Shukran may change an offer at any time."));
        // The claim terms screen must open with its own heading string before the first
        // description.
        FAQAndTandMActivity claims = launch(FAQAndTandMActivity.class, "click_path", "pages/terms/claim");
        assertTrue(texts(claims.findViewById(R.id.events_list))
                .startsWith(claims.getString(R.string.claim_terms_and_cond) + "|Claims within 30 days."));
        assertTrue(texts(launch(CBCCFAQAndTandMActivity.class, "click_path", "pages/cbcc-terms").findViewById(R.id.events_list))
                .contains("Annual fee|Free for life."));
        assertTrue(texts(launch(StepsToApplyActivity.class, "click_path", "pages/steps_to_apply").findViewById(R.id.events_list))
                .contains("Apply online|Fill in the form."));
    }

    @Test
    public void giftCardNumberThenPinShowsTheBalance() throws Exception {
        // The balance fixture answers with a balance, an expiry date and success true.
        server = TestSupport.startApi("api/v1/giftcard/balance.json",
                "{\"data\":{\"balance\":\"AED 150.00\",\"expire_date\":\"31 Dec 2030\",\"success\":true}}");
        GiftCardNumberActivity numberScreen = launch(GiftCardNumberActivity.class);
        TextView number = numberScreen.findViewById(R.id.giftCardNumber);
        // Typing 25 digits must show them in five groups of five separated by spaces, yet the PIN
        // screen's GiftCardNumber extra must carry the 25 digits without spaces.
        number.setText("1234567890123456789012345");
        assertEquals("12345 67890 12345 67890 12345", number.getText().toString());
        View next = numberScreen.findViewById(R.id.giftCardButtonContinue);
        assertTrue(next.isEnabled());
        next.performClick();
        Intent pinIntent = shadowOf(numberScreen).getNextStartedActivity();
        assertEquals("1234567890123456789012345", pinIntent.getStringExtra("GiftCardNumber"));

        GiftCardPinActivity pinScreen = Robolectric.buildActivity(GiftCardPinActivity.class, pinIntent).setup().get();
        // The where-is-PIN link must add the bottom sheet as the screen's first fragment.
        pinScreen.findViewById(R.id.textWhereIsPin).performClick();
        TestSupport.settle();
        assertTrue(pinScreen.getSupportFragmentManager().getFragments().get(0) instanceof GiftCardPinBottomSheetFragment);
        ((OtpView) pinScreen.findViewById(R.id.textBalance)).setOTP("4321");
        // Checking the balance must post card_no then pin_code in exactly this JSON, then start
        // the success screen, which must show the balance followed by the expiry.
        pinScreen.findViewById(R.id.buttonCheckBalance).performClick();
        TestSupport.settle();
        assertTrue(server.recorded().contains("POST /api/v1/giftcard/balance {\"card_no\":\"1234567890123456789012345\",\"pin_code\":\"4321\"}"));
        Intent success = shadowOf(pinScreen).getNextStartedActivity();
        assertEquals(GiftCardSuccessActivity.class.getName(), success.getComponent().getClassName());
        GiftCardSuccessActivity successScreen = Robolectric.buildActivity(GiftCardSuccessActivity.class, success).setup().get();
        assertTrue(texts(successScreen.getWindow().getDecorView()).contains("AED 150.00|31 Dec 2030"));
    }

    @Test
    public void giftCardNumberAndPinValidation() throws Exception {
        // The balance path answers with a 400 carrying "Wrong PIN", used at the end of the test.
        server = TestSupport.startApi("api/v1/giftcard/balance.json", null, "api/v1/giftcard/balance.400.json", "{\"message\":\"Wrong PIN\"}");
        GiftCardNumberActivity numberScreen = launch(GiftCardNumberActivity.class);
        TextInputLayout input = numberScreen.findViewById(R.id.giftCardNumberInput);
        View next = numberScreen.findViewById(R.id.giftCardButtonContinue);
        // performClick still calls the click listener on a disabled view, which is how the "Empty"
        // and "Invalid" errors are reached while the button stays disabled; an 8-digit number must
        // give "Invalid" and start nothing.
        assertFalse(next.isEnabled());
        next.performClick();
        assertEquals("Empty", input.getError().toString());
        ((TextView) numberScreen.findViewById(R.id.giftCardNumber)).setText("12345678");
        assertFalse(next.isEnabled());
        next.performClick();
        assertEquals("Invalid", input.getError().toString());
        assertEquals(null, shadowOf(numberScreen).getNextStartedActivity());

        // The PIN screen is launched directly with the card number under the key the number screen
        // uses.
        GiftCardPinActivity pinScreen = launch(GiftCardPinActivity.class, "GiftCardNumber", "1234567890123456789012345");
        TextInputLayout pinInput = pinScreen.findViewById(R.id.giftCardNumberInput);
        pinScreen.findViewById(R.id.buttonCheckBalance).performClick();
        assertEquals("Empty", pinInput.getError().toString());
        ((TextView) pinScreen.findViewById(R.id.otp_one_edit_text)).setText("4");
        ((TextView) pinScreen.findViewById(R.id.otp_two_edit_text)).setText("3");
        // Two filled OTP boxes give "Invalid"; a full PIN reaches the server, whose 400 must keep
        // the screen in place and show "Wrong PIN" inside its first fragment's view.
        pinScreen.findViewById(R.id.buttonCheckBalance).performClick();
        assertEquals("Invalid", pinInput.getError().toString());
        ((OtpView) pinScreen.findViewById(R.id.textBalance)).setOTP("4321");
        pinScreen.findViewById(R.id.buttonCheckBalance).performClick();
        TestSupport.settle();
        assertEquals(null, shadowOf(pinScreen).getNextStartedActivity());
        assertTrue(texts(pinScreen.getSupportFragmentManager().getFragments().get(0).requireView()).contains("Wrong PIN"));
    }

    @Test
    public void scannedGiftCardFillsTheNumberAndManualEntryCancels() throws Exception {
        server = TestSupport.startApi();
        GiftCardNumberActivity numberScreen = launch(GiftCardNumberActivity.class);
        numberScreen.findViewById(R.id.giftCardScanCard).performClick();
        Intent scan = shadowOf(numberScreen).getNextStartedActivity();
        ScanGiftCardActivity scanner = Robolectric.buildActivity(ScanGiftCardActivity.class, scan).setup().get();
        // A 5-digit code is scanned before the 25-digit one; after settling the scanner must have
        // finished with RESULT_OK, and the number screen must end up with the 25-digit code.
        scanner.onBarcodeDetected(new ScannedBarcode("12345"));
        scanner.onBarcodeDetected(new ScannedBarcode("9876543210987654321098765"));
        TestSupport.settle();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Handing the scanner's result intent to the number screen delivers the result; the field
        // must show the code grouped by five and the continue button must read the confirm string.
        shadowOf(numberScreen).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("98765 43210 98765 43210 98765", ((TextView) numberScreen.findViewById(R.id.giftCardNumber)).getText().toString());
        assertEquals(numberScreen.getString(R.string.text_confirm), ((TextView) numberScreen.findViewById(R.id.giftCardButtonContinue)).getText());

        // A new scanner is built from the same intent; its manual-entry link must cancel, and
        // delivering that cancel with no data must clear the number filled by the earlier scan.
        scanner = Robolectric.buildActivity(ScanGiftCardActivity.class, scan).setup().get();
        scanner.findViewById(R.id.text_enter_card_details).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        shadowOf(numberScreen).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("", ((TextView) numberScreen.findViewById(R.id.giftCardNumber)).getText().toString());
    }
}
