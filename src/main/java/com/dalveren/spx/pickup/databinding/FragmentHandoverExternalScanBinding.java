/*
 * Binds the views of the external-handover scan layout to a typed holder whose only kept reference
 * is the root ConstraintLayout. inflate builds the view tree from
 * PickupLayoutRes.fragment_handover_external_scan and passes it to bind. bind looks up eight child
 * views by id in a fixed order and stops at the first one that is absent. An instance can only be
 * built once every child has been found, so a layout that lacks any of them never yields a
 * binding.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Keeps just the root; the child views that bind finds are passed in but not kept.
 */
public final class FragmentHandoverExternalScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind requires each of the eight child arguments to exist, but none is assigned to a field,
     * so an instance exposes only rootView and getRoot.
     */
    public FragmentHandoverExternalScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout containerScanCountInfo, @NonNull View divider, @NonNull EditText etInput,
            @NonNull LinearLayout layoutHeader, @NonNull RecyclerView recyclerView, @NonNull TextView tvCountHint,
            @NonNull PdaTextView tvScan, @NonNull PdaTextView tvSubmit) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHandoverExternalScanBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each step sets id before calling findViewById, so a break out of this labeled block
        // leaves id naming the view that was not found. For example, if et_input is absent, id
        // equals ViewIdResources.et_input and the two earlier views were found. A view that has
        // the right id but a different type makes its cast throw ClassCastException instead of
        // this method's NullPointerException.
        missingId: {
            id = ViewIdResources.container_scan_count_info;
            LinearLayout containerScanCountInfo = (LinearLayout) rootView.findViewById(id);
            if (containerScanCountInfo == null) {
                break missingId;
            }

            id = ViewIdResources.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIdResources.et_input;
            EditText etInput = (EditText) rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = ViewIdResources.layout_header;
            LinearLayout layoutHeader = (LinearLayout) rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = ViewIdResources.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIdResources.tv_count_hint;
            TextView tvCountHint = (TextView) rootView.findViewById(id);
            if (tvCountHint == null) {
                break missingId;
            }

            id = ViewIdResources.tv_scan;
            PdaTextView tvScan = (PdaTextView) rootView.findViewById(id);
            if (tvScan == null) {
                break missingId;
            }

            id = ViewIdResources.tv_submit;
            PdaTextView tvSubmit = (PdaTextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new FragmentHandoverExternalScanBinding((ConstraintLayout) rootView, containerScanCountInfo,
                    divider, etInput, layoutHeader, recyclerView, tvCountHint, tvScan, tvSubmit);
        }
        // Only a break reaches this point. The local may share the label's name because Java keeps
        // labels and variables apart. getResourceName turns the numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHandoverExternalScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent only to build layout params, and the
        // call returns the layout's own root. Attaching by hand below means bind always gets that
        // root rather than the parent.
        View root = inflater.inflate(PickupLayoutRes.fragment_handover_external_scan, parent, false);
        // When attachToParent is true, parent must be non-null despite @Nullable, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
