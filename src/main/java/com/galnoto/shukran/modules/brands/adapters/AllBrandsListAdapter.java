/*
 * Adapter for the all-brands grid that keeps no data itself: count, view type, span size and
 * binding all come from the presenter by position. View types are layout resource ids, so the type
 * the presenter returns both picks the holder class and names the layout to inflate. The caller
 * must set the span lookup on the GridLayoutManager for the presenter's span sizes to take effect.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.AllBrandsContract;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;

public class AllBrandsListAdapter extends BaseAdapter<AllBrandsBaseBrandItemViewHolder> {

    private AllBrandsContract.Presenter presenterAdapterContract;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public AllBrandsListAdapter(AllBrandsContract.Presenter presenterAdapterContract) {
        this.presenterAdapterContract = presenterAdapterContract;
        // Built once, so getSpanSizeLookup hands out the same lookup instance every time.
        spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return presenterAdapterContract.getSpanCount(position);
            }
        };
    }

    private View inflateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    }

    @Override
    public int getItemCount() {
        return presenterAdapterContract.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenterAdapterContract.getViewType(position);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @NonNull
    @Override
    public AllBrandsBaseBrandItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.brand_item:
                return new AllBrandsBrandItemViewHolder(inflateView(parent, viewType));
            case R.layout.brand_header_item:
                return new AllBrandsHeaderItemViewHolder(inflateView(parent, viewType));
        }
        // Only brand_item and brand_header_item are known, so any other id from the presenter ends
        // here.
        throw new IllegalArgumentException("no view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull AllBrandsBaseBrandItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        presenterAdapterContract.bindView(holder, position);
    }
}
