/*
 * Builds brand rows from a ShopOurBrandsContract presenter. The presenter supplies the row count
 * and binds each row through the ShopOurBrandsViewHolder contract. Every row is a logo holder
 * inflated from one layout, whatever the view type.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.contract.ShopOurBrandsContract;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;

public class ShopOurBrandsAdapter extends BaseAdapter<ShopOurBrandsViewHolder> {
    private ShopOurBrandsContract.Presenter presenterAdapterContract;

    public ShopOurBrandsAdapter(final ShopOurBrandsContract.Presenter pPresenterContract) {
        this.presenterAdapterContract = pPresenterContract;
    }

    @Override
    public int getItemCount() {
        // Taken from the presenter on every call, so it reflects the presenter's current brand
        // list.
        return presenterAdapterContract.getBrandRowCount();
    }

    @Override
    public void onBindViewHolder(final ShopOurBrandsViewHolder pHolder, final int pPosition) {
        // BaseAdapter's binding runs before the presenter fills the row.
        super.onBindViewHolder(pHolder, pPosition);
        presenterAdapterContract.onBindShopOurBrandsRowView(pHolder, pPosition);
    }

    @Override
    public ShopOurBrandsViewHolder onCreateViewHolder(final ViewGroup pParent, int pViewType) {
        // View type is ignored; all rows are logo image holders.
        return new ShopOurBrandsItemViewHolder(inflateView(pParent, R.layout.brand_item));
    }

    /**
     * Passing the parent gives the row correct layout params, and false leaves attaching to
     * RecyclerView.
     */
    private View inflateView(@NonNull ViewGroup pParent, @LayoutRes int pLayout) {
        return LayoutInflater.from(pParent.getContext()).inflate(pLayout, pParent, false);
    }
}
