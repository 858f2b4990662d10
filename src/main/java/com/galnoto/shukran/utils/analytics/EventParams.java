/*
 * Central table of analytics strings: screen names, event category, action and label values, and
 * parameter keys used when reporting user actions. Top-level constants cover general screens and
 * labels, while nested classes group the values for particular flows such as pay, tier, partner
 * conversion, account deletion, co-brand popups and home icons. The only logic is getTierEvent,
 * which maps the tier held in the shared Constants.tierStatusValue to a home event name equal to
 * the EVENT_HOME_* values in ShukranPayEvents. Several values end in a space or differ only in
 * case from similar ones here, so reuse the constant rather than retyping its text.
 */
package com.galnoto.shukran.utils.analytics;

import com.galnoto.shukran.utils.Constants;

public class EventParams {

    /**
     * Same text as LABEL_TOUCH_ID, except that LABEL_TOUCH_ID ends with a space.
     */
    public static final String LABEL_ALLOW_SIGN_IN_WITH_FINGERPRINT = "Touch ID";
    public static final String CAROUSEL_HOME_ICONS = "Home Icons";
    public static final String CAROUSEL_HIGHLIGHTS = "Highlights";
    public static final String NOT_SET = "not set";
    /**
     * GOLD and SILVER are also matched, ignoring case, inside getTierEvent, so changing their text
     * changes how tiers are recognised there.
     */
    public static final String GOLD = "Gold";
    public static final String SILVER = "Silver";
    public static final String GUEST = "Guest";
    /**
     * BANNER_SLOT and KEY_PROMOTIONS are lower-case keys, unlike the title-case display labels
     * around them.
     */
    public static final String BANNER_SLOT = "banner_slot";
    public static final String KEY_PROMOTIONS = "promotions";
    public static final String LOGGED_IN = "Logged In";
    /**
     * Has a space on both sides, so "Offers" + HYPHEN + "Top" gives "Offers - Top".
     */
    public static final String HYPHEN = " - ";
    /**
     * Ends with a space, so appending a slot number gives "Upcoming Events - Slot 2".
     */
    public static final String LABEL_UPCOMING_EVENTS = "Upcoming Events - Slot ";
    /**
     * ShukranPayEvents.ACTION_TAPPED and CustomerAccDeletion.ACTION_TAPPED hold this same text as
     * separate constants; changing one does not change the others.
     */
    public static final String ACTION_TAPPED = "Tapped";
    public static final String LABEL_MESSAGES = "Messages";
    public static final String MORE_EVENTS = "More Events";
    public static final String LABEL_FAQ = "FAQs";
    public static final String LABEL_CONTACT = "Contact";
    public static final String LABEL_BENEFITS = "Benefits";
    public static final String LABEL_GOLD_BENEFITS = "Gold Benefits";
    public static final String LABEL_SHUKRAN_GOLD = "Shukran Gold";
    public static final String LABEL_T_AND_C = "T&C";
    public static final String LABEL_COUNTRY = "Country";
    public static final String LABEL_LANGUAGE = "Language";
    public static final String LABEL_SIGN_OUT = "Sign-Out";
    /**
     * Uses an underscore where the neighbouring labels use spaces.
     */
    public static final String LABEL_SHUKRAN_BADGES = "Shukran_Badges";
    public static final String LABEL_PROFILE = "Profile";
    public static final String LABEL_TRANSACTIONS = "Transactions";
    public static final String LABEL_SHARE = "Share";
    public static final String LABEL_FORGOT_PASSWORD = "Forgot Password";
    public static final String LABEL_CHANGE_PASSWORD = "Change Password";
    public static final String LABEL_SET_UP_NOW = "Setup Now";
    public static final String LABEL_SIGN_IN_WITH_OTP = "Sign In with OTP";
    public static final String LABEL_CALL_NOW = "Call Now";
    public static final String LABEL_BACK = "Back";
    public static final String LABEL_SKIP = "Skip";
    public static final String LABEL_HELP = "Help";
    /**
     * Lower-case with a trailing space, so "slot " + 3 gives "slot 3".
     */
    public static final String SLOT = "slot ";
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String LABEL_EARN_SHUKRANS = "Earning Shukrans";
    public static final String LABEL_SPEND_SHUKRANS = "Spending Shukrans";
    /**
     * Location prompt labels. LABEL_LOCATION_ON/OFF and LABEL_ON/OFF below hold on and off state
     * text.
     */
    public static final String LABEL_ON_BOARDING_ENABLE_LOCATION_CLICK = "Enable location services";
    public static final String LABEL_ON_BOARDING_REMIND_LATER_CLICK = "Remind Me later";
    public static final String LABEL_LOCATION_ON = "Location on";
    public static final String LABEL_LOCATION_OFF = "Location off";
    public static final String LABEL_ON = "On";
    public static final String LABEL_OFF = "Off";
    public static final String LABEL_GET_DIRECTIONS = "Get Directions";
    public static final String LABEL_CALL_US="Call Us";
    /**
     * Key for a screen name, whose values are the SCREEN_* constants.
     */
    public static final String SCREEN_NAME = "screen_name";
    /**
     * Error screens use "Error - " followed by the screen name, as SCREEN_ERROR_VERIFY_OTP and
     * SCREEN_ERROR_COMPLETE_PROFILE also do.
     */
    public static final String SCREEN_ERROR_FORGOT_PASSWORD = "Error - Forgot Password";
    public static final String INTERNAL_PROMOTIONS = "Internal Promotions";
    /**
     * Same text as LABEL_FORGOT_PASSWORD; they are separate constants, so changing one does not
     * change the other.
     */
    public static final String SCREEN_FORGOT_PASSWORD = "Forgot Password";
    public static final String SCREEN_ON_BOARDING = "Onboarding";
    public static final String SCREEN_OTP_VERIFICATION = "OTP Page";
    public static final String SCREEN_ERROR_VERIFY_OTP = "Error - OTP Page";
    public static final String LABEL_OTP_FILLED = "OTP Verify";
    public static final String LABEL_RESENT_OTP_CLICK = "Resend OTP";
    public static final String SCREEN_COMPLETE_PROFILE = "Complete Profile";
    public static final String SCREEN_PROFILE_PHONE_DUPLICATE = "Profile Update - Phone Already In Use";
    public static final String SCREEN_ERROR_COMPLETE_PROFILE = "Error - Complete Profile";
    /**
     * Keys for an event's category, action and label. They are mixed-case, unlike the underscore
     * keys in ADCBParams.
     */
    public static final String KEY_EVENT_CATEGORY = "EventCategory";
    public static final String KEY_EVENT_ACTION = "EventAction";
    public static final String KEY_EVENT_LABEL = "EventLabel";
    public static final String LABEL_SHOP_BRANDS = "Shop Brands";
    public static final String LABEL_USE_PHONE_INSTEAD = "Use Phone";
    public static final String LABEL_USE_EMAIL_INSTEAD = "Use Email";
    public static final String LABEL_CANCEL_CLICK = "Cancel";
    public static final String LABEL_CONTINUE_CLICK = "Continue";
    public static final String LABEL_SEARCH = "Search";
    public static final String LABEL_BRAND_SELECTED = "Brand Selected";
    public static final String LABEL_GIFT_CARD_MANUALLY = "Enter your gift card details manually";
    public static final String LABEL_SCAN_GIFT_CARD = "Or Scan Your Gift Card";
    public static final String LABEL_CHECK_BALANCE = "Check Balance";
    public static final String LABEL_TRY_ANOTHER_GIFT_CARD = "Try Another Card";
    public static final String LABEL_WHERE_IS_PIN = "Where is my PIN";
    /**
     * Ends in " - ", so appending text gives, for example, "Refine - Brand".
     */
    public static final String LABEL_REFINE = "Refine - ";
    public static final String OFFER_LIST = "Offer List";
    public static final String LABEL_CARD_SCAN_INSTEAD = "Card scan instead";
    public static final String LABEL_LINK_CARD_MANUAL = "Manually";
    public static final String LABEL_LOGIN_CARD = "Login Card";
    public static final String LABEL_OTHER_MOBILE_NUMBER = "Mobile Number";
    public static final String LABEL_SIGN_UP_CONTINUE = "Sign up continue";
    public static final String LABEL_TOOL_TIP = "ToolTip";
    public static final String LABEL_CALCULATOR = "Calculator";
    /**
     * Ends with a space, as do the three notification labels below, so adding LABEL_ON gives
     * "Touch ID On".
     */
    public static final String LABEL_TOUCH_ID = "Touch ID ";
    public static final String LABEL_EMAIL_NOTIFICATIONS = "Email Notifications ";
    public static final String LABEL_SMS_NOTIFICATIONS = "SMS Notifications ";
    public static final String LABEL_PUSH_NOTIFICATIONS = "Push Notifications ";
    public static final String LABEL_CLAIM_SUBMIT="Submit Claim";
    public static final String LABEL_CLAIM_CLICK_SUBMIT="Claim Shukrans";
    public static final String LABEL_CLAIM_STATUS = "Claim Status";
    public static final String SCREEN_ERROR_LINK_CARD = "Error - Link Card";
    public static final String SCREEN_HOME = "Home";
    /**
     * Lower-case name, the same as CustomerAccDeletion.SCREEN_NAME_MYACCOUNT.
     */
    public static final String SCREEN_MY_ACCOUNT = "myaccount";
    public static final String SCREEN_SHUKRAN_CALCULATOR = "Shukran Calculator";
    public static final String SCREEN_SHUKRAN_CLAIMS = "Claim Your Shukrans";
    /**
     * Lookup screens share the "Lookup - " prefix followed by the kind of identifier.
     */
    public static final String SCREEN_LOOKUP = "Lookup";
    public static final String SCREEN_LOOKUP_EMAIL = "Lookup - Email";
    public static final String SCREEN_LOOKUP_CARD = "Lookup - Card";
    public static final String SCREEN_LOOKUP_MOBILE = "Lookup - Mobile";
    public static final String SCREEN_LOOKUP_OTHER = "Lookup - Other";
    public static final String SCREEN_LOOKUP_NO_ACCOUNT = "No Account";
    public static final String SCREEN_MOBILY_LOOKUP = "Mobily Look Up";
    public static final String SCREEN_MOBILY_TRANSFER = "Mobily Transfer";
    public static final String SCREEN_MOBILY_SUCCESS = "Transfer Success";
    /**
     * The verified lookup names join the identifier and "Password" with " & ".
     */
    public static final String SCREEN_LOOKUP_EMAIL_VERIFIED = "Lookup - Email & Password";
    public static final String SCREEN_LOOKUP_MOBILE_VERIFIED = "Lookup - Mobile & Password";
    public static final String SCREEN_ACCOUNT = "Account";
    public static final String SCREEN_BRANDS = "Brands";
    public static final String SCREEN_OFFERS = "Offers";
    public static final String SCREEN_RECEIPT_AND_TRANSACTIONS = "Receipts & Transactions";
    public static final String SCREEN_OFFER = "Offer";
    public static final String SCREEN_EVENT = "Event";
    public static final String SCREEN_EVENTS_LIST = "Events";
    public static final String SCREEN_RECEIPT = "Receipt";
    public static final String LABEL_DONE = "Done";
    public static final String LABEL_ATTEND_EVENT = "Attend Event";
    public static final String SCREEN_CAMPAIGN = "Campaign";
    public static final String SCREEN_ARTICLE = "Article";
    public static final String SCREEN_SIGN_UP = "Sign Up";
    public static final String SCREEN_SIEBEL_DOWN = "Siebel Down";
    /**
     * Forgot-password screens use the "Forgot Password - " prefix in the same way the lookup
     * screens use theirs.
     */
    public static final String SCREEN_FORGOT_PASSWORD_EMAIL = "Forgot Password - Email";
    public static final String SCREEN_FORGOT_PASSWORD_MOBILE = "Forgot Password - Mobile";
    public static final String SCREEN_FORGOT_PASSWORD_SUCCESS = "Forgot Password - Message Sent";

