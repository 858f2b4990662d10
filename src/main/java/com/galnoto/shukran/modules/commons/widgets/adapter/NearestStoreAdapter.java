/*
 * Creates nearest-store view holders from their item layout. Count and binding come from the
 * presenter through CarouselAdapter.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.view.ViewGroup;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;

public class NearestStoreAdapter extends CarouselAdapter{

    public NearestStoreAdapter(CarouselContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearestStoreViewHolder(getView(parent, R.layout.carousel_item_nearest_store));
    }
}
