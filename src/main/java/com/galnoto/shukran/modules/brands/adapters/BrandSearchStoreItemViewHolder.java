/*
 * Store row in the brand search list, showing a name, an address and a distance formatted through
 * a string resource.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchRowContract;
import com.galnoto.shukran.modules.brands.model.BrandSearchStoreItemViewData;
import com.galnoto.shukran.utils.StringsRepository;

public class BrandSearchStoreItemViewHolder extends RecyclerView.ViewHolder implements BrandSearchRowContract<BrandSearchStoreItemViewData> {

    private TextView textName, textDistance, textAddress;

    /**
     * All three text views are looked up once here, so the item layout must contain each of these
     * ids or the first bind throws.
     */
    BrandSearchStoreItemViewHolder(View itemView) {
        super(itemView);

        textName = itemView.findViewById(R.id.text_brand_search_store_name);
        textDistance = itemView.findViewById(R.id.text_brand_search_distance);
        textAddress = itemView.findViewById(R.id.text_brand_search_store_address);
    }

    @Override
    public void bindView(BrandSearchStoreItemViewData itemView) {

        // The distance is passed as a format argument to text_distance, so its rendering, such as
        // units or decimals, comes from that resource.
        textDistance.setText(StringsRepository.getString(R.string.text_distance, textDistance.getContext(), itemView.distance));
        textName.setText(itemView.storeName);
        textAddress.setText(itemView.storeAddress);
    }
}
