/*
 * Maps action strings such as "app:offer_details" to Android screens, so a caller holding an
 * action URI can open the matching screen. Most keys resolve through getIntent to an Intent for an
 * Activity class; the three listing keys resolve through getFragment to an integer instead. Both
 * lookups read two maps that the constructor fills once, and callers reach them through the single
 * instance returned by getInstance.
 */
package com.galnoto.shukran.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.callstack.reactnativebrownfield.ReactNativeActivity;
import com.galnoto.shukran.modules.accounts.activity.ProfileDetailActivity;
import com.galnoto.shukran.modules.accounts.activity.ReceiptsAndTransactionsActivity;
import com.galnoto.shukran.modules.accounts.activity.RetroClaimActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranCalculatorActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranGoldActivity;
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammeDetailsActivity;
import com.galnoto.shukran.modules.accounts.activity.SpayReceiptsAndTransactionsActivity;
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity;
import com.galnoto.shukran.modules.brands.activity.StoreDetailActivity;
import com.galnoto.shukran.modules.cbcc.CBCCDetailsActivity;
import com.galnoto.shukran.modules.home.activity.ArticleDetailsActivity;
import com.galnoto.shukran.modules.home.activity.CampaignDetailsActivity;
import com.galnoto.shukran.modules.home.activity.EventDetailActivity;
import com.galnoto.shukran.modules.offers.OfferDetailsActivity;
import com.galnoto.shukran.modules.offers.activity.GiftCardNumberActivity;
import com.galnoto.shukran.modules.onboarding.activity.LookupActivity;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyConverterActivity;
import com.galnoto.shukran.modules.promotions.activity.LoyaltyMobileVerifyActivity;
import com.galnoto.shukran.modules.shukranpay.shukran.activity.AddVoucherActivity;

import java.util.HashMap;
import java.util.Map;

public class ShukranInlineNavigationManager {
    /**
     * Each constant is a key that is matched as a substring of the incoming action, not only as
     * the whole string, so an action carrying extra text after the key still resolves.
     */
    public static final String NAV_EVENT_DETAILS = "app:event_details";
    public static final String NAV_OFFER_DETAILS = "app:offer_details";
    public static final String NAV_BRAND_DETAILS = "app:brand_details";
    public static final String NAV_STORE_DETAILS = "app:store_details";
    public static final String NAV_NEWS_DETAILS = "app:news_details";
    public static final String NAV_BADGE_DETAILS = "app:badge_details";
    public static final String NAV_EDIT_PROFILE_SCREEN = "app:edit_profile";
    public static final String NAV_ACTION_LOOKUP = "app:look_up";
    /**
     * These three keys go only into fragmentMap, so getIntent returns null for them and only
     * getFragment resolves them.
     */
    public static final String NAV_FRAGMENT_BRANDS_LIST = "app:brand_listing";
    public static final String NAV_FRAGMENT_OFFERS_LIST = "app:offer_listing";
    public static final String NAV_FRAGMENT_ENTERTAINER_OFFER_LIST = "app:entertainer_Offerlist";

    public static final String NAV_ACTION_INPUT_SCREEN = "app:input_screen";
    public static final String NAV_VALIDATION_SCREEN = "app:validation_screen";
    public static final String NAV_CONVERSION_SCREEN = "app:conversion_screen";
    public static final String NAV_GIFT_CARD_BALANCE_SCREEN = "app:giftcard_balance_screen";
    public static final String NAV_CBCC_DETAIL_SCREEN = "app:cbcc_detail_screen";
    public static final String NAV_RECIEPTS_TRANSACTIONS = "app:receipts_and_transactions";
    public static final String NAV_GOLD_BENEFITS = "app:gold_benefits";
    public static final String NAV_SHUKRAN_CALCULATOR = "app:shukran_calculator";
    public static final String NAV_RECEIPTS_LIST_SCREEN = "app:receipts";
    public static final String NAV_CLAIM_YOUR_SHUKRANS = "app:claim_your_shukrans";
    public static final String NAV_CLAIM_SHUKRAN_SCREEN = "app:claim_shukrans";
    public static final String NAV_CAMPAIGN_SCREEN = "app:campaign_details";
    public static final String NAV_ADD_VOUCHER =  "app:shukran_pay_add_voucher";
    public static final String NAV_SHUKRAN_PAY_TRANS_LIST = "app:wallet_transaction_list";
    public static final String NAV_ADCB_LANDING = "app:adcb_landing";

    /**
     * Holds the shared instance; it is set only by getInstance and checked by the constructor.
     */
    private static ShukranInlineNavigationManager mShukranLinksManager;


    /**
     * Several keys share one Activity, e.g. the input and validation screen keys both open
     * LoyaltyMobileVerifyActivity, so the caller cannot tell from the Intent which key matched.
     */
    private Map<String, Class<?>> intentMap = new HashMap<>();
    private Map<String, Integer> fragmentMap = new HashMap<>();

