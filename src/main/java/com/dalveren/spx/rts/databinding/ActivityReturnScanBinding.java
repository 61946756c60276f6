/*
 * Wraps one inflated layout and gives callers its child views as typed final fields. inflate
 * builds the view tree from RtsLayouts.activity_return_scan and passes it to bind. bind looks up
 * each required child by id in a fixed order, casts it to its expected widget type, and stops at
 * the first id it cannot find. When every lookup succeeds, bind calls the constructor with the
 * found views; otherwise it throws with the resource name of the missing id. An instance holds no
 * state beyond these view references.
 */
package com.dalveren.spx.rts.databinding;

import com.dalveren.spx.rts.RtsLayouts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityReturnScanBinding implements ViewBinding {
    /**
     * Same object bind received as its argument, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnManualInput;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout containerNonPhoneScan;

    @NonNull
    public final RelativeLayout containerPhoneScan;

    @NonNull
    public final ConstraintLayout containerTitle;

    @NonNull
    public final EditText etExternalInput;

    @NonNull
    public final ImageView ivChangeScanner;

    @NonNull
    public final ImageView ivTitleBack;

    /**
     * Found while the stub is still in the tree; once a ViewStub inflates it replaces itself, so
     * bind must run before either stub is inflated.
     */
    @NonNull
    public final ViewStub stubImportCameraView;

    @NonNull
    public final ViewStub stubImportZxingView;

    @NonNull
    public final TextView tvCenterTitle;

    @NonNull
    public final TextView tvFlashTip;

    /**
     * Only assigns fields and looks nothing up, so a caller other than bind must pass views from a
     * single tree itself; the NonNull annotations are not checked at run time here.
     */
    public ActivityReturnScanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnManualInput,
            @NonNull CheckBox checkBox, @NonNull RelativeLayout containerNonPhoneScan,
            @NonNull RelativeLayout containerPhoneScan, @NonNull ConstraintLayout containerTitle,
            @NonNull EditText etExternalInput, @NonNull ImageView ivChangeScanner, @NonNull ImageView ivTitleBack,
            @NonNull RelativeLayout rootLayout, @NonNull ViewStub stubImportCameraView,
            @NonNull ViewStub stubImportZxingView, @NonNull TextView tvCenterTitle, @NonNull TextView tvFlashTip,
            @NonNull TextView tvScanInfo, @NonNull TextView tvScanTip) {
        this.rootView = rootView;
        this.btnManualInput = btnManualInput;
        this.checkBox = checkBox;
        this.containerNonPhoneScan = containerNonPhoneScan;
        this.containerPhoneScan = containerPhoneScan;
        this.containerTitle = containerTitle;
        this.etExternalInput = etExternalInput;
        this.ivChangeScanner = ivChangeScanner;
        this.ivTitleBack = ivTitleBack;
        this.stubImportCameraView = stubImportCameraView;
        this.stubImportZxingView = stubImportZxingView;
        this.tvCenterTitle = tvCenterTitle;
        this.tvFlashTip = tvFlashTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReturnScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the layout's own root; with true it would return parent, and bind
        // would then search the wrong view.
        View root = inflater.inflate(RtsLayouts.activity_return_scan, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it;
        // with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child in one pass and either returns a fully populated binding or
     * throws; it never returns a partial one.
     */
    @NonNull
    public static ActivityReturnScanBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, which skips
        // the constructor call.
        missingId: {
            id = com.dalveren.spx.rts.ViewIds.btn_manual_input;
            // findViewById searches rootView and its descendants; the cast throws
            // ClassCastException if the view with this id is not a Button.
            Button btnManualInput = (Button) rootView.findViewById(id);
            if (btnManualInput == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.check_box;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.containerNonPhoneScan;
            RelativeLayout containerNonPhoneScan = (RelativeLayout) rootView.findViewById(id);
            if (containerNonPhoneScan == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.containerPhoneScan;
            RelativeLayout containerPhoneScan = (RelativeLayout) rootView.findViewById(id);
            if (containerPhoneScan == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.containerTitle;
            ConstraintLayout containerTitle = (ConstraintLayout) rootView.findViewById(id);
            if (containerTitle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.etExternalInput;
            EditText etExternalInput = (EditText) rootView.findViewById(id);
            if (etExternalInput == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.ivChangeScanner;
            ImageView ivChangeScanner = (ImageView) rootView.findViewById(id);
            if (ivChangeScanner == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.ivTitleBack;
            ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
            if (ivTitleBack == null) {
                break missingId;
            }

            // The root itself is used here with no id lookup; the cast fails if the layout's root
            // is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = com.dalveren.spx.rts.ViewIds.stub_import_camera_view;
            ViewStub stubImportCameraView = (ViewStub) rootView.findViewById(id);
            if (stubImportCameraView == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.stub_import_zxing_view;
            ViewStub stubImportZxingView = (ViewStub) rootView.findViewById(id);
            if (stubImportZxingView == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tvCenterTitle;
            TextView tvCenterTitle = (TextView) rootView.findViewById(id);
            if (tvCenterTitle == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_flash_tip;
            TextView tvFlashTip = (TextView) rootView.findViewById(id);
            if (tvFlashTip == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_scan_info;
            TextView tvScanInfo = (TextView) rootView.findViewById(id);
            if (tvScanInfo == null) {
                break missingId;
            }

            id = com.dalveren.spx.rts.ViewIds.tv_scan_tip;
            TextView tvScanTip = (TextView) rootView.findViewById(id);
            if (tvScanTip == null) {
                break missingId;
            }

            // The same root object is passed as both rootView and rootLayout.
            return new ActivityReturnScanBinding(rootLayout, btnManualInput, checkBox,
                    containerNonPhoneScan, containerPhoneScan, containerTitle, etExternalInput, ivChangeScanner,
                    ivTitleBack, rootLayout, stubImportCameraView, stubImportZxingView, tvCenterTitle, tvFlashTip,
                    tvScanInfo, tvScanTip);
        }
        // Reached only through a break. For example, if tv_scan_info is absent, the first twelve
        // lookups pass, id still equals ViewIds.tv_scan_info, and the message ends with that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
