/*
 * Wraps the file preview screen. inflate loads LeaveLayoutRes.leave_activity_file_preview, and
 * bind requires four children by id, throwing with the resource name of the first one that is
 * absent. All four looked-up views are stored, under names that differ from their ids, and the
 * root is a FrameLayout.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;

public final class LeaveActivityFilePreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by id iv_back.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Found by id iv_download.
     */
    @NonNull
    public final ImageView downloadButton;

    /**
     * Found by id tv_current_num.
     */
    @NonNull
    public final TextView pageNumText;

    /**
     * Found by id view_pager; it is typed as the androidx ViewPager class, so a view of another
     * class under that id fails the assignment in bind.
     */
    @NonNull
    public final ViewPager previewPager;

    public LeaveActivityFilePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
                                           @NonNull ImageView ivDownload, @NonNull TextView tvCurrentNum,
                                           @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = ivBack;
        this.downloadButton = ivDownload;
        this.pageNumText = tvCurrentNum;
        this.previewPager = viewPager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LeaveLayoutRes.leave_activity_file_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveActivityFilePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = LeaveViewIds.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = LeaveViewIds.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_current_num;
            TextView tvCurrentNum = rootView.findViewById(id);
            if (tvCurrentNum == null) {
                break missingId;
            }
            id = LeaveViewIds.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root class throws
            // ClassCastException even though all four children were found.
            return new LeaveActivityFilePreviewBinding((FrameLayout) rootView, ivBack, ivDownload,
                    tvCurrentNum, viewPager);
        }
        // id holds the failed lookup; for example, it is view_pager when the first three views
        // exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
