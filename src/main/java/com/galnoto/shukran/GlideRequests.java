/*
 * Gives the app a typed front end to image loading: each override except as() defers to the base
 * request manager and narrows the result to GlideRequest or GlideRequests, so call chains keep the
 * app's own request and option types without a cast at every call site. The as() override is the
 * single place a new GlideRequest is built, and the asX, download and load variants rely on the
 * base class obtaining its builders through it. Request options pass through setRequestOptions,
 * which makes sure the options stored in the base are GlideOptions.
 */
package com.galnoto.shukran;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

import imagemanager.Lifecycle;
import imagemanager.RequestManagerTreeNode;

@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {

    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // A GlideOptions is passed through unchanged; any other RequestOptions has its settings
        // applied onto a fresh GlideOptions, so the base class always receives a GlideOptions
        // whichever type the caller passed.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // The downcast succeeds only if the base returns this manager or another GlideRequests;
        // anything else throws ClassCastException at this line.
        return (GlideRequests)super.addDefaultRequestListener(listener);
    }

    /**
     * Synchronized on this manager, so it cannot interleave with applyDefaultRequestOptions on the
     * same instance.
     */
    @Override
    @NonNull
    @CheckResult
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Builds every typed request with this manager as its owner, taking the glide instance and
     * context from here; for example, as(Bitmap.class) yields a GlideRequest<Bitmap>.
     */
    @Override
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceType) {
        return new GlideRequest<>(glide, this, resourceType, context);
    }

    /**
     * The cast holds only while the base asBitmap gets its builder from the as() override above; a
     * builder of any other class would make it throw.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>)super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>)super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>)super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>)super.asGif();
    }

    /**
     * Both download and downloadOnly yield a File request; this one is already bound to the given
     * model.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>)super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>)super.downloadOnly();
    }

    /**
     * Each load overload returns a Drawable request for its model type, and the annotations allow
     * a null model.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable object) {
        return (GlideRequest<Drawable>) super.load(object);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri object) {
        return (GlideRequest<Drawable>)super.load(object);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File object) {
        return (GlideRequest<Drawable>)super.load(object);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer object) {
        return (GlideRequest<Drawable>)super.load(object);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>)super.load(string);
    }

    /**
     * Marked deprecated in step with the overridden URL overload, so callers passing a
     * java.net.URL get a warning.
     */
    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>)super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>)super.load(model);
    }

    /**
     * Catch-all for model types with no matching overload; Java picks it only when no more
     * specific parameter type matches the argument's static type.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>)super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap object) {
        return (GlideRequest<Drawable>) super.load(object);
    }
}
