/*
 * Binds the photo and remark upload screen, rooted in a ConstraintLayout, to a holder with typed
 * fields for most of its views. inflate builds PickupLayoutRes.fragment_pickup_pop_upload and
 * passes the tree to bind. bind finds fifteen children in a fixed order and stops at the first
 * missing one. The constructor then stores eleven of them alongside the root. The recipient-name
 * container, leave status, name tip and remark tip must exist for bind to succeed, but they are
 * not kept as fields.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class FragmentPickupPopUploadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This and the fields below are assigned once in the constructor and are final. Each holds the
     * view that bind found under the matching id.
     */
    @NonNull
    public final LinearLayout containerPhoto;

    @NonNull
    public final ConstraintLayout containerRemark;

    @NonNull
    public final FixedEditText etRemark;

    @NonNull
    public final ShowImagesLayout imagePickerLayout;

    @NonNull
    public final TextView tvPhotoCount;

    @NonNull
    public final TextView tvPhotoRequiredMark;

    @NonNull
    public final TextView tvPhotoRequiredTitle;

    @NonNull
    public final TextView tvRemarkCount;

    @NonNull
    public final TextView tvRemarkRequiredMark;

    @NonNull
    public final TextView tvTakePhotoTip;

    @NonNull
    public final TextView tvTitleRequiredMark;

    /**
     * Fifteen children arrive in the same order bind looks them up. The assignments below skip
     * clRecipientName, tvLeaveStatus, tvNameTip and tvRemarkTip, so those four cannot be reached
     * through this binding.
     */
    public FragmentPickupPopUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRecipientName, @NonNull LinearLayout containerPhoto,
            @NonNull ConstraintLayout containerRemark, @NonNull FixedEditText etRemark,
            @NonNull ShowImagesLayout imagePickerLayout, @NonNull TextView tvLeaveStatus, @NonNull TextView tvNameTip,
            @NonNull TextView tvPhotoCount, @NonNull TextView tvPhotoRequiredMark,
            @NonNull TextView tvPhotoRequiredTitle, @NonNull TextView tvRemarkCount,
            @NonNull TextView tvRemarkRequiredMark, @NonNull TextView tvRemarkTip, @NonNull TextView tvTakePhotoTip,
            @NonNull TextView tvTitleRequiredMark) {
        // The assignment order follows the constructor's parameter list; the stored fields do not
        // depend on one another.
        this.rootView = rootView;
        this.containerPhoto = containerPhoto;
        this.containerRemark = containerRemark;
        this.etRemark = etRemark;
        this.imagePickerLayout = imagePickerLayout;
        this.tvPhotoCount = tvPhotoCount;
        this.tvPhotoRequiredMark = tvPhotoRequiredMark;
        this.tvPhotoRequiredTitle = tvPhotoRequiredTitle;
        this.tvRemarkCount = tvRemarkCount;
        this.tvRemarkRequiredMark = tvRemarkRequiredMark;
        this.tvTakePhotoTip = tvTakePhotoTip;
        this.tvTitleRequiredMark = tvTitleRequiredMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickupPopUploadBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each step records its id before findViewById, so a break leaves id on the first absent
        // view. For example, if tv_remark_count is missing, the ten views before it were all found
        // and the message names tv_remark_count.
        missingId: {
            // The lookups check the recipient-name container first. Its absence fails the bind
            // even though the container is not stored afterwards.
            id = ViewIdResources.cl_recipient_name;
            ConstraintLayout clRecipientName = (ConstraintLayout) rootView.findViewById(id);
            if (clRecipientName == null) {
                break missingId;
            }

            id = ViewIdResources.container_photo;
            LinearLayout containerPhoto = (LinearLayout) rootView.findViewById(id);
            if (containerPhoto == null) {
                break missingId;
            }

            id = ViewIdResources.container_remark;
            ConstraintLayout containerRemark = (ConstraintLayout) rootView.findViewById(id);
            if (containerRemark == null) {
                break missingId;
            }

            id = ViewIdResources.et_remark;
            // etRemark is cast to FixedEditText. A plain EditText under this id would throw
            // ClassCastException rather than reach the missing-view path.
            FixedEditText etRemark = (FixedEditText) rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = ViewIdResources.image_picker_layout;
            // The image area must be a ShowImagesLayout from the picture picker library for the
            // cast to succeed.
            ShowImagesLayout imagePickerLayout = (ShowImagesLayout) rootView.findViewById(id);
            if (imagePickerLayout == null) {
                break missingId;
            }

            id = ViewIdResources.tv_leave_status;
            TextView tvLeaveStatus = (TextView) rootView.findViewById(id);
            if (tvLeaveStatus == null) {
                break missingId;
            }

            id = ViewIdResources.tv_name_tip;
            TextView tvNameTip = (TextView) rootView.findViewById(id);
            if (tvNameTip == null) {
                break missingId;
            }

            id = ViewIdResources.tv_photo_count;
            TextView tvPhotoCount = (TextView) rootView.findViewById(id);
            if (tvPhotoCount == null) {
                break missingId;
            }

            id = ViewIdResources.tv_photo_required_mark;
            TextView tvPhotoRequiredMark = (TextView) rootView.findViewById(id);
            if (tvPhotoRequiredMark == null) {
                break missingId;
            }

            id = ViewIdResources.tv_photo_required_title;
            TextView tvPhotoRequiredTitle = (TextView) rootView.findViewById(id);
            if (tvPhotoRequiredTitle == null) {
                break missingId;
            }

            id = ViewIdResources.tv_remark_count;
            TextView tvRemarkCount = (TextView) rootView.findViewById(id);
            if (tvRemarkCount == null) {
                break missingId;
            }

            id = ViewIdResources.tv_remark_required_mark;
            TextView tvRemarkRequiredMark = (TextView) rootView.findViewById(id);
            if (tvRemarkRequiredMark == null) {
                break missingId;
            }

            id = ViewIdResources.tv_remark_tip;
            TextView tvRemarkTip = (TextView) rootView.findViewById(id);
            if (tvRemarkTip == null) {
                break missingId;
            }

            id = ViewIdResources.tv_take_photo_tip;
            TextView tvTakePhotoTip = (TextView) rootView.findViewById(id);
            if (tvTakePhotoTip == null) {
                break missingId;
            }

            id = ViewIdResources.tv_title_required_mark;
            TextView tvTitleRequiredMark = (TextView) rootView.findViewById(id);
            if (tvTitleRequiredMark == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all fifteen lookups succeed. A root
            // of a different type therefore fails last.
            return new FragmentPickupPopUploadBinding((ConstraintLayout) rootView, clRecipientName, containerPhoto,
                    containerRemark, etRemark, imagePickerLayout, tvLeaveStatus, tvNameTip, tvPhotoCount,
                    tvPhotoRequiredMark, tvPhotoRequiredTitle, tvRemarkCount, tvRemarkRequiredMark, tvRemarkTip,
                    tvTakePhotoTip, tvTitleRequiredMark);
        }
        // getResourceName yields the readable resource name for the id recorded at the failing
        // step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPickupPopUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent provides layout params only, and the inflater returns
        // the layout root that bind expects.
        View root = inflater.inflate(PickupLayoutRes.fragment_pickup_pop_upload, parent, false);
        // This branch needs a non-null parent; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
