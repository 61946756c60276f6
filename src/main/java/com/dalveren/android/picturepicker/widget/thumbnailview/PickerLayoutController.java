/*
 * Lets the user add images to a ShowImagesLayout, from the camera or from the album. It checks
 * storage and camera permissions or requests them, then either shows a bottom dialog offering
 * camera or album, or goes straight to capture. Each result becomes ImageInfo items that are
 * appended or put in place of one slot. The launchers are registered on the host activity from the
 * constructor, and their callbacks read fields that the init methods set before they start the
 * permission step (insertPosition, isPhotograph, pickType, captureType, imagesLayout). Camera
 * files may be moved to a new path, while album files are copied before display.
 */
package com.dalveren.android.picturepicker.widget.thumbnailview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.android.picturepicker.ResourceIds;
import com.dalveren.android.picturepicker.ThumbnailViewManager;
import com.dalveren.android.picturepicker.contract.CapturePictureFiles;
import com.dalveren.android.picturepicker.contract.CustomTakePictureConfig;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.BottomDialog;
import com.dalveren.sc.logger.api.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 负责申请权限、拍照和相册选图，并把结果交给 ShowImagesLayout 展示
public class PickerLayoutController {
    public ComponentActivity activity;

    public PickerLayoutController(
        @NonNull ComponentActivity activity) {
        this.activity = activity;
        ThumbnailViewManager.getInstance().register(this);

        // Launchers are registered here, in the constructor, because AndroidX accepts
        // registerForActivityResult only before the activity is started, so the controller must be
        // built early in the activity's life.
        registerResultLaunchers();
    }

    /**
     * Takes permission names and returns a map from name to grant. Its callback runs capture or
     * the dialog depending on isCaptureRequested.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Takes the Uri the camera writes into and reports only success, so the callback reads the
     * image back from captureFile.
     */
    public ActivityResultLauncher<Uri> captureLauncher;

    /**
     * Launched with null and returns one Uri, whose string form is used as the image path.
     */
    public ActivityResultLauncher<Void> pickImageLauncher;

    /**
     * Launched with selectLimit and returns a list of file paths.
     */
    public ActivityResultLauncher<Integer> pickAlbumLauncher;

    /**
     * Stays null unless ShowImagesLayout names a custom capture class. In that case captureImage
     * uses the system camera even when captureType is 1.
     */
    public ActivityResultLauncher<CustomTakePictureConfig> customCaptureLauncher;

    /**
     * When true, captures are written to a photograph_ file and moved to a photo_ file after
     * success. When false, the capture path is used as is.
     */
    public boolean isPhotograph = false;

    /**
     * Upper bound for a multi pick, also passed to the custom capture screen. In multi mode, a
     * value of zero or below makes launchPicker launch nothing.
     */
    public int selectLimit;

    /**
     * Read only when building the custom capture config.
     */
    public int spanCount =1;

    /**
     * 0 picks one image and 1 picks several; any other value makes launchPicker do nothing. It is
     * forced to 1 whenever captureType is 1.
     */
    public int pickType;

    /**
     * 1 selects the custom capture screen and skips the dialog; any other value uses the system
     * camera.
     */
    public int captureType;

    /**
     * Its state steers the flow. State 1 skips the dialog, and states 1 and 2 become capture modes
     * 2 and 1 for the custom screen. Its listener, when set, replaces the album action.
     */
    public BottomDialog.ActionItem dialogOptions = new BottomDialog.ActionItem();

    /**
     * Receives all results. The callbacks check it for null because release() clears it.
     */
    public ShowImagesLayout imagesLayout;

    /**
     * Set by captureImage and read back by the capture callback, since the camera contract returns
     * no file.
     */
    public File captureFile;

    // -1 表示追加到列表尾部，否则替换指定位置的图片
    public int insertPosition = -1;

    // 权限申请完成后是否直接拍照
    private boolean isCaptureRequested;

    private static final String TAG = "picture-picker-MultiLayoutManager";

