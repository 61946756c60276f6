package com.dalveren.spx.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FluentDialog around a caller's own content layout; a gravity of -1 shows it at the bottom.
 * Its setters return the CustomViewDialog, so a chain can be kept in a field of this type.
 */
public class CustomViewDialog extends FluentDialog {
    public CustomViewDialog(@NonNull Context context, @LayoutRes int layoutId, int gravity) {
        super(context, layoutId, gravity);
    }

    /** A click on the close view is tracked under clickName, runs the listener and closes the dialog. */
    public CustomViewDialog setCloseView(@IdRes int id, @Nullable View.OnClickListener listener, String clickName) {
        bindNamedDismissClick(id, listener, clickName);
        return this;
    }

    @Override
    public CustomViewDialog setClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
        super.setClickListener(id, listener);
        return this;
    }
}
