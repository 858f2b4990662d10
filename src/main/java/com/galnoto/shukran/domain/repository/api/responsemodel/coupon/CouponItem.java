/*
 * Extends CommonItem with coupon display fields, so Gson fills the inherited keys and these six
 * coupon keys from the same JSON object. Only discountUnit has a setter; the other coupon fields
 * change only through parsing.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.coupon;

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponItem extends CommonItem {

    @Expose
    @SerializedName("background_image")
    private String backgroundImage;

    @Expose
    @SerializedName("discount_subtitle")
    private String discountSubtitle;

    @Expose
    @SerializedName("discount_title")
    private String discountTitle;

    @Expose
    @SerializedName("discount_unit")
    private String discountUnit;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("text")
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

    /**
     * Lets code replace the parsed discount_unit after parsing; the other five coupon fields have
     * no setter.
     */
    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }


}
