/*
 * View holder for a nearest-store card showing a map image, a store name and a distance. The
 * presenter fills these fields through the nearest-store item contract.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.widgets.contract.NearestStoreItemContract;

public class NearestStoreViewHolder extends CarouselViewHolder implements NearestStoreItemContract {

    private AppCompatImageView imageView ;

    private TextView tvStoreName ;

    private TextView tvDistance ;

    public NearestStoreViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_event_detail_store_location_map);
        tvStoreName = itemView.findViewById(R.id.text_event_detail_place);
        tvDistance = itemView.findViewById(R.id.text_event_detail_distance);
    }

    /**
     * This empty override runs from the base constructor, so store cards keep their layout width
     * instead of 83% of the screen.
     */
    @Override
    public void setSize(View itemView) {

    }

    @Override
    public void setImage(String imageURL) {
        // Map URLs are used unchanged, with no Amplience flag or suffix, and drawn with rounded
        // corners and the carousel placeholder.
        setMapImage(imageURL, imageView, true);
    }

    @Override
    public void setStoreName(String storeName) {
        tvStoreName.setText(storeName);
    }

    @Override
    public void setDistance(String distance) {
        tvDistance.setText(distance);
    }
}
