package com.dalveren.spx.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * A dialog made from a layout whose setters chain; a view given a click action runs it and
 * closes the dialog.
 */
public class LayoutDialog extends FluentDialog {
    public LayoutDialog(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    public LayoutDialog setViewText(@IdRes int id, CharSequence text) {
        super.setViewText(id, text);
        return this;
    }

    public LayoutDialog setViewText(@IdRes int id, @StringRes int resId) {
        super.setTextResource(id, resId);
        return this;
    }

    @Override
    public LayoutDialog setViewClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
        super.setViewClickListener(id, listener);
        return this;
    }
}
