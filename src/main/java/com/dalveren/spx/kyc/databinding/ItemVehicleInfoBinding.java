/*
 * Binds the vehicle-info list item, whose root element is a ConstraintLayout. inflate builds the
 * layout, attaches it to the parent only on request, and passes the root to bind. bind finds the
 * checkbox, casts the root, then finds the icon, description and name, throwing on the first
 * missing view with its resource name. getRoot returns the root ConstraintLayout.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class ItemVehicleInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ItemVehicleInfoBinding(@NonNull ConstraintLayout root, @NonNull CusCheckBox checkBox, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvName) {
        this.root = root;
    }

    /**
     * Parent, when given, supplies layout params; the view is added to it below only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.item_vehicle_info, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemVehicleInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so the error path can name whichever view failed.
        int id;
        missingId:
        {
            // The checkbox is looked up before the root is cast, so a missing checkbox is reported
            // as a missing ID even when the root has the wrong type.
            id = ViewIds.checkBox;
            CusCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null)
                break missingId;
            // The root itself serves as constraintLayout; if it is not a ConstraintLayout this
            // throws ClassCastException, but only after the checkbox was found.
            ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
            id = ViewIds.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null)
                break missingId;
            // Description is checked before name, so when both are absent the exception names
            // tv_description.
            id = ViewIds.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null)
                break missingId;
            id = ViewIds.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null)
                break missingId;
            // The root object appears twice in the arguments, as root and as constraintLayout; the
            // argument order must match the constructor.
            return new ItemVehicleInfoBinding((ConstraintLayout)rootView, checkBox, constraintLayout, ivIcon, tvDescription, tvName);
        }
        // Converts the failing numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
