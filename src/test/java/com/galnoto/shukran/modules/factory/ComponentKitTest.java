package com.galnoto.shukran.modules.factory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.repository.api.ComponentParser;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.widgets.ComponentPartnerConversionView;
import com.galnoto.shukran.modules.commons.widgets.ComponentReceiptsTransaction;
import com.galnoto.shukran.modules.commons.widgets.LinearCircularProgressBar;
import com.galnoto.shukran.modules.commons.widgets.ShukranInlineCalculator;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranContainerComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyConverterActivity;
import com.galnoto.shukran.modules.promotions.activity.PartnerPointConversionActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each component family rendered from its component JSON through ComponentKit, as the screen presenters do. */
@RunWith(RobolectricTestRunner.class)
public class ComponentKitTest {
    public static class Host extends BaseActivity implements ShukranContainerComponentContract {
        LinearLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            container = new LinearLayout(this);
            container.setOrientation(LinearLayout.VERTICAL);
            setContentView(container);
        }

        @Override
        protected void onConnectivityChange(boolean isConnected) {
        }

        @Override
        protected ScopedPresenter getPresenter() {
            return null;
        }

        @Override
        public AppCompatActivity getActivity() {
            return this;
        }

        @Override
        public Bundle getNavigationBundle() {
            return null;
        }
    }

    private final Gson gson = new GsonBuilder().registerTypeAdapter(CommonComponentData.class, new ComponentParser()).create();
    private ShukranApiServer server;
    private Host host;

    @After
    public void stopApi() {
        server.stop();
    }

    private void start(String... api) throws Exception {
        server = TestSupport.startApi(api);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private static String c(String subType, String rest) {
        return "{\"component\":\"" + subType + "\",\"sub_type\":\"" + subType + "\"," + rest + "}";
    }

    /** Adds each component (null when ComponentKit has no widget for it) and sets its data; returns the last view. */
    private View render(String... components) {
        ComponentKit kit = new ComponentKit(host.container, host);
        kit.setScreenName("Test");
        ShukranComponentContract view = null;
        for (String json : components) {
            CommonComponentData data = gson.fromJson(json, CommonComponentData.class);
            view = kit.getView(data.getComponent(), data.getSubType());
            if (view != null) {
                host.container.addView(view.getView());
                view.setComponentData(data);
            }
        }
        TestSupport.settle();
        return view == null ? null : view.getView();
    }

    private String texts() {
        return texts(host.container);
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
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
        Intent next = shadowOf(host).getNextStartedActivity();
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("click_path");
    }

    private String tap(int id) {
        return tap(host.findViewById(id));
    }

    /** The first item of the carousel that is the container's child n. */
    private View item(int n) {
        return ((ViewGroup) host.container.getChildAt(n).findViewById(R.id.recycler_view_carousel)).getChildAt(0);
    }

    @Test
    public void headerAndCardShowTheMemberAndOpenTheirScreens() throws Exception {
        start();
        TestSupport.signIn("member-token");
        render(c("ComponentHomeHeader", "\"data_path\":\"home/inbox-status\",\"profile_data_path\":\"home/profile\""),
                c("ShukranDetailsHome", "\"data_path\":\"home/card\""),
                c("ComponentTitleHeader", "\"data\":{\"title\":\"Gold weekend\",\"tag\":\"New\"}"),
                c("ShukranDetailsHome", "\"data_path\":\"home/missing\""));
        assertEquals("Hi Sara|2,450|Shukrans = |AED 24.50|Wallet balance|AED |120.5|AED 10.0 expiring soon|Gold|"
                + "Gold till 31 Dec 2026|3 purchases to keep Gold|Gold weekend|New|", texts());
        assertEquals(View.VISIBLE, host.findViewById(R.id.img_inbox_state).getVisibility());
        assertEquals(3, host.container.getChildCount());

        host.findViewById(R.id.shukran_acc).performClick();
        Intent card = shadowOf(host).getNextStartedActivity();
        assertEquals("ReactApp", card.getStringExtra("moduleName"));
        assertEquals("shukran/details", card.getBundleExtra("initialProps").getString("actionPath"));
        assertEquals("ShukranPayDetailsActivity shukran-pay/details", tap(R.id.shukran_payacc));
        assertEquals("InboxActivity null", tap(R.id.img_header_signed_in_inbox));

        host.container.removeAllViews();
        render(c("ComponentGuestView", "\"data_path\":\"\""));
        assertTrue(texts().contains("Let's get started"));
        assertEquals("LookupActivity null", tap(R.id.btn_get_started));
    }

    @Test
    public void progressShowsTheMessageWithItsBoldPartAndCapsNearlyFullBars() throws Exception {
        start("api/v1/progress/97.json", "{\"data\":{\"progress\":97,\"message\":\"You are\\n97%\\nthere\"}}");
        View gold = render(c("ComponentGoldCircularProgress", "\"data_path\":\"home/gold-progress\""));
        TextView message = gold.findViewById(R.id.textGoldMessage);
        Spanned spanned = (Spanned) message.getText();
        StyleSpan bold = spanned.getSpans(0, spanned.length(), StyleSpan.class)[0];
        assertEquals("60%\n", spanned.subSequence(spanned.getSpanStart(bold), spanned.getSpanEnd(bold)).toString());
        assertEquals("Valid till 31 Dec 2026", ((TextView) gold.findViewById(R.id.textGoldValidity)).getText().toString());
        View nearlyFull = render(c("ComponentGoldCircularProgress", "\"data_path\":\"progress/97\""));
        assertEquals(95, ((LinearCircularProgressBar) nearlyFull.findViewById(R.id.viewGoldProgress)).getProgress());

        host.container.removeAllViews();
        render(c("ComponentProgramProgress", "\"data\":{\"progress\":40,\"message\":\"Spend AED 600 more\"}"));
        assertEquals("Spend AED 600 more|", texts());
    }

    @Test
    public void carouselsListTheirItemsAndOpenThem() throws Exception {
        start("api/v1/coupons/none.json", "{\"data\":[]}");
        render(c("ComponentHomeIcons", "\"data_path\":\"home/icons\",\"payload\":{\"params\":\"home\"}"),
                c("CarouselHighlights", "\"data_path\":\"home/highlights\""),
                c("CarouselCoupons", "\"data_path\":\"home/coupons\""),
                c("CarouselCoupons", "\"data_path\":\"coupons/none\""));
        String shown = texts();
        assertTrue(shown, shown.startsWith("Receipts|Gold benefits|Calculator|Coupons|20 % OFF|OFF|On your next Babyshop purchase|Expires in"));
        assertEquals(3, host.container.getChildCount());

        assertEquals("ReceiptsAndTransactionsActivity null", tap(item(0)));
        assertEquals("OfferDetailsActivity offers/details/101", tap(item(1)));
        assertEquals("CouponDetailsActivity coupons/11", tap(item(2)));
    }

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
        assertEquals("Earn on every purchase|Terms|Gold club|Free delivery|Visit|", texts());
        assertEquals("FAQAndTandMActivity pages/terms", tap(R.id.tv_comp_text_icon_text));
        host.container.getChildAt(3).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://shop.example/", web.getDataString());

        CommonComponentData list = gson.fromJson(c("ComponentDetailsText", "\"data\":{\"description\":\"In a list\"}"), CommonComponentData.class);
        ShukranComponentContract inner = new ComponentKit(host.container).getView("ComponentList", "ComponentDetailsText");
        View wrapped = ComponentViewAdditionsFactory.getComponent(inner, "COMPONENT_SEPARATOR").getView();
        host.container.addView(wrapped);
        assertNull(ComponentViewAdditionsFactory.getComponent(inner, "OTHER"));
        ((ShukranViewAdditionsContract) wrapped).renderComponentData(list);
        assertTrue(texts(wrapped).startsWith("In a list|"));
    }

    @Test
    public void receiptsListTheLatestTransactionsAndOpenOne() throws Exception {
        start("api/v1/user/receipts/latest.json", "{\"nbPages\":1,\"nbHits\":6,\"data\":{\"list\":[{\"brand\":\"Centrepoint\",\"amount\":\"AED 200\",\"timestamp\":1700000000,"
                + "\"shukran_earned\":\"20\",\"click_path\":\"user/receipt/1\",\"invoice_no\":\"INV1\",\"original_transaction\":\"T1\"}]}}");
        render(c("TextIconReceiptsTransactions", "\"data\":{\"text\":\"Receipts\",\"click_path\":\"app:receipts\"}"),
                c("ComponentViewAllTransactions", "\"data\":{\"title\":\"All transactions\",\"action_path\":\"app:receipts_and_transactions\"}"));
        assertEquals("Receipts|All transactions|", texts());
        assertEquals("ReceiptsAndTransactionsActivity app:receipts", tap(R.id.cv_text_icon));

        ComponentReceiptsTransaction receipts = new ComponentReceiptsTransaction(host);
        host.container.addView(receipts);
        receipts.setComponentData(gson.fromJson(c("Receipts", "\"data_path\":\"user/receipts/latest\""), CommonComponentData.class));
        TestSupport.settle();
        assertTrue(texts(receipts).contains("Centrepoint"));
        assertEquals(View.VISIBLE, receipts.findViewById(R.id.ll_view_all_trans).getVisibility());
        assertEquals("ReceiptDetailsActivity user/receipt/1", tap(((ViewGroup) receipts.findViewById(R.id.rv_transaction)).getChildAt(1)));
    }

    @Test
    public void calculatorSendsTheAmountShowsTheRowsAndRefusesAnEmptyAmount() throws Exception {
        start("api/v1/calculator/points.json", "{\"data\":[{\"title\":\"You earn\",\"value\":\"50 Shukrans\",\"description\":\"On AED 100\"}]}",
                "api/v1/calculator/down.503.json", "{\"message\":\"down\"}");
        render(c("TextIconCalulator", "\"data\":{\"text\":\"Shukran calculator\",\"click_path\":\"app:shukran_calculator\"}"));
        assertEquals("Shukran calculator|", texts());

        ShukranInlineCalculator calculator = new ShukranInlineCalculator(host);
        host.container.addView(calculator);
        calculator.setComponentData(gson.fromJson(c("Calc", "\"data_path\":\"calculator/points\",\"payload\":{\"params\":\"brand=1\"}"), CommonComponentData.class));
        calculator.findViewById(R.id.btn_action).performClick();
        assertEquals(host.getString(R.string.txt_invalid_currency), ShadowToast.getTextOfLatestToast());
        ((EditText) calculator.findViewById(R.id.ev_shuran_amount)).setText("100");
        calculator.findViewById(R.id.btn_action).performClick();
        TestSupport.settle();
        assertEquals("POST /api/v1/calculator/points {\"params\":\"brand\\u003d1\\u0026amount\\u003d100\"}", server.recorded().get(0));
        assertEquals("You earn|50 Shukrans|On AED 100|", texts(calculator.getContainer()));

        calculator.setComponentData(gson.fromJson(c("Calc", "\"data_path\":\"calculator/down\""), CommonComponentData.class));
        calculator.findViewById(R.id.btn_action).performClick();
        TestSupport.settle();
        assertEquals(host.getString(R.string.looks_like_you_are_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(calculator.getContainer()).contains("You earn"));
    }

    @Test
    public void loyaltyComponentsShowThePartnerAccountAndConvertPoints() throws Exception {
        start("api/v1/coalition/choose/mobily.json", "{\"data\":[" + c("ComponentLoyaltyDetails", "\"data\":{\"title\":\"Mobily number\","
                        + "\"identifier\":\"501234567\",\"phone_country\":{\"code\":\"+971\",\"flag\":\"\"}}") + "]}",
                "api/v1/coalition/convert/screen.json", "{\"data\":[" + c("ComponentLoyaltyConversion", "\"data\":{\"balance\":{"
                        + "\"show_partner_balance\":true,\"show_shukran_balance\":false,\"partner_points\":1500,\"shukran_points\":50},"
                        + "\"P2S\":{\"identification_token\":\"tok-1\",\"action_path\":\"coalition/convert/p2s\",\"source_text\":\"Mobily points\","
                        + "\"conversion_text\":\"Shukrans\",\"total_points\":\"1500\",\"conversion_options\":[{\"partner_points\":\"1000\","
                        + "\"shukran_points\":\"100\"}]},\"S2P\":{\"identification_token\":\"tok-1\",\"total_points\":50,\"minimum_points\":100,"
                        + "\"conversion_options\":[]}}") + "]}",
                "api/v1/coalition/convert/p2s.json", "{\"data\":{\"success\":true,\"state\":\"SUCCESS\",\"title\":\"Done\",\"description\":\"100 Shukrans added\"}}");
        Intent choose = new Intent(host, LoyaltyConverterActivity.class).putExtra("identification-token", "tok-1");
        AppCompatActivity converter = Robolectric.buildActivity(LoyaltyConverterActivity.class, choose).setup().get();
        TestSupport.settle();
        assertTrue(texts(converter.findViewById(R.id.container)).startsWith("Mobily number|+971 501234567|"));

        AppCompatActivity conversion = Robolectric.buildActivity(PartnerPointConversionActivity.class,
                PartnerPointConversionActivity.Companion.getStartIntent(host, "tok-1", "coalition/convert/screen")).setup().get();
        TestSupport.settle();
        assertEquals("Partner exchange", ((androidx.appcompat.widget.Toolbar) conversion.findViewById(R.id.toolbar)).getTitle().toString());
        ComponentPartnerConversionView view = (ComponentPartnerConversionView) ((ViewGroup) conversion.findViewById(R.id.container)).getChildAt(0);
        assertEquals("Mobily points|Balance: 1500|Shukrans|Select an amount|0|", texts(view));
        assertFalse(view.findViewById(R.id.convertButton).isEnabled());
        view.findViewById(R.id.switchIcon).performClick();
        assertEquals("Mobily points", ((TextView) view.findViewById(R.id.sourcePartnerTitle)).getText().toString());
        view.onItemClicked("1000");
        assertEquals("100", ((TextView) view.findViewById(R.id.conversionPartnerPoints)).getText().toString());
        view.findViewById(R.id.convertButton).performClick();
        TestSupport.settle();
        assertEquals("POST /api/v1/coalition/convert/p2s {\"chosen_points\":1000}", server.recorded().get(0));
        Intent done = shadowOf(conversion).getNextStartedActivity();
        assertEquals("100 Shukrans added", done.getStringExtra("loyalty_desc"));
        assertTrue(conversion.isFinishing());
    }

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

        item(0).performClick();
        Intent tier = shadowOf(host).getNextStartedActivity();
        assertEquals("EntertainerDetails", tier.getStringExtra("moduleName"));
        assertEquals("501", tier.getBundleExtra("initialProps").getString("merchantId"));
        for (int n = 1; n <= 4; n++) {
            assertEquals("OfferDetailsActivity offers/details/101", tap(item(n)));
        }
        assertEquals("ArticleDetailsActivity news/details/1", tap(item(5)));
        assertEquals("PromotionsDetailActivity promotions/details/1", tap(item(6)));
        assertEquals("ShukranProgrammeDetailsActivity programs/9", tap(item(7)));
        item(8).performClick();
        assertEquals("stores/details/31", shadowOf(host).getNextStartedActivity().getStringExtra("arg_store_id"));
    }
}
