/*
 * Manages up to three photo slots for a form. The photos are held in pickUpFileInfoList, and
 * refreshImages maps that list onto the slots. Tapping a slot checks storage and camera
 * permissions and then opens a dialog that offers the camera (request 101) or the album (request
 * 102). A View does not receive activity callbacks, so the host must forward onActivityResult and
 * onRequestPermissionsResult here; the results are appended to the list and the slots are redrawn.
 * Clearing a slot removes the entry at that index and redraws.
 */
package com.dalveren.spx.base.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.ui.activity.PickAlbumImageActivity;

import com.dalveren.sc.common.util.CameraUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.FileUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public class ImageUploadLayout extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImagePickerLayout pickerLayout1, pickerLayout2, pickerLayout3;
    /**
     * The order is slot 1, 2, 3, which matches the list indices used in refreshImages and in the
     * clear listeners.
     */
    public List<ImagePickerLayout> pickerLayouts = new ArrayList<>();
    /**
     * Entry i is shown in slot i, so the list order decides which photo appears where.
     */
    public ArrayList<ExtraPhotoInfoBean> pickUpFileInfoList = new ArrayList<>();
    /**
     * Resolved once at construction and then used for permission checks, the camera, the album and
     * the dialog.
     */
    public Activity activity;
    /**
     * Holds the pending camera output file between takePhoto and the result for request 101.
     */
    public File photoFile;

    public ImageUploadLayout(Context context) {
        this(context, null);
    }

    public ImageUploadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageUploadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_image_uploader, this);
        pickerLayout1 = findViewById(R.id.picker_layout1);
        pickerLayout2 = findViewById(R.id.picker_layout2);
        pickerLayout3 = findViewById(R.id.picker_layout3);
        pickerLayouts.add(pickerLayout1);
        pickerLayouts.add(pickerLayout2);
        pickerLayouts.add(pickerLayout3);

        // All three slots share this as their listener, and onClick routes the click by view id.
        pickerLayout1.setOnClickListener(this);
        pickerLayout2.setOnClickListener(this);
        pickerLayout3.setOnClickListener(this);

        activity = ViewUtils.getActivity(this);

        // Each slot captures its own index. Given photos A, B, C, clearing slot index 1 removes B,
        // and the refresh shows A and C followed by an empty third slot. The size check ignores a
        // clear on a slot that has no entry.
        for (int i = 0; i < pickerLayouts.size(); i++) {
            int finalIndex = i;
            pickerLayouts.get(i).setOnClearClickListener(() -> {
                if (PatchProxy.proxy(new Object[] { finalIndex }, this, changeQuickRedirect, false, 9630,
                        new Class[] { int.class }, void.class).isSupported)
                    return;
                if (pickUpFileInfoList.size() > finalIndex) {
                    pickUpFileInfoList.remove(finalIndex);
                    refreshImages();
                }
            });
        }
        // With an empty list, slot 1 is reset and shown, and slots 2 and 3 are hidden.
        refreshImages();
    }

    public final void takePhoto() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 9622, new Class[] {},
                void.class).isSupported)
            return;
        // The file is named by the current time, so each capture gets its own file. For example,
        // remark_photo_1700000000123.jpg.
        photoFile = new File(FileUtils.getImageCacheDir(activity),
                "remark_photo_" + System.currentTimeMillis() + ".jpg");
        // Request code 101 is matched in onActivityResult, which reads photoFile.
        CameraUtils.takePhoto(activity, photoFile, 101);
    }

    // Shows the photo chooser once storage and camera permissions are granted, otherwise requests them.
    public final void ensurePermissions() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 9620, new Class[] {},
                void.class).isSupported)
            return;
        // From API 33 (TIRAMISU) onward storage is READ_MEDIA_IMAGES; before that it is
        // READ_EXTERNAL_STORAGE.
        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // A storage grant of either name counts, as the system names it by version.
        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, storage) == PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showPhotoChooserDialog();
        } else {
            // Only the storage permission for this version and the camera are requested; request
            // code 10001 is answered in onRequestPermissionsResult.
            String[] perms = { storage,
                    Manifest.permission.CAMERA };
            ActivityCompat.requestPermissions(activity, perms, 10001);
        }
    }

    public final void openAlbum() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 9623, new Class[] {},
                void.class).isSupported)
            return;
        // Limits the album to the free slots: with one photo already picked, up to 2 more can be
        // chosen.
        int maxImageCount = 3 - pickUpFileInfoList.size();
        PickAlbumImageActivity.start(activity, maxImageCount, 102);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[] { requestCode, resultCode, data }, this, changeQuickRedirect, false,
                9627, new Class[] { int.class, int.class, Intent.class }, void.class).isSupported)
            return;
        // A cancelled or failed result changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 101) {
            // The file is checked because a RESULT_OK capture is added only if the output file
            // actually exists.
            if (photoFile != null && photoFile.exists()) {
                // The time is converted from milliseconds to seconds, for example 1700000000123
                // becomes 1700000000; the location is the last known one.
                ExtraPhotoInfoBean fileInfo = new ExtraPhotoInfoBean(
                        photoFile.getAbsolutePath(), LocationUtils.getLastLatitude(), LocationUtils.getLastLongitude(),
                        NetClient.getServerTime() / 1000L, 1);
                pickUpFileInfoList.add(fileInfo);
                refreshImages();
            }
        } else if (requestCode == 102) {
            // The album result is read from "result_path_info_list"; a null or empty list leaves
            // the slots unchanged.
            ArrayList<ExtraPhotoInfoBean> imgList = data.getParcelableArrayListExtra("result_path_info_list");
            if (imgList != null && !imgList.isEmpty()) {
                pickUpFileInfoList.addAll(imgList);
                refreshImages();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[] { requestCode, permissions, grantResults }, this, changeQuickRedirect,
                false, 9626, new Class[] { int.class, String[].class, int[].class }, void.class)
                .isSupported)
            return;
        if (requestCode == 10001) {
            // The flag starts true only if at least one result came back, so an empty array counts
            // as denied; any denial means no dialog is shown.
            boolean grant = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    grant = false;
                }
            }
            if (grant) {
                showPhotoChooserDialog();
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's edits show up at the next
     * refreshImages.
     */
    public ArrayList<ExtraPhotoInfoBean> getPickUpFileInfo() {
        return pickUpFileInfoList;
    }

    public void clearPickedImages() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 9625, new Class[] {},
                void.class).isSupported)
            return;
        pickUpFileInfoList.clear();
        refreshImages();
    }

    /**
     * With 2 photos, slots 0 and 1 show images and slot 2 is shown empty. With 3 photos, all slots
     * are filled and none is empty. With 0 photos, slot 0 is empty and the others are hidden.
     */
    public void refreshImages() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 9619, new Class[] {},
                void.class).isSupported)
            return;
        int imageCount = pickUpFileInfoList.size();
        for (int i = 0; i < pickerLayouts.size(); i++) {
            ImagePickerLayout pickerLayout = pickerLayouts.get(i);
            if (i < imageCount) {
                pickerLayout.setVisibility(View.VISIBLE);
                // setImagePath reloads the file on every refresh, because setImageFile bypasses
                // Glide's caches.
                pickerLayout.setImagePath(pickUpFileInfoList.get(i).getImagePath());
            } else if (i == imageCount) {
                pickerLayout.setVisibility(View.VISIBLE);
                pickerLayout.resetImage();
            } else {
                pickerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The camera choice calls takePhoto, the album choice calls openAlbum, and cancel is
     * registered with no listener.
     */
    public final void showPhotoChooserDialog() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 9621, new Class[] {},
                void.class).isSupported)
            return;
        new FluentDialog(activity, R.layout.dialog_take_photo, -1)
                .setViewClickListener(R.id.tv_camera, v -> {
                    if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9629,
                            new Class[] { View.class }, void.class).isSupported)
                        return;
                    takePhoto();
                })
                .setViewClickListener(R.id.tv_choose_from_album, v -> {
                    if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9628,
                            new Class[] { View.class }, void.class).isSupported)
                        return;
                    openAlbum();
                })
                .setViewClickListener(R.id.btn_cancel, null)
                .show();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 9624,
                new Class[] { View.class }, void.class).isSupported)
            return;
        // Filled slots are made non-clickable by setImageFile, so taps arrive here only from the
        // empty slot.
        int id = v.getId();
        if (id == R.id.picker_layout1 ||
                id == R.id.picker_layout2 ||
                id == R.id.picker_layout3) {
            ensurePermissions();
        }
    }
}
