package com.dalveren.fms.driver;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g;

/**
 * The overrides narrow each chained call's return type to DriverRequestOptions. Each cast holds
 * only while the superclass returns this or an object of the same runtime class.
 */
public final class DriverRequestOptions extends g implements Cloneable {

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions b(@NonNull com.bumptech.glide.request.a<?> options) {
        return (DriverRequestOptions) super.b(options);
    }

    @NonNull
    @Override
    public DriverRequestOptions c() {
        return (DriverRequestOptions) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions d() {
        return (DriverRequestOptions) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions e() {
        return (DriverRequestOptions) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions f() {
        return (DriverRequestOptions) super.f();
    }

    @CheckResult
    @Override
    public DriverRequestOptions clone() {
        // The cast relies on the superclass clone keeping the runtime class, as Object.clone does.
        return (DriverRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions i(@NonNull Class<?> resourceClass) {
        return (DriverRequestOptions) super.i(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions m(@NonNull h diskCacheStrategy) {
        return (DriverRequestOptions) super.m(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions o() {
        return (DriverRequestOptions) super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions r(@NonNull DownsampleStrategy downsampleStrategy) {
        return (DriverRequestOptions) super.r(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions s(@DrawableRes int resourceId) {
        return (DriverRequestOptions) super.s(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions t(@NonNull DecodeFormat format) {
        return (DriverRequestOptions) super.t(format);
    }

    @NonNull
    @Override
    public DriverRequestOptions e0() {
        // Returns this rather than casting, and the result of super.e0 is discarded.
        super.e0();
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions f0() {
        return (DriverRequestOptions) super.f0();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions g0() {
        return (DriverRequestOptions) super.g0();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions h0() {
        return (DriverRequestOptions) super.h0();
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions m0(int overrideWidth, int overrideHeight) {
        return (DriverRequestOptions) super.m0(overrideWidth, overrideHeight);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions n0(@DrawableRes int resourceId) {
        return (DriverRequestOptions) super.n0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions o0(@NonNull Priority priority) {
        return (DriverRequestOptions) super.o0(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> DriverRequestOptions t0(@NonNull e<Y> option, @NonNull Y value) {
        return (DriverRequestOptions) super.t0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions u0(@NonNull com.bumptech.glide.load.c key) {
        return (DriverRequestOptions) super.u0(key);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions v0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The 0-to-1 range is an annotation for lint only. Nothing here checks it at runtime.
        return (DriverRequestOptions) super.v0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions y0(boolean skip) {
        return (DriverRequestOptions) super.y0(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions z0(@NonNull i<Bitmap> transformation) {
        return (DriverRequestOptions) super.z0(transformation);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final DriverRequestOptions D0(@NonNull i<Bitmap>... transformations) {
        return (DriverRequestOptions) super.D0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public DriverRequestOptions E0(boolean skip) {
        return (DriverRequestOptions) super.E0(skip);
    }
}
