/*
 * Shared bodies for ViewHelper setters. Each looks up the view by id through findView, applies one
 * change and returns the helper's refresh(), so an implementation only has to supply those two
 * methods. The id must resolve to a view of the expected type, because the result is used without
 * a null check.
 */
package com.dalveren.spx.base.widget.helper;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public final class ViewHelperUtil {

    public static <S extends ViewHelper> S setBackgroundTint(ViewHelper<S> viewHelper, @IdRes int id, @ColorRes int colorResId) {
        View view = viewHelper.findView(id);
        // The color resource is resolved against the view's own context, so its theme applies, and
        // is wrapped as a single-color list used for every state.
        view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorResId)));
        return viewHelper.refresh();
    }

    public static <S extends ViewHelper> S setTextRes(ViewHelper<S> viewHelper, @IdRes int id, @StringRes int resId) {
        TextView textView = viewHelper.findView(id);
        textView.setText(resId);
        return viewHelper.refresh();
    }

    public static <S extends ViewHelper> S setImageBitmap2(ViewHelper<S> viewHelper, int id, @Nullable Bitmap bitmap) {
        ImageView imageView = viewHelper.findView(id);
        imageView.setImageBitmap(bitmap);
        return viewHelper.refresh();
    }

    public static <S extends ViewHelper> S setText3(ViewHelper<S> viewHelper, @IdRes int id, CharSequence text) {
        TextView view = viewHelper.findView(id);
        view.setText(text);
        return viewHelper.refresh();
    }

    public static <S extends ViewHelper> S setOnClick(ViewHelper<S> viewHelper, int id, View.OnClickListener listener) {
        View view = viewHelper.findView(id);
        view.setOnClickListener(listener);
        return viewHelper.refresh();
    }

    /**
     * visibility is expected to be one of View's VISIBLE, INVISIBLE or GONE constants and is
     * passed on unchecked.
     */
    public static <S extends ViewHelper> S setVisibility2(ViewHelper<S> viewHelper, @IdRes int id, int visibility) {
        View view = viewHelper.findView(id);
        view.setVisibility(visibility);
        return viewHelper.refresh();
    }
}
