/*
 * Base RecyclerView adapter for carousels that hands item count and binding to the shared carousel
 * presenter. Subclasses only choose which view holder and layout to create.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.view.ViewGroup;

import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract;
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract;

public abstract class CarouselAdapter<VH extends CarouselViewHolder> extends BaseAdapter<VH> {

    protected CarouselContract.Presenter presenter;

    protected CarouselAdapter(CarouselContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each holder created by a subclass must implement CarouselItemContract, or this cast
        // fails; the base binding runs first, then the presenter fills the holder.
        presenter.bindViewData((CarouselItemContract) holder, position);
    }

}
