/*
 * Wraps the leave application detail screen. inflate loads LeaveLayoutRes.leave_activity_detail
 * and passes the root to bind, which requires 25 child views by id and throws naming the first one
 * that is absent. Thirteen children plus the root are stored as fields, several under names that
 * differ from their ids. Labels, dividers and containers are only checked for presence. Code using
 * this class reaches the stored views through the fields and the root through getRoot.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.leave.widget.filepicker.ShowFilesLayout;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LeaveActivityDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id application_detail_layout.
     */
    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * Found by id bg_apply_status and typed as a plain View, so any view class under that id
     * binds.
     */
    @NonNull
    public final View statusBackground;

    /**
     * Found by id image_picker_layout, the same id and class that the apply binding uses.
     */
    @NonNull
    public final ShowFilesLayout imagePickerLayout;

    /**
     * Found by id rv_progress.
     */
    @NonNull
    public final RecyclerView progressList;

    /**
     * Found by id sv_container.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Found by id swipeRefreshLayout; the constructor parameter keeps that name and is stored here
     * under refreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Found by id tv_duration_time.
     */
    @NonNull
    public final TextView durationTimeText;

    /**
     * Found by id tv_leave_date_desc.
     */
    @NonNull
    public final TextView leaveDateDescText;

    /**
     * Found by id tv_leave_reason_desc. A plain TextView under that id would fail the typed
     * assignment in bind.
     */
    @NonNull
    public final ExpandableTextView reasonDescText;

    /**
     * Found by id tv_leave_status.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Found by id tv_leave_type_desc; the label under tv_leave_type is checked but not stored.
     */
    @NonNull
    public final TextView leaveTypeText;

    /**
     * Found by id tv_rejection_reason.
     */
    @NonNull
    public final TextView rejectionReasonText;

    /**
     * Found by id tv_withdraw.
     */
    @NonNull
    public final PdaTextView withdrawButton;

    /**
     * Parameter order must match the argument order in bind. With this many TextView parameters, a
     * swap compiles and binds the wrong view without any error. Of the 26 parameters, the root and
     * 13 others are stored.
     */
    public LeaveActivityDetailBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout detailLayout, @NonNull View statusBackground,
                                      @NonNull ConstraintLayout clApplicationProgress,
                                      @NonNull ScCommonTitle commonTitle, @NonNull View dividerLine,
                                      @NonNull TextView historyTitle, @NonNull ShowFilesLayout imagePickerLayout,
                                      @NonNull LinearLayout llPhotoProof, @NonNull ConstraintLayout orderInfo,
                                      @NonNull RecyclerView progressList, @NonNull NestedScrollView scrollContainer,
                                      @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                      @NonNull TextView tvApplicationDetail, @NonNull TextView tvDuration,
                                      @NonNull TextView durationTimeText, @NonNull TextView tvLeaveDate,
                                      @NonNull TextView leaveDateDescText, @NonNull TextView tvLeaveReason,
                                      @NonNull ExpandableTextView reasonDescText, @NonNull TextView statusText,
                                      @NonNull TextView tvLeaveType, @NonNull TextView leaveTypeText,
                                      @NonNull TextView tvPhotoTitle, @NonNull TextView rejectionReasonText,
                                      @NonNull PdaTextView tvWithdraw) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.statusBackground = statusBackground;
        this.imagePickerLayout = imagePickerLayout;
        this.progressList = progressList;
        this.scrollContainer = scrollContainer;
        // Stored under a name that differs from its parameter.
        this.refreshLayout = swipeRefreshLayout;
        this.durationTimeText = durationTimeText;
        this.leaveDateDescText = leaveDateDescText;
        this.reasonDescText = reasonDescText;
        this.statusText = statusText;
        this.leaveTypeText = leaveTypeText;
        this.rejectionReasonText = rejectionReasonText;
        // The parameter keeps the id-style name tvWithdraw; the field is withdrawButton.
        this.withdrawButton = tvWithdraw;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters and the
        // returned view is the layout root.
        View root = inflater.inflate(LeaveLayoutRes.leave_activity_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveActivityDetailBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block giving all 25 lookups one shared exit to the error path below.
        missingId: {
            // The first lookup sets id before any break can happen, so the error path always has
            // an id to report.
            id = LeaveViewIds.application_detail_layout;
            ConstraintLayout detailLayout = rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }
            id = LeaveViewIds.bg_apply_status;
            View statusBackground = rootView.findViewById(id);
            if (statusBackground == null) {
                break missingId;
            }
            id = LeaveViewIds.cl_application_progress;
            ConstraintLayout clApplicationProgress = rootView.findViewById(id);
            if (clApplicationProgress == null) {
                break missingId;
            }
            id = LeaveViewIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }
            id = LeaveViewIds.divider_line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }
            id = LeaveViewIds.history_title;
            TextView historyTitle = rootView.findViewById(id);
            if (historyTitle == null) {
                break missingId;
            }
            id = LeaveViewIds.image_picker_layout;
            ShowFilesLayout imagePickerLayout = rootView.findViewById(id);
            if (imagePickerLayout == null) {
                break missingId;
            }
            id = LeaveViewIds.ll_photo_proof;
            LinearLayout llPhotoProof = rootView.findViewById(id);
            if (llPhotoProof == null) {
                break missingId;
            }
            id = LeaveViewIds.order_info;
            ConstraintLayout orderInfo = rootView.findViewById(id);
            if (orderInfo == null) {
                break missingId;
            }
            id = LeaveViewIds.rv_progress;
            RecyclerView progressList = rootView.findViewById(id);
            if (progressList == null) {
                break missingId;
            }
            id = LeaveViewIds.sv_container;
            NestedScrollView scrollContainer = rootView.findViewById(id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = LeaveViewIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_application_detail;
            TextView tvApplicationDetail = rootView.findViewById(id);
            if (tvApplicationDetail == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_duration_time;
            // Named tvDurationTime here but stored as durationTimeText; the constructor maps
            // arguments by position, not by name.
            TextView tvDurationTime = rootView.findViewById(id);
            if (tvDurationTime == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_date;
            TextView tvLeaveDate = rootView.findViewById(id);
            if (tvLeaveDate == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_date_desc;
            TextView tvLeaveDateDesc = rootView.findViewById(id);
            if (tvLeaveDateDesc == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_reason;
            TextView tvLeaveReason = rootView.findViewById(id);
            if (tvLeaveReason == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_reason_desc;
            // Typed lookup: a view under this id that is not an ExpandableTextView throws
            // ClassCastException here rather than the missing-view error.
            ExpandableTextView reasonDescText = rootView.findViewById(id);
            if (reasonDescText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_type;
            TextView tvLeaveType = rootView.findViewById(id);
            if (tvLeaveType == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_type_desc;
            TextView leaveTypeText = rootView.findViewById(id);
            if (leaveTypeText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_photo_title;
            TextView tvPhotoTitle = rootView.findViewById(id);
            if (tvPhotoTitle == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_rejection_reason;
            TextView rejectionReasonText = rootView.findViewById(id);
            if (rejectionReasonText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_withdraw;
            PdaTextView tvWithdraw = rootView.findViewById(id);
            if (tvWithdraw == null) {
                break missingId;
            }

            // Reached only after every lookup found a view. The cast assumes the layout root is a
            // ConstraintLayout.
            return new LeaveActivityDetailBinding((ConstraintLayout) rootView, detailLayout, statusBackground,
                    clApplicationProgress, commonTitle, dividerLine, historyTitle, imagePickerLayout,
                    llPhotoProof, orderInfo, progressList, scrollContainer, swipeRefreshLayout,
                    tvApplicationDetail, tvDuration, tvDurationTime, tvLeaveDate, tvLeaveDateDesc,
                    tvLeaveReason, reasonDescText, statusText, tvLeaveType, leaveTypeText,
                    tvPhotoTitle, rejectionReasonText, tvWithdraw);
        }
        // Example: if tv_withdraw is the only absent view, all earlier lookups pass, id holds
        // LeaveViewIds.tv_withdraw, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException, so the missing id travels in the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
