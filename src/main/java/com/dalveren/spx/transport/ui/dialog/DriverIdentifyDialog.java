/*
 * Collects a driver photo, vehicle number and vehicle type in a dialog that ignores the back key,
 * then can switch to a success panel with a start button. Photo taps go to PickupPhotoHelper, and
 * the host activity must forward its activity and permission results through handleActivityResult
 * and handlePermissionResult. A picked path goes to the listener rather than into the dialog. Each
 * setter stores its value and calls updateConfirmEnabled, while the loading flag blocks photo and
 * vehicle-info taps and disables confirm.
 */
package com.dalveren.spx.transport.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.util.ImageLoadUtils;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.ui.activity.notification.GalleryActivity;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.VehicleTypeBean;
import com.dalveren.spx.transport.helper.PickupPhotoHelper;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;

public class DriverIdentifyDialog extends FluentDialog {

    public PickupPhotoHelper imagePicker;
    public PdaTextView confirmButton;
    public TextView vehicleNumberView;
    public TextView vehicleTypeView;
    public ImageView driverImageView;
    public ImageView vehicleInfoImageView;
    public ImageView photoImageView;
    public ProgressBar progressBar;
    public View uploadInfoLayout;
    public View successLayout;
    public PdaTextView startButton;
    public DriverIdentifyListener listener;
    /**
     * Local and remote paths are kept apart. getPhotoPath prefers the local one, and only a local
     * path counts toward enabling confirm.
     */
    public String localPhotoPath;
    public String remotePhotoPath;
    public String vehicleTypeName;
    public String vehicleNumber;
    /**
     * Set only by setLoading. While it is true, photo and vehicle-info taps are ignored, but the
     * start button and the photo preview still respond.
     */
    public boolean loading;


