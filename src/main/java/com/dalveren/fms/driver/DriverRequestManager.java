package com.dalveren.fms.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.h;
import com.bumptech.glide.manager.l;
import com.bumptech.glide.request.g;

import java.io.File;

/**
 * Makes every builder a DriverRequestBuilder and every applied option set a DriverRequestOptions.
 */
public class DriverRequestManager extends h {

    public DriverRequestManager(@NonNull com.bumptech.glide.c glide,
                                @NonNull com.bumptech.glide.manager.h lifecycle, @NonNull l treeNode,
                                @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> DriverRequestBuilder<ResourceType> g(
        @NonNull Class<ResourceType> resourceClass) {
        // This is the builder factory. The casts in i, k, r, s, loadFile and loadResourceId hold
        // only if the superclass creates its builders through this method.
        return new DriverRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Bitmap> i() {
        return (DriverRequestBuilder<Bitmap>) super.i();
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Drawable> k() {
        return (DriverRequestBuilder<Drawable>) super.k();
    }

    @CheckResult
    @NonNull
    public DriverRequestBuilder<Drawable> loadFile(@Nullable File file) {
        // A named wrapper around p that adds the narrowed return type. loadResourceId does the
        // same with q.
        return (DriverRequestBuilder<Drawable>) super.p(file);
    }

    @CheckResult
    @NonNull
    public DriverRequestBuilder<Drawable> loadResourceId(
        @DrawableRes @Nullable @RawRes Integer resourceId) {
        return (DriverRequestBuilder<Drawable>) super.q(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Drawable> r(@Nullable Object model) {
        return (DriverRequestBuilder<Drawable>) super.r(model);
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Drawable> s(@Nullable String string) {
        return (DriverRequestBuilder<Drawable>) super.s(string);
    }

    /**
     * Both branches hand super.x a DriverRequestOptions. Options of any other class are passed
     * through b into a new DriverRequestOptions, so later casts hold.
     */
    @Override
    public void x(@NonNull g requestOptions) {
        if (requestOptions instanceof DriverRequestOptions) {
            super.x(requestOptions);
        } else {
            super.x(new DriverRequestOptions().b(requestOptions));
        }
    }
}
