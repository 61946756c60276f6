/*
 * Builds a title bar from an inflated layout with a back icon, a title text, two right-side icons,
 * a red dot and a bottom divider, plus setters for their text, images, visibility and click
 * listeners. The constructor reads the initial title, icons, divider flag and style from XML and
 * applies them through the same public setters. setStyle chooses one of three back-button
 * behaviours and the title's gravity. Because styles 0 and 1 replace the back icon's listener, a
 * listener from setOnBackClickListener holds only until the next such setStyle call.
 */
package com.dalveren.spx.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

public class CommonTitle extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView centerTextView;
    public ImageView backImageView;
    public ImageView rightImageView;
    public ImageView rightSecondImageView;
    public View bottomDivider;
    public View redDot;

    /**
     * Last accepted style, 0 to 2; it starts at 0 although the constructor applies 1 when the XML
     * gives no style.
     */
    public int style = 0;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // inflate adds the layout as children of this view, which the findViewById lookups below
        // depend on.
        inflate(context, LayoutIds.layout_common_title, this);

        backImageView = findViewById(ViewIds.iv_title_back);
        centerTextView = findViewById(ViewIds.tv_center_title);
        rightImageView = findViewById(ViewIds.iv_right);
        bottomDivider = findViewById(ViewIds.view_title_divider);
        rightSecondImageView = findViewById(ViewIds.iv_right_second);
        redDot = findViewById(ViewIds.view_red_dot);

        String titleText = null;
        boolean showBottomDivider = false;
        int titleStyle = 1;
        Drawable rightIcon;
        Drawable rightIconSecond;
        // Absent attributes give a null title, a hidden divider, style 1 and null icons.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.CommonTitle);
        titleText = a.getString(StyleableRes.CommonTitle_centerTitle);
        showBottomDivider = a.getBoolean(StyleableRes.CommonTitle_showBottomDivider, false);
        titleStyle = a.getInt(StyleableRes.CommonTitle_titleStyle, 1);
        rightIcon = a.getDrawable(StyleableRes.CommonTitle_rightIcon);
        rightIconSecond = a.getDrawable(StyleableRes.CommonTitle_rightIconSecond);
        a.recycle();

        setCenterTitle(titleText);
        // A null drawable leaves the icon empty; its visibility is not changed here.
        setRightImageDrawable(rightIcon);
        setRightSecondImageDrawable(rightIconSecond);
        setShowBottomDivider(showBottomDivider);
        // Style is applied last; with the default 1 it installs the listener that finishes the
        // activity.
        setStyle(titleStyle);
    }

    public void setCenterTitle(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 14347, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        this.centerTextView.setText(title);
    }

    /**
     * The int is a string resource id that the TextView resolves, not a number to display.
     */
    public void setCenterTitle(@StringRes int title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 14348, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.centerTextView.setText(title);
    }

    public void setShowRightImage(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14352, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rightImageView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRedDotVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14351, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The dot's visibility is set apart from the right icons; hiding an icon leaves the dot as
        // it was.
        this.redDot.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowSecondRightImage(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14354, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rightSecondImageView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowBottomDivider(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14355, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bottomDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightImageResource(@DrawableRes int resId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 14349, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        rightImageView.setImageResource(resId);
    }

    public void setRightImageDrawable(@Nullable Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14350, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        rightImageView.setImageDrawable(drawable);
    }

    public void setRightSecondImageDrawable(@Nullable Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14353, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        rightSecondImageView.setImageDrawable(drawable);
    }

    /**
     * Returns the child view itself, so callers can change it beyond what these setters offer.
     */
    public TextView getCenterTextView() {
        return this.centerTextView;
    }

    public ImageView getRightImageView() {
        return this.rightImageView;
    }

    /**
     * A later setStyle(0) or setStyle(1) replaces this listener, so set it after any style change.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14357, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        backImageView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14358, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        rightImageView.setOnClickListener(listener);
    }

    public void setOnRightSecondClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14359, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        rightSecondImageView.setOnClickListener(listener);
    }

    public void setStyle(int style) {
        if (PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 14356, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Values outside 0 to 2 are ignored and keep the current style and views; in the
        // constructor an out-of-range XML value leaves the back icon and gravity as inflated.
        if (style < 0 || style > 2) {
            return;
        }

        this.style = style;

        switch(this.style) {
            case 0://back button shown, no click action
                this.backImageView.setVisibility(VISIBLE);
                // Clearing the listener means a change from style 1 to 0 stops the icon from
                // finishing the activity.
                this.backImageView.setOnClickListener(null);
                this.centerTextView.setGravity(Gravity.START);
                return;
            case 1://back button finishes the activity
                backImageView.setVisibility(VISIBLE);
                // Each call installs a new listener, replacing whatever was set before.
                backImageView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, (Object) null, changeQuickRedirect, true, 14360, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The activity is looked up from the clicked view; when none is found the
                    // click does nothing.
                    Activity activity = ViewUtils.findActivity(v);
                    if (activity != null) {
                        activity.finish();
                    }
                });
                // START puts the title at the leading side, so it follows right-to-left layouts;
                // style 2 centres it instead.
                centerTextView.setGravity(Gravity.START);
                return;
            case 2://no back button, centered title
                // Only the visibility changes; any listener left from an earlier style stays on
                // the hidden icon.
                backImageView.setVisibility(GONE);
                centerTextView.setGravity(Gravity.CENTER);
        }
    }
}
