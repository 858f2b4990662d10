/*
 * Binds a RecyclerView of steps-to-apply rows, with the presenter supplying the row count, the
 * view type of each row and the text. Only the item_steps_to_apply layout is supported:
 * onCreateViewHolder throws for any other type, so the presenter must report that layout id for
 * every position. Binding hands each holder to the presenter as a StepsToApplyRowContract, which
 * fills the title and subtitle.
 */
package com.galnoto.shukran.modules.offers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.offers.contracts.StepsToApplyContract;
import com.galnoto.shukran.modules.offers.contracts.StepsToApplyRowContract;

public class StepsToApplyAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private final StepsToApplyContract.Presenter mContract;

    public StepsToApplyAdapter(StepsToApplyContract.Presenter contract) {
        mContract = contract;
    }

    @Override
    public int getItemCount() {
        return mContract.getDataSize();
    }

    /**
     * The returned type is also used as the layout to inflate, so it has to be
     * R.layout.item_steps_to_apply.
     */
    @Override
    public int getItemViewType(int position) {
        return mContract.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; a holder with another type would get no presenter binding,
        // though creation already refuses such types.
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        if (viewType == R.layout.item_steps_to_apply) {
            mContract.onBindStepsToApplyRow((StepsToApplyRowContract) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == R.layout.item_steps_to_apply) {
            return new StepsToApplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        } else {
            throw new IllegalArgumentException("Unknown view type");
        }
    }

    class StepsToApplyViewHolder extends RecyclerView.ViewHolder implements StepsToApplyRowContract {

        private TypefacedTextView titleTextView;
        private TypefacedTextView subtitleTextView;

        StepsToApplyViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.tv_title);
            subtitleTextView = view.findViewById(R.id.tv_sub_title);
        }

        @Override
        public void setItemSubtitle(String text) {
            subtitleTextView.setText(text);
        }

        /**
         * The title is made visible whenever it is set, so rows whose title is never set keep the
         * visibility given by the layout.
         */
        @Override
        public void setItemTitle(String text) {
            titleTextView.setText(text);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

}
