/*
 * Glide module that sets app-wide defaults. Every request decodes with PREFER_RGB_565. The bitmap
 * pool is sized by MemorySizeCalculator from a count of screen-sized bitmaps: one on normal
 * devices, zero on low-RAM devices.
 */
package com.dalveren.fms.driver;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class DriverGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Example: on a low-RAM device isLowRamDevice is true, so 0 pool screens are requested;
        // every other device asks for 1.
        int poolScreens = !isLowRamDevice(context) ? 1 : 0;
        // RGB_565 takes 2 bytes per pixel against ARGB_8888's 4, so images without alpha use half
        // the bitmap memory.
        builder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565));

        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        calculatorBuilder.setBitmapPoolScreens(poolScreens);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        // The pool is built from the calculator's size, so it follows the screen count chosen
        // above.
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
    }

    public final boolean isLowRamDevice(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.isLowRamDevice();
    }
}
