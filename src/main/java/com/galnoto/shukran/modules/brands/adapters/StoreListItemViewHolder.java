/*
 * Store row that shows a title and an address and reports taps on either of them, or on the
 * directions icon and label, to the adapter's listener.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.StoreItemRowContract;

public class StoreListItemViewHolder extends RecyclerView.ViewHolder implements StoreItemRowContract, View.OnClickListener {

    private TextView tvAddress;
    private TextView tvTitle;
    private StoreListAdapter.ViewClickListener listener;

    StoreListItemViewHolder(View itemView, StoreListAdapter.ViewClickListener listener) {
        super(itemView);
        this.listener = listener;
        tvAddress = itemView.findViewById(R.id.txt_store_list_item_address);
        tvTitle = itemView.findViewById(R.id.txt_store_list_item_name);
        // The holder itself is the click listener for all four views. The row root has none, so
        // taps elsewhere in the row do nothing.
        tvAddress.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        ((ImageView) itemView.findViewById(R.id.img_store_list_item_directions)).setOnClickListener(this);
        ((TextView) itemView.findViewById(R.id.txt_store_list_item_directions)).setOnClickListener(this);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or before a
        // layout pass, and the listener receives it unchanged. A null listener throws here.
        this.listener.onRecyclerViewItemClick(v, this.getAdapterPosition());
    }
}
