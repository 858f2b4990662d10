/*
 * Abstract base that joins RecyclerView.ViewHolder with ShopOurBrandsContentRowContract, so the
 * adapter and presenter bind any brand row through the contract alone.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.modules.accounts.contract.ShopOurBrandsContentRowContract;

public abstract class ShopOurBrandsViewHolder extends RecyclerView.ViewHolder implements ShopOurBrandsContentRowContract {
    public ShopOurBrandsViewHolder(View itemView) {
        super(itemView);
    }
}
