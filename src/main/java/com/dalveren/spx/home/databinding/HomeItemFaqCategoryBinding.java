/*
 * Binds an FAQ category row whose root is a RelativeLayout, keeping the icon, the root and the
 * title in public fields. bind checks a divider, an arrow, an icon and a title beneath the root
 * and throws a NullPointerException naming the first one missing. inflate builds the row,
 * optionally attaches it, then calls bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemFaqCategoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * Refers to the same RelativeLayout as root, since bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView title;

    /**
     * divider and ivArrow are checked by bind but not stored; ivIcon and tvTitle are stored as
     * icon and title.
     */
    public HomeItemFaqCategoryBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull RelativeLayout layout,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.icon = ivIcon;
        this.layout = layout;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params while attachToRoot is false; attachment happens only through
        // addView.
        View root = inflater.inflate(LayoutIds.home_item_faq_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemFaqCategoryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = HomeViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = HomeViewIds.iv_arrow;
            ImageView ivArrow = (ImageView) rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }
            id = HomeViewIds.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            // The root cast sits between the icon and title lookups, so a non-RelativeLayout root
            // fails with ClassCastException only after divider, iv_arrow and iv_icon were found.
            RelativeLayout layout = (RelativeLayout) rootView;
            id = HomeViewIds.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // layout is passed both as rootView and as the layout argument.
            return new HomeItemFaqCategoryBinding(layout, divider, ivArrow, ivIcon, layout, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
