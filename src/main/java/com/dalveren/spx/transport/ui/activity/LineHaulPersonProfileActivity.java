/*
 * Lets the user crop a profile photo to an oval and returns the cropped file to the caller. A
 * caller starts it with launch and an image path. onCreate shows that image in the crop view, the
 * negative button picks another photo through PickupPhotoHelper, and the positive button crops.
 * Permission and activity results are passed on to the helper, and a photo it delivers replaces
 * profilePath and reloads the crop view. A successful crop finishes with RESULT_OK and the cropped
 * path under the same key used for input, while a crop error finishes with result code -100 and
 * the throwable under "error".
 */
package com.dalveren.spx.transport.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.widget.cropiwa.CropIwaView;
import com.dalveren.spx.base.widget.cropiwa.config.CropIwaOverlayConfig;
import com.dalveren.spx.base.widget.cropiwa.config.CropIwaSaveConfig;
import com.dalveren.spx.base.widget.cropiwa.shape.CropIwaOvalShape;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.databinding.LhActivityPersonProfileBinding;
import com.dalveren.spx.transport.helper.PickupPhotoHelper;

import java.io.File;

public class LineHaulPersonProfileActivity extends BaseViewBindingActivity<LhActivityPersonProfileBinding> {
    /**
     * Passed to every PatchProxy.proxy guard in this class; when such a call reports isSupported,
     * the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One key serves both ways: it carries the source image path into the activity and the cropped
     * file path back out in the result intent.
     */
    private static final String KEY_PROFILE_PATH = "key_profile_path";

    /**
     * Assigned in setupCropView; startCrop returns without doing anything while this is still
     * null.
     */
    public CropIwaView cropView;
    /**
     * Target of the current crop, written to the cache directory; its absolute path, not the save
     * Uri, is what the caller receives.
     */
    public File cropFile;
    /**
     * Path of the image being cropped; when it is null or empty the confirm button stays disabled.
     */
    public String profilePath;
    /**
     * Matches the ".jpg" name given to cropFile; it is saved at quality 100.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public PickupPhotoHelper photoHelper;

    /**
     * Started for a result, so the caller's onActivityResult gets requestCode with either
     * RESULT_OK and the cropped path or the -100 error result.
     */
    public static void launch(Activity activity, String profilePathFile, int requestCode) {
        if (PatchProxy.proxy(new Object[] { activity, profilePathFile, requestCode }, null,
                changeQuickRedirect, true, 2725,
                new Class[] { Activity.class, String.class, int.class }, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, LineHaulPersonProfileActivity.class);
        intent.putExtra(KEY_PROFILE_PATH, profilePathFile);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 2726,
                new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // The path may stay null here, which leaves the confirm button disabled after
        // updateConfirmButton.
        if (getIntent() != null) {
            profilePath = getIntent().getStringExtra(KEY_PROFILE_PATH);
        }

        // Created before the listeners and the result callbacks, all of which use it.
        photoHelper = new PickupPhotoHelper(this);

        getBinding().tvPositive.setOnClickListener((view) -> {
            if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect,
                    false, 2736, new Class[] { View.class }, Void.TYPE).isSupported) {
                return;
            }
            startCrop();
        });

