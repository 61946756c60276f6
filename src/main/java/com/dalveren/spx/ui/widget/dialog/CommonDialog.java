package com.dalveren.spx.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * A dialog made from a layout, set up view by view; a view given a click action runs it and
 * closes the dialog.
 */
public class CommonDialog extends FluentDialog {
    public CommonDialog(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    public CommonDialog setText(@IdRes int id, @StringRes int resId) {
        super.setText(id, resId);
        return this;
    }

    @Override
    public CommonDialog setText(@IdRes int id, @Nullable CharSequence text) {
        super.setText(id, text);
        return this;
    }

    public CommonDialog setVisibility(@IdRes int id, int visibility) {
        setViewVisibility(id, visibility);
        return this;
    }

    public CommonDialog setTextColor(@IdRes int id, @ColorRes int colorRes) {
        setTextColorById(id, colorRes);
        return this;
    }

    @Override
    public CommonDialog setOnClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
        super.setOnClickListener(id, listener);
        return this;
    }
}
