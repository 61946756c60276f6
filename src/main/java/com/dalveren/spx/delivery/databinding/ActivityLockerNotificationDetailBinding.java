/*
 * Binds the views of the locker notification detail layout, whose root is a LinearLayout, to typed
 * fields. inflate creates the tree from the layout resource, attaches it to the parent only when
 * asked, and delegates to bind. bind looks up six required children by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first absent id.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityLockerNotificationDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView titleText;

    public ActivityLockerNotificationDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull ScCommonTitle title, @NonNull RecyclerView taskList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView content,
            @NonNull TextView time, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.taskList = taskList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.content = content;
        this.time = time;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLockerNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; it is attached below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_locker_notification_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockerNotificationDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, leaving id at the id that failed. For
        // example, if tv_time is missing, the four lookups before it succeed, id is set to
        // tv_time, and the exception names it, regardless of whether tv_title exists.
        missingId:
        {
            id = ViewIds.common_title;
            ScCommonTitle title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.rv_task_list;
            RecyclerView taskList = rootView.findViewById(id);
            if (taskList == null) {
                break missingId;
            }

            id = ViewIds.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.tv_time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the layout's root must be a LinearLayout,
            // or the cast throws ClassCastException.
            return new ActivityLockerNotificationDetailBinding((LinearLayout) rootView, title,
                    taskList, swipeRefreshLayout, content, time, titleText);
        }
        // The message carries the resource name rather than the raw integer, so it shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
