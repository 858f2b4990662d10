/*
 * Brand logo cell of the all-brands grid: the presenter hands it an image path, it builds a full
 * URL and loads it with Glide, and a tap opens the brand details screen.
 */
package com.galnoto.shukran.modules.brands.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity;
import com.galnoto.shukran.modules.brands.contracts.BrandsContentRowContract;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

public class AllBrandsBrandItemViewHolder extends AllBrandsBaseBrandItemViewHolder implements BrandsContentRowContract {

    private ImageView imageView;

    public AllBrandsBrandItemViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_brand_logo);
        // Each tap starts the details activity with no extras, so the intent itself names no
        // brand.
        itemView.setOnClickListener(view ->
                view.getContext().startActivity(new Intent(view.getContext(), BrandDetailsActivity.class))
        );
    }

    @Override
    public void setImage(String imageUrl) {
        // Unless the showAmplienceImages string equals exactly "true", the path gets a fixed
        // height parameter appended before ImageUtils builds the URL. Otherwise the Amplience
        // builder gets the logo height identifier.
        imageUrl =  (!"true".equals(StringsRepository.getString(R.string.showAmplienceImages,itemView.getContext()))) ? ImageUtils.getImageUrl(imageUrl+"?p=h65&") : ImageUtils.getAmplianceImgUrl(imageUrl, Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT, 0);

        GlideImageLoader.load(imageView, imageUrl);
    }
}