    public static final String SCREEN_GIFT_CARD_BALANCE = "Gift Card Balance";
    public static final String SCREEN_SCAN_GIFT_CARD = "Gift Card Scan";
    public static final String SCREEN_GIFT_CARD_NUMBER = "Gift Card Number";
    public static final String SCREEN_GIFT_CARD_PIN = "Gift Card PIN";
    public static final String SCREEN_BRAND = "Brand";

    public static final String SCREEN_LINK_CARD = "Link Card";
    public static final String SCREEN_LINK_CARD_MANUAL = "Link Card Manually";
    public static final String SCREEN_LINK_CARD_SCAN = "Link Card Scanning";
    /**
     * The screen name text is "Outlets", not the constant's name.
     */
    public static final String SCREEN_BRAND_SEARCH = "Outlets";
    public static final String SCREEN_GOLD_ADVANTAGES = "Gold Advantages";

    public static final String SCREEN_CREATE_ACCOUNT = "Create Account";
    public static final String LETS_GET_STARTED = "Lets Get Started";

    /**
     * Reads the shared static Constants.tierStatusValue on each call and compares it ignoring
     * case. "gold" or "GOLD" gives "Home_Gold " with a trailing space, and "Platinum", "Silver"
     * and "Member" give the matching Home_ name. Null or any other tier gives the empty string.
     * The results equal the EVENT_HOME_* constants in ShukranPayEvents, so the two sets must
     * change together.
     */
    public static String getTierEvent(){
        String event;
        // The null check comes first because equalsIgnoreCase is called on the stored value.
        if(Constants.tierStatusValue !=null) {
            if (Constants.tierStatusValue.equalsIgnoreCase(GOLD)) {
                // The trailing space matches ShukranPayEvents.EVENT_HOME_GOLD.
                event = "Home_Gold ";
            } else if (Constants.tierStatusValue.equalsIgnoreCase("Platinum")) {
                event = "Home_Platinum";

            } else if (Constants.tierStatusValue.equalsIgnoreCase(SILVER)) {
                event = "Home_Silver";

            } else if (Constants.tierStatusValue.equalsIgnoreCase("Member")) {
                event = "Home_Member";
            } else {
                event = "";
            }
        }
        else {
            event = "";
        }
        return event;
    }

