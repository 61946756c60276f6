/*
 * Glide RequestManager subclass whose builders are DriverRequestBuilder instances. as constructs
 * one directly. The casts in asBitmap, asDrawable and the load methods rely on the superclass
 * creating its builders through as. setRequestOptions makes the stored default options a
 * DriverRequestOptions, so builders receive options of this app's class.
 */
package com.dalveren.fms.driver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.request.BaseRequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class DriverRequestManager extends RequestManager {

    public DriverRequestManager(@NonNull Glide glide,
                                @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                                @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> DriverRequestBuilder<ResourceType> as(
        @NonNull Class<ResourceType> resourceClass) {
        // The manager passes itself, so each builder's requests belong to this manager; glide and
        // context come from the superclass.
        return new DriverRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Bitmap> asBitmap() {
        // Holds only because the superclass builds its Bitmap builder through the overridden as.
        return (DriverRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Drawable> asDrawable() {
        return (DriverRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public DriverRequestBuilder<Drawable> loadFile(@Nullable File file) {
        // A distinct name for super.load(File); like the other load paths, it yields a Drawable
        // builder.
        return (DriverRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    public DriverRequestBuilder<Drawable> loadResourceId(
        @DrawableRes @Nullable @RawRes Integer resourceId) {
        // A distinct name for super.load(Integer), where the Integer is a drawable or raw resource
        // id.
        return (DriverRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Drawable> load(@Nullable Object model) {
        // Any model type goes through the superclass load, which starts from a Drawable builder.
        return (DriverRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public DriverRequestBuilder<Drawable> load(@Nullable String string) {
        return (DriverRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * Both branches hand super.setRequestOptions a DriverRequestOptions. Options of any other class are passed
     * through apply into a new DriverRequestOptions, so later casts hold.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof DriverRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Example: a plain new RequestOptions().centerCrop() arrives here and is stored as a
            // DriverRequestOptions carrying that centerCrop.
            super.setRequestOptions(new DriverRequestOptions().apply(requestOptions));
        }
    }
}
