package com.dalveren.spx.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.ui.widget.bean.MenuItem;
import com.dalveren.spx.ui.widget.listener.ViewTextListener;
import com.dalveren.spx.ui.widget.view.TitleMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page header: the drawer button with its red point, the portrait block (the current
 * work function, a to-do count and a drop-down arrow), the menu entries, and up to three icons at
 * the end.
 */
public class CustomExpandableTitle extends LinearLayout {
    private final FrameLayout drawerContainer;
    private final View drawerRedPoint;
    private final LinearLayout clPortrait;
    private final ImageView portraitFunctionView;
    private final TextView portraitDesc;
    private final TextView titleRedDot;
    private final TextView portraitDropDown;
    private final LinearLayout menuContainer;
    private final ImageView[] rightIcons = new ImageView[3];
    private final List<MenuItem> menus = new ArrayList<>();
    @Nullable
    private ViewTextListener menuClickListener;
    private boolean portraitDropDownVisible;

    public CustomExpandableTitle(@NonNull Context context) {
        this(context, null);
    }

    public CustomExpandableTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = dp(48);
        setMinimumHeight(height);

        drawerContainer = new FrameLayout(context);
        // the id the homes' onClick opens the drawer by
        drawerContainer.setId(com.dalveren.spx.ui.R.id.cl_drawer);
        TextView drawerIcon = new TextView(context);
        drawerIcon.setText("\u2630");
        drawerIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        drawerIcon.setGravity(Gravity.CENTER);
        drawerContainer.addView(drawerIcon, new FrameLayout.LayoutParams(height, height));
        drawerRedPoint = dot(context, dp(8));
        drawerRedPoint.setVisibility(GONE);
        FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END);
        pointParams.setMargins(0, dp(10), dp(10), 0);
        drawerContainer.addView(drawerRedPoint, pointParams);
        addView(drawerContainer, new LayoutParams(height, height));

        clPortrait = new LinearLayout(context);
        clPortrait.setOrientation(HORIZONTAL);
        clPortrait.setGravity(Gravity.CENTER_VERTICAL);
        portraitFunctionView = new ImageView(context);
        clPortrait.addView(portraitFunctionView, new LayoutParams(dp(28), dp(28)));
        portraitDesc = new TextView(context);
        portraitDesc.setPadding(dp(4), 0, 0, 0);
        clPortrait.addView(portraitDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleRedDot = new TextView(context);
        titleRedDot.setTextColor(Color.WHITE);
        titleRedDot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        titleRedDot.setGravity(Gravity.CENTER);
        titleRedDot.setMinWidth(dp(16));
        titleRedDot.setBackground(roundRed());
        titleRedDot.setVisibility(GONE);
        clPortrait.addView(titleRedDot, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16)));
        portraitDropDown = new TextView(context);
        portraitDropDown.setVisibility(GONE);
        portraitDropDown.setPadding(dp(4), 0, dp(4), 0);
        clPortrait.addView(portraitDropDown, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(clPortrait, new LayoutParams(LayoutParams.WRAP_CONTENT, height));

        addView(new View(context), new LayoutParams(0, 1, 1f));

        menuContainer = new LinearLayout(context);
        menuContainer.setOrientation(HORIZONTAL);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        // the last entry's title keeps off the window's edge
        menuContainer.setPaddingRelative(0, 0, dp(4), 0);
        addView(menuContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < rightIcons.length; i++) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setVisibility(GONE);
            // the ids the title's butterknife bindings look the icons up by
            icon.setId(new int[]{com.dalveren.spx.ui.R.id.iv_first_right_icon, com.dalveren.spx.ui.R.id.iv_second_right_icon,
                    com.dalveren.spx.ui.R.id.iv_third_right_icon}[i]);
            addView(icon, new LayoutParams(height, height));
            rightIcons[i] = icon;
        }
        setPortraitDropDownStatus(true);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private static View dot(Context context, int size) {
        View view = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dot.setSize(size, size);
        view.setBackground(dot);
        return view;
    }

    private GradientDrawable roundRed() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(Color.RED);
        return background;
    }

    // ---- drawer ----

    public View getDrawerContainer() {
        return drawerContainer;
    }

    public View getIvDrawerRedPoint() {
        return drawerRedPoint;
    }

    public void setDrawerRedPointVisible(boolean visible) {
        drawerRedPoint.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDrawerClickListener(@Nullable OnClickListener listener) {
        drawerContainer.setOnClickListener(listener);
    }

    // ---- portrait ----

    public View getClPortrait() {
        return clPortrait;
    }

    public void setClPortraitClickListener(@Nullable OnClickListener listener) {
        clPortrait.setOnClickListener(listener);
    }

    public ImageView getIvPortrait() {
        return portraitFunctionView;
    }

    /** The name of the current work function, beside its icon. */
    public TextView getTvPortraitDesc() {
        return portraitDesc;
    }

    public void setPortraitFunctionDrawable(@Nullable Drawable drawable) {
        portraitFunctionView.setImageDrawable(drawable);
    }

    public boolean isPortraitDropDownVisible() {
        return portraitDropDownVisible;
    }

    public void setPortraitDropDownVisible(boolean visible) {
        portraitDropDownVisible = visible;
        portraitDropDown.setVisibility(visible ? VISIBLE : GONE);
    }

    /** collapsed: the arrow points down (the list can be opened); otherwise up. */
    public void setPortraitDropDownStatus(boolean collapsed) {
        portraitDropDown.setText(collapsed ? "\u25BE" : "\u25B4");
    }

    /** The number of to-dos next to the portrait; 0 hides it, above 99 shows "99+". */
    public void setTitleRedDotCount(int count) {
        if (count <= 0) {
            titleRedDot.setVisibility(GONE);
        } else {
            titleRedDot.setText(count > 99 ? "99+" : String.valueOf(count));
            titleRedDot.setVisibility(VISIBLE);
        }
    }

    // ---- menus ----

    public void setMenuClickListener(@Nullable ViewTextListener listener) {
        this.menuClickListener = listener;
    }

    /** Adds the item at the end unless an item with its key is there already. */
    public void addMenu(@NonNull MenuItem item) {
        addMenu(menus.size(), item);
    }

    public void addMenu(int position, @NonNull MenuItem item) {
        if (findMenu(item.getKey()) != null) {
            return;
        }
        menus.add(Math.max(0, Math.min(position, menus.size())), item);
    }

    @Nullable
    public MenuItem findMenu(@Nullable String key) {
        for (MenuItem item : menus) {
            if (TextUtils.equals(item.getKey(), key)) {
                return item;
            }
        }
        return null;
    }

    public void setMenuBadge(@Nullable String key, int count) {
        MenuItem item = findMenu(key);
        if (item == null) {
            return;
        }
        item.setBadgeCount(count);
        if (item.getView() != null) {
            item.getView().setBadgeCount(count);
        }
    }

    /** Rebuilds the menu entries from the items. */
    public void refreshMenus() {
        menuContainer.removeAllViews();
        int size = dp(48);
        for (MenuItem item : menus) {
            TitleMenuView view = new TitleMenuView(getContext());
            view.bind(item);
            view.setOnClickListener(v -> {
                if (menuClickListener != null) {
                    menuClickListener.onViewText(v, item.getKey());
                }
            });
            // as wide as its title (at least the icon's 48dp), a little apart from the next
            view.setMinimumWidth(size);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginStart(dp(2));
            menuContainer.addView(view, params);
        }
    }

    // ---- right icons ----

    /** The three end icons; 0 hides an icon. */
    public void setRightIcons(@DrawableRes int first, @DrawableRes int second, @DrawableRes int third) {
        int[] icons = {first, second, third};
        for (int i = 0; i < rightIcons.length; i++) {
            if (icons[i] != 0) {
                rightIcons[i].setImageResource(icons[i]);
                rightIcons[i].setVisibility(VISIBLE);
            } else {
                rightIcons[i].setVisibility(GONE);
            }
        }
    }

    public ImageView getSecondRightIcon() {
        return rightIcons[1];
    }

    public void setFirstRightIconListener(@Nullable OnClickListener listener) {
        rightIcons[0].setOnClickListener(listener);
    }

    public void setSecondRightIconListener(@Nullable OnClickListener listener) {
        rightIcons[1].setOnClickListener(listener);
    }

    public void setThirdRightIconListener(@Nullable OnClickListener listener) {
        rightIcons[2].setOnClickListener(listener);
    }
}
