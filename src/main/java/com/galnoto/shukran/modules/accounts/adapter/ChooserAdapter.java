/*
 * Lists selectable rows whose count and contents come from a ChooserContract presenter. The
 * adapter owns no data. It asks the presenter for the row count, then hands each view holder to
 * the presenter with its position, and the presenter fills the row through the ChooserRowContract
 * setters. Every row uses the same inflated layout, whatever the view type.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.contract.ChooserContract;
import com.galnoto.shukran.modules.accounts.contract.ChooserRowContract;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;

public class ChooserAdapter extends BaseAdapter<ChooserAdapter.ChooserViewHolder> {

    private final ChooserContract.Presenter mChooserPresenter;

    public ChooserAdapter(final ChooserContract.Presenter pChooserPresenter) {
        mChooserPresenter = pChooserPresenter;
    }

    @Override
    public int getItemCount() {
        // Read on each call, so the presenter's current row count drives what RecyclerView shows.
        return mChooserPresenter.getChooserRowCount();
    }

    @Override
    public void onBindViewHolder(final ChooserViewHolder pChooserViewHolder, int pI) {
        // The BaseAdapter step runs before the presenter binds the row.
        super.onBindViewHolder(pChooserViewHolder, pI);
        // The holder goes to the presenter as a ChooserRowContract, so the presenter sets name and
        // selection without knowing the view types.
        mChooserPresenter.onBindChooserRowView(pChooserViewHolder, pI);
    }

    @Override
    public ChooserViewHolder onCreateViewHolder(final ViewGroup pViewGroup, final int pI) {
        // Inflated with the parent for layout params but not attached (false), since RecyclerView
        // attaches the row itself.
        return new ChooserViewHolder(LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.item_country, pViewGroup, false));
    }


    /**
     * Keeps the row's name text and selection mark, found once at creation, so rebinding on
     * recycle does not search the view tree again.
     */
    class ChooserViewHolder extends RecyclerView.ViewHolder implements ChooserRowContract {
        protected TextView name;
        protected ImageView selected;

        public ChooserViewHolder(final View pItemView) {
            super(pItemView);
            name        = (TextView)  pItemView.findViewById(R.id.txt_country);
            selected    = (ImageView) pItemView.findViewById(R.id.img_selected);

        }


        @Override
        public void setName(String pText) {
            name.setText(pText);
        }

        @Override
        public void setSelected(boolean pIsSelected) {
            // GONE rather than INVISIBLE, so an unselected row's layout takes no space for the
            // mark.
            if (pIsSelected)
                selected.setVisibility(View.VISIBLE);
            else
                selected.setVisibility(View.GONE);
        }
    }

}
