/*
 * Section header row of the all-brands grid: it looks up its text view once when built and shows
 * whatever text the presenter passes in, with no formatting.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.View;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.BrandHeaderRowContract;

public class AllBrandsHeaderItemViewHolder extends AllBrandsBaseBrandItemViewHolder implements BrandHeaderRowContract {

    private TextView header;

    public AllBrandsHeaderItemViewHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.text_header_brand);
    }

    @Override
    public void setHeaderText(String headerText) {
        header.setText(headerText);
    }
}
