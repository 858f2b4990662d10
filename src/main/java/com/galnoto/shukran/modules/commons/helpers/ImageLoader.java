/*
 * Declares ways to load an image into an ImageView from a URL string, a File, or a drawable
 * resource paired with a URL, each in plain, round and rounded-rectangle forms, leaving how it is
 * done to the implementing class.
 */
package com.galnoto.shukran.modules.commons.helpers;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import java.io.File;

/**
 * Image loader interface for load image.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imageURL);

    void loadImage(ImageView imageView, File file);

    void loadImage(ImageView imageView, @DrawableRes int drawable, String url);

    void loadRoundImage(ImageView imageView, String imageURL);

    void loadRoundImage(ImageView imageView, File file);

    void loadRoundRectImage(ImageView imageView, String imageURL);

    void loadRoundRectImage(ImageView imageView, File imageURL);

    void loadRoundRectImage(ImageView imageView, @DrawableRes int drawable, String url);
}
