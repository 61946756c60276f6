/*
 * Binds the activity_select_recipient_new_type layout, whose root must be a ConstraintLayout, and
 * exposes the root and eleven child views as final fields. bind walks twelve ids in a fixed order.
 * One of them, guide_contactless, is an included layout that is wrapped with its own binding
 * class. A missing id ends in a NullPointerException that names it. inflate inflates the layout,
 * attaches it to a parent if asked, and then delegates to bind, so every instance passes the same
 * checks.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySelectRecipientNewTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * btn_next is bound here as a PdaTextView, not a Button, so callers see it only through that
     * type.
     */
    @NonNull
    public final PdaTextView btnNext;
    @NonNull
    public final ConstraintLayout clContactless;
    @NonNull
    public final ConstraintLayout clDeliveryNext;
    @NonNull
    public final ScCommonTitle commonTitle;
    @NonNull
    public final ImageView ivNotification;
    /**
     * Two separate RecyclerViews, rv_recipient_type and rv_recipient_type_no_one, are both
     * required; bind fails if either one is missing from the layout.
     */
    @NonNull
    public final RecyclerView rvRecipientType;
    @NonNull
    public final RecyclerView rvRecipientTypeNoOne;
    /**
     * findViewById returns a generic type, so assigning its result to Switch inserts a checked
     * cast. A view declared under switch_contactless_delivery with an unrelated type fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final Switch switchContactlessDelivery;
    @NonNull
    public final TextView tvContactlessDelivery;
    @NonNull
    public final TextView tvRecipientType;
    @NonNull
    public final TextView tvRecipientTypeNoOne;

    /**
     * Takes the views in the order bind finds them, including the binding of the included guide
     * layout. bind is the caller that checks each one for null first.
     */
    public ActivitySelectRecipientNewTypeBinding(
            @NonNull ConstraintLayout root,
            @NonNull PdaTextView btnNext,
            @NonNull ConstraintLayout clContactless,
            @NonNull ConstraintLayout clDeliveryNext,
            @NonNull ScCommonTitle commonTitle,
            @NonNull StubGuideDeliveryContactlessBinding guideContactless,
            @NonNull ImageView ivNotification,
            @NonNull RecyclerView rvRecipientType,
            @NonNull RecyclerView rvRecipientTypeNoOne,
            @NonNull Switch switchContactlessDelivery,
            @NonNull TextView tvContactlessDelivery,
            @NonNull TextView tvRecipientType,
            @NonNull TextView tvRecipientTypeNoOne) {
        this.root = root;
        this.btnNext = btnNext;
        this.clContactless = clContactless;
        this.clDeliveryNext = clDeliveryNext;
        this.commonTitle = commonTitle;
        this.ivNotification = ivNotification;
        this.rvRecipientType = rvRecipientType;
        this.rvRecipientTypeNoOne = rvRecipientTypeNoOne;
        this.switchContactlessDelivery = switchContactlessDelivery;
        this.tvContactlessDelivery = tvContactlessDelivery;
        this.tvRecipientType = tvRecipientType;
        this.tvRecipientTypeNoOne = tvRecipientTypeNoOne;
    }

    /**
     * Checks the twelve ids one after another, and each found view leads to the next lookup. id is
     * updated before every lookup, so at the error path it holds whichever id returned null. For
     * example, if tv_recipient_type is absent, the message names tv_recipient_type, and
     * tv_recipient_type_no_one is never looked up.
     */
    @NonNull
    public static ActivitySelectRecipientNewTypeBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.btn_next;
            PdaTextView btnNext = view.findViewById(id);
            if (btnNext != null) {
                id = ViewIds.cl_contactless;
                ConstraintLayout clContactless = view.findViewById(id);
                if (clContactless != null) {
                    id = ViewIds.cl_delivery_next;
                    ConstraintLayout clDeliveryNext = view.findViewById(id);
                    if (clDeliveryNext != null) {
                        id = ViewIds.common_title;
                        ScCommonTitle commonTitle = view.findViewById(id);
                        if (commonTitle != null) {
                            // guide_contactless is first found as a plain View, which only checks
                            // that it is present. Only then is it wrapped by
                            // StubGuideDeliveryContactlessBinding.bind, and that call runs before
                            // iv_notification is looked up.
                            id = ViewIds.guide_contactless;
                            View viewguideContactless = view.findViewById(id);
                            if (viewguideContactless != null) {
                                StubGuideDeliveryContactlessBinding guideContactless = StubGuideDeliveryContactlessBinding.bind(viewguideContactless);
                                id = ViewIds.iv_notification;
                                ImageView ivNotification = view.findViewById(id);
                                if (ivNotification != null) {
                                    id = ViewIds.rv_recipient_type;
                                    RecyclerView rvRecipientType = view.findViewById(id);
                                    if (rvRecipientType != null) {
                                        id = ViewIds.rv_recipient_type_no_one;
                                        RecyclerView rvRecipientTypeNoOne = view.findViewById(id);
                                        if (rvRecipientTypeNoOne != null) {
                                            id = ViewIds.switch_contactless_delivery;
                                            Switch switchContactlessDelivery = view.findViewById(id);
                                            if (switchContactlessDelivery != null) {
                                                id = ViewIds.tv_contactless_delivery;
                                                TextView tvContactlessDelivery = view.findViewById(id);
                                                if (tvContactlessDelivery != null) {
                                                    id = ViewIds.tv_recipient_type;
                                                    TextView tvRecipientType = view.findViewById(id);
                                                    if (tvRecipientType != null) {
                                                        id = ViewIds.tv_recipient_type_no_one;
                                                        TextView tvRecipientTypeNoOne = view.findViewById(id);
                                                        if (tvRecipientTypeNoOne != null) {
                                                            // The cast requires the view passed in to be a
                                                            // ConstraintLayout; any other root type throws
                                                            // ClassCastException even after every child has been
                                                            // found.
                                                            return new ActivitySelectRecipientNewTypeBinding((ConstraintLayout) view, btnNext, clContactless, clDeliveryNext, commonTitle, guideContactless, ivNotification, rvRecipientType, rvRecipientTypeNoOne, switchContactlessDelivery, tvContactlessDelivery, tvRecipientType, tvRecipientTypeNoOne);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached after a null lookup; a complete match returns from inside the nested
            // checks.
            break missingId;
        }
        // Converts the failed numeric id into its resource name for the exception text.
        String missingId =
                view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySelectRecipientNewTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated layout's own root, which bind casts, instead of the
        // parent that inflate would return when attaching.
        View root = inflater.inflate(LayoutIds.activity_select_recipient_new_type, parent, false);
        // parent is @Nullable, but it must be non-null whenever attachToParent is true, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root stored by the constructor, which is the view bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
