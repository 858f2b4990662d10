/*
 * Carousel adapter that, for every view type, inflates tier_outlet_item and binds it through
 * OffersViewHolder. What each item shows is left to the presenter handed to CarouselAdapter.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;

public class TierInfoLoggedInUserAdapter extends CarouselAdapter {

    public TierInfoLoggedInUserAdapter(CarouselContract.Presenter mPresenter) {
        super(mPresenter);
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OffersViewHolder(getView(parent, R.layout.tier_outlet_item));
    }
}
