/*
 * Binding for one coupon card: image, logo and background URLs, plus the details, discount title,
 * subtitle, percentage, validity and click path. All of them are passed as strings.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface CouponItemContract extends CarouselItemContract {
    void setImage(String url);

    void setCouponDetails(String couponDetails);

    void setDiscountTitile(String couponDiscountTitle);

    void setCouponValidity(String couponValidity);

    void setDiscountSubTitile(String couponDiscountSubTitle);

    void setClickPath(String clickPath);

    void setDiscountPercentage(String discountPercentage);

    void setLogo(String url);

    void setBackgroundImage(String url);
}
