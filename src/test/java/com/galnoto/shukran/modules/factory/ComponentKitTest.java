/*
 * Renders widgets from component JSON the way screen presenters would, under Robolectric, and
 * checks what they show and which screen a tap opens. Each test first calls start, which brings up
 * the local API with the given arguments and builds a fresh Host activity. render then parses each
 * JSON string with the ComponentParser-backed Gson, asks ComponentKit for a widget by component
 * and sub_type, adds it to the host's vertical container and hands it its data. texts flattens
 * every visible, non-empty TextView under a view into one pipe-separated string in layout order,
 * and tap clicks a view and reports the next started activity. server and host are per-test fields
 * that every helper reads, and stopApi stops the server after each test.
 */
package com.galnoto.shukran.modules.factory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.repository.api.ComponentParser;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.accounts.activity.ReceiptsAndTransactionsActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammeDetailsActivity;
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.widgets.ComponentPartnerConversionView;
import com.galnoto.shukran.modules.commons.widgets.LinearCircularProgressBar;
import com.galnoto.shukran.modules.commons.widgets.ShukranInlineCalculator;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyConverterActivity;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyMobileVerifyActivity;
import com.galnoto.shukran.modules.promotions.activity.PartnerPointConversionActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each component family rendered from its component JSON through ComponentKit, as the screen presenters do. */
@RunWith(RobolectricTestRunner.class)
public class ComponentKitTest {
    /**
     * Bare BaseActivity that serves as the container contract for ComponentKit. It has no
     * presenter and no navigation bundle, and it ignores connectivity changes, so what a widget
     * shows comes from its component data and the API.
     */
    public static class Host extends BaseActivity implements ShukranContainerComponentContract {
        /**
         * The vertical layout that render fills. Tests clear it with removeAllViews between
         * scenarios, and item and texts read it by child index.
         */
        LinearLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            container = new LinearLayout(this);
            container.setOrientation(LinearLayout.VERTICAL);
            // Making container the content view is what lets host.findViewById reach widgets that
            // render adds later.
            setContentView(container);
        }

        @Override
        protected void onConnectivityChange(boolean isConnected) {
        }

        @Override
        protected ScopedPresenter getPresenter() {
            // Returning null leaves the activity without a presenter; none of these tests drives
            // one.
            return null;
        }

        @Override
        public AppCompatActivity getActivity() {
            return this;
        }

