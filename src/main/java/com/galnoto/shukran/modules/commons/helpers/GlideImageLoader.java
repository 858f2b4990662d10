package com.galnoto.shukran.modules.commons.helpers;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galnoto.shukran.GlideApp;
import com.galnoto.shukran.R;
import com.galnoto.shukran.utils.BottomCrop;

import com.bumptech.glide.load.MultiTransformation;

import java.io.File;

/*
  This is the Implementation of GlideImageLoader. To use for image loading across
  th application.
 */
public class GlideImageLoader implements ImageLoader {

    private static final String TAG = "GlideImageLoader";
    private static ImageLoader loader = new GlideImageLoader();

    @Override
    public void loadImage(ImageView imageView, String imageURL) {
        try {
            Glide.with(imageView.getContext()).load(imageURL).into(imageView);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void loadRoundImage(ImageView imageView, String imageURL) {
        Glide
                .with(imageView.getContext())
                .load(imageURL)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    @Override
    public void loadRoundImage(ImageView imageView, File file) {
        Glide.with(imageView.getContext()).load(file).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    @Override
    public void loadRoundRectImage(ImageView imageView, String imageURL) {
        roundRectTransformation(imageView, imageURL);
    }

    @Override
    public void loadRoundRectImage(ImageView imageView, File file) {
        roundRectTransformation(imageView, file);
    }

    @Override
    public void loadRoundRectImage(ImageView imageView, @DrawableRes int drawableId, String imageURL) {
        roundRectTransformation(imageView, drawableId, imageURL);
    }

    @Override
    public void loadImage(ImageView imageView, @DrawableRes int drawableId, String imageURL) {
        try {
            GlideApp.with(imageView.getContext())
                    .load(imageURL)
                    .placeholder(drawableId)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Constructs a {@link MultiTransformation} where it load image in rounded corner rectangle.
     *
     * @param imageView The {@link ImageView} to which the avatar belongs to.
     * @param imageURL  The image URL to be loaded.
     */
    private void roundRectTransformation(ImageView imageView, String imageURL) {
        MultiTransformation transformation = new MultiTransformation<>(new BottomCrop(),
                new RoundedCorners(imageView.getResources().getDimensionPixelSize(R.dimen._4dp)));
        loadImage(imageView, imageURL, transformation);
    }

    /**
     * Constructs a {@link MultiTransformation} where it load image in rounded corner rectangle.
     *
     * @param imageView  The {@link ImageView} to which the avatar belongs to.
     * @param drawableId placeholder drawable shown while the image loads.
     * @param imageURL   The image URL to be loaded.
     */
    private void roundRectTransformation(ImageView imageView, @DrawableRes int drawableId,
                                         String imageURL) {
        MultiTransformation transformation = new MultiTransformation<>(new BottomCrop(),
                new RoundedCorners(imageView.getResources().getDimensionPixelSize(R.dimen._4dp)));
        loadImage(imageView, drawableId, imageURL, transformation);
    }

    /**
     * Constructs a {@link MultiTransformation} where it load image in rounded corner rectangle.
     *
     * @param imageView The {@link ImageView} to which the avatar belongs to.
     * @param file      The image file to be loaded.
     */
    private void roundRectTransformation(ImageView imageView, File file) {
        MultiTransformation transformation = new MultiTransformation<>(new BottomCrop(),
                new RoundedCorners(imageView.getResources().getDimensionPixelSize(R.dimen._4dp)));
        RequestOptions options = RequestOptions.bitmapTransform(transformation);
        Glide
                .with(imageView.getContext())
                .load(file)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads the Avatar image associated with the given View
     * with a given transformation.
     *
     * @param imageView      The {@link ImageView} associated with the Avatar.
     * @param imageURL       The Avatar's image URL.
     * @param transformation transformation to be applied on the image.
     */
    private void loadImage(ImageView imageView, String imageURL, MultiTransformation transformation) {
        try {
            RequestManager requestManager = Glide.with(imageView.getContext());
            RequestBuilder requestBuilder = requestManager.load(imageURL);
            if (transformation != null) {
                requestBuilder
                        .apply(RequestOptions.bitmapTransform(transformation))
                        .into(imageView);
            } else {
                requestBuilder
                        .into(imageView);
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Loads image with a placeholder; when a transformation is given, rounded corners are applied.
     *
     * @param imageView      The {@link ImageView} to which the image will be loaded.
     * @param drawable       placeholder drawable shown while the image loads.
     * @param imageURL       URL of the image to load.
     * @param transformation transformation to be applied on the image.
     */
    private void loadImage(ImageView imageView, @DrawableRes int drawable, String imageURL,
                           MultiTransformation transformation) {
        try {
            if (transformation != null) {
                GlideApp.with(imageView.getContext()).load(imageURL).
                        placeholder(drawable).apply(new RequestOptions()
                        .transform(new RoundedCorners(imageView.getResources().getDimensionPixelSize(R.dimen._4dp)))).
                        into(imageView);
            } else {
                GlideApp.with(imageView.getContext()).load(imageURL).
                        placeholder(drawable).into(imageView);
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Loads the Avatar image associated with the given View.
     *
     * @param imageView The {@link ImageView} associated with the Avatar.
     * @param file      The Avatar's image File.
     */
    @Override
    public void loadImage(ImageView imageView, File file) {
        Glide.with(imageView.getContext()).load(file).into(imageView);
    }

    public static void load(ImageView imageView, String imageURL) {
        loader.loadImage(imageView, imageURL);
    }

    public static void load(ImageView imageView, File imageURL) {
        loader.loadImage(imageView, imageURL);
    }

    public static void loadCircularImage(ImageView imageView, String imageURL) {
        loader.loadRoundImage(imageView, imageURL);
    }

    public static void loadCircularImage(ImageView imageView, File file) {
        loader.loadRoundImage(imageView, file);
    }

    public static void roundRectImage(ImageView imageView, String imageURL) {
        loader.loadRoundRectImage(imageView, imageURL);
    }

    public static void roundRectImage(ImageView imageView, File file) {
        loader.loadRoundRectImage(imageView, file);
    }

    public static void roundRectImage(ImageView imageView, @DrawableRes int drawableId,
                                      String imageURL) {
        loader.loadRoundRectImage(imageView, drawableId, imageURL);
    }

    public static void load(ImageView imageView, @DrawableRes int drawableId, String imageURL) {
        loader.loadImage(imageView, drawableId, imageURL);
    }

    public static void loadBottomCrop(ImageView imageView, @DrawableRes int drawableId, String imageURL) {
        loader.loadImage(imageView, drawableId, imageURL);
    }
}
