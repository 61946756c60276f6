/*
 * Lets a screen add or replace attachments in a ShowImagesLayout from the camera, the album or a
 * PDF picker, all offered through one bottom dialog. The constructor registers five Activity
 * Result launchers on the activity. setUpAndShow or setUpReplace stores the layout, pick type,
 * count limit, dialog config and compress flag, then goes through checkPermissions. That check
 * either opens the dialog at once or requests permissions and opens it from the grant callback.
 * Each dialog row starts one launcher, and each launcher callback turns its result into an
 * ImageInfo for dispatchImage or addImages. The public mutable fields are the state shared between
 * the setup calls and these later, asynchronous callbacks.
 */
package com.dalveren.spx.leave.widget.filepicker;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.BottomDialog;
import com.dalveren.android.picturepicker.widget.thumbnailview.ImageResultContracts;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.helper.PdfPickerHelper;
import com.dalveren.spx.base.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: this manager is used to select attachment
 */
public class FilePickerManager {

    /**
     * Patch redirect consulted by every PatchProxy.proxy guard in this class. When a guard reports
     * isSupported, the method returns at once, handing back the proxy's result where it has one,
     * and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Host activity, used as the Context for permission checks, file paths and dialogs, and as the
     * owner of all registered launchers.
     */
    public ComponentActivity activity;

    /**
     * Launcher for picking images
     */
    public ActivityResultLauncher<Void> pickImageLauncher;
    /**
     * Launcher for capturing images
     */
    public ActivityResultLauncher<android.net.Uri> captureLauncher;

    /**
     * Target of the latest camera capture. captureImage writes it before launching and the capture
     * callback reads it afterwards, so a second capture replaces the first one's file reference.
     */
    public File captureFile;
    /**
     * Launcher for requesting permissions
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Count limit handed to the multiple-image picker. setUpReplace forces it to 1, and a value of
     * 0 or less makes pickFromAlbum do nothing in multiple mode.
     */
    public int maxCount;
    /**
     * 0 selects the single-image picker and 1 the multiple-image picker; any other value makes the
     * album row start nothing.
     */
    public int pickType;
    /**
     * Destination of every picked file. Only setUpAndShow sets it, and the callbacks drop their
     * results while it is null.
     */
    public ShowImagesLayout imagesLayout;
    /**
     * When true, captures are written to a path from createFilePath instead of getCaptureFilePath,
     * and album files go through getTransferredFile to be compressed into new copies.
     */
    public boolean transfer = false;
    /**
     * Text color and optional click listener for the album row. Both setup calls replace it, and
     * showUploadDialog reads it when building the dialog.
     */
    public BottomDialog.ActionItem dialogConfig = new BottomDialog.ActionItem();
    /**
     * Index of the image to be replaced
     */
    public int replaceIndex = -1;


    /**
     * Takes the count limit as input and returns a list of path strings, which are resolved one by
     * one in the callback.
     */
    public ActivityResultLauncher<Integer> pickMultipleLauncher;

    /**
     * Launched with a null input. Its Uri result is size-checked and dispatched as is, without
     * compression.
     */
    public ActivityResultLauncher<String[]> pickDocumentLauncher;


    /**
     * Constructor, receive Activity reference
     *
     * @param activity Activity reference
     */
    public FilePickerManager(@NonNull ComponentActivity activity) {
        // registerForActivityResult must run before the activity reaches STARTED, so this manager
        // has to be constructed early in the activity's lifecycle.
        this.activity = activity;
        // register Activity Result API
        registerLaunchers();
    }

