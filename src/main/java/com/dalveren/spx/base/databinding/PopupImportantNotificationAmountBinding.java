/*
 * Wraps the view tree of the important notification amount popup, whose root is a
 * BubbleRelativeLayout. inflate builds the tree from LayoutIds.popup_important_notification_amount
 * and delegates to bind. bind looks up an icon and a content text. It also passes the root view a
 * second time as the root argument. A missing child ends in a NullPointerException naming it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.userguide.bubble.BubbleRelativeLayout;

public final class PopupImportantNotificationAmountBinding implements ViewBinding {
    @NonNull
    public final BubbleRelativeLayout rootView;

    public PopupImportantNotificationAmountBinding(@NonNull BubbleRelativeLayout rootView,
            @NonNull ImageView ivNotification, @NonNull BubbleRelativeLayout root,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BubbleRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupImportantNotificationAmountBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // The view is inflated without attaching and is added to parent afterwards only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.popup_important_notification_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupImportantNotificationAmountBinding bind(@NonNull View rootView) {
        // id is assigned before each of the two lookups, so a break leaves it naming the absent
        // view.
        int id;
        missingId: {
            id = ViewIds.iv_notification;
            ImageView ivNotification = rootView.findViewById(id);
            if (ivNotification == null) {
                break missingId;
            }

            // root is not looked up: it is rootView itself, cast to BubbleRelativeLayout, so it
            // needs no null check and cannot take the missing-ID path. A root of another type
            // throws ClassCastException here, before tv_content is checked.
            BubbleRelativeLayout root = (BubbleRelativeLayout) rootView;

            id = ViewIds.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // rootView and root are the same object, so the first two arguments refer to one view.
            return new PopupImportantNotificationAmountBinding((BubbleRelativeLayout) rootView,
                    ivNotification, root, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
