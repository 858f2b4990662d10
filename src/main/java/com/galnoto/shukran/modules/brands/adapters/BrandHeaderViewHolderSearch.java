/*
 * Search list header whose whole item view is a TextView, showing a localized title chosen by the
 * header type.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchRowContract;
import com.galnoto.shukran.modules.brands.model.BrandSearchHeaderViewData;
import com.galnoto.shukran.utils.StringsRepository;

public class BrandHeaderViewHolderSearch extends RecyclerView.ViewHolder implements BrandSearchRowContract<BrandSearchHeaderViewData> {

    public BrandHeaderViewHolderSearch(View itemView) {
        super(itemView);
    }

    /**
     * Header type 1 shows the brands title, 2 the stores title, and any other value the
     * recent-search title. The cast fails if the layout root is not a TextView.
     */
    @Override
    public void bindView(BrandSearchHeaderViewData viewData) {
        ((TextView) itemView).setText(StringsRepository.getString(viewData.headerType == 1 ? R.string.title_brands : viewData.headerType == 2 ? R.string.title_stores : R.string.title_recent_search, itemView.getContext()));
    }
}