        // Starts the helper's permission and photo flow; its outcome comes back through
        // onRequestPermissionsResult and onActivityResult below.
        getBinding().tvNegative.setOnClickListener((view) -> {
            if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect,
                    false, 2735, new Class[] { View.class }, Void.TYPE).isSupported) {
                return;
            }
            photoHelper.checkPermissionsAndShow();
        });

        // The crop view is loaded first, then the confirm button is enabled or disabled from
        // profilePath.
        setupCropView();
        updateConfirmButton();

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[] { requestCode, resultCode, data }, this,
                changeQuickRedirect, false, 2733,
                new Class[] { int.class, int.class, Intent.class }, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // When the helper delivers a photo, its path replaces profilePath and both the crop view
        // and the confirm button are refreshed, so a newly picked image can be cropped at once.
        photoHelper.onActivityResult(requestCode, resultCode, data, new PickupPhotoHelper.PhotoResultListener() {
            @Override
            public void onPhotoResult(ExtraPhotoInfoBean bean) {
                profilePath = bean.getImagePath();
                setupCropView();
                updateConfirmButton();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[] { requestCode, permissions, grantResults }, this,
                changeQuickRedirect, false, 2732,
                new Class[] { int.class, String[].class, int[].class }, void.class).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper can continue the flow it started with checkPermissionsAndShow.
        photoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2729, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    public final void startCrop() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2730, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        if (null == cropView) {
            return;
        }
        // A millisecond prefix gives each crop its own name, for example 12345CropImage.jpg, so a
        // later crop does not reuse an earlier file.
        cropFile = new File(getCacheDir(), System.currentTimeMillis() + "CropImage.jpg");
        // Shows the progress bar and disables both buttons, so no second crop or photo pick starts
        // while saving.
        setCroppingUi(true);

        cropView.crop(new CropIwaSaveConfig.Builder(Uri.fromFile(cropFile))
                .setCompressFormat(compressFormat).setQuality(100).build());
        cropView.setCropSaveCompleteListener(new CropIwaView.CropSaveCompleteListener() {
            @Override
            public void onCroppedRegionSaved(Uri saveUri) {
                Intent intent = new Intent();
                // setResult comes before finish so the caller receives the path.
                intent.putExtra(KEY_PROFILE_PATH, cropFile.getAbsolutePath());
                setResult(Activity.RESULT_OK, intent);
                setCroppingUi(false);
                finish();
            }
        });
        cropView.setErrorListener(new CropIwaView.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                // The message is shown, the buttons are restored and the -100 result is set before
                // finishing, so the caller never sees a plain cancel for a failed crop.
                ApiErrorHelper.showThrowable(e);
                setCroppingUi(false);
                setErrorResult(e);
                finish();
            }
        });
    }

    /**
     * Called from onCreate and again after each new photo; it reloads profilePath into the crop
     * view and sets an overlay tinted with black_20, with dynamic crop off, an oval shape and no
     * grid.
     */
    public final void setupCropView() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2727, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        cropView = getBinding().ivProfile;
        cropView.setImageUri(Uri.fromFile(new File(profilePath)));
        CropIwaOverlayConfig cropConfig = cropView.configureOverlay();
        cropConfig.setOverlayColor(ContextCompat.getColor(this, ColorRes2.black_20));
        cropConfig.setDynamicCrop(false);
        // The remaining settings go on the config returned by setCropShape, and apply commits them
        // to the view.
        CropIwaOverlayConfig shapedConfig = cropConfig.setCropShape(new CropIwaOvalShape(cropView.configureOverlay()));
        shapedConfig.setShouldDrawGrid(false);
        shapedConfig.apply();
    }

    public void setErrorResult(Throwable e) {
        if (PatchProxy.proxy(new Object[] { e }, this, changeQuickRedirect, false, 2728,
                new Class[] { Throwable.class }, Void.TYPE).isSupported) {
            return;
        }
        // -100 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell a crop
        // error apart from success or cancel.
        setResult(-100, new Intent().putExtra("error", e));
    }

    /**
     * setCroppingUi(false) re-enables the positive button whatever profilePath holds, whereas
     * updateConfirmButton enables it only when a path is present.
     */
    public final void setCroppingUi(boolean cropping) {
        if (PatchProxy.proxy(new Object[] { new Byte(cropping ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect,
                false, 2734, new Class[] { boolean.class }, Void.TYPE).isSupported) {
            return;
        }
        getBinding().progressBar.setVisibility(cropping ? View.VISIBLE : View.GONE);
        getBinding().tvPositive.setEnabled(!cropping);
        getBinding().tvNegative.setEnabled(!cropping);
    }

    public final void updateConfirmButton() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2731, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        getBinding().tvPositive.setEnabled(!TextUtils.isEmpty(profilePath));
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2741, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle override wraps its super call between matching ActivityLifecycleManager
        // begin and end calls.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2739, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2740, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
