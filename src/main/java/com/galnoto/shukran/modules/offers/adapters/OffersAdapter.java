/*
 * Binds a RecyclerView of offer cards, with one layout for every row, and leaves the row count and
 * the filling of each row to the offer list presenter. Each holder exposes the OffersRowContract
 * setters, and the presenter calls them during onBindEventsRowView. Image URLs depend on the
 * showAmplienceImages string resource: unless it equals "true", a size query is appended to the
 * raw URL; otherwise ImageUtils builds the URL from the image identifier constants. The member
 * tier container is shown by setBackground and hidden by hideMemberTier, so which of them the
 * presenter calls decides whether the tier badge appears.
 */
package com.galnoto.shukran.modules.offers.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.offers.contracts.OfferListFragmentContract;
import com.galnoto.shukran.modules.offers.contracts.OffersRowContract;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

public class OffersAdapter extends BaseAdapter<OffersAdapter.OffersViewHolder> {

    private final OfferListFragmentContract.Presenter mOfferlistContract;

    public OffersAdapter(OfferListFragmentContract.Presenter mEventsListContract) {
        mOfferlistContract = mEventsListContract;
    }

    @Override
    public int getItemCount() {
        return mOfferlistContract.getOfferRowCount();
    }

    @Override
    public void onBindViewHolder(OffersViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The holder is passed as its OffersRowContract so the presenter can fill the row without
        // knowing its views.
        mOfferlistContract.onBindEventsRowView(holder, position);
    }

    /**
     * viewType is ignored because every row uses the single item_offers layout.
     */
    @Override
    public OffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OffersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers, parent, false));
    }

    class OffersViewHolder extends RecyclerView.ViewHolder implements OffersRowContract {

        protected AppCompatImageView offerImage;
        protected TextView offerDescription;
        protected TextView memberTier;
        private final RelativeLayout mContainer;
        protected TextView offerValidity;
        private final AppCompatImageView brandLogo;

        public OffersViewHolder(final View view) {
            super(view);

            offerImage = view.findViewById(R.id.img_event_image);
            offerDescription = view.findViewById(R.id.tv_offer_desc);
            memberTier = view.findViewById(R.id.text_offer_item_member_tier);
            // Container around the member tier text; its visibility is driven separately from the
            // memberTier text view itself.
            mContainer = view.findViewById(R.id.tv_member_container);
            offerValidity = view.findViewById(R.id.text_offer_item_offer_validity);
            brandLogo = view.findViewById(R.id.iv_brand_logo);
        }

        @Override
        public void setOfferDescription(String offerDesc) {
            offerDescription.setText(offerDesc);
        }

        @Override
        public void hideMemberTier() {
            mContainer.setVisibility(View.GONE);
        }

        /**
         * An empty or null tier hides only the text view, not the surrounding container, which
         * setBackground or hideMemberTier control.
         */
        @Override
        public void setMemberTier(String memberTierValue) {
            if (!TextUtils.isEmpty(memberTierValue)) {
                memberTier.setText(memberTierValue);
                memberTier.setVisibility(View.VISIBLE);
            } else {
                memberTier.setVisibility(View.GONE);
            }
        }

        /**
         * Any resource value other than exactly "true" takes the first branch, e.g. "offer.jpg"
         * becomes "offer.jpg?p=300x169&"; the result is loaded with rounded corners and the
         * carousel placeholder.
         */
        @Override
        public void setImage(String imageUrl) {
            String url = !"true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext())) ?
                    imageUrl + "?p=300x169&"
                    : ImageUtils.getAmplianceImgUrl(imageUrl, Constants.IMAGE_IDENTIFIERS.CAROUSAL_IDENTIFIER_AMPL_HEIGHT,
                    Constants.IMAGE_IDENTIFIERS.CAROUSAL_IDENTIFIER_AMPL_WIDTH);

            GlideImageLoader.roundRectImage(offerImage, R.drawable.ic_placeholder_carousel, url);
        }

        /**
         * drawableId is a drawable resource id resolved against the row's context, and setting it
         * also makes the tier container visible.
         */
        @Override
        public void setBackground(int drawableId) {
            mContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), drawableId));
            mContainer.setVisibility(View.VISIBLE);
        }

        /**
         * color is a color resource id, not a packed ARGB value, since it goes through
         * ContextCompat.getColor.
         */
        @Override
        public void setTextColor(int color) {
            memberTier.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
        }

        @Override
        public void setOfferValidity(String offerVal) {
            offerValidity.setText(offerVal);
        }

        /**
         * An empty or null logo hides the logo view; otherwise the URL is built with the same
         * resource switch as setImage, appending "?p=h65&" before ImageUtils.getImageUrl in the
         * first branch and passing a width of 0 in the second.
         */
        @Override
        public void setBrandImage(final String brandImage) {
            if (!TextUtils.isEmpty(brandImage)) {
                String url = !"true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext())) ?
                        ImageUtils.getImageUrl(brandImage + "?p=h65&") : ImageUtils.getAmplianceImgUrl(brandImage, Constants.IMAGE_IDENTIFIERS.BRAND_LOGO_IDENTIFIER_AMPL_HEIGHT, 0);

                GlideImageLoader.load(brandLogo, url);
                brandLogo.setVisibility(View.VISIBLE);
            } else
                brandLogo.setVisibility(View.GONE);
        }
    }
}
