/*
 * Binds the views of the mass delivery layout to typed fields: a floating scan button, a tri-state
 * check box, a title, a list, a delivered action, hint text and a task total. inflate builds the
 * tree from the layout resource, attaches it to the parent only on request, and passes the root to
 * bind. bind looks up nine required children in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Fields are set once in the constructor and are non-null after bind, which constructs only when
 * every lookup has succeeded.
 */
public final class ActivityMassDeliveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FloatingActionButton scanButton;

    @NonNull
    public final TriStateCheckBox checkBox;

    @NonNull
    public final ScCommonTitle title;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PdaTextView deliveredText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView totalTasks;

    public ActivityMassDeliveryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FloatingActionButton scanButton, @NonNull TriStateCheckBox checkBox,
            @NonNull ConstraintLayout clSelectTask, @NonNull ScCommonTitle title,
            @NonNull RecyclerView recyclerView, @NonNull PdaTextView deliveredText,
            @NonNull TextView hintText, @NonNull TextView totalText, @NonNull TextView totalTasks) {
        this.rootLayout = rootLayout;
        this.scanButton = scanButton;
        this.checkBox = checkBox;
        this.title = title;
        this.recyclerView = recyclerView;
        this.deliveredText = deliveredText;
        this.hintText = hintText;
        this.totalTasks = totalTasks;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMassDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params here; the view is added below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_mass_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMassDeliveryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id left at the id just
        // searched. For example, if tv_hint is absent, the six lookups before it succeed, id is
        // set to tv_hint, and only that name appears in the message.
        missingId:
        {
            id = ViewIds.btn_scan;
            // The result is cast to FloatingActionButton at this assignment, so a view with this
            // id but another class throws ClassCastException instead of reaching the missing-id
            // path.
            FloatingActionButton scanButton = rootView.findViewById(id);
            if (scanButton == null) {
                break missingId;
            }

            id = ViewIds.checkBox;
            TriStateCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = ViewIds.cl_select_task;
            ConstraintLayout clSelectTask = rootView.findViewById(id);
            if (clSelectTask == null) {
                break missingId;
            }

            id = ViewIds.common_title;
            ScCommonTitle title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // findViewById searches only rootView and its descendants, so ids such as recyclerview
            // and checkBox that other layouts also use resolve within this tree alone.
            id = ViewIds.recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.tv_delivered;
            PdaTextView deliveredText = rootView.findViewById(id);
            if (deliveredText == null) {
                break missingId;
            }

            id = ViewIds.tv_hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.tv_total;
            TextView totalText = rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            id = ViewIds.tv_total_tasks;
            TextView totalTasks = rootView.findViewById(id);
            if (totalTasks == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast requires the layout's root to
            // be a ConstraintLayout.
            return new ActivityMassDeliveryBinding((ConstraintLayout) rootView, scanButton,
                    checkBox, clSelectTask, title, recyclerView, deliveredText, hintText, totalText,
                    totalTasks);
        }
        // The resource name in package:type/entry form identifies the missing view;
        // getResourceName throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