    /**
     * Once the shared instance exists, calling this constructor directly throws; before that it
     * fills both maps, so every lookup relies on this running first.
     */
    public ShukranInlineNavigationManager() {
        if (mShukranLinksManager != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        intentMap.put(NAV_NEWS_DETAILS, ArticleDetailsActivity.class);
        intentMap.put(NAV_OFFER_DETAILS, OfferDetailsActivity.class);
        intentMap.put(NAV_EVENT_DETAILS, EventDetailActivity.class);
        intentMap.put(NAV_BADGE_DETAILS, ShukranProgrammeDetailsActivity.class);
        intentMap.put(NAV_BRAND_DETAILS, BrandDetailsActivity.class);
        intentMap.put(NAV_STORE_DETAILS, StoreDetailActivity.class);
        intentMap.put(NAV_ACTION_LOOKUP, LookupActivity.class);
        intentMap.put(NAV_ACTION_INPUT_SCREEN,LoyaltyMobileVerifyActivity.class);
        intentMap.put(NAV_VALIDATION_SCREEN,LoyaltyMobileVerifyActivity.class);
        intentMap.put(NAV_CONVERSION_SCREEN, LoyaltyConverterActivity.class);
        intentMap.put(NAV_GIFT_CARD_BALANCE_SCREEN, GiftCardNumberActivity.class);
        intentMap.put(NAV_RECIEPTS_TRANSACTIONS, ReceiptsAndTransactionsActivity.class);
        intentMap.put(NAV_GOLD_BENEFITS, ShukranGoldActivity.class);
        intentMap.put(NAV_SHUKRAN_CALCULATOR, ShukranCalculatorActivity.class);
        intentMap.put(NAV_EDIT_PROFILE_SCREEN, ProfileDetailActivity.class);
        intentMap.put(NAV_RECEIPTS_LIST_SCREEN, ReceiptsAndTransactionsActivity.class);
        intentMap.put(NAV_CLAIM_YOUR_SHUKRANS, RetroClaimActivity.class);
        intentMap.put(NAV_CLAIM_SHUKRAN_SCREEN, RetroClaimActivity.class);
        intentMap.put(NAV_CAMPAIGN_SCREEN, CampaignDetailsActivity.class);
        intentMap.put(NAV_CBCC_DETAIL_SCREEN, CBCCDetailsActivity.class);
        intentMap.put(NAV_ADD_VOUCHER, AddVoucherActivity.class);
        intentMap.put(NAV_SHUKRAN_PAY_TRANS_LIST, SpayReceiptsAndTransactionsActivity.class);
        intentMap.put(NAV_ADCB_LANDING, ReactNativeActivity.class);

        // The integers are returned unchanged by getFragment; -1 is kept free as its "no match"
        // result.
        fragmentMap.put(NAV_FRAGMENT_OFFERS_LIST, 1);
        fragmentMap.put(NAV_FRAGMENT_BRANDS_LIST, 2);
        fragmentMap.put(NAV_FRAGMENT_ENTERTAINER_OFFER_LIST, 4);
    }

    /**
     * The null check runs outside the synchronized block and the block constructs without checking
     * again, so the first construction is the one a later call finds stored.
     */
    public static ShukranInlineNavigationManager getInstance() {
        if (mShukranLinksManager == null) {
            synchronized (ShukranInlineNavigationManager.class) {
                mShukranLinksManager = new ShukranInlineNavigationManager();
            }
        }
        return mShukranLinksManager;
    }

    /**
     * Returns the integer for the first fragmentMap key that the action contains, e.g.
     * "app:brand_listing?id=7" contains "app:brand_listing" and yields 2.
     */
    public int getFragment(String action) {
        if (!TextUtils.isEmpty(action)) {
            // HashMap iteration order is unspecified, so if an action contains two keys the one
            // returned depends on that order.
            for (String key : fragmentMap.keySet()) {
                if (action.contains(key) || action.equals(key)) {
                    if (fragmentMap.containsKey(key)) {
                        return fragmentMap.get(key);
                    }
                }
            }
        }
        // Reached for a null or empty action (TextUtils.isEmpty covers both) and for an action
        // containing no key.
        return -1;
    }

    /**
     * Builds an explicit Intent for the first intentMap key found inside actionUri; no extras are
     * copied from the URI, so the caller must add any ids the screen needs.
     */
    public Intent getIntent(String actionUri, Context context) {
        if (!TextUtils.isEmpty(actionUri)) {
            // "app:receipts_and_transactions" contains both its own key and "app:receipts"; either
            // match gives ReceiptsAndTransactionsActivity, so iteration order does not change the
            // result there.
            for (String key : intentMap.keySet()) {
                if (actionUri.contains(key) || actionUri.equals(key)) {
                    return new Intent(context, intentMap.get(key));
                }
            }

        }
        // Null means no key matched or the URI was null or empty, and callers must check for it
        // before starting an Activity.
        return null;
    }
}
