package com.dalveren.spx.ui.widget.dialog;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * The notice dialog (title, message, cancel and confirm): a FluentDialog of the given layout,
 * centered with the standard style.
 */
public class NotifyDialog extends FluentDialog {
    public NotifyDialog(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }
}
