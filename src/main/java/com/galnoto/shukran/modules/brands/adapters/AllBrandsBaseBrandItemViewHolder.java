/*
 * Gives the all-brands adapter one view-holder type for both brand and header rows, and each
 * holder also serves as a row contract for the presenter.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.modules.brands.contracts.BrandsRowContract;

public abstract class AllBrandsBaseBrandItemViewHolder extends RecyclerView.ViewHolder implements BrandsRowContract {

    public AllBrandsBaseBrandItemViewHolder(View itemView) {
        super(itemView);
    }
}
