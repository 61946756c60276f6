/*
 * Binds the city-info list item, whose root element is a LinearLayout. inflate builds the layout,
 * attaches it to the parent only on request, and passes the root to bind. bind casts the root,
 * then finds the icon and the name by ID, throwing on the first one missing with its resource
 * name. getRoot returns the root LinearLayout.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class ItemCityInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ItemCityInfoBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.root = root;
    }

    @NonNull
    public static ItemCityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.item_city_info, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCityInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes before any lookup: a root that is not a LinearLayout throws
            // ClassCastException even if both children exist, and id is still unset at that point.
            LinearLayout linearLayout = (LinearLayout)rootView;
            // Icon first, then name: if both are absent, only the icon's ID is reported.
            id = ViewIds.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null)
                break missingId;
            id = ViewIds.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null)
                break missingId;
            // The same root object is passed twice, once as the root and once as linearLayout.
            return new ItemCityInfoBinding((LinearLayout)rootView, linearLayout, ivIcon, tvName);
        }
        // Resolves the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
