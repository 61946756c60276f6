/*
 * An ImageView whose drawing cannot crash the app: any exception thrown while drawing is logged
 * and reported, and that frame simply draws nothing.
 */
package com.dalveren.spx.delivery.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.logger.api.Logger2;

@SuppressLint("AppCompatCustomView")
public class FixImageView extends ImageView {

    public FixImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Logger2.warn("FixImageView","onDraw error: " + e);
            // Reporting to Crashlytics as a non-fatal error keeps the failure visible after it has
            // been swallowed.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
