/*
 * Opens a Uri with an ACTION_VIEW intent from the given activity, and logs an error instead of
 * throwing when no app can handle it or starting the activity fails.
 */
package com.dalveren.spx.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.logger.api.Logger2;

public class UriNavigator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openUri(@NonNull Uri uri, @NonNull Activity activity) {
        if (PatchProxy.proxy(
                new Object[]{uri, activity}, null, changeQuickRedirect, true, 14313, new Class[]{Uri.class, Activity.class}, Void.TYPE)
                .isSupported) {return;}

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checking for a handler first avoids starting an intent nothing can receive; the catch
        // still covers exceptions thrown by startActivity itself.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                // Only a fixed message is logged; the exception itself is not passed to the
                // logger.
                Logger2.error("UriUtil", "Failed to navigate");
            }
        } else {
            Logger2.error("UriUtil", "No application can open this url");
        }
    }
}
