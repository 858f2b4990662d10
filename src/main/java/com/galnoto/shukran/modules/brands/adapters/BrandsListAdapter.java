/*
 * Single-type adapter for a list of brand logos. Every row inflates brand_item, and the count and
 * binding are delegated by position to the fragment presenter. Unlike the all-brands logo holder,
 * these rows set no click listener.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.contracts.BrandsContentRowContract;
import com.galnoto.shukran.modules.brands.contracts.BrandsFragmentContract;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

public class BrandsListAdapter extends BaseAdapter<BrandsListAdapter.BrandsViewHolder> {
    private BrandsFragmentContract.Adapter adapterPresenterContract;

    public BrandsListAdapter(BrandsFragmentContract.Adapter adapterPresenterContract) {
        this.adapterPresenterContract = adapterPresenterContract;
    }

    @Override
    public int getItemCount() {
        return adapterPresenterContract.getItemCount();
    }

    @NonNull
    @Override
    public BrandsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because this list has only one row layout.
        return new BrandsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        adapterPresenterContract.bindView(holder, position);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class BrandsViewHolder extends RecyclerView.ViewHolder implements BrandsContentRowContract {

        ImageView brandImage;

        BrandsViewHolder(View itemView) {
            super(itemView);
            brandImage = itemView.findViewById(R.id.img_brand_logo);
        }

        @Override
        public void setImage(String imageUrl) {
            // Same URL rule as the all-brands logo, chosen by whether showAmplienceImages reads
            // exactly "true": the non-Amplience path gets a fixed height parameter appended, and
            // the Amplience path gets the brand logo height identifier.
            imageUrl =  (!"true".equals(StringsRepository.getString(R.string.showAmplienceImages,itemView.getContext()))) ? ImageUtils.getImageUrl(imageUrl+"?p=h65&") : ImageUtils.getAmplianceImgUrl(imageUrl, Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT,0);
            GlideImageLoader.load(brandImage, imageUrl);
        }
    }
}