    /**
     * Inner non-static class used as a namespace. Its fields are compile-time constants, so they
     * are read as EventParams.ShukranPayEvents.X without creating any instance.
     */
    public class ShukranPayEvents{

        /**
         * LABEL_SHUKRAN_PAY and EVENT_CATEGORY_SHUKRAN_PAY hold the same text.
         */
        public static final String LABEL_SHUKRAN_PAY = "Shukran Pay";
        public static final String ACTION_VIEW = "View";
        public static final String ACTION_TAPPED = "Tapped";
        public static final String EVENT_CATEGORY_HOME= "Home";
        public static final String EVENT_CATEGORY_SIGN_IN = "Sign In";
        public static final String EVENT_CATEGORY_SHUKRAN_PAY = "Shukran Pay";
        /**
         * Labels from here down are lower-case, unlike the title-case labels at the top level.
         */
        public static final String LABEL_SHUKRAN_ADD_VOUCHER = "shukran pay add voucher";
        public static final String LABEL_SHUKRAN_ABOUT = "shukran pay about";
        public static final String LABEL_VOUCHER_ERROR = "voucher error";
        public static final String LABEL_VOUCHER_SUCCESS = "voucher success";
        /**
         * Lower-case "na", whereas PartnerConversionLabel.LABEL_NA is upper-case "NA".
         */
        public static final String LABEL_NA = "na";

