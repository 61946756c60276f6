package com.dalveren.spx.ui.widget.dialog;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * The centered message dialog: a FluentDialog of the given layout, shown in the middle of the
 * screen with the standard style.
 */
public class CenterDialog extends FluentDialog {
    public CenterDialog(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }
}
