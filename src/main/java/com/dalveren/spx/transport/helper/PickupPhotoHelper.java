/*
 * Lets the user attach one photo, either taken with the camera or picked from the album, and
 * delivers it as an ExtraPhotoInfoBean. The host activity calls checkPermissionsAndShow and must
 * forward its onRequestPermissionsResult and onActivityResult calls here. Request code 10001 leads
 * from the permission grant to the picker dialog, while 101 and 102 tie the camera and album
 * launches to their branches in onActivityResult. photoFile is shared state: launchCamera sets it,
 * and it is read back when the camera returns.
 */
package com.dalveren.spx.transport.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.CameraUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.PickAlbumImageActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.io.File;
import java.util.ArrayList;

public class PickupPhotoHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * Target file for the camera; it stays null until launchCamera runs, and while it is null,
     * camera results are ignored.
     */
    public File photoFile;

    public PickupPhotoHelper(Activity activity) {
        this.activity = activity;
    }

    // 检查权限并显示弹窗
    public void checkPermissionsAndShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // From API 33 on, image read access is named READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // A storage grant of either name counts, as the system names it by version.
        boolean hasStoragePermission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, storagePermission) == PackageManager.PERMISSION_GRANTED;
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (hasStoragePermission && hasCameraPermission) {
            showPhotoPickerDialog(); // 已有权限，显示弹窗
        } else {
            // 统一申请所有需要的权限
            String[] permissions = {
                    storagePermission,
                    Manifest.permission.CAMERA
            };
            // Both permissions are requested together even if one is already granted, so the
            // answer comes back in a single onRequestPermissionsResult call with code 10001.
            ActivityCompat.requestPermissions(activity, permissions, 10001);
        }
    }

    // 处理权限申请结果  统一处理所有权限申请结果,兼容后面需要添加更多权限申请的场景
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 2622, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == 10001) {
            // 检查所有返回的权限是否都被授予
            boolean allGranted = true;
            // An empty result array arrives when the request was interrupted, so it counts as not
            // granted.
            if (grantResults.length <= 0) {
                allGranted = false;
            } else {
                // Any single denial keeps the dialog from showing; nothing is shown to the user in
                // that case, and the next checkPermissionsAndShow requests again.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
            }

            if (allGranted) {
                showPhotoPickerDialog();
            }
        }
    }

    // 显示照片选择弹窗
    public final void showPhotoPickerDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog offers camera, album and cancel; the camera and album choices hand off to
        // launchCamera and openAlbum.
        new FluentDialog(activity,
                LayoutIds.dialog_take_photo,
                ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnClickListener(ViewIds.tv_camera, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2628, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    launchCamera();
                })
                .setOnClickListener(ViewIds.tv_choose_from_album, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2627, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    openAlbum();
                })
                .setOnClickListener(ViewIds.btn_cancel, null)
                .show();
    }

    // 调用相机
    public void launchCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The file name is fixed, so each capture overwrites the previous one in the cache
        // directory, and only the latest file is reported.
        photoFile = new File(ImageFileUtil.getCacheDirectory(activity),
                "pickup_photo_1.jpg");
        // 101 is the request code matched by the camera branch of onActivityResult.
        CameraUtils.takePhoto(activity,
                photoFile,
                101);
    }

    // 启动相册
    public final void openAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 102 is the request code matched by the album branch of onActivityResult.
        PickAlbumImageActivity.start(activity,
                1,
                102);
    }

    // Activity的onActivityResult中调用
    public void onActivityResult(int requestCode, int resultCode, Intent data,
            PhotoResultListener listener) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data, listener}, this, changeQuickRedirect, false, 2623, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, PhotoResultListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A cancelled or failed result from either source is dropped without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // photoFile must exist on disk, so a capture that wrote no file is ignored. The bean gets
        // the server time divided by 1000 with integer division, so 1234567 becomes 1234.
        if (requestCode == 101 && photoFile != null && photoFile.exists()) {
            // 拍照返回
            ExtraPhotoInfoBean photoInfo = new ExtraPhotoInfoBean(
                    photoFile.getAbsolutePath(),
                    LocationUtils.getLastLatitude(),
                    LocationUtils.getLastLongitude(),
                    NetClient.getServerTime() / 1000,
                    1
            );
            Logger2.info("PickupPhotoHelper REQUEST_CODE_TAKE_PHOTO" + photoInfo);

            if (listener != null) {
                listener.onPhotoResult(photoInfo);
            }
        } else if (requestCode == 102) {
            // 相册返回
            ArrayList<ExtraPhotoInfoBean> result = data.getParcelableArrayListExtra("result_path_info_list");

            Logger2.info("PickupPhotoHelper REQUEST_CODE_CHOOSE_ALBUM" + result);
            // Only the first entry of the returned list is passed on, after its photo-from value
            // is set to 2; a null or empty list, or a null listener, means no callback.
            if (result != null && !result.isEmpty() && listener != null) {
                result.get(0).setPhotoFrom(2);
                listener.onPhotoResult(result.get(0));
            }
        }
    }

    // 照片返回监听
    public interface PhotoResultListener {
        /**
         * Called exactly once for each successful camera or album result, with that single photo.
         */
        void onPhotoResult(ExtraPhotoInfoBean photoInfo);
    }
}
