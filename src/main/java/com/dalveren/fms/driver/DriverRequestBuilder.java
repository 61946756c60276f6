package com.dalveren.fms.driver;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.f;

import java.io.File;

/**
 * The overrides keep the DriverRequestBuilder type through chained calls. Most of them cast the
 * superclass result, and that cast holds only if the superclass returns this or a copy of the same
 * class.
 */
public class DriverRequestBuilder<TranscodeType> extends g<TranscodeType> implements Cloneable {

    /**
     * The arguments go straight to the superclass. DriverRequestManager.g is where these builders
     * are created.
     */
    public DriverRequestBuilder(@NonNull com.bumptech.glide.c glide,
        @NonNull h requestManager, @NonNull Class<TranscodeType> transcodeClass,
        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public DriverRequestBuilder<TranscodeType> b1(@Nullable String
        string) {
        // b1, F0, W0 and a1 return this instead of the superclass result, so callers get back this
        // instance whatever super returns.
        super.b1(string);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> f0() {
        return (DriverRequestBuilder<TranscodeType>) super.f0();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> g0() {
        return (DriverRequestBuilder<TranscodeType>) super.g0();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> h0() {
        return (DriverRequestBuilder<TranscodeType>) super.h0();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> m0(int width, int height) {
        return (DriverRequestBuilder<TranscodeType>) super.m0(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> n0(@DrawableRes int resourceId) {
        return (DriverRequestBuilder<TranscodeType>) super.n0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> o0(@NonNull Priority priority) {
        return (DriverRequestBuilder<TranscodeType>) super.o0(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> DriverRequestBuilder<TranscodeType> t0(@NonNull e<Y> option, @NonNull Y value) {
        return (DriverRequestBuilder<TranscodeType>) super.t0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> u0(@NonNull com.bumptech.glide.load.c signature) {
        return (DriverRequestBuilder<TranscodeType>) super.u0(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> v0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The 0-to-1 range is an annotation for lint only. Nothing here checks it at runtime.
        return (DriverRequestBuilder<TranscodeType>) super.v0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> y0(boolean skip) {
        return (DriverRequestBuilder<TranscodeType>) super.y0(skip);
    }

    /**
     * This is not an override. It calls g1, discards g1's result and returns this. The float has
     * no range annotation, unlike v0.
     */
    @NonNull
    @CheckResult
    public DriverRequestBuilder<TranscodeType> setThumbnailSizeMultiplier(float sizeMultiplier) {
        super.g1(sizeMultiplier);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> z0(@NonNull i<Bitmap> transformation) {
        return (DriverRequestBuilder<TranscodeType>) super.z0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> D0(@NonNull i<Bitmap>... transformations) {
        return (DriverRequestBuilder<TranscodeType>) super.D0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> E0(boolean skip) {
        return (DriverRequestBuilder<TranscodeType>) super.E0(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> F0(@Nullable f<TranscodeType> requestListener) {
        // Follows the same return-this rule as b1.
        super.F0(requestListener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> b(@NonNull com.bumptech.glide.request.a<?> o) {
        return (DriverRequestBuilder<TranscodeType>) super.b(o);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> d() {
        return (DriverRequestBuilder<TranscodeType>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> e() {
        return (DriverRequestBuilder<TranscodeType>) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> f() {
        return (DriverRequestBuilder<TranscodeType>) super.f();
    }

    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> clone() {
        // The cast relies on the superclass clone keeping the runtime class.
        return (DriverRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> i(@NonNull Class<?> resourceClass) {
        return (DriverRequestBuilder<TranscodeType>) super.i(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> m(
        @NonNull com.bumptech.glide.load.engine.h diskCacheStrategy) {
        return (DriverRequestBuilder<TranscodeType>) super.m(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> o() {
        return (DriverRequestBuilder<TranscodeType>) super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> r(@NonNull DownsampleStrategy downsampleStrategy) {
        return (DriverRequestBuilder<TranscodeType>) super.r(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> s(@DrawableRes int resourceId) {
        return (DriverRequestBuilder<TranscodeType>) super.s(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> t(@NonNull DecodeFormat decodeFormat) {
        return (DriverRequestBuilder<TranscodeType>) super.t(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> V0(@Nullable f<TranscodeType> requestListener) {
        return (DriverRequestBuilder<TranscodeType>) super.V0(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestBuilder<TranscodeType> W0(@Nullable File file) {
        // Follows the same return-this rule as b1. The file may be null.
        super.W0(file);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public DriverRequestBuilder<TranscodeType> Y0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (DriverRequestBuilder<TranscodeType>) super.Y0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public DriverRequestBuilder<TranscodeType> a1(@Nullable Object str) {
        // Follows the same return-this rule as b1, for any model object including null.
        super.a1(str);
        return this;
    }
}
