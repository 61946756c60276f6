/*
 * Connects the leave_view_file_thumbnail layout, rooted in a RelativeLayout, to a typed binding:
 * inflate builds the tree and delegates to bind, which finds eight child views by ID and throws if
 * any is missing. The constructor keeps only the root, which getRoot returns.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;

public final class LeaveViewFileThumbnailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public LeaveViewFileThumbnailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOpen, @NonNull ImageView ivCancel, @NonNull ImageView ivFileIcon, @NonNull LinearLayout llDownloadContainer, @NonNull ProgressBar progressBar, @NonNull TextView tvDownloadProcess, @NonNull TextView tvFileName, @NonNull TextView tvNoAppAvailable) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveViewFileThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so parent only contributes layout parameters; addView
        // then attaches it on request, which needs parent to be non-null.
        View root = inflater.inflate(LeaveLayoutRes.leave_view_file_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveViewFileThumbnailBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by resource name.
        int id;
        // Breaking out of this labeled block leaves id set to the failed lookup and falls through
        // to the exception; lookups run in declaration order, so if both iv_cancel and
        // progress_bar are absent, only iv_cancel is reported.
        missingId: {
            id = LeaveViewIds.btn_open;
            // btn_open is read as a TextView; a view with this ID of an unrelated type raises
            // ClassCastException at this assignment instead of the missing-view error.
            TextView btnOpen = rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }

            id = LeaveViewIds.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = LeaveViewIds.iv_file_icon;
            ImageView ivFileIcon = rootView.findViewById(id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = LeaveViewIds.ll_download_container;
            LinearLayout llDownloadContainer = rootView.findViewById(id);
            if (llDownloadContainer == null) {
                break missingId;
            }

            id = LeaveViewIds.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_download_process;
            TextView tvDownloadProcess = rootView.findViewById(id);
            if (tvDownloadProcess == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_file_name;
            TextView tvFileName = rootView.findViewById(id);
            if (tvFileName == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_no_app_available;
            TextView tvNoAppAvailable = rootView.findViewById(id);
            if (tvNoAppAvailable == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout means a tree with any other root type throws here
            // even after every child lookup has passed.
            return new LeaveViewFileThumbnailBinding((RelativeLayout) rootView, btnOpen, ivCancel,
                    ivFileIcon, llDownloadContainer, progressBar, tvDownloadProcess, tvFileName,
                    tvNoAppAvailable);
        }
        // getResourceName resolves the numeric ID to its package-qualified name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