    private static String storagePermission() {
        // READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE below. This is the name
        // that gets requested.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    // A storage grant of either name counts, as the system names it by version.
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(activity, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Goes straight to captureImage when the dialog state is 1 or captureType is 1; otherwise it
     * shows the dialog. Example: state 2 with captureType 0 shows the dialog, while state 0 with
     * captureType 1 captures at once.
     */
    public final void showPickOptions() {
        if (dialogOptions.getState()!=1&&captureType!=1) {
            BottomDialog bottomDialog = new BottomDialog(activity);
            bottomDialog.setClickListener(ResourceIds.tv_camera, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    captureImage();
                }
            });

            bottomDialog.setTextColorRes(ResourceIds.tv_choose_from_album,dialogOptions.getTextColor());
            // A listener from dialogOptions replaces the built-in album action, so launchPicker is
            // then not reached from this button.
            bottomDialog.setClickListener(ResourceIds.tv_choose_from_album, dialogOptions.getListener()==null?(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchPicker();
                }
            }):dialogOptions.getListener());

            bottomDialog.setClickListener(ResourceIds.btn_cancel, null);

            bottomDialog.show();

        } else {
            captureImage();
        }
    }

    public final void insertImageItem(@NonNull ShowImagesLayout.ImageInfo imageInfo) {
        // -1 appends; any other value replaces that index. imagesLayout must be non-null, and each
        // caller in this class checks it first.
        if (insertPosition == -1) {
            imagesLayout.addImage(imageInfo);
        } else {
            imagesLayout.updateImageAt(insertPosition, imageInfo);
        }
    }

    // 默认新增到列表尾部
    public final void startPick() {
        // Reset so that a slot set by an earlier pickAtPosition does not make this pick replace an
        // image.
        insertPosition = -1;
        requestPermissionsThenPick();
    }

    public ComponentActivity getHostActivity() {
        return activity;
    }

    public final void captureImage() {
        // Returns early once release() has cleared the activity, because a new capture path cannot
        // be built without it.
        if (activity == null) {
            return;
        }
        // A new path is made on each call, and the capture callback checks this exact file after
        // the camera returns.
        captureFile = isPhotograph ? new File(ImageCompressUtils.createFilePath(activity, "photograph_")) : new File(ImageCompressUtils.getCaptureFilePath(activity));
        if (!captureFile.getParentFile().exists()) {
            captureFile.getParentFile().mkdirs();
        }
        try {
            // Maps the dialog state to the custom capture mode: state 1 gives 2, state 2 gives 1,
            // and anything else gives 0.
            int type=0;
            if (dialogOptions.getState()==1){
                type=2;
            }
            if (dialogOptions.getState()==2){
                type=1;
            }
            // When captureType is 1 but no custom launcher was registered, this falls through to
            // the system camera.
            if (captureType == 1 && customCaptureLauncher != null) {
                CustomTakePictureConfig.Builder builder = new CustomTakePictureConfig.Builder();
                // imagesLayout must be set here; if it is null the throw is logged by the catch
                // below and nothing is launched.
                builder.setGuideline(imagesLayout.getGuideline());
                builder.setSelectLimit(selectLimit);
                builder.setSpanCount(spanCount);
                builder.setCaptureMode(type);
                CustomTakePictureConfig customTakePictureConfig = builder.build();
                customCaptureLauncher.launch(customTakePictureConfig);
            } else {
                // The camera writes into the Uri for captureFile; an exception from building or
                // launching it is logged, not rethrown.
                captureLauncher.launch(ImageCompressUtils.getUriForFile(activity, captureFile));
            }

        } catch (Exception exception) {
            Logger2.error(TAG, "captureImage error: ", exception);
        }
    }

    public final void requestPermissionsThenPick() {
        // Shows the options at once when storage (under either name) and camera are both granted.
        // Otherwise it requests both, and the permission callback calls showPickOptions.
        if (hasStoragePermission() &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showPickOptions();
            return;
        }
        String[] permissions = {
            storagePermission(),
            Manifest.permission.CAMERA
        };
        // Cleared so that a grant leads to showPickOptions even if an earlier capture request had
        // set the flag.
        isCaptureRequested = false;
        permissionLauncher.launch(permissions);
    }

    public final void requestPermissionsThenCapture() {
        // Same check as requestPermissionsThenPick, but a full grant leads straight to
        // captureImage and never to the dialog.
        if (hasStoragePermission() &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            captureImage();
            return;
        }
        String[] permissions = {
            storagePermission(),
            Manifest.permission.CAMERA
        };
        // This shares one launcher with requestPermissionsThenPick, so the flag tells the callback
        // to run captureImage after a grant.
        isCaptureRequested = true;
        permissionLauncher.launch(permissions);
    }

    public final void launchPicker() {
        // pickType 0 launches the single picker and pickType 1 the multi picker; any other value
        // launches nothing.
        if (pickType == 0) { // single img
            pickImageLauncher.launch(null); // keep null
        } else if (pickType == 1) { // multi img
            if (selectLimit > 0) {
                pickAlbumLauncher.launch(selectLimit);
            }
        }
    }

    /**
     * 即使没有开启photo功能，此方法依然是安全的
     * 如果没有开启photo直接原样返回File，否则处理好之后返回file
     * @param originFile 传入的是之前保存的camera拍照文件
     */
    @NonNull
    public final File transferCaptureFile(@NonNull File originFile) {
        // Returns the input unchanged when isPhotograph is off or the controller has been
        // released.
        if (!isPhotograph || activity == null) {
            return originFile;
        }
        File photographFile = new File(ImageCompressUtils.createFilePath(activity, "photo_"));
        try {
            // This moves originFile itself. On success the old path no longer exists and the new
            // file is returned; on failure originFile is returned.
            boolean isSuccess = originFile.renameTo(photographFile);// 移动到了新的路径
            if (isSuccess) {
                return photographFile;
            } else {
                Logger2.warn(TAG, "transferCaptureFile failed, originFile=" + originFile);
            }
        } catch (Throwable throwable) {
            Logger2.warn(TAG, "transferCaptureFile error, originFile=" + originFile + ", error: " + throwable);
        }
        return originFile;
    }

    public final File getTransferredFile(File originFile, String prefix) {
        // Copies the file to a new path starting with prefix and returns the copy. It returns the
        // input when released or when the input is null, and returns null when the file is
        // missing. Callers check the result for null, existence and non-zero length.
        if (activity == null || originFile == null) {
            return originFile;
        }
        if (!originFile.exists()) {
            Logger2.warn(TAG, "getTransferredFile got not exist file: " + originFile.getAbsolutePath());
            return null;
        }
        // 复制到以 prefix 开头的新文件
        File albumFile = ImageCompressUtils.copyFile(originFile, ImageCompressUtils.createFilePath(activity, prefix));

        return albumFile;

    }

    public final File toTransferredFile(@NonNull String uri, String prefix) {
        // The string is treated as a plain file path. A null or empty string returns null.
        if (!TextUtils.isEmpty(uri)) {
            return getTransferredFile(new File(uri), prefix);
        }
        return null;
    }

    public final void registerResultLaunchers() {
        permissionLauncher = activity.registerForActivityResult(ImageResultContracts.requestPermissionsContract(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // A null or empty result does nothing. Every entry must be true, so granting
                // storage but denying camera also does nothing.
                if (result != null && !result.isEmpty()) {
                    boolean isAllPermissionGranted = true;
                    for (boolean isGranted : result.values()) {
                        isAllPermissionGranted &= isGranted;
                    }
                    if (isAllPermissionGranted) {
                        // The shared flag records which request started this, because one launcher
                        // serves both pick and capture.
                        if (isCaptureRequested) {
                            captureImage();
                        } else {
                            showPickOptions();
                        }
                    }
                }
            }
        });

        captureLauncher = activity.registerForActivityResult(ImageResultContracts.takePictureContract(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean isSuccess) {
                // Success alone is not enough: captureFile must also exist and be non-empty.
                if (isSuccess != null && isSuccess) {
                    if (captureFile != null && captureFile.exists() && captureFile.length() > 0) {
                        // The file may be moved to a photo_ path, so the checks that follow use
                        // the returned file.
                        File transferredFile = transferCaptureFile(captureFile);
                        // 避免路径因为某种原因被删除了却还有回调，这里二次判断下
                        if (transferredFile.exists() && transferredFile.length() > 0) {
                            if (imagesLayout != null) {
                                // true marks the image as camera-taken.
                                insertImageItem(ImageCompressUtils.createImageInfo(activity, transferredFile.getAbsolutePath(), true));
                            }
                        }
                    }
                }
            }
        });

        pickImageLauncher = activity.registerForActivityResult(ImageResultContracts.pickImageContract(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri result) {
                if (result != null) {
                    // The Uri string is passed on as the path with no copy, unlike album results,
                    // which are copied first.
                    String path = result.toString();

                    if (imagesLayout != null) {
                        insertImageItem(ImageCompressUtils.createImageInfo(activity, path, false));
                    }
                }
            }
        });

        // 多图选择结果回调
        pickAlbumLauncher = activity.registerForActivityResult(ImageResultContracts.pickAlbumContract(), new ActivityResultCallback<ArrayList<String>>() {
            @Override
            public void onActivityResult(ArrayList<String> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }

                List<ShowImagesLayout.ImageInfo> imageBeanList = new ArrayList<>();
                // Each path is copied to an album_ file. Entries whose copy is missing or empty
                // are dropped, so the list can be shorter than the result.
                for (String filepath : result) {
                    File transferredFile = toTransferredFile(filepath, "album_");
                    if (transferredFile != null&& transferredFile.exists() && transferredFile.length() > 0) {
                        // The shooting time is read from the original path, not from the copy.
                        long shootingTime = ImageCompressUtils.getShootingTime(filepath);
                        ShowImagesLayout.ImageInfo imageInfo = ImageCompressUtils.createImageInfo(activity, transferredFile.getAbsolutePath(), false);
                        imageInfo.setShootingTime(shootingTime);
                        imageBeanList.add(imageInfo);
                    }
                }

                if (imagesLayout != null) {
                    // -1 appends every image. Otherwise only the first image replaces the slot;
                    // for example, three paths with insertPosition 2 put the first into slot 2 and
                    // drop the other two.
                    if (insertPosition == -1) {
                        imagesLayout.addImages(imageBeanList);
                    } else {
                        // 如果结果多于1个，此处只采纳第一个，其他的忽略
                        if (imageBeanList.size() > 0) {
                            insertImageItem(imageBeanList.get(0));
                        }
                    }
                }
            }
        });

        // The custom launcher is registered only when ShowImagesLayout supplies a class, and like
        // the others only from the constructor path.
        Class<?> captureClz = ShowImagesLayout.getCustomTakePictureClz();

        if (captureClz != null) {
            registerCustomCapture(captureClz);
        }
    }

    public void registerCustomCapture(@NonNull Class<?> captureClz) {
        // Starts captureClz with a CustomTakePictureConfig and gets back CapturePictureFiles.
        // Files flagged as from the camera are moved as system captures are, and the others are
        // copied to album_ files with their shooting time.
        ActivityResultContract<CustomTakePictureConfig, CapturePictureFiles> customTakePictureContract = ImageResultContracts.customTakePictureContract(captureClz);
        customCaptureLauncher = activity.registerForActivityResult(customTakePictureContract, new ActivityResultCallback<CapturePictureFiles>() {
            @Override
            public void onActivityResult(CapturePictureFiles result) {
                if (result != null) {
                    if (imagesLayout == null) {
                        return;
                    }

                    List<ShowImagesLayout.ImageInfo> imageBeanList = new ArrayList<>();
                    // A null or empty file list adds nothing, and no empty addImages call is made.
                    if (result.getPictureFileList() != null && !result.getPictureFileList().isEmpty()) {
                        for (CapturePictureFiles.PictureFile pictureFile : result.getPictureFileList()) {
                            if (pictureFile.ismFromCamera()) {
                                File cameraFile = new File(pictureFile.getOriginFilePath());
                                // transferCaptureFile moves the path given here, so the
                                // returned file may differ from cameraFile.
                                cameraFile = transferCaptureFile(cameraFile);
                                // 避免路径因为某种原因被删除了却还有回调，这里二次判断下
                                if (cameraFile.exists() && cameraFile.length() > 0) {
                                    imageBeanList.add(ImageCompressUtils.createImageInfo(activity, cameraFile.getAbsolutePath(), true));
                                }
                            } else {
                                File transferredFile = toTransferredFile(pictureFile.getOriginFilePath(), "album_");
                                if (transferredFile != null && transferredFile.exists() && transferredFile.length() > 0) {
                                    long shootingTime = ImageCompressUtils.getShootingTime(pictureFile.getOriginFilePath());
                                    ShowImagesLayout.ImageInfo imageInfo = ImageCompressUtils.createImageInfo(activity, transferredFile.getAbsolutePath(), false);
                                    imageInfo.setShootingTime(shootingTime);
                                    imageBeanList.add(imageInfo);
                                }
                            }
                        }

                        // Same rule as the album callback: append everything, or replace the slot
                        // with the first image only.
                        if (insertPosition == -1) {
                            imagesLayout.addImages(imageBeanList);
                        } else {
                            if (imageBeanList.size() > 0) {
                                insertImageItem(imageBeanList.get(0));
                            }
                        }
                    }
                }
            }
        });
    }

    public void initPick(ShowImagesLayout showImagesLayout, int captureType, int pickType, int selectLimit, int spanCount, BottomDialog.ActionItem dialogOptions, boolean isPhotoGraph) {
        // Stores every setting, forcing pickType to 1 when captureType is 1. startPick then resets
        // insertPosition to -1, so results are appended.
        this.selectLimit = selectLimit;
        this.spanCount = spanCount;
        this.pickType = pickType;
        this.captureType = captureType;
        if (captureType == 1) {
            Logger2.debug(TAG, "init -> mCaptureType is custom , so PickType must be custom.");
            this.pickType=1;
        }
        imagesLayout = showImagesLayout;
        this.dialogOptions = dialogOptions;
        this.isPhotograph = isPhotoGraph;
        startPick();
    }

    // 指定位置初始化
    public void initPickAtPosition(ShowImagesLayout showImagesLayout, int position, int captureType, BottomDialog.ActionItem dialogOptions, boolean isPhotoGraph) {
        // Single-image mode for replacing one slot. pickType stays as it was unless captureType is
        // 1, and pickAtPosition sets insertPosition before permissions are checked.
        this.selectLimit = 1;
        this.spanCount = 1;
        this.dialogOptions = dialogOptions;
        this.isPhotograph = isPhotoGraph;
        this.captureType = captureType;
        if (captureType == 1) {
            Logger2.debug(TAG, "init -> mCaptureType is custom , so PickType must be custom.");
            this.pickType = 1;
        }
        imagesLayout = showImagesLayout;
        pickAtPosition(position);
    }

    // 指定位置初始化
    public void initCaptureMode(ShowImagesLayout showImagesLayout, int position, int captureType, boolean isPhotoGraph) {

        // Skips the dialog entirely: insertPosition is set here and the permission step leads
        // straight to captureImage. dialogOptions keeps whatever was set before, which
        // captureImage still reads for the capture mode.
        this.selectLimit = 1;
        this.spanCount = 1;
        this.isPhotograph = isPhotoGraph;
        insertPosition=position;
        this.captureType = captureType;
        if (captureType == 1) {
            Logger2.debug(TAG, "init -> mCaptureType is custom , so PickType must be custom.");
            this.pickType = 1;
        }
        imagesLayout = showImagesLayout;
        requestPermissionsThenCapture();
    }

    public void release() {
        // After this, captureImage and the file transfer methods return early, and the callbacks
        // stop adding to a layout.
        activity = null;
        imagesLayout = null;
    }

    public final void pickAtPosition(int position) {
        // The next result replaces the image at position instead of being appended.
        insertPosition = position;
        requestPermissionsThenPick();
    }

}