        public static final String EVENT_HOME_SILVER = "Home_Silver";
        /**
         * Ends with a space, the same as what getTierEvent returns for a gold tier.
         */
        public static final String EVENT_HOME_GOLD = "Home_Gold ";
        public static final String EVENT_HOME_PLATINUM = "Home_Platinum";
        public static final String EVENT_HOME_MEMBER = "Home_Member";

    }

    /**
     * Lower-case labels for tier-related items. Like the other inner classes here, it is
     * non-static, yet its constants need no instance.
     */
    public class TierLabel{
        public static final String LABEL_ADD_APPLE_TO_WALLET = "add to apple wallet";
        public static final String LABEL_TIER_BENEFIT = "tier benefits";
        public static final String LABEL_CARD_DETAILS = "shukran card / details";
        public static final String LABEL_PURCHASE = "purchases";
        public static final String LABEL_PERKS = "partner perks";
        public static final String LABEL_REC_OFFER = "recommended offers";
        public static final String LABEL_CALCULATOR = "calculator";
        public static final String LABEL_PAY_CARd = "shukran pay card";
        /**
         * Ends with a space, unlike the other labels in this class.
         */
        public static final String LABEL_GIFT_CARD = "gift card ";
        public static final String LABEL_NA = "na";

    }

    /**
     * All labels are lower-case except LABEL_NA, which is upper-case.
     */
    public class PartnerConversionLabel
    {
        public static final String LABEL_LINKING = "linking";
        public static final String LABEL_SMILES_TO_SHUKRAN ="smiles to shukran";
        public static final String LABEL_SHUKRAN_TO_SMILES="shukran to smiles";
        public static final String LABEL_RESEND="resend";
        public static final String LABEL_UNLINK="unlink";
        public static final String LABEL_CANCEL="cancel";
        public static final String LABEL_SWITCH ="switch";
        public static final String LABEL_CONTINUE="continue";
        public static final String LABEL_VERIFY="verify";
        public static final String LABEL_CONVERT="convert";

