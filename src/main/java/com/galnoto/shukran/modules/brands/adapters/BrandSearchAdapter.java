/*
 * Adapter for the brand search list: it asks the presenter for the count and view type and hands
 * it each holder to bind. View types are layout ids, so the layout is inflated from the type and
 * then matched to a header, recent-or-brand or store holder.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchContract;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchRowContract;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;

public class BrandSearchAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private BrandSearchContract.Presenter presenter;

    public BrandSearchAdapter(BrandSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every holder built below implements BrandSearchRowContract, so the raw cast holds for
        // every view type.
        presenter.bindViews((BrandSearchRowContract) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.search_brand_recent_searches_header:
                return new BrandHeaderViewHolderSearch(view);
            case R.layout.search_brand_recent_search_item:
                return new BrandRecentOrBrandSearchItemViewHolder(view);
            // Any layout id other than the two listed gets a store holder, so a new row type needs
            // its own case here.
            default:
                return new BrandSearchStoreItemViewHolder(view);

        }
    }
}