    /**
     * Appends the image while replaceIndex is -1; otherwise it overwrites that slot. For example,
     * with replaceIndex 2 the image lands in slot 2 and the image count stays the same. The index
     * is not cleared here, so later results keep targeting that slot until resetReplaceIndex or
     * replaceImageAt changes it.
     */
    public final void dispatchImage(ShowImagesLayout.ImageInfo imageInfo) {
        if (PatchProxy.proxy(new Object[]{imageInfo}, this, changeQuickRedirect, false, 9997, new Class[]{ShowImagesLayout.ImageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (replaceIndex == -1) {
            imagesLayout.addImage(imageInfo);
        } else {
            imagesLayout.updateImageAt(replaceIndex, imageInfo);
        }
    }

    /**
     * Switches back to append mode and then runs the permission check, which may open the dialog,
     * so this is more than a silent reset.
     */
    public final void resetReplaceIndex() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10002, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        replaceIndex = -1;
        checkPermissions();
    }

    /**
     * Creates the target file's parent folders before handing the camera a Uri for that file.
     */
    public final void captureImage() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10004, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (transfer) {
            captureFile = new File(ImageCompressUtils.createFilePath(activity, "photograph_"));
        } else {
            captureFile = new File(ImageCompressUtils.getCaptureFilePath(activity));
        }
        // make sure the parent folder exists
        if (!captureFile.getParentFile().exists()) {
            captureFile.getParentFile().mkdirs();
        }
        // call Activity Result API to to capture images
        try {
            // Any exception from building the Uri or from launching is only logged. In that case
            // no capture result arrives and the dialog does not reappear.
            captureLauncher.launch(ImageCompressUtils.getUriForFile(activity, captureFile));
        } catch (Exception e) {
            Logger2.error("file-picker-FilePickerManager", "captureImage error: ", e);
        }
    }

    /**
     * All three permissions must be granted before the dialog opens. If any one is missing, all
     * three are requested again and the permission callback decides. From API 33 the system grants
     * neither legacy storage permission, so READ_MEDIA_IMAGES and the camera are the two there; a
     * storage grant of either name counts.
     */
    public final void checkPermissions() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10003, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // True from API 33 (TIRAMISU) on; there the write check is skipped and only two names are
        // requested.
        boolean mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        // For example, on API 30 with read storage and camera granted but write storage denied,
        // this is false, so all three permissions are requested again.
        boolean hasPermissions = (ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, READ_MEDIA_IMAGES)
                == PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(activity,
                CAMERA) == PackageManager.PERMISSION_GRANTED
                && (mediaPermission || ContextCompat.checkSelfPermission(activity,
                WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (hasPermissions) {
            showUploadDialog();
        } else {
            String[] permissions = mediaPermission ? new String[]{READ_MEDIA_IMAGES, CAMERA}
                    : new String[]{READ_EXTERNAL_STORAGE,
                    CAMERA,
                    WRITE_EXTERNAL_STORAGE};
            // The outcome arrives in permissionLauncher's callback, which opens the dialog only if
            // every returned entry is granted.
            permissionLauncher.launch(permissions);
        }
    }

    public final void pickFromAlbum() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10005, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 0: single image, 1: multiple images
        if (pickType == 0) {
            // The single-image contract takes Void as input, so null is the only possible
            // argument.
            pickImageLauncher.launch(null);
        } else if (pickType == 1) {
            // In multiple mode a count limit of 0 or less returns without any feedback to the
            // user.
            if (maxCount>0) {
                pickMultipleLauncher.launch(maxCount);
            }
        }
    }

    /**
     * Returns null for a null or empty string. Otherwise it wraps the path in a File and passes it
     * through getTransferredFile, giving back the same File, a compressed copy, or null.
     */
    public final File resolveFile(@NonNull String pathOrUrl, String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pathOrUrl, prefix}, this, changeQuickRedirect, false, 9998, new Class[]{String.class, String.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File targetFile = null;
        if (!TextUtils.isEmpty(pathOrUrl)) {
            targetFile = new File(pathOrUrl);
            targetFile = getTransferredFile(targetFile, prefix);
        }
        return targetFile;
    }

    /**
     * Process and transform image files
     *
     * @param image  Image file
     * @param prefix File name prefix, used to distinguish different sources
     * @return Transformed image file
     */
    public final File getTransferredFile(File image, String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{image, prefix}, this, changeQuickRedirect, false, 9999, new Class[]{File.class, String.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        // With transfer off, or when the activity or image is null, the input is returned
        // unchanged, even if that file does not exist.
        if (transfer && activity != null && image != null) {
            if (!image.exists()) {
                Logger2.warn("file-picker-FilePickerManager", "getTransferredFile got not exist file: " + image.getAbsolutePath());
                return null;
            }
            // perform image processing and compression
            File clipFile;
            try {
                // Compresses with the fixed arguments 1280 and 80, then copies the output to a new
                // path built from prefix.
                clipFile = ImageCompressUtils.copyFile(ImageCompressUtils.compressImage(activity, image.getPath(), 1280, 80), ImageCompressUtils.createFilePath(activity, prefix));
            } catch (java.io.IOException e) {
                // Only IOException is caught here, and it turns into a null result, the same
                // result a missing source file gives.
                clipFile = null;
            }
            return clipFile;
        }
        return image;
    }

    /**
     * Register various launchers to handle permission requests, image operations, file selection, etc.
     */
    public final void registerLaunchers() {
        // Called once from the constructor. Every callback below checks imagesLayout or
        // captureFile itself, because it may run long after setup.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9996, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        permissionLauncher = activity.registerForActivityResult(
                ImageResultContracts.requestPermissionsContract(),
                map -> {
                    if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 10016, new Class[]{java.util.Map.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A null or empty map, as when the request returns no entries, leaves the
                    // dialog closed.
                    if (map == null || map.isEmpty()) {
                        return;
                    }
                    boolean isGrant = true;
                    // ANDs every entry together, so a single denial keeps the dialog closed and
                    // shows no message.
                    for (boolean value : map.values()) {
                        isGrant &= value;
                    }
                    if (isGrant) {
                        showUploadDialog();
                    }
                }
        );


        // initialize and register image capture launcher
        captureLauncher = activity.registerForActivityResult(
                ImageResultContracts.takePictureContract(),
                result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 10015, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The Boolean result is not read. Whether the capture is used depends only on
                    // captureFile existing on disk.
                    if (captureFile != null && captureFile.exists()) {
                        // A file URI string built from captureFile; it is passed to
                        // createImageInfo with its flag set to true, unlike the album and
                        // single-pick paths.
                        String uli = captureFile.toURI().toString();
                        Logger2.info("File Pick" + captureFile.toURI().getScheme());
                        ShowImagesLayout.ImageInfo imageInfo =
                                new ShowImagesLayout.ImageInfo(uli);
                        if (imagesLayout != null) {
                            ShowImagesLayout.ImageInfo clipImage = ImageCompressUtils.createImageInfo(activity, imageInfo.getUri(), true);
                            dispatchImage(clipImage);
                        }
                    }
                }
        );
        // initialize and register image picker launcher
        pickImageLauncher = activity.registerForActivityResult(
                ImageResultContracts.pickImageContract(),
                result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 10014, new Class[]{Uri.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result != null) {
                        // The picked Uri string goes straight to createImageInfo without
                        // resolveFile, so the transfer flag does not compress single picks.
                        String filePath = result.toString();
                        if (imagesLayout != null) {
                            ShowImagesLayout.ImageInfo clipImage = ImageCompressUtils.createImageInfo(activity, filePath, false);
                            dispatchImage(clipImage);
                        }
                    }
                }
        );
        // initialize and register image album launcher
        pickMultipleLauncher = activity.registerForActivityResult(
                ImageResultContracts.pickAlbumContract(),
                result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 10013, new Class[]{java.util.ArrayList.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each path is resolved with the "album_" prefix; paths that resolve to null
                    // or to a missing file are skipped without notice.
                    if (result != null && !result.isEmpty()) {
                        List<ShowImagesLayout.ImageInfo> images = new ArrayList<>();
                        for (String path : result) {
                            File targetFile = null;

                            targetFile = resolveFile(path, "album_");

                            if (targetFile != null && targetFile.exists()) {
                                // The shooting time is read from the original path rather than
                                // from the copy, since a compressed copy is a new file.
                                long shootingTime = ImageCompressUtils.getShootingTime(path);
                                ShowImagesLayout.ImageInfo clipImage
                                        = ImageCompressUtils.createImageInfo(activity, targetFile.getAbsolutePath(), false);
                                clipImage.setShootingTime(shootingTime);
                                images.add(clipImage);
                            }
                        }
                        if (imagesLayout != null) {
                            // In append mode all resolved images are added in one call. In replace
                            // mode only the first is used and any others are discarded.
                            if (replaceIndex == -1) {
                                imagesLayout.addImages(images);
                            } else {
                                if (images.size() > 0) {
                                    dispatchImage(images.get(0));
                                }
                            }
                        }
                    }
                }
        );
        pickDocumentLauncher = activity.registerForActivityResult(
                PdfPickerHelper.createPdfPickContract(),
                result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 10012, new Class[]{android.net.Uri.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result != null) {
                        Pair<String, Long> meta = ImageCompressUtils.getFileInfo(activity, result);
                        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A larger file shows a
                        // toast and is dropped, while a null meta or a null size passes the check.
                        if (meta != null && meta.second != null && meta.second > 10 * 1024 * 1024) {
                            // file size limit 10mb
                            ToastUtils.showShortToast(StringResourceIds.leave_file_exceeded_maximum_limit);
                            return;
                        }
                        if (imagesLayout != null) {
                            dispatchImage(new ShowImagesLayout.ImageInfo(result.toString()));
                        }
                    }
                }
        );
    }

    /**
     * Set up file pickers and display dialogs
     *
     * @param layout       ImagesLayout instance
     * @param itemConfig   Configuration of dialog items
     * @param isCompressed Whether to compress the image
     */
    public void setUpAndShow(ShowImagesLayout layout, int type, int maxCount,
                             BottomDialog.ActionItem itemConfig, boolean isCompressed) {
        if (PatchProxy.proxy(new Object[]{layout, new Integer(type), new Integer(maxCount), itemConfig, new Byte(isCompressed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10007, new Class[]{ShowImagesLayout.class, Integer.TYPE, Integer.TYPE, BottomDialog.ActionItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // All fields are stored before resetReplaceIndex, because the dialog and the later
        // callbacks read them.
        this.maxCount = maxCount;
        this.pickType = type;
        this.imagesLayout = layout;
        this.dialogConfig = itemConfig;
        this.transfer = isCompressed;
        resetReplaceIndex();
    }

    /**
     * Set up image replacement and display dialogs
     *
     * @param needReplaceIndex  The index of the image that needs to be replaced
     * @param itemConfig        Configuration of dialog items
     * @param isCompressionFlag Whether to compress the image
     */
    public void setUpReplace(int needReplaceIndex, BottomDialog.ActionItem itemConfig,
                             boolean isCompressionFlag) {
        if (PatchProxy.proxy(new Object[]{new Integer(needReplaceIndex), itemConfig, new Byte(isCompressionFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10008, new Class[]{Integer.TYPE, BottomDialog.ActionItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Leaves imagesLayout and pickType as an earlier setUpAndShow set them; until that has
        // run, the results are dropped.
        this.maxCount = 1;
        this.dialogConfig = itemConfig;
        this.transfer = isCompressionFlag;
        replaceImageAt(needReplaceIndex);
    }

    /**
     * launch document selection
     */
    public final void pickDocument() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10006, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            // The PDF contract is launched with a null input, and any launch exception is logged
            // and swallowed.
            pickDocumentLauncher.launch(null);
        } catch (Exception e) {
            Logger2.error("file-picker-FilePickerManager", "pick file error: ", e);
        }
    }

    /**
     * Specifies the index of the image to replace and checks the permission.
     *
     * @param replaceIndex Index of the image to replace
     */
    public final void replaceImageAt(int replaceIndex) {
        // The index is not range-checked here; it goes unchanged to updateImageAt when a result
        // arrives.
        if (PatchProxy.proxy(new Object[]{new Integer(replaceIndex)}, this, changeQuickRedirect, false, 10001, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.replaceIndex = replaceIndex;
        checkPermissions();
    }

    /**
     * Display the dialog with options option.
     */
    public final void showUploadDialog() {
        // Builds a new dialog on every call. If dialogConfig has a listener, it replaces
        // pickFromAlbum on the album row; the camera row calls captureImage without checking
        // permissions again.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10000, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        new UploadBottomDialog(activity)
                .setClickListener(LeaveViewIds.tv_camera, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10011, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    captureImage();
                })
                .setTextColorRes(LeaveViewIds.tv_choose_from_album, dialogConfig.getTextColor())
                .setClickListener(LeaveViewIds.tv_choose_from_album,
                        dialogConfig.getListener() == null ? view -> {
                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10010, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            pickFromAlbum();
                        } : dialogConfig.getListener())
                .setClickListener(LeaveViewIds.tv_upload_pdf, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10009, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    pickDocument();
                })
                .setClickListener(LeaveViewIds.btn_cancel, null)
                .show();
    }
}
