/*
 * Glide RequestBuilder subclass in which each overridden option or load method calls the
 * superclass version and casts the result back. A chain such as
 * load(url).centerCrop().override(100, 100) therefore keeps the DriverRequestBuilder type at every
 * step. The casts depend on the superclass returning either this object or a clone of it, and
 * Object.clone keeps the runtime class. The one method that adds a new name,
 * setThumbnailSizeMultiplier, reaches thumbnail.
 */
package com.dalveren.fms.driver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.request.BaseRequestOptions;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class DriverRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The arguments go straight to the superclass. DriverRequestManager.as is where these builders
     * are created.
     */
    public DriverRequestBuilder(@NonNull Glide glide,
        @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
        @NonNull Context context) {
        // The class adds no fields, so every setting on this builder lives in the superclass state
        // created here.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public DriverRequestBuilder<TranscodeType> load(@Nullable String
        string) {
        // The superclass result may be a copy.
        return (DriverRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants skip resource types the transformation can't handle instead of
        // failing the load, unlike centerCrop.
        return (DriverRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> optionalCenterInside() {
        return (DriverRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (DriverRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are in pixels and replace the target's measured size; for example,
        // override(200, 100) decodes for a 200×100 target whatever size the view has.
        return (DriverRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // The resource id names a drawable shown while the load is still running.
        return (DriverRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (DriverRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> DriverRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // Setting the same Option twice keeps the last value.
        return (DriverRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the cache key, so a new signature makes earlier cached results
        // miss.
        return (DriverRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Scales the target size; for example, 0.5 on a 400×200 view loads for 200×100.
        return (DriverRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // Passing true bypasses only the memory cache; the disk cache still follows
        // diskCacheStrategy.
        return (DriverRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * This is not an override. It calls g1 and returns g1's result. The float has
     * no range annotation, unlike v0.
     */
    @NonNull
    @CheckResult
    public DriverRequestBuilder<TranscodeType> setThumbnailSizeMultiplier(float sizeMultiplier) {
        // super.thumbnail(float) loads the same model at that fraction of the full request's size;
        // for example, 0.25 on a 400×400 target gives a 100×100 thumbnail.
        return (DriverRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // A single bitmap transformation that replaces any transformation set before it.
        return (DriverRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations run in the order given, each on the previous one's output.
        return (DriverRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> useAnimationPool(boolean skip) {
        return (DriverRequestBuilder<TranscodeType>) super.useAnimationPool(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // addListener appends to the listeners already set, whereas listener replaces them all.
        return (DriverRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> o) {
        // Each option that o has set overrides the matching value here; options o leaves unset
        // keep their current values.
        return (DriverRequestBuilder<TranscodeType>) super.apply(o);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> centerCrop() {
        return (DriverRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> centerInside() {
        return (DriverRequestBuilder<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> circleCrop() {
        return (DriverRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> clone() {
        // The copy can be changed without touching this builder, and because its runtime class
        // stays DriverRequestBuilder the cast holds.
        return (DriverRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (DriverRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> diskCacheStrategy(
        @NonNull DiskCacheStrategy diskCacheStrategy) {
        return (DriverRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> dontAnimate() {
        return (DriverRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // The strategy decides how the decoded image is scaled toward the target size.
        return (DriverRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // The drawable is shown when the load fails.
        return (DriverRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
        // Replaces, for this request only, the PREFER_RGB_565 default set in DriverGlideModule.
        return (DriverRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (DriverRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> load(@Nullable File file) {
        // The file may be null.
        return (DriverRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public DriverRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The boxed Integer is a drawable or raw resource id, boxed so that null is also accepted.
        return (DriverRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public DriverRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Any model object, including null.
        return (DriverRequestBuilder<TranscodeType>) super.load(model);
    }
}
