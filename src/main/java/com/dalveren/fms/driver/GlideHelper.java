/*
 * Static accessors for the Glide singleton and its request managers. The casts to
 * DriverRequestManager hold only if Glide's request manager factory builds that class.
 */
package com.dalveren.fms.driver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    @NonNull
    public static Glide getGlide(@NonNull Context ctx) {
        return Glide.get(ctx);
    }

    @NonNull
    public static DriverRequestManager getRequestManager(@NonNull Context ctx) {
        return (DriverRequestManager) Glide.with(ctx);
    }

    @NonNull
    public static DriverRequestManager getRequestManagerFromActivity(
        @NonNull FragmentActivity activity) {
        // A FragmentActivity gives a manager tied to that activity's lifecycle, whereas a Context
        // can resolve to the application-wide one.
        return (DriverRequestManager) Glide.with(activity);
    }
}