        public static final String LABEL_NA = "NA";
    }
    public class PartnerConversionAction
    {
            /**
             * Lower-case actions, unlike the title-case ACTION_TAPPED and ACTION_VIEW elsewhere in
             * this file.
             */
            public static final String ACTION_CLICK = "click";
            public static final String ACTION_SUCCESS ="success";
            public static final String ACTION_VIEW="view";
    }
    public class PartnerConversionCategory
    {
        /**
         * Every category starts with "/", and multi-word ones mix spaces and underscores, as in
         * "/convert_phone verification".
         */
        public static final String CAT_PARTNER ="/partner";
        public static final String CAT_PHONE_VERIFICATION ="/phone verification";
        public static final String CAT_CONVERT_PHONE_VERIFICATION = "/convert_phone verification";
        public static final String CAT_PARTNER_LINKED ="/partner_linked";
        public static final String CAT_PARTNER_UNLINKED = "/partner_unlinked";
        public static final String CAT_ENTER_PHONE_NUMBER = "/enter phone number";
        public static final String CAT_UNLINK = "/unlink";
        public static final String CAT_ERROR="/error";
    }
    public class CustomerAccDeletion
    {

        /**
         * Screen names use lower-case slash-separated paths, and SCREEN_NAME_MYACCOUNT equals the
         * top-level SCREEN_MY_ACCOUNT.
         */
        public static final String SCREEN_NAME_MYACCOUNT="myaccount";
        public static final String SCREEN_NAME_MYACC_PROFILE="myaccount/profile";
        public static final String SCREEN_NAME_DELETE_ACC="profile/delete_account";
        public static final String LABEL_MY_ACCOUNT="My Account";
        public static final String ACTION_TAPPED = "Tapped";
        public static final String ACTION_VIEW = "View";
        public static final String EVENT_CATEGORY = "Account";
        public static final String LABEL_PROFILE = "Profile";
        public static final String LABEL_DELETE_ACC = "Delete Account";

        public static final String LABEL_DELETE_ACC_MSG = "Delete Account message";
        /**
         * Ends with a space.
         */
        public static final String LABEL_DELETE_REQ_RECEIVED = "Delete Request recieved ";
        public static final String LABEL_DELETE_ACC_FINAL = "Delete Account Final";



    }
    /**
     * Event names are lower-case with underscores, unlike the display labels elsewhere in this
     * file.
     */
    public class ADCBEventName{
        public static final String COBRANDPOPUP_CLCIK = "cobrandpopup_click";
        public static final String COBRANDAPPROVED_POPUP_CLCIK = "cobrandapproved_popup_click";

    }
    /**
     * Parameter keys in which CUSTOMER_TIER is camelCase while the others use underscores.
     */
    public class ADCBParams{
        public static final String PARTNER_NAME = "partner_name";
        public static final String POPUP_BUTTON_CLICK = "popup_button_click";
        public static final String SHUKRAN_ID = "shukran_id";
        public static final String CUSTOMER_TIER = "customerTier";
        public static final String LANGUAGE ="language";

    }
    /**
     * Lower-case values in the same underscore style as ADCBEventName.
     */
    public class ADCBParamsValue{
        public static final String KNOWMORE = "knowmore";
        public static final String CLOSE = "close";
        public static final String VIEW_MY_ACCOUNT = "view_myaccount";
    }

    /**
     * Declared static, unlike the other nested classes, though both kinds expose their constants
     * without an instance.
     */
    public static class HomeIconsEvent {
        /**
         * Same text as SCREEN_GIFT_CARD_BALANCE, and LABEL_RECEIPTS likewise equals
         * SCREEN_RECEIPT_AND_TRANSACTIONS.
         */
        public static final String LABEL_GIFT_CARD = "Gift Card Balance";
        public static final String LABEL_CLAIM_SHUKRANS = "Claim your Shukrans";
        public static final String LABEL_RECEIPTS = "Receipts & Transactions";
        /**
         * Joins "Offers" and "Top" with a bare hyphen, with no spaces as HYPHEN would add.
         */
        public static final String LABEL_OFFERS = "Offers-Top";
        public static final String LABEL_GOLD_BENEFITS_HOME = "Gold Benefits";

    }


}
