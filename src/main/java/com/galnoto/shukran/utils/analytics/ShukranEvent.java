/*
 * Event names handed to analytics reporting: screen opens, app opens and click tracking, plus
 * impression events for recommended offers and coupons.
 */
package com.galnoto.shukran.utils.analytics;

public class ShukranEvent {
    public static final String OPEN_SCREEN = "openScreen";
    public static final String APP_OPEN = "app_open";
    public static final String HOME = "Home";
    public static final String RECOMMENDED_OFFER_VIEWED = "impressions_recommended_offer";
    public static final String COUPON_VIEWED = "impressions_coupon";
    public static final String CLICK_TRACKING = "ClickTracking";
}