        @Override
        public Bundle getNavigationBundle() {
            // Widgets built against this host get no navigation extras.
            return null;
        }
    }

    /**
     * ComponentParser is registered for CommonComponentData, so every fromJson call here, in
     * render and in tests that parse directly, goes through that parser rather than Gson's
     * reflective mapping.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(CommonComponentData.class, new ComponentParser()).create();
    private ShukranApiServer server;
    private Host host;

    /**
     * Runs after every test and relies on start having set server, which is why each test calls
     * start before anything else.
     */
    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * The varargs go to TestSupport.startApi unchanged. Call sites pass them as alternating path
     * and JSON body pairs, or pass none at all.
     */
    private void start(String... api) throws Exception {
        server = TestSupport.startApi(api);
        // setup drives the activity through create, start and resume, so container exists and is
        // the content view before render touches it.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Both component and sub_type get the same name, and rest is appended after a comma, so it
     * must hold at least one JSON field. For example, c("X", "\"data\":{}") gives
     * {"component":"X","sub_type":"X","data":{}}. Tests that need a sub_type differing from the
     * component write the JSON out by hand.
     */
    private static String c(String subType, String rest) {
        return "{\"component\":\"" + subType + "\",\"sub_type\":\"" + subType + "\"," + rest + "}";
    }

    /** Adds each component (null when ComponentKit has no widget for it) and sets its data; returns the last view. */
    private View render(String... components) {
        // Each call builds a new kit over the same container, with host as the contract. Repeated
        // renders therefore append below what is already there unless the test cleared it first.
        ComponentKit kit = new ComponentKit(host.container, host);
        kit.setScreenName("Test");
        ShukranComponentContract view = null;
        for (String json : components) {
            CommonComponentData data = gson.fromJson(json, CommonComponentData.class);
            // The lookup uses both the component and the sub_type from the parsed data. A null
            // result means this JSON is skipped and nothing is added for it.
            view = kit.getView(data.getComponent(), data.getSubType());
            if (view != null) {
                // The widget goes into the container before its data is set, so the data arrives
                // at a view that is already in the hierarchy.
                host.container.addView(view.getView());
                view.setComponentData(data);
            }
        }
        // One settle after the whole batch lets pending work from every widget finish before the
        // caller asserts.
        TestSupport.settle();
        // Only the last component decides the return value: if it had no widget, the result is
        // null even when earlier components were added.
        return view == null ? null : view.getView();
    }

    private String texts() {
        return texts(host.container);
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE is skipped along with all its
     * children. A visible TextView, including buttons and edit fields since they extend it, adds
     * its text plus '|' when that text is non-empty. A visible group then recurses into each child
     * in index order. For a visible layout holding "Hi", an empty TextView and a gone "X", the
     * result is "Hi|".
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Only the view's own flag is checked; hidden ancestors are still covered because the
        // recursion never descends past them.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                all.append(((TextView) view).getText()).append('|');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps the view; returns the started screen's simple class name and its click_path extra. */
    private String tap(View view) {
        view.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is read exactly once.
        Intent next = shadowOf(host).getNextStartedActivity();
        // The regex strips everything up to the last dot, and string concatenation turns a missing
        // extra into "null". For example, com.x.InboxActivity with no click_path gives
        // "InboxActivity null".
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("click_path");
    }

    private String tap(int id) {
        // findViewById searches the whole host and returns the first match. Where ids repeat,
        // tests scope the lookup to one container child instead.
        return tap(host.findViewById(id));
    }

    /** The first item of the carousel that is the container's child n. */
    private View item(int n) {
        // Child n must hold the carousel RecyclerView with at least one laid-out item, because
        // getChildAt(0) reads an attached item view rather than an adapter position.
        return ((ViewGroup) host.container.getChildAt(n).findViewById(R.id.recycler_view_carousel)).getChildAt(0);
    }

    /**
     * Signed-in home. It renders the header, the card, a title and a second card whose data_path
     * is home/missing, then replaces them all with the guest header.
     */
    @Test
    public void headerAndCardShowTheMemberAndOpenTheirScreens() throws Exception {
        start();
        TestSupport.signIn("member-token");
        render(c("ComponentHomeHeader", "\"data_path\":\"home/inbox-status\",\"profile_data_path\":\"home/profile\""),
                c("ShukranDetailsHome", "\"data_path\":\"home/card\""),
                c("ComponentTitleHeader", "\"data\":{\"title\":\"Gold weekend\",\"tag\":\"New\"}"),
                c("ShukranDetailsHome", "\"data_path\":\"home/missing\""));
        // The expected string follows container order. Pieces such as "AED |120.5" come from
        // separate TextViews, so changing how a widget splits its text changes this string.
        assertEquals("Hi Sara|2,450|Shukrans = |AED 24.50|Wallet balance|AED |120.5|AED 10.0 expiring soon|Gold|"
                + "Gold till 31 Dec 2026|3 purchases to keep Gold|Gold weekend|New|", texts());
        assertEquals(View.VISIBLE, host.findViewById(R.id.img_inbox_state).getVisibility());
        // Four components were passed to render, yet three children are expected, so one of them
        // must leave no child in the container.
        assertEquals(3, host.container.getChildCount());

        // This card's click starts a React screen. It is checked by its moduleName and by the
        // actionPath in its initialProps bundle rather than through tap.
        host.findViewById(R.id.shukran_acc).performClick();
        Intent card = shadowOf(host).getNextStartedActivity();
        assertEquals("ReactApp", card.getStringExtra("moduleName"));
        assertEquals("shukran/details", card.getBundleExtra("initialProps").getString("actionPath"));
        assertEquals("ShukranPayDetailsActivity shukran-pay/details", tap(R.id.shukran_payacc));
        assertEquals("InboxActivity null", tap(R.id.img_header_signed_in_inbox));

        // Clearing first keeps the guest header's texts and button ids from mixing with the
        // signed-in widgets.
        host.container.removeAllViews();
        render(c("ComponentGuestView", "\"data_path\":\"\""));
        assertTrue(texts().contains("Let's get started"));
        assertEquals("LookupActivity null", tap(R.id.btn_get_started));
    }

    /**
     * The first render reads home/gold-progress; the progress/97 response that start registers
     * serves the second render.
     */
    @Test
    public void progressShowsTheMessageWithItsBoldPartAndCapsNearlyFullBars() throws Exception {
        start("api/v1/progress/97.json", "{\"data\":{\"progress\":97,\"message\":\"You are\\n97%\\nthere\"}}");
        View gold = render(c("ComponentGoldCircularProgress", "\"data_path\":\"home/gold-progress\""));
        TextView message = gold.findViewById(R.id.textGoldMessage);
        Spanned spanned = (Spanned) message.getText();
        // The first StyleSpan in the message marks its bold part, and that range is expected to
        // cover "60%\n".
        StyleSpan bold = spanned.getSpans(0, spanned.length(), StyleSpan.class)[0];
        assertEquals("60%\n", spanned.subSequence(spanned.getSpanStart(bold), spanned.getSpanEnd(bold)).toString());
        assertEquals("Valid till 31 Dec 2026", ((TextView) gold.findViewById(R.id.textGoldValidity)).getText().toString());
        // render appends here without clearing and returns only this second widget, so this
        // widget's bar is the one read. With progress 97 in the data, the bar is expected to
        // report 95.
        View nearlyFull = render(c("ComponentGoldCircularProgress", "\"data_path\":\"progress/97\""));
        assertEquals(95, ((LinearCircularProgressBar) nearlyFull.findViewById(R.id.viewGoldProgress)).getProgress());

        host.container.removeAllViews();
        // Inline data needs no API path, and only the message is expected as visible text.
        render(c("ComponentProgramProgress", "\"data\":{\"progress\":40,\"message\":\"Spend AED 600 more\"}"));
        assertEquals("Spend AED 600 more|", texts());
    }

    /**
     * Renders icons, highlights and two coupon carousels. The last coupon path answers with an
     * empty data array, and three container children are expected afterwards.
     */
    @Test
    public void carouselsListTheirItemsAndOpenThem() throws Exception {
        start("api/v1/coupons/none.json", "{\"data\":[]}");
        render(c("ComponentHomeIcons", "\"data_path\":\"home/icons\",\"payload\":{\"params\":\"home\"}"),
                c("CarouselHighlights", "\"data_path\":\"home/highlights\""),
                c("CarouselCoupons", "\"data_path\":\"home/coupons\""),
                c("CarouselCoupons", "\"data_path\":\"coupons/none\""));
        String shown = texts();
        // The whole string is the failure message. Only its start is fixed, so text after the
        // first coupon's "Expires in" is not compared.
        assertTrue(shown, shown.startsWith("Receipts|Gold benefits|Gift card balance|Coupons|20 % OFF|OFF|On your next Babyshop purchase|Expires in"));
        assertEquals(3, host.container.getChildCount());

        // item follows container order, so indexes 0 to 2 are the icons, the highlights and the
        // first coupon carousel.
        assertEquals("ReceiptsAndTransactionsActivity null", tap(item(0)));
        assertEquals("OfferDetailsActivity offers/details/101", tap(item(1)));
        assertEquals("CouponDetailsActivity coupons/11", tap(item(2)));
    }

    /**
     * Edge cases of the detail blocks: padded text, an empty description, an action with no
     * click_path, and a component name ComponentKit is not expected to know.
     */
    @Test
    public void detailBlocksShowTheirDataWrappedAsTheScreensAskAndOpenTheirLinks() throws Exception {
        start();
        render(c("ComponentDetailsText", "\"data\":{\"description\":\" Earn on every purchase \"}"),
                c("ComponentDetailsText", "\"data\":{\"description\":\"\"}"),
                c("TextIconTermsAndConditions", "\"data\":{\"text\":\"Terms\",\"click_path\":\"pages/terms\"}"),
                c("ComponentProgramBenefitsInline", "\"data\":{\"title\":\"Gold club\",\"description\":\"Free delivery\",\"click_path\":\"programmes/1\"}"),
                c("ComponentBtnAction", "\"data\":{\"title\":\"Visit\",\"click_path\":\"https://shop.example/\",\"is_external\":1}"),
                c("ComponentBtnAction", "\"data\":{\"title\":\"Hidden\"}"),
                c("ComponentUnknown", "\"data\":{}"));
        // The padded description appears trimmed. Nothing shows for the empty description, for the
        // "Hidden" button that has no click_path, or for ComponentUnknown.
        assertEquals("Earn on every purchase|Terms|Gold club|Free delivery|Visit|", texts());
        assertEquals("FAQAndTandMActivity pages/terms", tap(R.id.tv_comp_text_icon_text));
        // The child at index 3 is expected to be the external link. With is_external set, its
        // click starts ACTION_VIEW with the URL as data, not an app screen.
        host.container.getChildAt(3).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://shop.example/", web.getDataString());

        CommonComponentData list = gson.fromJson(c("ComponentDetailsText", "\"data\":{\"description\":\"In a list\"}"), CommonComponentData.class);
        // The single-argument ComponentKit, built without a host contract, produces the list
        // variant of the details text widget, which the additions factory then wraps.
        ShukranComponentContract inner = new ComponentKit(host.container).getView("ComponentList", "ComponentDetailsText");
        // COMPONENT_SEPARATOR yields a wrapper view, while any other name yields null, as the next
        // assertion shows.
        View wrapped = ComponentViewAdditionsFactory.getComponent(inner, "COMPONENT_SEPARATOR").getView();
        host.container.addView(wrapped);
        assertNull(ComponentViewAdditionsFactory.getComponent(inner, "OTHER"));
        ((ShukranViewAdditionsContract) wrapped).renderComponentData(list);
        // The data reaches the wrapper through renderComponentData, and the inner text is expected
        // to come first in its output.
        assertTrue(texts(wrapped).startsWith("In a list|"));
    }

    /**
     * Covers the receipt links, then the latest-receipts widget, then the Shukran Pay pair; each
     * opens its own list or detail screen.
     */
    @Test
    public void receiptsListTheLatestTransactionsAndOpenOne() throws Exception {
        start();
        render(c("TextIconReceiptsTransactions", "\"data\":{\"text\":\"Receipts\",\"click_path\":\"app:receipts\"}"),
                c("ComponentViewAllTransactions", "\"data\":{\"title\":\"All transactions\",\"action_path\":\"app:receipts_and_transactions\"}"));
        assertEquals("Receipts|All transactions|", texts());
        // The text-icon row passes its click_path on as the started screen's extra.
        assertEquals("ReceiptsAndTransactionsActivity app:receipts", tap(R.id.cv_text_icon));

        // This widget is appended under the two rows; texts is scoped to it, so the rows above are
        // left out.
        View receipts = render(c("ComponentReceiptsTransaction", "\"data_path\":\"user/receipts/latest\""));
        assertEquals("Transaction history|Brand|Earned|Spent|Bonus|Centrepoint|AED 200 | 06/12/2025|20|Invoice: T1|"
                + "Babyshop|AED 80 | 30/11/2025|8|Invoice: T2|View all|", texts(receipts));
        assertEquals(View.VISIBLE, receipts.findViewById(R.id.ll_view_all_trans).getVisibility());
        // Row 1 of the transaction list is expected to open the receipt at user/receipt/1.
        assertEquals("ReceiptDetailsActivity user/receipt/1", tap(((ViewGroup) receipts.findViewById(R.id.rv_transaction)).getChildAt(1)));
        assertEquals("ReceiptsAndTransactionsActivity null", tap(receipts.findViewById(R.id.ll_view_all_trans)));

        // the Shukran Pay screen's pair: the wallet balance card and its latest transactions
        host.container.removeAllViews();
        // wallet is the last widget rendered, the transactions list. Its view-all opens the
        // Shukran Pay receipts screen rather than the general one.
        View wallet = render(c("ShukranPayDetailsViewCard", "\"data_path\":\"shukran-pay/balance\""),
                c("ComponentReceiptsTransactionList", "\"data_path\":\"user/shukran-pay-transactions\""));
        assertEquals("Wallet balance|AED 120.5|AED 10.0 expiring soon|Spendable in the UAE|Shukran Pay|+ AED 50.0|Voucher added|"
                + "10/12/2025|Expires on 10/12/2026|Centrepoint|- AED 20.0|Purchase|05/12/2025|View all|", texts());
        assertEquals("SpayReceiptsAndTransactionsActivity null", tap(wallet.findViewById(R.id.ll_view_all_trans)));
        // The info icon shows its text in a separate window, outside container. The test therefore
        // reads Android's WindowManagerGlobal root view list by reflection and takes the last
        // root.
        host.findViewById(R.id.ivInfo).performClick();
        TestSupport.settle();
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        assertEquals("Your wallet balance can be spent in the country you chose.|", texts(windows.get(windows.size() - 1)));
    }

    /**
     * The calculator/down path is registered here for the failure step later in this test.
     */
    @Test
    public void calculatorSendsTheAmountShowsTheRowsAndRefusesAnEmptyAmount() throws Exception {
        start("api/v1/calculator/down.503.json", "{\"message\":\"down\"}");
        render(c("TextIconCalulator", "\"data\":{\"text\":\"Shukran calculator\",\"click_path\":\"app:shukran_calculator\"}"));
        assertEquals("Shukran calculator|", texts());

        ShukranInlineCalculator calculator = (ShukranInlineCalculator) render(c("ShukranInlineCalculator",
                "\"data_path\":\"shukran/calculate\",\"payload\":{\"params\":\"brand=1\"}"));
        // With no amount entered, the tap only shows the invalid-currency toast. The first
        // recorded request checked below is the later one with 100, so this tap sent none.
        calculator.findViewById(R.id.btn_action).performClick();
        assertEquals(host.getString(R.string.txt_invalid_currency), ShadowToast.getTextOfLatestToast());
        ((EditText) calculator.findViewById(R.id.ev_shuran_amount)).setText("100");
        calculator.findViewById(R.id.btn_action).performClick();
        TestSupport.settle();
        assertEquals("POST /api/v1/shukran/calculate {\"params\":\"brand\\u003d1\\u0026amount\\u003d100\"}", server.recorded().get(0));
        // Result rows are read from the calculator's own container. For AED 100, the expected rows
        // are 10 Shukrans worth AED 0.10, matching 1 Shukran per AED 10.
        assertEquals("Shukrans you earn|10|1 Shukran for every AED 10|Worth|AED 0.10|", texts(calculator.getContainer()));

        // New data on the same calculator points it at calculator/down. After the tap, the
        // not-connected toast is expected and the earlier result rows are expected to be gone.
        calculator.setComponentData(gson.fromJson(c("ShukranInlineCalculator", "\"data_path\":\"calculator/down\""), CommonComponentData.class));
        calculator.findViewById(R.id.btn_action).performClick();
        TestSupport.settle();
        assertEquals(host.getString(R.string.looks_like_you_are_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(calculator.getContainer()).contains("Shukrans you earn"));

        // The benefits block carries its own calculator link, which opens the native calculator
        // screen.
        View benefits = render(c("HowManyShukranDetailView", "\"data_path\":\"shukran/benefits\""));
        assertEquals("Shukran benefits|Earn|1 Shukran for every AED 10 you spend|Spend|100 Shukrans = AED 1 off your purchase|"
                + "Shukran calculator|", texts(benefits));
        assertEquals("ShukranCalculatorActivity null", tap(benefits.findViewById(R.id.tv_comp_text_icon_text)));
    }

    /**
     * Drives three loyalty screens as real activities, with start registering the choose list, the
     * conversion screen and the P2S answer.
     */
    @Test
    public void loyaltyComponentsShowThePartnerAccountAndConvertPoints() throws Exception {
        start("api/v1/coalition/choose/mobily.json", "{\"data\":[" + c("ComponentLoyaltyDetails", "\"data\":{\"title\":\"Mobily number\","
                        + "\"identifier\":\"501234567\",\"phone_country\":{\"code\":\"+971\",\"flag\":\"\"}}") + ","
                        + c("ComponentLoyaltyConverterView", "\"data\":{\"identification_token\":\"tok-1\",\"total_shukrans\":1000,"
                        + "\"divisible_value\":500,\"conversion_value\":5,\"conversion_text\":\"Mobily points\"}") + ","
                        + c("ComponentLoyaltyTransactionView", "\"data_path\":\"coalition/transactions/mobily\"") + "]}",
                "api/v1/coalition/convert/screen.json", "{\"data\":[" + c("ComponentLoyaltyConversion", "\"data\":{\"balance\":{"
                        + "\"show_partner_balance\":true,\"show_shukran_balance\":false,\"partner_points\":1500,\"shukran_points\":50},"
                        + "\"P2S\":{\"identification_token\":\"tok-1\",\"action_path\":\"coalition/convert/p2s\",\"source_text\":\"Mobily points\","
                        + "\"conversion_text\":\"Shukrans\",\"total_points\":\"1500\",\"conversion_options\":[{\"partner_points\":\"1000\","
                        + "\"shukran_points\":\"100\"}]},\"S2P\":{\"identification_token\":\"tok-1\",\"total_points\":50,\"minimum_points\":100,"
                        + "\"conversion_options\":[]}}") + "]}",
                "api/v1/coalition/convert/p2s.json", "{\"data\":{\"success\":true,\"state\":\"SUCCESS\",\"title\":\"Done\",\"description\":\"100 Shukrans added\"}}");
        // The converter screen gets the identification token through its intent. Its container is
        // then expected to show the partner number prefixed by its country code.
        Intent choose = new Intent(host, LoyaltyConverterActivity.class).putExtra("identification-token", "tok-1");
        AppCompatActivity converter = Robolectric.buildActivity(LoyaltyConverterActivity.class, choose).setup().get();
        TestSupport.settle();
        assertTrue(texts(converter.findViewById(R.id.container)).startsWith("Mobily number|+971 501234567|"));

        AppCompatActivity conversion = Robolectric.buildActivity(PartnerPointConversionActivity.class,
                PartnerPointConversionActivity.Companion.getStartIntent(host, "tok-1", "coalition/convert/screen")).setup().get();
        TestSupport.settle();
        assertEquals("Partner exchange", ((androidx.appcompat.widget.Toolbar) conversion.findViewById(R.id.toolbar)).getTitle().toString());
        ComponentPartnerConversionView view = (ComponentPartnerConversionView) ((ViewGroup) conversion.findViewById(R.id.container)).getChildAt(0);
        // With show_partner_balance true, the partner balance of 1500 is shown. No amount is
        // chosen yet, so the target reads 0 and convert starts disabled.
        assertEquals("Mobily points|Balance: 1500|Shukrans|Select an amount|0|", texts(view));
        assertFalse(view.findViewById(R.id.convertButton).isEnabled());
        // After the switch icon is tapped, the source title still reads Mobily points. The S2P
        // side in this data has 50 points against a minimum of 100.
        view.findViewById(R.id.switchIcon).performClick();
        assertEquals("Mobily points", ((TextView) view.findViewById(R.id.sourcePartnerTitle)).getText().toString());
        // Choosing the 1000-point option fills in its paired value of 100 Shukrans.
        view.onItemClicked("1000");
        assertEquals("100", ((TextView) view.findViewById(R.id.conversionPartnerPoints)).getText().toString());
        view.findViewById(R.id.convertButton).performClick();
        TestSupport.settle();
        // chosen_points goes to the P2S action_path. The success description travels to the next
        // screen, and the conversion activity then finishes.
        assertEquals("POST /api/v1/coalition/convert/p2s {\"chosen_points\":1000}", server.recorded().get(0));
        Intent done = shadowOf(conversion).getNextStartedActivity();
        assertEquals("100 Shukrans added", done.getStringExtra("loyalty_desc"));
        assertTrue(conversion.isFinishing());

        ViewGroup list = converter.findViewById(R.id.container);
        // The converter list from the first screen is read now, with total_shukrans 1000 and
        // conversion_value 5. With 500 selected, that is 500 × 5 = 2500 Mobily points and 1000 −
        // 500 = 500 Shukrans left.
        assertEquals("500 Shukrans|500|1000|2500 Mobily points|500 Shukrans|", texts(list.getChildAt(1)));
        assertEquals("Convert from|Convert to|Shukran|-500|Mobily|2500|12 May 2026|Completed|Mobily|-1000|Shukran|100|2 May 2026|Failed|"
                + "All transactions|", texts(list.getChildAt(2)));
        converter.findViewById(R.id.allTransactionButton).performClick();
        assertEquals(ReceiptsAndTransactionsActivity.class.getName(), shadowOf(converter).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) list.getChildAt(1).findViewById(R.id.layoutLinear)).getChildAt(1).performClick();
        assertEquals("1000 Shukrans|500|1000|5000 Mobily points|0 Shukrans|", texts(list.getChildAt(1)));
        converter.findViewById(R.id.buttonConvertNow).performClick();
        TestSupport.settle();
        // Index 1 is the second recorded request in this test; index 0 was the P2S post.
        assertEquals("POST /api/v1/coalition/convert/mobily {\"chosen_points\":1000}", server.recorded().get(1));
        assertEquals("Transfer on its way", shadowOf(converter).getNextStartedActivity().getStringExtra("loyalty_title"));

        // Brand details for brands/details/10 show the partner rate and a link prompt. Its convert
        // button is expected to open mobile verification with partner code mobily.
        AppCompatActivity brand = Robolectric.buildActivity(BrandDetailsActivity.class,
                new Intent(host, BrandDetailsActivity.class).putExtra("click_path", "brands/details/10")).setup().get();
        TestSupport.settle();
        assertEquals("1,000 Mobily points = 100 Shukrans|Link your Mobily number|", texts(brand.findViewById(R.id.container)));
        brand.findViewById(R.id.buttonConvert).performClick();
        Intent lookUp = shadowOf(brand).getNextStartedActivity();
        assertEquals(LoyaltyMobileVerifyActivity.class.getName(), lookUp.getComponent().getClassName());
        assertEquals("mobily", lookUp.getStringExtra("arg_partner_code"));
    }

    /**
     * Signed-in card, tier and Gold widgets. Several of them share ids with the home widgets, so
     * each tap reaches the first match in container order.
     */
    @Test
    public void cardsAndProgressShowTheTierAndOpenTheirScreens() throws Exception {
        start();
        TestSupport.signIn("member-token");
        // the grid comes first: a container this tall leaves no room to lay out its items further down
        render(c("ComponentProgramGridView", "\"data_path\":\"user/benefits/gold/programmes\""),
                c("CardDetailsWithShukranViewCard", "\"data_path\":\"home/card-with-shukran\""),
                c("CardDetailsViewHome", "\"data_path\":\"home/card-details\""),
                c("CardProgressViewHome", "\"data_path\":\"home/card-progress\""),
                "{\"component\":\"ComponentDigitalAdvantage\",\"sub_type\":\"GuestTierInfoView\",\"data_path\":\"home/guest-tiers\"}",
                c("ComponentTierBannerView", "\"data\":{\"banner_image\":\"\"}"),
                c("ProgressViewGeneric", "\"data_path\":\"user/benefits/gold/progress\""),
                c("GoldBenefitsView", "\"data_path\":\"user/benefits/gold/list\""),
                c("GoldBenefitBrandsView", "\"data_path\":\"user/benefits/gold/brands\""));
        assertEquals("Your Shukran account|Shukran balance|2,450|AED 24.50|Shukran Pay|Pay in store from your wallet|Learn more|"
                + "Your Shukran balance|2,450|Worth AED 24.50|1234 5678 90|3 purchases to keep Gold|2 receipts being processed|"
                + "Spend AED 400 more to keep Gold|See benefits|Gold till 31 Dec 2026|"
                + "60% of the way to keep Gold|Valid till 31 Dec 2026|See benefits|"
                + "Silver: 1 Shukran for every AED 10|Gold: 2x Shukrans and free delivery|"
                + "Spend AED 400 more to keep Gold|Your Gold benefits|2x Shukrans|On every purchase|Free delivery|On all online orders|"
                + "Gold offers by brand|Centrepoint|10% off every Tuesday|Babyshop|Free gift wrapping|", texts());
        // The bar's value of 60 matches the "60% of the way" text shown for the same member.
        assertEquals(60, ((ProgressBar) host.findViewById(R.id.progressBar)).getProgress());

        // Here shukran_acc belongs to CardDetailsWithShukranViewCard and opens the native details
        // screen. In the home test, the ShukranDetailsHome card's click started the React screen
        // instead.
        assertEquals("ShukranDetailsActivity shukran/details", tap(R.id.shukran_acc));
        assertEquals("ShukranPayIntroActivity shukran-pay/intro", tap(R.id.shukran_payacc));
        assertEquals("ShukranGoldActivity null", tap(R.id.tv_card_detail_prog_see_benefits));
        assertEquals("ShukranGoldActivity null", tap(R.id.textSeeBenefits));
        assertEquals("LookupActivity null", tap(R.id.llTierBanner));
        ViewGroup grid = host.findViewById(R.id.gridBadges);
        // Two badges are expected. The second opens programme details with click_path programs/9,
        // and the same 9 is also passed as badge_id.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        Intent programme = shadowOf(host).getNextStartedActivity();
        assertEquals(ShukranProgrammeDetailsActivity.class.getName(), programme.getComponent().getClassName());
        assertEquals("programs/9", programme.getStringExtra("click_path"));
        assertEquals("9", programme.getStringExtra("badge_id"));
    }

    /**
     * The HTML block hands its description to a WebView; the location block is rendered below it.
     */
    @Test
    public void detailBlocksShowTheirHtmlAndTheLocationBlock() throws Exception {
        start();
        View html = render(c("HtmlWebView", "\"data\":{\"description\":\"<p>Valid on <b>full-price</b> footwear only.</p>\"}"));
        // The description reaches the WebView unchanged, as raw HTML passed to
        // loadDataWithBaseURL.
        assertEquals("<p>Valid on <b>full-price</b> footwear only.</p>", shadowOf((WebView) html).getLastLoadDataWithBaseURL().data);
        // The WebView is not a TextView, so the texts that follow come only from the location
        // block.
        render(c("LocationDetailView", "\"data\":{}"));
        assertEquals("Location|Direction|", texts());
        // the block is never given a location (its data has none), so its button opens no map
        host.findViewById(R.id.btn_direction).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Covers the co-brand card flow: the promo card, the banners with benefits, then the spend
     * calculator with its terms and steps links.
     */
    @Test
    public void cbccCardCalculatorBannersAndBenefitsShowTheirDataAndOpenTheirScreens() throws Exception {
        start();
        render(c("ComponentCoBrandedCards", "\"data\":{\"text\":\"Get the co-brand card\",\"sub_text\":\"co-brand card\","
                + "\"button_text\":\"Know more\",\"customer_type\":\"LOGGED_IN\"}"));
        assertEquals("Get the co-brand card|Know more|", texts());
        // The promo opens the React CBCC landing screen, tagged through initialProps as coming
        // from homepage_banner.
        host.findViewById(R.id.btn_know_more).performClick();
        Intent landing = shadowOf(host).getNextStartedActivity();
        assertEquals("CBCCLandingScreen", landing.getStringExtra("moduleName"));
        assertEquals("homepage_banner", landing.getBundleExtra("initialProps").getString("isFrom"));

        host.container.removeAllViews();
        // Here header_title sits at the top level of the JSON beside data, and it is expected as
        // the benefits heading.
        render(c("ComponentBannerView", "\"data\":{\"data\":[{\"image\":\"\",\"text\":\"No annual fee\"},{\"image\":\"\",\"text\":\"Lounge access\"}]}"),
                "{\"component\":\"ComponentBenefitsWithCardsView\",\"sub_type\":\"ComponentBenefitsWithCardsView\",\"header_title\":\"Card benefits\","
                        + "\"data\":{\"data\":[{\"image\":\"\",\"image_height\":55,\"desc\":\"3 Shukrans per AED 1\"}]}}");
        assertEquals("No annual fee|Lounge access|Card benefits|3 Shukrans per AED 1|", texts());

        host.container.removeAllViews();
        render(c("ComponentCBCCCalculator", "\"data_path\":\"cbcc/calculator\""),
                c("TextIconTermsAndConditions", "\"data\":{\"text\":\"Card terms\",\"click_path\":\"pages/cbcc-terms\"}"),
                c("TextIconFAQ", "\"data\":{\"text\":\"Steps to apply\",\"click_path\":\"pages/steps_to_apply\"}"));
        // At the start, AED 2200 at brands gives 6600 Shukrans (3 per AED) and AED 2200 elsewhere
        // gives 1100. Adding the 1000 joining bonus, the with-card total is 6600 + 1100 + 1000 =
        // 8700.
        assertEquals("How many Shukrans can you earn?|Move the sliders to your monthly spend|At our brands|AED 2200 = |6600 Shukrans|"
                + "Everywhere else|AED 2200 = |1100 Shukrans|1000 Shukrans| / joining bonus|Shukrans shown are an estimate.|"
                + "With other cards|2200|With the co-brand card|8700|Total Shukrans earned|Card terms|Steps to apply|", texts());
        ((SeekBar) host.findViewById(R.id.seekBar_participating_brands)).setProgress(10);
        // After setProgress(10), the brands slider reads AED 600, which gives 600 × 3 = 1800. The
        // with-card total becomes 1800 + 1100 + 1000 = 3900, and the other-cards total becomes
        // 600.
        assertEquals("AED 600 = ", ((TextView) host.findViewById(R.id.tv_part_spent_amount)).getText().toString());
        assertEquals("1800 Shukrans", ((TextView) host.findViewById(R.id.tv_part_shukrans)).getText().toString());
        assertEquals("600", ((TextView) host.findViewById(R.id.tv_total_point_others)).getText().toString());
        assertEquals("3900", ((TextView) host.findViewById(R.id.tv_total_with_cbcc)).getText().toString());
        // Tapping the brands label is expected to show a popup window, checked through the
        // application shadow.
        host.findViewById(R.id.tv_part_brands).performClick();
        TestSupport.settle();
        assertTrue(shadowOf(host.getApplication()).getLatestPopupWindow().isShowing());
        // Both text-icon rows use tv_comp_text_icon_text, so each lookup is scoped to its
        // container child. The card terms open the CBCC terms screen, unlike plain terms in the
        // detail-blocks test.
        assertEquals("CBCCFAQAndTandMActivity pages/cbcc-terms", tap(host.container.getChildAt(1).findViewById(R.id.tv_comp_text_icon_text)));
        assertEquals("StepsToApplyActivity pages/steps_to_apply", tap(host.container.getChildAt(2).findViewById(R.id.tv_comp_text_icon_text)));
    }

    /**
     * Renders one carousel of each kind, each expected to open its first item's screen. Day counts
     * depend on today, so the comparison replaces any count without a leading zero with N: "12
     * days left" becomes "N days left", while "0 days left" stays as it is.
     */
    @Test
    public void offerTierPromotionProgrammeAndStoreCarouselsListTheirItemsAndOpenThem() throws Exception {
        start();
        TestSupport.signIn("member-token");
        render(c("ComponentTierInfoLoggedInUser", "\"data_path\":\"home/tier-offers\""),
                c("RecommendedOffersCarousel", "\"data_path\":\"home/recommended-offers\""),
                c("OffersCarousel", "\"data_path\":\"home/offers\""),
                c("PartnerOffersCarousel", "\"data_path\":\"home/partner-offers\""),
                c("SpecialOffersCarousel", "\"data_path\":\"home/special-offers\""),
                c("WhatsNewCarousel", "\"data_path\":\"home/whats-new\""),
                c("PromotionsCarousel", "\"data_path\":\"home/promotions\""),
                c("ProgrammesCarousel", "\"data_path\":\"home/programmes\""),
                c("NearestStoreCarouselView", "\"data_path\":\"brands/stores/7\""));
        // the offers' days left count down from today
        assertEquals("Gold benefits|View all|Wafi Gourmet|0 days left|Bateel Cafe|0 days left|Recommended offers|10% off school shoes|"
                + "N days left|Free gift wrap on toys|Member offer|N days left|Current offers|Buy one get one on kidswear|N days left|"
                + "15% off sofas|Gold offer|N days left|Partner offers|500 Shukrans with Emirates NBD|Emirates NBD|N days left|"
                + "Double Shukrans on flights|N days left|Exclusive offers|Gold members: 25% off beauty|Gold offer|N days left|"
                + "Early access to the summer sale|N days left|What's new|Five ways to earn more Shukrans|Kids fun day|Promotions|"
                + "Shop and win a car|Spin the wheel|Programmes|Nearest stores|Centrepoint Mall of the Emirates|2.5 km|"
                + "Centrepoint Deira City Centre|Deira City Centre, Dubai|", texts().replaceAll("[1-9]\\d* days left", "N days left"));

        // The tier carousel's item starts the React EntertainerDetails screen, with merchantId 501
        // in its initialProps.
        item(0).performClick();
        Intent tier = shadowOf(host).getNextStartedActivity();
        assertEquals("EntertainerDetails", tier.getStringExtra("moduleName"));
        assertEquals("501", tier.getBundleExtra("initialProps").getString("merchantId"));
        // Items 1 to 4, from the four offer carousels, are each expected to open the same offer,
        // offers/details/101.
        for (int n = 1; n <= 4; n++) {
            assertEquals("OfferDetailsActivity offers/details/101", tap(item(n)));
        }
        assertEquals("ArticleDetailsActivity news/details/1", tap(item(5)));
        assertEquals("PromotionsDetailActivity promotions/details/1", tap(item(6)));
        assertEquals("ShukranProgrammeDetailsActivity programs/9", tap(item(7)));
        // The store carousel passes its path as arg_store_id rather than click_path, so tap cannot
        // be used for it.
        item(8).performClick();
        assertEquals("stores/details/31", shadowOf(host).getNextStartedActivity().getStringExtra("arg_store_id"));
    }
}
