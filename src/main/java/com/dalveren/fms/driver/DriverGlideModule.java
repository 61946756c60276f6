package com.dalveren.fms.driver;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.k;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.request.g;

public class DriverGlideModule extends com.bumptech.glide.module.a {

    @Override
    public void a(@NonNull Context context, @NonNull com.bumptech.glide.d builder) {
        // Set to 1 on normal devices and 0 on low-RAM devices, then passed to the size calculator
        // builder below.
        int poolScreens = !isLowRamDevice(context) ? 1 : 0;
        // Requests PREFER_RGB_565 for decoded images.
        builder.d(new g()
                .t(DecodeFormat.PREFER_RGB_565));

        MemorySizeCalculator.Builder builder1 = new MemorySizeCalculator.Builder(context);
        builder1.b(poolScreens);
        MemorySizeCalculator calculator = builder1.a();
        // The pool is built from the calculator configured with poolScreens.
        builder.b(new k(calculator.b()));
    }

    public final boolean isLowRamDevice(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.isLowRamDevice();
    }
}
