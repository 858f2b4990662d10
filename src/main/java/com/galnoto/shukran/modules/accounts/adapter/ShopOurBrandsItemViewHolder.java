/*
 * Brand row holder that shows a logo: it finds the image view once and hands each URL to
 * GlideImageLoader for that view.
 */
package com.galnoto.shukran.modules.accounts.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;

public class ShopOurBrandsItemViewHolder extends ShopOurBrandsViewHolder {

    private ImageView imageView;

    public ShopOurBrandsItemViewHolder(final View pView) {
        super(pView);
        imageView = (ImageView) pView.findViewById(R.id.img_brand_logo);
    }

    @Override
    public void setImage(String pUrl) {
        // Loading is delegated to GlideImageLoader.load with this row's image view and the given
        // URL.
        GlideImageLoader.load(imageView, pUrl);
    }
}
