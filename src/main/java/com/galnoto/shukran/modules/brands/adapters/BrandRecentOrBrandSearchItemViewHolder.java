/*
 * Search result row used for both recent searches and brand matches. Binding only copies the
 * item's title into one text view.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchRowContract;
import com.galnoto.shukran.modules.brands.model.BrandSearchRecentOrBrandItemViewData;

public class BrandRecentOrBrandSearchItemViewHolder extends RecyclerView.ViewHolder implements BrandSearchRowContract<BrandSearchRecentOrBrandItemViewData> {


    private TextView searchText;

    /**
     * Package-private, so only classes in this package can build it. The text view is looked up
     * once here rather than on each bind.
     */
    BrandRecentOrBrandSearchItemViewHolder(View itemView) {
        super(itemView);
        searchText = itemView.findViewById(R.id.text_brand_search_recent_item);
    }

    @Override
    public void bindView(BrandSearchRecentOrBrandItemViewData recentOrBrandItemViewData) {
        searchText.setText(recentOrBrandItemViewData.title);
    }
}
