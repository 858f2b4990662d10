/*
 * Gives Glide's request builder a subtype so that each chained option call keeps the static type
 * GlideRequest and can be followed by any other call without a cast. Every override passes its
 * arguments unchanged to the same RequestBuilder method and casts the returned builder back. That
 * cast holds only while the superclass returns this instance or an object of the same runtime
 * class; anything else would throw ClassCastException at the call site. The two constructors
 * either build a fresh request or carry another builder's state over to a new transcode type.
 */
package com.galnoto.shukran;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import imageengine.DiskCacheStrategy;
import imageload.DecodeFormat;
import imageload.Key;
import imageload.Option;
import imageload.Transformation;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Typed request builder: every chained call returns a {@code GlideRequest} so that
 * options can be combined without casts.
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * Copy constructor that takes another builder's state but a new result class.
   * getDownloadOnlyRequest uses it to turn a request for any type into one producing a File.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Builds a new request for transcodeClass, bound to the given Glide instance, request manager
   * and context. It is package-private, so only code in this package creates requests from scratch
   * this way.
   */
  GlideRequest(
    @NonNull Glide glide,
    @NonNull RequestManager requestManager,
    @NonNull Class<TranscodeType> transcodeClass,
    @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Overrides the superclass hook so a download-only request is also a GlideRequest. It copies
   * this builder into a File-typed request and then applies the inherited DOWNLOAD_ONLY_OPTIONS,
   * so those options are layered on top of whatever this builder already held.
   */
  @NonNull
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * The wildcard "? super TranscodeType" accepts transition options written for any supertype of
   * the result. For example, options typed for Drawable can be passed to a request whose result
   * type is a Drawable subclass.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> transition(
    @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>)super.transition(transitionOptions);
  }

  /**
   * Funnels the contents of a BaseRequestOptions object into this request in one call.
   * getDownloadOnlyRequest relies on it, and its returned builder must be the one used afterwards.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    return (GlideRequest<TranscodeType>)super.apply(requestOptions);
  }

  @NonNull
  @SuppressWarnings({"unchecked", "varargs"})
  @SafeVarargs
  @Override
  public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
    return (GlideRequest<TranscodeType>)super.thumbnail(thumbnails);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailRequest);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
    return (GlideRequest<TranscodeType>)super.thumbnail(thumbnails);
  }

  /**
   * The float form takes a size multiplier instead of a separate builder. The other three
   * thumbnail overloads take one builder, a varargs array or a List of builders.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>)super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequest<TranscodeType>)super.error(errorBuilder);
  }

  /**
   * With four error overloads (RequestBuilder, Object, Drawable, int), a bare error(null) does not
   * compile because Drawable and RequestBuilder are unrelated types. Callers must cast null to
   * pick one.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Object resourceId) {
    return (GlideRequest<TranscodeType>)super.error(resourceId);
  }

  /**
   * listener and addListener are separate superclass entry points, and each is forwarded unchanged
   * with the same RequestListener type.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>)super.listener(requestListener);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>)super.addListener(requestListener);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>)super.error(drawable);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>)super.placeholder(drawable);
  }

  /**
   * An int argument binds here rather than to placeholder(Drawable), so a resource id such as
   * R.drawable.x picks this overload without boxing.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>)super.placeholder(resourceId);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>)super.error(resourceId);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>)super.fallback(drawable);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>)super.fallback(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>)super.clone();
  }

  /**
   * The shared type parameter Y ties the value to the option's declared type. An Option<Integer>
   * paired with a String fails at compile time instead of at load time.
   */
  @NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> set(
    @NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequest<TranscodeType>)super.set(option, value);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
    return (GlideRequest<TranscodeType>)super.decode(clazz);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> encodeFormat(
    @NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>)super.encodeFormat(format);
  }

  /**
   * The 0 to 100 range is an annotation contract checked by lint. This method adds no runtime
   * check of its own and forwards the value as given.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> encodeQuality(
    @IntRange(from = 0, to = 100) int quality) {
    return (GlideRequest<TranscodeType>)super.encodeQuality(quality);
  }

  /**
   * Time is given in microseconds and must not be negative under the annotation, so 2 seconds is
   * passed as 2_000_000.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> frame(
    @IntRange(from = 0) long frameTimeMicros) {
    return (GlideRequest<TranscodeType>)super.frame(frameTimeMicros);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> format(
    @NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>)super.format(format);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>)super.disallowHardwareConfig();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> downsample(
    @NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>)super.downsample(strategy);
  }

  /**
   * Takes milliseconds with a lower bound of 0 declared by the annotation. Like the other ranges
   * here, this bound is not checked in this class.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeoutMs) {
    return (GlideRequest<TranscodeType>)super.timeout(timeoutMs);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>)super.optionalCenterCrop();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>)super.centerCrop();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>)super.optionalFitCenter();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>)super.fitCenter();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>)super.optionalCenterInside();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>)super.centerInside();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>)super.optionalCircleCrop();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>)super.circleCrop();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
    @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>)super.optionalTransform(transformation);
  }

  /**
   * As with set, the shared Y makes the resource class and the transformation agree. Passing
   * Bitmap.class with a Transformation<Drawable> will not compile.
   */
  @NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(
    @NonNull Class<Y> resourceClass,
    @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>)super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> transform(
    @NonNull Class<Y> resourceClass,
    @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>)super.transform(resourceClass, transformation);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> transform(
    @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>)super.transform(transformation);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> transform(
    @NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>)super.transform(transformations);
  }

  @NonNull
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> transforms(
    @NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>)super.transforms(transformations);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideRequest<TranscodeType>)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>)super.dontAnimate();
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>)super.dontTransform();
  }

  /**
   * Width and height are passed through without checks here. The single-int overload below is the
   * separate form that takes one size.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>)super.override(width, height);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest<TranscodeType>)super.override(size);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    return (GlideRequest<TranscodeType>)super.signature(signature);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(@IntRange(from = 0) float sizeMultiplier) {
    return (GlideRequest<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>)super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>)super.useAnimationPool(flag);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
    @NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>)super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>)super.priority(priority);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequest<TranscodeType>)super.skipMemoryCache(skip);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>)super.theme(theme);
  }

  /**
   * With ten load overloads, load(null) without a cast does not compile, since several nullable
   * reference overloads apply and none is most specific.
   */
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>)super.load(model);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>)super.load(bitmap);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>)super.load(drawable);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>)super.load(string);
  }

  @Override
  @NonNull
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>)super.load(url);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>)super.load(uri);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>)super.load(file);
  }

  /**
   * Takes a boxed Integer. An int argument reaches here because no overload takes a primitive int;
   * after boxing, Integer is more specific than Object. So load(5) calls this method, not
   * load(Object).
   */
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<TranscodeType>)super.load(resourceId);
  }

  /**
   * Takes raw bytes as the model. The array reference is passed straight to the superclass.
   */
  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>)super.load(model);
  }
}
