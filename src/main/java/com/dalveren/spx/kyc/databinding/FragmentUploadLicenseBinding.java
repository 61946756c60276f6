/*
 * Binds the license-upload layout to typed fields. inflate builds the layout, attaches it to the
 * parent only on request, and passes the root to bind. bind looks up twenty-two child views by ID
 * in a fixed order, from the four upload containers through the image views to the text views, and
 * throws on the first one missing, naming it by resource name. A binding built this way has every
 * public field non-null, and getRoot returns the root ConstraintLayout.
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

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class FragmentUploadLicenseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Container found by ViewIds.cl_upload_back; like every field here it is final and set once in
     * the constructor.
     */
    @NonNull
    public final ConstraintLayout clUploadBack;

    /**
     * Container found by ViewIds.cl_upload_back_result; distinct from clUploadBack, though both
     * are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout clUploadBackResult;

    /**
     * Container found by ViewIds.cl_upload_front; looked up third, after the two back containers.
     */
    @NonNull
    public final ConstraintLayout clUploadFront;

    @NonNull
    public final ConstraintLayout clUploadFrontResult;

    /**
     * Image view found by ViewIds.iv_back_avatar.
     */
    @NonNull
    public final ImageView ivBackAvatar;

    /**
     * Image view found by ViewIds.iv_back_close_icon.
     */
    @NonNull
    public final ImageView ivBackCloseIcon;

    /**
     * Image view found by ViewIds.iv_front_avatar.
     */
    @NonNull
    public final ImageView ivFrontAvatar;

    /**
     * Image view found by ViewIds.iv_front_close_icon.
     */
    @NonNull
    public final ImageView ivFrontCloseIcon;

    /**
     * Text view found by ViewIds.tv_more_instruction; it is the only TextView among the public
     * fields.
     */
    @NonNull
    public final TextView tvMoreInstruction;

    /**
     * Parameters follow the same order as the lookups in bind, so a new view must be added at the
     * same position in both places or the arguments shift; the body stores only the views that
     * have public fields.
     */
    public FragmentUploadLicenseBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clUploadBack, @NonNull ConstraintLayout clUploadBackResult, @NonNull ConstraintLayout clUploadFront, @NonNull ConstraintLayout clUploadFrontResult, @NonNull ImageView ivBackAvatar, @NonNull ImageView ivBackCloseIcon, @NonNull ImageView ivFrontAvatar, @NonNull ImageView ivFrontCloseIcon, @NonNull ImageView ivIconFirst, @NonNull ImageView ivIconForth, @NonNull ImageView ivIconSecond, @NonNull ImageView ivIconThird, @NonNull ImageView ivUploadBack, @NonNull ImageView ivUploadFront, @NonNull TextView tvBack, @NonNull TextView tvContentFirst, @NonNull TextView tvContentSecond, @NonNull TextView tvContentThird, @NonNull TextView tvFront, @NonNull TextView tvMoreInstruction, @NonNull TextView tvUploadBack, @NonNull TextView tvUploadFront) {
        this.root = root;
        this.clUploadBack = clUploadBack;
        this.clUploadBackResult = clUploadBackResult;
        this.clUploadFront = clUploadFront;
        this.clUploadFrontResult = clUploadFrontResult;
        this.ivBackAvatar = ivBackAvatar;
        this.ivBackCloseIcon = ivBackCloseIcon;
        this.ivFrontAvatar = ivFrontAvatar;
        this.ivFrontCloseIcon = ivFrontCloseIcon;
        this.tvMoreInstruction = tvMoreInstruction;
    }

    @NonNull
    public static FragmentUploadLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent gives layout params while the attach below stays
        // optional and happens at most once.
        View root = inflater.inflate(LayoutRes2.fragment_upload_license, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentUploadLicenseBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup, so after a break it names the view that
        // was absent.
        int id;
        // Each failed lookup breaks out of this block, bypassing the constructor call and reaching
        // the shared throw.
        missingId:
        {
            // The four containers are checked first; if one of them is missing, nothing after it
            // is looked up.
            id = ViewIds.cl_upload_back;
            ConstraintLayout clUploadBack = rootView.findViewById(id);
            if (clUploadBack == null)
                break missingId;
            id = ViewIds.cl_upload_back_result;
            ConstraintLayout clUploadBackResult = rootView.findViewById(id);
            if (clUploadBackResult == null)
                break missingId;
            id = ViewIds.cl_upload_front;
            ConstraintLayout clUploadFront = rootView.findViewById(id);
            if (clUploadFront == null)
                break missingId;
            id = ViewIds.cl_upload_front_result;
            ConstraintLayout clUploadFrontResult = rootView.findViewById(id);
            if (clUploadFrontResult == null)
                break missingId;
            // The image views follow the containers, in the order back avatar, back close icon,
            // front avatar, front close icon, then the icons and upload images.
            id = ViewIds.iv_back_avatar;
            ImageView ivBackAvatar = rootView.findViewById(id);
            if (ivBackAvatar == null)
                break missingId;
            id = ViewIds.iv_back_close_icon;
            ImageView ivBackCloseIcon = rootView.findViewById(id);
            if (ivBackCloseIcon == null)
                break missingId;
            id = ViewIds.iv_front_avatar;
            ImageView ivFrontAvatar = rootView.findViewById(id);
            if (ivFrontAvatar == null)
                break missingId;
            id = ViewIds.iv_front_close_icon;
            ImageView ivFrontCloseIcon = rootView.findViewById(id);
            if (ivFrontCloseIcon == null)
                break missingId;
            // These lookups only verify that the views exist; their results go to the constructor
            // like the rest.
            id = ViewIds.iv_icon_first;
            ImageView ivIconFirst = rootView.findViewById(id);
            if (ivIconFirst == null)
                break missingId;
            id = ViewIds.iv_icon_forth;
            ImageView ivIconForth = rootView.findViewById(id);
            if (ivIconForth == null)
                break missingId;
            id = ViewIds.iv_icon_second;
            ImageView ivIconSecond = rootView.findViewById(id);
            if (ivIconSecond == null)
                break missingId;
            id = ViewIds.iv_icon_third;
            ImageView ivIconThird = rootView.findViewById(id);
            if (ivIconThird == null)
                break missingId;
            id = ViewIds.iv_upload_back;
            ImageView ivUploadBack = rootView.findViewById(id);
            if (ivUploadBack == null)
                break missingId;
            id = ViewIds.iv_upload_front;
            ImageView ivUploadFront = rootView.findViewById(id);
            if (ivUploadFront == null)
                break missingId;
            // The text views are checked last, so a missing text view is reported only when every
            // container and image view was found.
            id = ViewIds.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null)
                break missingId;
            id = ViewIds.tv_content_first;
            TextView tvContentFirst = rootView.findViewById(id);
            if (tvContentFirst == null)
                break missingId;
            id = ViewIds.tv_content_second;
            TextView tvContentSecond = rootView.findViewById(id);
            if (tvContentSecond == null)
                break missingId;
            id = ViewIds.tv_content_third;
            TextView tvContentThird = rootView.findViewById(id);
            if (tvContentThird == null)
                break missingId;
            id = ViewIds.tv_front;
            TextView tvFront = rootView.findViewById(id);
            if (tvFront == null)
                break missingId;
            // tv_more_instruction is looked up here, between tv_front and tv_upload_back, and its
            // result is the one stored in tvMoreInstruction.
            id = ViewIds.tv_more_instruction;
            TextView tvMoreInstruction = rootView.findViewById(id);
            if (tvMoreInstruction == null)
                break missingId;
            id = ViewIds.tv_upload_back;
            TextView tvUploadBack = rootView.findViewById(id);
            if (tvUploadBack == null)
                break missingId;
            id = ViewIds.tv_upload_front;
            TextView tvUploadFront = rootView.findViewById(id);
            if (tvUploadFront == null)
                break missingId;
            // Reached only when all twenty-two lookups succeeded; the cast requires the layout's
            // root element to be a ConstraintLayout, and the arguments must match the
            // constructor's parameter order.
            return new FragmentUploadLicenseBinding((ConstraintLayout)rootView, clUploadBack, clUploadBackResult, clUploadFront, clUploadFrontResult, ivBackAvatar, ivBackCloseIcon, ivFrontAvatar, ivFrontCloseIcon, ivIconFirst, ivIconForth, ivIconSecond, ivIconThird, ivUploadBack, ivUploadFront, tvBack, tvContentFirst, tvContentSecond, tvContentThird, tvFront, tvMoreInstruction, tvUploadBack, tvUploadFront);
        }
        // Converts the failing numeric ID to its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
