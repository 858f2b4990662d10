/*
 * Store list adapter with a single row layout. The row count and binding come from the presenter,
 * while clicks on a row's views go straight to the listener given here, bypassing the presenter.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchStoreListContract;
import com.galnoto.shukran.modules.brands.contracts.StoreItemRowContract;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;

public class StoreListAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the clicked view and the holder's adapter position, so callers can tell a
     * directions tap from a name or address tap by view id.
     */
    public interface ViewClickListener {
        public void onRecyclerViewItemClick(View v, int position);
    }
    private ViewClickListener listener;
    private BrandSearchStoreListContract.AdapterPresenter presenter;

    public StoreListAdapter(BrandSearchStoreListContract.AdapterPresenter presenter, ViewClickListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.presenter.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        this.presenter.onBindRowView((StoreItemRowContract) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getView is inherited from BaseAdapter. viewType is ignored because every row is
        // store_list_item.
        View view = getView(parent, R.layout.store_list_item);
        return new StoreListItemViewHolder(view, listener);
    }

}
