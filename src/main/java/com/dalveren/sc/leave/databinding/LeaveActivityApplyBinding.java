/*
 * Wraps the leave application screen layout. inflate builds the view tree from
 * LeaveLayoutRes.leave_activity_apply and hands it to bind, which looks up every required child by
 * id and stops at the first one that is absent. The constructor receives all 27 looked-up children
 * but stores only the root plus 13 of them as public final fields; the rest must exist but are not
 * exposed. Callers use getRoot as the content view and the fields to read input and update text.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.spx.leave.widget.LeaveSelectDateTimeView;
import com.dalveren.spx.leave.widget.filepicker.ShowFilesLayout;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Implements ViewBinding so generic code can reach the root view through getRoot.
 */
public final class LeaveActivityApplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Container found by id cl_leave_duration, stored under a name that differs from its id.
     */
    @NonNull
    public final ConstraintLayout durationLayout;

    /**
     * Editable field found by id et_leave_reason.
     */
    @NonNull
    public final EditText reasonInput;

    /**
     * Found by id fl_select_date.
     */
    @NonNull
    public final FrameLayout dateSelectLayout;

    /**
     * Found by id image_picker_layout, the same id and class that the detail screen binding looks
     * up.
     */
    @NonNull
    public final ShowFilesLayout imagePickerLayout;

    /**
     * Found by id select_date_view.
     */
    @NonNull
    public final LeaveSelectDateTimeView selectDateView;

    /**
     * Found by id tv_apply; it is typed as a PdaTextView, so a view of another class under that id
     * fails when bind assigns it.
     */
    @NonNull
    public final PdaTextView applyButton;

    /**
     * Found by id tv_attachment_proof_required_mark.
     */
    @NonNull
    public final TextView attachmentMarkText;

    /**
     * Found by id tv_leave_date_desc; the label under tv_leave_date is checked in bind but not
     * stored.
     */
    @NonNull
    public final TextView leaveDateDescText;

    @NonNull
    public final TextView leaveDurationDescText;

    /**
     * Found by id tv_leave_reason_count.
     */
    @NonNull
    public final TextView leaveReasonCountText;

    /**
     * Found by id tv_leave_type_desc.
     */
    @NonNull
    public final TextView leaveTypeDescText;

    /**
     * Found by id tv_photo_count.
     */
    @NonNull
    public final TextView photoCountText;

    /**
     * Found by id tv_select_date_tips.
     */
    @NonNull
    public final TextView selectDateTipsText;

    /**
     * Views arrive in exactly the order that bind passes them. Many parameters share the TextView
     * type, so inserting or reordering one compiles cleanly but shifts later views into the wrong
     * fields. Parameters such as clLeaveDate, commonTitle, the three dividers and the two
     * required-mark texts are accepted but never stored.
     */
    public LeaveActivityApplyBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clLeaveDate, @NonNull ConstraintLayout durationLayout,
                                     @NonNull ConstraintLayout clLeaveType, @NonNull ScCommonTitle commonTitle,
                                     @NonNull LinearLayout containerPhoto, @NonNull ConstraintLayout containerRemark,
                                     @NonNull View divider1, @NonNull View divider3, @NonNull View divider5,
                                     @NonNull EditText reasonInput, @NonNull FrameLayout dateSelectLayout,
                                     @NonNull ShowFilesLayout imagePickerLayout, @NonNull LeaveSelectDateTimeView selectDateView,
                                     @NonNull PdaTextView applyButton, @NonNull TextView attachmentMarkText,
                                     @NonNull TextView tvLeaveDate, @NonNull TextView leaveDateDescText,
                                     @NonNull TextView tvLeaveDuration, @NonNull TextView leaveDurationDescText,
                                     @NonNull TextView tvLeaveReason, @NonNull TextView leaveReasonCountText,
                                     @NonNull TextView tvLeaveType, @NonNull TextView leaveTypeDescText,
                                     @NonNull TextView tvLeaveTypeRequiredMark, @NonNull TextView tvNameRequiredMark,
                                     @NonNull TextView photoCountText, @NonNull TextView selectDateTipsText) {
        this.rootView = rootView;
        this.durationLayout = durationLayout;
        this.reasonInput = reasonInput;
        this.dateSelectLayout = dateSelectLayout;
        this.imagePickerLayout = imagePickerLayout;
        this.selectDateView = selectDateView;
        this.applyButton = applyButton;
        this.attachmentMarkText = attachmentMarkText;
        this.leaveDateDescText = leaveDateDescText;
        this.leaveDurationDescText = leaveDurationDescText;
        this.leaveReasonCountText = leaveReasonCountText;
        this.leaveTypeDescText = leaveTypeDescText;
        this.photoCountText = photoCountText;
        this.selectDateTipsText = selectDateTipsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static LeaveActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach, so the parent
        // only supplies layout parameters. Attaching is done below instead, which keeps the
        // returned view equal to the inflated layout root; inflating with attach true would return
        // the parent.
        View root = inflater.inflate(LeaveLayoutRes.leave_activity_apply, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a parent must be supplied in that case.
            // With false, a null parent is accepted and the view stays detached.
            parent.addView(root);
        }
        // Binding runs after the view is attached, so a missing child throws with the view already
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static LeaveActivityApplyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the view that was
        // not found, and the error path reports that id.
        int id;
        // Labeled block that gives every failed lookup one shared exit to the error path, so the
        // throw is not repeated for each view.
        missingId: {
            id = LeaveViewIds.cl_leave_date;
            // findViewById searches rootView and its descendants; null means the layout has no
            // view with this id.
            ConstraintLayout clLeaveDate = rootView.findViewById(id);
            if (clLeaveDate == null) {
                break missingId;
            }
            id = LeaveViewIds.cl_leave_duration;
            ConstraintLayout durationLayout = rootView.findViewById(id);
            if (durationLayout == null) {
                break missingId;
            }
            id = LeaveViewIds.cl_leave_type;
            ConstraintLayout clLeaveType = rootView.findViewById(id);
            if (clLeaveType == null) {
                break missingId;
            }
            id = LeaveViewIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }
            id = LeaveViewIds.container_photo;
            LinearLayout containerPhoto = rootView.findViewById(id);
            if (containerPhoto == null) {
                break missingId;
            }
            id = LeaveViewIds.container_remark;
            ConstraintLayout containerRemark = rootView.findViewById(id);
            if (containerRemark == null) {
                break missingId;
            }
            id = LeaveViewIds.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }
            id = LeaveViewIds.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }
            id = LeaveViewIds.divider5;
            View divider5 = rootView.findViewById(id);
            if (divider5 == null) {
                break missingId;
            }
            id = LeaveViewIds.et_leave_reason;
            // The generic findViewById casts on assignment, so a view of another class under this
            // id throws ClassCastException here instead of the missing-view error.
            EditText reasonInput = rootView.findViewById(id);
            if (reasonInput == null) {
                break missingId;
            }
            id = LeaveViewIds.fl_select_date;
            FrameLayout dateSelectLayout = rootView.findViewById(id);
            if (dateSelectLayout == null) {
                break missingId;
            }
            id = LeaveViewIds.image_picker_layout;
            ShowFilesLayout imagePickerLayout = rootView.findViewById(id);
            if (imagePickerLayout == null) {
                break missingId;
            }
            id = LeaveViewIds.select_date_view;
            LeaveSelectDateTimeView selectDateView = rootView.findViewById(id);
            if (selectDateView == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_apply;
            PdaTextView applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_attachment_proof_required_mark;
            TextView attachmentMarkText = rootView.findViewById(id);
            if (attachmentMarkText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_date;
            TextView leaveDateText = rootView.findViewById(id);
            if (leaveDateText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_date_desc;
            TextView leaveDateDescText = rootView.findViewById(id);
            if (leaveDateDescText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_duration;
            TextView leaveDurationText = rootView.findViewById(id);
            if (leaveDurationText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_duration_desc;
            TextView leaveDurationDescText = rootView.findViewById(id);
            if (leaveDurationDescText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_reason;
            TextView leaveReasonText = rootView.findViewById(id);
            if (leaveReasonText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_reason_count;
            TextView leaveReasonCountText = rootView.findViewById(id);
            if (leaveReasonCountText == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_type;
            TextView tvLeaveType = rootView.findViewById(id);
            if (tvLeaveType == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_type_desc;
            TextView tvLeaveTypeDesc = rootView.findViewById(id);
            if (tvLeaveTypeDesc == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_leave_type_required_mark;
            TextView tvLeaveTypeRequiredMark = rootView.findViewById(id);
            if (tvLeaveTypeRequiredMark == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_name_required_mark;
            TextView tvNameRequiredMark = rootView.findViewById(id);
            if (tvNameRequiredMark == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_photo_count;
            TextView tvPhotoCount = rootView.findViewById(id);
            if (tvPhotoCount == null) {
                break missingId;
            }
            id = LeaveViewIds.tv_select_date_tips;
            TextView tvSelectDateTips = rootView.findViewById(id);
            if (tvSelectDateTips == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeeded. The cast requires the layout root to be
            // a ConstraintLayout. Arguments go by position, so for example leaveDateText fills the
            // constructor's tvLeaveDate slot.
            return new LeaveActivityApplyBinding((ConstraintLayout) rootView, clLeaveDate, durationLayout,
                    clLeaveType, commonTitle, containerPhoto, containerRemark, divider1, divider3, divider5,
                    reasonInput, dateSelectLayout, imagePickerLayout, selectDateView, applyButton,
                    attachmentMarkText, leaveDateText, leaveDateDescText, leaveDurationText,
                    leaveDurationDescText, leaveReasonText, leaveReasonCountText, tvLeaveType,
                    tvLeaveTypeDesc, tvLeaveTypeRequiredMark, tvNameRequiredMark, tvPhotoCount,
                    tvSelectDateTips);
        }
        // Example: if only tv_apply is absent, every earlier lookup passes and id still holds
        // LeaveViewIds.tv_apply. getResourceName then returns that resource's full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException, so callers that catch that type also catch a layout
        // lacking a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
