/*
 * View holder for a coupon card that holds two alternative layouts in one item view. One is older
 * and drawn with a CouponBorder, and the other is newer, with a NewCouponBorder that paints a
 * downloaded background bitmap. setBackgroundImage decides which layout is visible. The text
 * setters write shared values, such as percentage and validity, into both layouts so that the
 * visible one is filled. The constructor measures the item once to size the border's arc and the
 * margins that keep text clear of it.
 */
package com.galnoto.shukran.modules.commons.widgets.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.widgets.CouponBorder;
import com.galnoto.shukran.modules.commons.widgets.NewCouponBorder;
import com.galnoto.shukran.modules.commons.widgets.contract.CouponItemContract;

class CouponViewHolder extends CarouselViewHolder implements CouponItemContract {

    private ImageView couponBrand;
    private ImageView logoImage;


    private TextView discountPercentage;

    private TextView discountSubTitile;

    private TextView couponValidity;

    private TextView couponDetail;

    /**
     * Border drawn around the older layout.
     */
    private CouponBorder couponBorder;

    /**
     * Border of the newer layout; it takes the background bitmap and the arc radius computed in
     * the constructor.
     */
    private NewCouponBorder couponnView;

    private ConstraintLayout newCouponLayout;
    private ConstraintLayout oldCouponLayout;

    /**
     * Text views of the newer layout, counterparts of the older layout's subtitle, detail and
     * validity.
     */
    private TextView newdiscountSubTitile,newCouponDetail,newCouponValidity;

    private View itemView;

    public CouponViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // A spec of 0 is MeasureSpec UNSPECIFIED, so the measured height is the layout's natural
        // height before the view is attached.
        itemView.measure(0, 0);
        int viewHeight = itemView.getMeasuredHeight();
        int spacing = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._8dp);
        // The arc is a tenth of the height plus 8dp spacing; with a 200 px height and 16 px
        // spacing, arcHeight is 20 + 16 = 36 px.
        int radLeftRightGrap = viewHeight / 10;
        int arcHeight = radLeftRightGrap + spacing;
        this.discountPercentage = itemView.findViewById(R.id.text_coupon_item_discount_percentage);
        this.discountSubTitile = itemView.findViewById(R.id.text_coupon_item_discount);
        this.couponValidity = itemView.findViewById(R.id.text_coupon_item_validity);
        this.couponDetail = itemView.findViewById(R.id.text_coupon_item_detail);
        this.couponBrand = itemView.findViewById(R.id.img_coupon_item_code);
        this.couponBorder = itemView.findViewById(R.id.coupon_border);
        this.couponnView = itemView.findViewById(R.id.new_coupon_border);
        this.newCouponLayout = itemView.findViewById(R.id.new_layout_coupon_item);
        this.oldCouponLayout = itemView.findViewById(R.id.old_layout_coupon_item);
        this.newdiscountSubTitile = itemView.findViewById(R.id.new_text_coupon_item_discount);
        this.newCouponDetail = itemView.findViewById(R.id.new_text_coupon_item_detail);
        this.newCouponValidity = itemView.findViewById(R.id.new_text_coupon_item_validity);
        this.logoImage = itemView.findViewById(R.id.logo_image);


        // The same arcHeight sets the drawn arc and the text margins below, so the two stay in
        // step.
        couponnView.arcRadius = arcHeight;
        ViewGroup.MarginLayoutParams discountLayoutParams = (ViewGroup.MarginLayoutParams) couponDetail.getLayoutParams();
        // The detail text's end margin equals the arc so it does not run under it.
        discountLayoutParams.setMarginEnd(arcHeight);
        couponDetail.setLayoutParams(discountLayoutParams);
        ViewGroup.MarginLayoutParams testLayoutParams = (ViewGroup.MarginLayoutParams) discountPercentage.getLayoutParams();
        // The percentage text starts past the arc and keeps one spacing unit before the next view.
        testLayoutParams.setMarginStart(arcHeight);
        testLayoutParams.setMarginEnd(spacing);
        discountPercentage.setLayoutParams(testLayoutParams);
    }

    /**
     * Returns a new mirrored bitmap: preScale(-1, 1) flips the x axis, and the final true enables
     * filtering while the matrix is applied.
     */
    private Bitmap flipBitmapHorizontally(Bitmap original) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1); // Flip horizontally

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }


    @Override
    public void setBackgroundImage(String backgroundImageURL) {
        Log.d("carouselItem","carouselItem. .imageUrl"+backgroundImageURL);

            // A null or empty URL falls to the else branch and shows the older layout.
            if(backgroundImageURL != null && !backgroundImageURL.isEmpty()){
                newCouponLayout.setVisibility(View.VISIBLE);
                oldCouponLayout.setVisibility(View.GONE);
                Log.d("carouselItem","carouselItem. .NO RETURN LOAD IMAGE ");

            // Glide loads the bitmap off the main thread; onResourceReady later hands it to the
            // new border view, and onLoadCleared leaves that view unchanged.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(backgroundImageURL)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            couponnView.setBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
            }else{
                // Clearing the bitmap keeps a recycled holder from showing the previous coupon's
                // background.
                couponnView.setBitmap(null);
            newCouponLayout.setVisibility(View.GONE);
            oldCouponLayout.setVisibility(View.VISIBLE);
            Log.d("carouselItem","carouselItem. .return");

        }
    }

    @Override
    public void setImage(String imageURL) {
        // Brand image URLs are loaded as given, with no flag check or quality suffix.
        GlideImageLoader.load(couponBrand, imageURL);
    }

    @Override
    public void setLogo(String imageURL) {
        GlideImageLoader.load(logoImage, imageURL);

    }

    @Override
    public void setDiscountTitile(String discountTitile) {
    }

    @Override
    public void setDiscountSubTitile(String discountSubTitile) {
        this.discountSubTitile.setText(discountSubTitile);
    }

    @Override
    public void setDiscountPercentage(String percentage) {
        // Asks the older border to redraw before the percentage text changes.
        couponBorder.invalidate();
        Log.d("couponBorder","couponBorder. .setDiscountPercentage"+percentage);
        this.discountPercentage.setText(percentage);
        // The percentage also fills the newer layout's detail text, so it shows in whichever
        // layout is visible.
        this.newCouponDetail.setText(percentage);
    }

    @Override
    public void setCouponDetails(String couponDetails) {
        this.couponDetail.setText(couponDetails);
    }

    @Override
    public void setCouponValidity(String couponValidity) {
        this.couponValidity.setText(couponValidity);
        // Validity goes to both layouts for the same reason.
        this.newCouponValidity.setText(couponValidity);
    }

    @Override
    public void setClickPath(String path) {
    }
}