    public DriverIdentifyDialog(Activity activity) {
        super(activity, LayoutRes2.lh_dialog_driver_identify);

        imagePicker = new PickupPhotoHelper(activity);
        confirmButton = findViewById(ViewIds.tv_confirm);
        vehicleNumberView = findViewById(ViewIds.tv_vehicle_number);
        vehicleTypeView = findViewById(ViewIds.tv_vehicle_type);
        driverImageView = findViewById(ViewIds.iv_driver);
        vehicleInfoImageView = findViewById(ViewIds.iv_upload_vehicle_info);
        photoImageView = findViewById(ViewIds.iv_upload_photo);
        photoImageView.setOnClickListener(v -> {
            if (!loading) {
                imagePicker.checkPermissionsAndShow();
            }
        });
        vehicleInfoImageView
                .findViewById(ViewIds.iv_upload_vehicle_info);
        progressBar = findViewById(ViewIds.progress_bar);
        vehicleInfoImageView.setOnClickListener(v -> {
            if (listener != null && !loading) {
                listener.onUploadVehicleInfo();
            }
        });
        uploadInfoLayout = findViewById(ViewIds.cl_upload_info);
        successLayout = findViewById(ViewIds.cl_identify_success);
        startButton = findViewById(ViewIds.btn_start);
        startButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.start();
            }
        });
        driverImageView.setOnClickListener(v -> {
            // Opens the current photo, local or remote, as a one-item gallery at index 0, and does
            // nothing before any photo is set.
            if (!TextUtils.isEmpty(getPhotoPath())) {
                ArrayList<String> selectImagePaths = new ArrayList<>();
                selectImagePaths.add(getPhotoPath());
                GalleryActivity.startWithOptions(activity, selectImagePaths, 0, true);
            }
        });

        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                // The flag is true whenever localPhotoPath is non-empty, which
                // updateConfirmEnabled also requires before the button can be enabled at all.
                listener.onConfirm(getPhotoPath(), !TextUtils.isEmpty(localPhotoPath));
            }
        });

        // Consume the back key so the dialog cannot be dismissed with it
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        // Disables confirm at creation, since no photo, type or number has been set yet.
        updateConfirmEnabled();

        // The surrounding upload panels repeat the image views' handlers, so a tap anywhere in a
        // panel does the same thing.
        findViewById(ViewIds.cl_upload_photo).setOnClickListener(v -> {
            if (!loading) {
                imagePicker.checkPermissionsAndShow();
            }
        });

        findViewById(ViewIds.cl_upload_vehicle_info).setOnClickListener(v -> {
            if (listener != null && !loading) {
                listener.onUploadVehicleInfo();
            }
        });
    }

    public final String getPhotoPath() {
        // Example: with localPhotoPath empty and remotePhotoPath set, the remote path is returned.
        // If both are empty, the remote value, possibly null, comes back.
        return !TextUtils.isEmpty(localPhotoPath) ? localPhotoPath : remotePhotoPath;
    }

    public final void loadPhoto(String photoUrl) {
        ImageLoadUtils.load(photoUrl, driverImageView);
        updateConfirmEnabled();
    }

    public interface DriverIdentifyListener {
        void onConfirm(String path, boolean needUploadPhoto);

        void onUploadVehicleInfo();

        void onPhotoSelected(String filePath);

        void start();
    }

    public final void onLocalPhotoPicked(String photoPath) {
        if (!TextUtils.isEmpty(photoPath)) {
            this.localPhotoPath = photoPath;
            loadPhoto(photoPath);
        }
    }

    public final void onRemotePhotoPicked(String photoPath) {
        if (!TextUtils.isEmpty(photoPath)) {
            this.remotePhotoPath = photoPath;
            // The stored remotePhotoPath stays the bare path, and only the image load uses the
            // RuntimeInfo.deviceInfo prefix.
            loadPhoto(RuntimeInfo.deviceInfo + photoPath);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        imagePicker.onActivityResult(requestCode, resultCode, data, new PickupPhotoHelper.PhotoResultListener() {
            @Override
            public void onPhotoResult(ExtraPhotoInfoBean bean) {
                if (listener != null) {
                    // The picked image path is only forwarded. The dialog shows it only once it is
                    // passed to setDriverPhoto or onLocalPhotoPicked.
                    listener.onPhotoSelected(bean.getImagePath());
                }
            }
        });
    }

    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // A local photo takes precedence over the remote one
    public void setDriverPhoto(String path, String photoUrl) {
        if (!TextUtils.isEmpty(path)) {
            onLocalPhotoPicked(path);
        } else {
            // When path is empty, an empty photoUrl changes nothing and leaves any earlier photo
            // in place.
            onRemotePhotoPicked(photoUrl);
        }
    }

    public void setVehicleNumber(String vehicleNumber) {
        // An empty number leaves the shown text unchanged but is still stored, so confirm counts
        // it as missing.
        this.vehicleNumber = vehicleNumber;
        if (!TextUtils.isEmpty(vehicleNumber)) {
            vehicleNumberView.setText(vehicleNumber);
        }
        updateConfirmEnabled();
    }

    public void setVehicleType(VehicleTypeBean vehicleType) {
        // Unlike setVehicleNumber, a null type or empty name is ignored entirely, so the previous
        // type stays stored and shown.
        if (vehicleType != null && !TextUtils.isEmpty(vehicleType.getVehicleTypeName())) {
            vehicleTypeName = vehicleType.getVehicleTypeName();
            vehicleTypeView.setText(vehicleType.getVehicleTypeName());
            updateConfirmEnabled();
        }
    }

    public void setListener(DriverIdentifyListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean show) {
        this.loading = show;
        // Leaving loading recomputes confirm from the stored fields instead of simply enabling it.
        if (!show) {
            updateConfirmEnabled();
        } else {
            confirmButton.setEnabled(false);
        }
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSuccess() {
        // Only the two panels' visibility changes; stored fields and the loading flag are
        // untouched.
        successLayout.setVisibility(View.VISIBLE);
        uploadInfoLayout.setVisibility(View.GONE);
    }

    public final void updateConfirmEnabled() {
        // Example: with a local photo, a type name and a number all set this is true, while a
        // remote photo alone or an empty number keeps it false.
        boolean canConfirm = !TextUtils.isEmpty(localPhotoPath) && !TextUtils.isEmpty(vehicleTypeName) &&
                !TextUtils.isEmpty(vehicleNumber);
        confirmButton.setEnabled(canConfirm);
    }
}
