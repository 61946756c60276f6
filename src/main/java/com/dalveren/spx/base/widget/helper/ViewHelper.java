/*
 * Contract for chained, id-based edits of a view tree. The self type SubClass lets each setter
 * return the concrete helper, and ViewHelperUtil builds the setters on findView and refresh.
 */
package com.dalveren.spx.base.widget.helper;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface ViewHelper<SubClass extends ViewHelper> {

    <T extends View> T findView(@IdRes int id);

    SubClass setBackgroundTint(@IdRes int id, @ColorRes int colorResId);

    SubClass setTextRes(@IdRes int id, @StringRes int resId);

    SubClass setOnClick(@IdRes int id, View.OnClickListener listener);

    SubClass setImageBitmap(@IdRes int id, @Nullable Bitmap bitmap);

    SubClass setText(@IdRes int id, CharSequence ch);

    SubClass setVisibility(@IdRes int id, int visibility);

    /**
     * Every ViewHelperUtil setter returns the result of this call.
     */
    SubClass refresh();
}
