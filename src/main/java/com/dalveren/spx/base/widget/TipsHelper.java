package com.dalveren.spx.base.widget;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A short tip shown at the top of a screen until it is dismissed (or its toast times out). One tip at a
 * time: showing a new one replaces the last.
 */
public class TipsHelper {
    private Toast toast;

    public void show(Activity activity, CharSequence text, int yOffset) {
        dismiss();
        toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }

    public void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
