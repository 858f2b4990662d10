package com.galnoto.shukran.domain.repository.api.responsemodel.coupon;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;

import od.a_2;
import od.c_2;

public class CouponItem extends CommonItem {

    @a_2
    @c_2("background_image")
    private String backgroundImage;

    @a_2
    @c_2("discount_subtitle")
    private String discountSubtitle;

    @a_2
    @c_2("discount_title")
    private String discountTitle;

    @a_2
    @c_2("discount_unit")
    private String discountUnit;

    @a_2
    @c_2("icon")
    private String icon;

    @a_2
    @c_2("text")
    private String text;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getDiscountSubtitle() {
        return discountSubtitle;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getDiscountUnit() {
        return discountUnit;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }


}
