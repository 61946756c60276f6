package com.dalveren.fms.driver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public final class GlideHelper {

    @NonNull
    public static com.bumptech.glide.c getGlide(@NonNull Context ctx) {
        return com.bumptech.glide.c.c(ctx);
    }

    /**
     * The cast throws ClassCastException unless the Glide setup produces DriverRequestManager
     * instances.
     */
    @NonNull
    public static DriverRequestManager getRequestManager(@NonNull Context ctx) {
        return (DriverRequestManager) com.bumptech.glide.c.u(ctx);
    }

    /**
     * This has the same cast requirement as getRequestManager.
     */
    @NonNull
    public static DriverRequestManager getRequestManagerFromActivity(
        @NonNull FragmentActivity activity) {
        return (DriverRequestManager) com.bumptech.glide.c.x(activity);
    }
}
