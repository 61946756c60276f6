/*
 * Binds a feeder order row: a LinearLayout root with an order-ID TextView and a type-tag TextView.
 * bind looks up tv_order_id and then tv_type_tag, and builds the binding only when both exist.
 * Both text views are kept as public fields, so callers can set their text directly.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemFeederOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvTypeTag;

    public ItemFeederOrderBinding(@NonNull LinearLayout root, @NonNull TextView tvOrderId,
            @NonNull TextView tvTypeTag) {
        this.root = root;
        this.tvOrderId = tvOrderId;
        this.tvTypeTag = tvTypeTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFeederOrderBinding bind(@NonNull View rootView) {
        int id;
        // If tv_order_id is absent, the block exits at once and tv_type_tag is never searched. The
        // exception therefore names only the first gap, even when both views are missing.
        missingId: {
            id = ViewIds.tv_order_id;
            TextView tvOrderId = rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = ViewIds.tv_type_tag;
            TextView tvTypeTag = rootView.findViewById(id);
            if (tvTypeTag == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view is not a LinearLayout. This is
            // checked only after both children have been found.
            return new ItemFeederOrderBinding((LinearLayout) rootView, tvOrderId, tvTypeTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeederOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using attachToRoot false lets the parent shape the layout params without attaching the
        // row. Attachment happens only through addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_feeder_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
