/*
 * Binds the views of the mass delivery scan layout to typed fields: a title bar with back, scanner
 * and manual input icons, two scan containers, a flash check box and tip, an external text input,
 * two lists with their scanned counts and confirm actions, and a stub for importing a camera view.
 * inflate builds the tree from the layout resource, attaches it to the parent only on request, and
 * passes the root to bind. bind looks up twenty required children in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it cannot find. The
 * object only holds references; getRoot returns the root bind received.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Every field is final and non-null once bind returns, because bind calls the constructor only
 * after all twenty lookups succeed.
 */
public final class ActivityMassDeliveryScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox flashCheckBox;

    @NonNull
    public final RelativeLayout nonPhoneScanContainer;

    @NonNull
    public final ConstraintLayout phoneScanContainer;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final EditText externalInput;

    @NonNull
    public final ImageView changeScannerIcon;

    @NonNull
    public final ImageView manualInputIcon;

    @NonNull
    public final ImageView titleBackIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView generalList;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final PdaTextView finishScanningButton;

    @NonNull
    public final TextView flashTip;

    @NonNull
    public final PdaTextView generalConfirm;

    @NonNull
    public final TextView generalScannedCount;

    @NonNull
    public final TextView scannedCount;

    /**
     * Takes the views in the order bind finds them, with the root first; the constructor checks
     * nothing, so a direct caller must supply non-null views.
     */
    public ActivityMassDeliveryScanBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CheckBox flashCheckBox, @NonNull ConstraintLayout clScannedOrderList,
            @NonNull RelativeLayout nonPhoneScanContainer,
            @NonNull ConstraintLayout phoneScanContainer, @NonNull ConstraintLayout titleContainer,
            @NonNull View generalDivider, @NonNull EditText externalInput,
            @NonNull View horizontalDivider, @NonNull ImageView changeScannerIcon,
            @NonNull ImageView manualInputIcon, @NonNull ImageView titleBackIcon,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView generalList,
            @NonNull ViewStub importCameraStub, @NonNull TextView centerTitle,
            @NonNull PdaTextView finishScanningButton, @NonNull TextView flashTip,
            @NonNull PdaTextView generalConfirm, @NonNull TextView generalScannedCount,
            @NonNull TextView scannedCount) {
        this.rootLayout = rootLayout;
        this.flashCheckBox = flashCheckBox;
        this.nonPhoneScanContainer = nonPhoneScanContainer;
        this.phoneScanContainer = phoneScanContainer;
        this.titleContainer = titleContainer;
        this.externalInput = externalInput;
        this.changeScannerIcon = changeScannerIcon;
        this.manualInputIcon = manualInputIcon;
        this.titleBackIcon = titleBackIcon;
        this.recyclerView = recyclerView;
        this.generalList = generalList;
        this.centerTitle = centerTitle;
        this.finishScanningButton = finishScanningButton;
        this.flashTip = flashTip;
        this.generalConfirm = generalConfirm;
        this.generalScannedCount = generalScannedCount;
        this.scannedCount = scannedCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMassDeliveryScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the inflater use parent for the root's
        // layout params; the view is added only when requested, and then parent must not be null
        // or addView throws.
        View root = inflater.inflate(LayoutIds.activity_mass_delivery_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMassDeliveryScanBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id just
        // searched, so the code after the block names only the first missing view. For example, if
        // tvFlashTip is the only absent view, the sixteen lookups before it succeed, id is set to
        // tvFlashTip, and the exception names it while the three later lookups never run.
        missingId:
        {
            id = ViewIds.cbFlash;
            // The generic findViewById result is cast to CheckBox at this assignment, so a view
            // with this id but an incompatible class throws ClassCastException rather than taking
            // the missing-id path.
            CheckBox flashCheckBox = rootView.findViewById(id);
            if (flashCheckBox == null) {
                break missingId;
            }

            id = ViewIds.cl_scanned_order_list;
            ConstraintLayout clScannedOrderList = rootView.findViewById(id);
            if (clScannedOrderList == null) {
                break missingId;
            }

            id = ViewIds.containerNonPhoneScan;
            RelativeLayout nonPhoneScanContainer = rootView.findViewById(id);
            if (nonPhoneScanContainer == null) {
                break missingId;
            }

            id = ViewIds.containerPhoneScan;
            ConstraintLayout phoneScanContainer = rootView.findViewById(id);
            if (phoneScanContainer == null) {
                break missingId;
            }

            id = ViewIds.containerTitle;
            ConstraintLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = ViewIds.dividerGeneral;
            // Asking for a plain View accepts any view class with this id, so only its presence is
            // checked here.
            View generalDivider = rootView.findViewById(id);
            if (generalDivider == null) {
                break missingId;
            }

            id = ViewIds.etExternalInput;
            EditText externalInput = rootView.findViewById(id);
            if (externalInput == null) {
                break missingId;
            }

            id = ViewIds.horizontal_divider;
            View horizontalDivider = rootView.findViewById(id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = ViewIds.ivChangeScanner;
            ImageView changeScannerIcon = rootView.findViewById(id);
            if (changeScannerIcon == null) {
                break missingId;
            }

            id = ViewIds.ivManualInput;
            ImageView manualInputIcon = rootView.findViewById(id);
            if (manualInputIcon == null) {
                break missingId;
            }

            id = ViewIds.ivTitleBack;
            ImageView titleBackIcon = rootView.findViewById(id);
            if (titleBackIcon == null) {
                break missingId;
            }

            // The search covers only rootView and its descendants, so this id, also used by other
            // layouts, resolves within this tree alone.
            id = ViewIds.recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.rvGeneral;
            RecyclerView generalList = rootView.findViewById(id);
            if (generalList == null) {
                break missingId;
            }

            // A ViewStub is found by its own id only while it is still in the hierarchy, because
            // ViewStub.inflate removes the stub from its parent. bind therefore expects a tree in
            // which the stub has not yet been replaced.
            id = ViewIds.stub_import_camera_view;
            ViewStub importCameraStub = rootView.findViewById(id);
            if (importCameraStub == null) {
                break missingId;
            }

            id = ViewIds.tvCenterTitle;
            TextView centerTitle = rootView.findViewById(id);
            if (centerTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_finish_scanning;
            PdaTextView finishScanningButton = rootView.findViewById(id);
            if (finishScanningButton == null) {
                break missingId;
            }

            id = ViewIds.tvFlashTip;
            TextView flashTip = rootView.findViewById(id);
            if (flashTip == null) {
                break missingId;
            }

            id = ViewIds.tvGeneralConfirm;
            PdaTextView generalConfirm = rootView.findViewById(id);
            if (generalConfirm == null) {
                break missingId;
            }

            id = ViewIds.tvGeneralScannedCount;
            TextView generalScannedCount = rootView.findViewById(id);
            if (generalScannedCount == null) {
                break missingId;
            }

            id = ViewIds.tv_scanned_count;
            TextView scannedCount = rootView.findViewById(id);
            if (scannedCount == null) {
                break missingId;
            }

            // Runs only once all twenty lookups have returned views; the layout's root must be a
            // ConstraintLayout for this cast.
            return new ActivityMassDeliveryScanBinding((ConstraintLayout) rootView, flashCheckBox,
                    clScannedOrderList, nonPhoneScanContainer, phoneScanContainer, titleContainer,
                    generalDivider, externalInput, horizontalDivider, changeScannerIcon,
                    manualInputIcon, titleBackIcon, recyclerView, generalList, importCameraStub,
                    centerTitle, finishScanningButton, flashTip, generalConfirm,
                    generalScannedCount, scannedCount);
        }
        // getResourceName converts the failed id to its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
