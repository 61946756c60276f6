package com.dalveren.spx.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.ui.widget.bean.MenuItem;

/**
 * One entry of the title menu: its icon, its title and a red badge with the count. Subclasses may
 * give their own layout through {@link #getLayoutId()}; its first ImageView is the icon and its
 * first two TextViews are the title and the badge.
 */
public class TitleMenuView extends FrameLayout {
    @Nullable
    public ImageView iconView;
    @Nullable
    public TextView titleView;
    @Nullable
    public TextView badgeView;

    public TitleMenuView(@NonNull Context context) {
        super(context);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
            findParts(this);
        } else {
            buildParts(context);
        }
    }

    /** The layout of the entry; 0 builds the default icon-over-title entry. */
    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    private void findParts(View view) {
        if (view instanceof ImageView && iconView == null) {
            iconView = (ImageView) view;
        } else if (view instanceof TextView) {
            if (titleView == null) {
                titleView = (TextView) view;
            } else if (badgeView == null) {
                badgeView = (TextView) view;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findParts(group.getChildAt(i));
            }
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void buildParts(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        column.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // a long title wraps at its words under the icon, in a column no wider than this
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setMaxWidth(dp(60));
        column.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dp(8));
        background.setColor(Color.RED);
        badgeView.setBackground(background);
        badgeView.setMinWidth(dp(16));
        badgeView.setPadding(dp(4), 0, dp(4), 0);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
    }

    /** Shows the item: icon, title, badge (hidden at 0, "99+" above 99) and selection. */
    public void bind(@NonNull MenuItem item) {
        item.setView(this);
        if (iconView != null && item.getIconRes() != 0) {
            iconView.setImageResource(item.getIconRes());
        }
        if (titleView != null) {
            titleView.setText(item.getTitle());
            titleView.setVisibility(TextUtils.isEmpty(item.getTitle()) ? GONE : VISIBLE);
        }
        setBadgeCount(item.getBadgeCount());
        setSelected(item.isSelected());
    }

    public void setBadgeCount(int count) {
        if (badgeView == null) {
            return;
        }
        if (count <= 0) {
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeView.setVisibility(VISIBLE);
        }
    }
}
