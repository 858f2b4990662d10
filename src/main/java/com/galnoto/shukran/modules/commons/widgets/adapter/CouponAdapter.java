/*
 * Creates coupon view holders from the coupon item layout. Item count and binding come from
 * CarouselAdapter through the presenter.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.view.ViewGroup;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;

public class CouponAdapter extends CarouselAdapter {

    public CouponAdapter(CarouselContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(getView(parent, R.layout.carousel_item_coupon));
    }
}
