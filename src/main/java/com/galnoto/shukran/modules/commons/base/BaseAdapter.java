/*
 * A base RecyclerView adapter that inflates item layouts and wires optional click and long-click
 * listeners onto each bound item's root view. Listeners report the position captured when that
 * holder was bound, so subclasses that override onBindViewHolder must call super to keep this
 * wiring.
 */
package com.galnoto.shukran.modules.commons.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private RecyclerViewListner.OnItemClickListener itemClickListener;
    private RecyclerViewListner.OnItemLongClickListener itemLongClickListener;

    protected View getView(ViewGroup parent, int layoutId) {
        // Passing attachToRoot false lets the parent supply layout params while RecyclerView
        // attaches the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A null listener installs nothing here, so a listener set earlier on a reused itemView
        // stays until the view is rebound with a non-null one.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(view -> itemClickListener.OnItemClick(view, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.OnItemLongClick(view, position);
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            });
    }

    /**
     * Only items bound after this call get the new listener, so call it before setting the adapter
     * or refresh the items.
     */
    public void setOnItemClickListener(RecyclerViewListner.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(RecyclerViewListner.OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
