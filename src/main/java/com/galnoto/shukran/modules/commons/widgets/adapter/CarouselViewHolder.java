/*
 * Base view holder shared by the carousel adapters. Its constructor sizes each card through the
 * overridable setSize, which runs before any subclass field is set. The image helpers pick a URL
 * scheme from the showAmplienceImages string resource and load the result with GlideImageLoader.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

public abstract class CarouselViewHolder extends RecyclerView.ViewHolder {

    public CarouselViewHolder(View itemView) {
         super(itemView);
        setSize(itemView);
    }

    public void setSize(View itemView ) {
        DisplayMetrics displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
        // Card width is 83% of the screen width, truncated; on a 1080 px screen that is (int)
        // 896.4 = 896 px. The item view must already carry layout params.
        itemView.getLayoutParams().width = (int)((double) displayMetrics.widthPixels * 0.83);
    }


    protected void setImage(String offerImg, AppCompatImageView offerImage, boolean isRoundRectImage, String imageQuality,Integer height, Integer width){

        String offerImgURL = StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext());
        // Only the exact string "true" selects the Amplience URL with the given height and width;
        // any other value appends the quality suffix to the raw path and passes it to getImageUrl.
        offerImgURL =  !"true".equals(offerImgURL) ? ImageUtils.getImageUrl(offerImg + imageQuality) : ImageUtils.getAmplianceImgUrl(offerImg, height,width);
        if( isRoundRectImage )
            GlideImageLoader.roundRectImage(offerImage, R.drawable.ic_placeholder_carousel, offerImgURL);
        else
            GlideImageLoader.load(offerImage, offerImgURL);
    }

    protected void setMapImage(String offerImg, AppCompatImageView offerImage, boolean isRoundRectImage){
        // Map images skip the flag and any suffix; the URL is loaded exactly as given.
        String offerImgURL = offerImg;
        if( isRoundRectImage )
            GlideImageLoader.roundRectImage(offerImage, R.drawable.ic_placeholder_carousel, offerImgURL);
        else
            GlideImageLoader.load(offerImage, offerImgURL);

    }

    protected void setBrandImage(String brandImgURL, AppCompatImageView branfImage ){
        String showAmplienceImages = StringsRepository.getString(R.string.showAmplienceImages,itemView.getContext());
        // Brand logos pass width 0 in the Amplience case; otherwise the fixed "?p=h65&" suffix is
        // appended.
        brandImgURL =  !"true".equals(showAmplienceImages) ? ImageUtils.getImageUrl(brandImgURL + "?p=h65&" ) : ImageUtils.getAmplianceImgUrl(brandImgURL, Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT ,0);

        GlideImageLoader.load(branfImage, brandImgURL);
    }
}
