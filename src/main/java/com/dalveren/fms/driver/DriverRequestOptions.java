/*
 * RequestOptions subclass whose overrides call the superclass and cast the result to
 * DriverRequestOptions, so options chains keep this type. DriverRequestManager.setRequestOptions
 * converts options of any other class into this one. lock is the only method that returns this
 * after calling super instead of casting the superclass result.
 */
package com.dalveren.fms.driver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.request.BaseRequestOptions;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class DriverRequestOptions extends RequestOptions implements Cloneable {

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // DriverRequestManager.setRequestOptions uses this to copy plain RequestOptions into a
        // fresh instance of this class.
        return (DriverRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public DriverRequestOptions autoClone() {
        // After autoClone, later changes return a modified clone and leave this instance as it
        // was.
        return (DriverRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions centerCrop() {
        // centerCrop, centerInside and circleCrop fail loads of types they can't transform, unlike
        // their optional variants.
        return (DriverRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions centerInside() {
        return (DriverRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions circleCrop() {
        return (DriverRequestOptions) super.circleCrop();
    }

    @CheckResult
    @Override
    public DriverRequestOptions clone() {
        // Object.clone keeps the runtime class, so the result is a DriverRequestOptions and the
        // cast holds.
        return (DriverRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (DriverRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (DriverRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions dontAnimate() {
        return (DriverRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (DriverRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions error(@DrawableRes int resourceId) {
        // The drawable is shown when a load using these options fails.
        return (DriverRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions format(@NonNull DecodeFormat format) {
        // Wherever these options are applied, this format replaces the module-wide PREFER_RGB_565
        // default.
        return (DriverRequestOptions) super.format(format);
    }

    @NonNull
    @Override
    public DriverRequestOptions lock() {
        // lock changes this object itself, so returning this needs no cast; a locked instance
        // can't be changed in place afterwards.
        super.lock();
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions optionalCenterCrop() {
        // Applies the crop only where the resource type supports it and skips other types without
        // failing.
        return (DriverRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions optionalCenterInside() {
        return (DriverRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions optionalCircleCrop() {
        return (DriverRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions override(int overrideWidth, int overrideHeight) {
        // Sizes are in pixels; for example, override(300, 150) decodes for a 300×150 target
        // whatever the view measures.
        return (DriverRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions placeholder(@DrawableRes int resourceId) {
        return (DriverRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions priority(@NonNull Priority priority) {
        return (DriverRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> DriverRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Setting the same Option again keeps only the last value.
        return (DriverRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key, so changing it makes results cached under the old
        // key miss.
        return (DriverRequestOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The range annotation expects 0 to 1; for example, 0.25 on an 800×400 target decodes for
        // 200×100.
        return (DriverRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions skipMemoryCache(boolean skip) {
        // Passing true bypasses the memory cache only; disk caching still follows
        // diskCacheStrategy.
        return (DriverRequestOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (DriverRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final DriverRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // The transformations run in the order given.
        return (DriverRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions useAnimationPool(boolean skip) {
        return (DriverRequestOptions) super.useAnimationPool(skip);
    }
}
