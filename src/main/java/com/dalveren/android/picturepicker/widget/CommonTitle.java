/*
 * A title bar that inflates a fixed layout into itself, holding a back button, center text, right
 * icon and bottom divider. The constructor reads centerTitle, showBottomDivider, titleStyle and
 * rightIcon from XML, recycles the TypedArray, then applies each value through the public setters,
 * so XML and code take the same path. setStyle decides what the back button does, and so interacts
 * with setOnBackClickListener.
 */
package com.dalveren.android.picturepicker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalveren.android.picturepicker.LayoutIds;
import com.dalveren.android.picturepicker.ResourceIds;
import com.dalveren.android.picturepicker.StyleableAttributes;
import com.dalveren.android.picturepicker.utils.ActivityUtils;

public class CommonTitle extends RelativeLayout {
    /**
     * Last value accepted by setStyle; out-of-range calls leave it unchanged.
     */
    public int style = 0;
    public ImageView backButton;
    public TextView centerTextView;
    public ImageView rightImageView;
    public View bottomDivider;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views here, so the findViewById calls
        // below find them.
        RelativeLayout.inflate(
                context, LayoutIds.picture_picker_layout_common_title, this);
        backButton = (ImageView) findViewById(ResourceIds.iv_title_back);
        centerTextView = (TextView) findViewById(ResourceIds.tv_center_title);
        rightImageView = (ImageView) findViewById(ResourceIds.iv_right);
        bottomDivider = findViewById(ResourceIds.view_title_divider);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, StyleableAttributes.CommonTitle);
        String centerTitle = typedArray.getString(
                StyleableAttributes.CommonTitle_centerTitle);
        boolean showBottomDivider = typedArray.getBoolean(
                StyleableAttributes.CommonTitle_showBottomDivider, false);
        // Without the attribute the style is 1, so the back button finishes the activity by
        // default.
        int titleStyle = typedArray.getInt(
                StyleableAttributes.CommonTitle_titleStyle, 1);
        Drawable rightIcon = typedArray.getDrawable(
                StyleableAttributes.CommonTitle_rightIcon);
        // Values are copied out before recycling, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        setCenterTitle(centerTitle);
        setRightImageDrawable(rightIcon);
        setShowBottomDivider(showBottomDivider);
        setStyle(titleStyle);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    /**
     * get right component.
     */
    public ImageView getRightImageView() {
        return rightImageView;
    }

    /**
     * set center title.
     */
    public void setCenterTitle(CharSequence title) {
        centerTextView.setText(title);
    }

    public void setCenterTitle(@StringRes int resId) {
        centerTextView.setText(resId);
    }

    /**
     * setStyle(0) or setStyle(1) replaces this listener, so call this after the style is set,
     * including after the constructor's own setStyle.
     */
    public void setOnBackClickListener(OnClickListener l) {
        backButton.setOnClickListener(l);
    }

    public void setOnRightClickListener(OnClickListener l) {
        rightImageView.setOnClickListener(l);
    }

    public void setRightImageDrawable(@Nullable Drawable drawable) {
        rightImageView.setImageDrawable(drawable);
    }

    /**
     * set right icon.
     */
    public void setRightImageResource(@DrawableRes int resId) {
        rightImageView.setImageResource(resId);
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        bottomDivider.setVisibility(showBottomDivider ? VISIBLE : GONE);
    }

    /**
     * 0: back button shown without action, 1: back button finishes the activity,
     * 2: back button hidden. Other values are ignored.
     */
    public void setStyle(final int style) {
        if (style < 0 || style > 2) {
            return;
        }
        this.style = style;
        switch (style) {
            case 2:
                backButton.setVisibility(View.GONE);
                break;
            case 1:
                backButton.setVisibility(View.VISIBLE);
                // A new listener is created on each call; the activity is looked up from the
                // clicked view at click time, and nothing happens if none is found.
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity activity = ActivityUtils.getActivity(view);
                        if (null != activity) {
                            activity.finish();
                        }
                    }
                });
                break;
            case 0:
            default:
                backButton.setVisibility(View.VISIBLE);
                // Clearing the listener removes any earlier finish behaviour or custom handler.
                backButton.setOnClickListener(null);
                break;
        }
    }
}
