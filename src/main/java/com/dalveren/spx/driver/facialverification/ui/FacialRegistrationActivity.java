/*
 * Runs a face registration flow: terms text is shown first, and the consent button turns on only
 * after the user scrolls its content fully into view. Consent starts a camera session whose frames
 * go to a liveness processor; that processor's callbacks update the indicator text and colours and
 * store the captured photo and debug file in fields. A liveness result of 0 uploads the photo with
 * the cached latitude and longitude, and the server's registration status then leads to a success
 * screen, a retry dialog or a final failure that logs the user out. Camera setup waits for the
 * camera permission, and each retry runs startCapture again, which builds a fresh processor.
 */
package com.dalveren.spx.driver.facialverification.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.iv.utils.DataTracker;
import com.dalveren.livenesscheckaurora.LivenessCheckListener;
import com.dalveren.livenesscheckaurora.core.FrameBank;
import com.dalveren.livenesscheckaurora.core.LivenessCheckProcessor;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.driver.DriverColorRes;
import com.dalveren.spx.driver.DrawableRes2;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.databinding.ActivityFacialRegistrationBinding;
import com.dalveren.spx.driver.facialverification.DataTrackerUtil;
import com.dalveren.spx.driver.facialverification.LivenessCheckUtil;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Dialogs, capture files and the capture start time are held in fields because the camera
 * callbacks, the upload callback and onDestroy all read and write them.
 */
public class FacialRegistrationActivity extends BaseViewBindingActivity<ActivityFacialRegistrationBinding> {
    /**
     * Kept so that showQuitDialog can skip building a second quit dialog while one is still on
     * screen.
     */
    public FluentDialog quitDialog;
    /**
     * Shared by the remain-attempts dialog and the failure dialog, so only one of the two can be
     * visible at a time.
     */
    public FluentDialog resultDialog;

    /**
     * Set by onSaveCaptureImage, reset to null at each startCapture, uploaded after a passing
     * check and deleted in onDestroy.
     */
    public File captureFile;
    /**
     * Set together with debugFileInfo by onSaveDebugFile, and sent with the log upload when a
     * liveness result is not 0.
     */
    public File debugFile;
    public String debugFileInfo;

    /**
     * Wall-clock start of the current capture attempt in milliseconds, used by onLivenessResult to
     * work out the attempt's duration.
     */
    public long startTime4;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FacialRegistrationActivity.class));
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "AutoDispose"})
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ActivityLifecycleManager begin and end calls bracket the whole of onCreate, the same
        // pattern the other lifecycle overrides below use.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // On each move event the scroll position is checked again, and the consent button is
        // enabled once the bottom of the content is in view; nothing here disables it again.
        // Returning false leaves the touch for the scroll view, so scrolling still works.
        getViewBinding().scrollView.setOnTouchListener((v, ev) -> {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (isContentFullyVisible()) {
                    getViewBinding().consentButton.setEnabled(true);
                }
            }
            return false;
        });
        getViewBinding().disconsentButton.setOnClickListener(v -> showQuitDialog());
        // Hides the terms block and opens the camera with a new liveness processor.
        getViewBinding().consentButton.setOnClickListener(v -> {
            getViewBinding().llTc.setVisibility(View.GONE);
            startCapture();
        });

        String tc = getString(StringResourceIds.driver_content_terms_conditions);
        // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getViewBinding().tcText.setText(Html.fromHtml(tc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            getViewBinding().tcText.setText(Html.fromHtml(tc));
        }
        // LinkMovementMethod makes links inside the HTML terms respond to taps.
        getViewBinding().tcText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        getViewBinding().commonTitle.setOnBackClickListener(v -> showQuitDialog());
        // Request code 100 is the value that onRequestPermissionsResult matches; the camera is set
        // up right away only when permission is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            setupCamera();
        }
        // The stream is subscribed with no handlers, so neither its value nor any error is
        // observed here.
        GeoInfoProvider.fetchGeoForFaceVerification().subscribe();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        // Removes the captured photo before the activity is torn down; it runs for every destroy,
        // whether the upload succeeded or not.
        deleteCaptureFile();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as happens when the request is interrupted, counts as a
        // denial, so the toast shows and the activity closes.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupCamera();
            } else {
                ToastUtils.showLongToast(StringResourceIds.driver_facial_no_camera_permission_tips);
                finish();
            }
        }
    }

    public final void setupCamera() {
        getViewBinding().layoutCheckFace.cameraView.setAudio(Audio.OFF);
        // Keeps only sizes with both sides at most 700 and a height-to-width ratio above 1 and at
        // most 4/3. For example, 480x640 gives 1.333, equal to the float value of 4/3, so it is
        // kept, while 640x480 (0.75) and 720x960 (a side over 700) are dropped. A null or empty
        // input list is returned unchanged, and if nothing passes the result is an empty list.
        getViewBinding().layoutCheckFace.cameraView.setPreviewStreamSize((List<Size> sizes) -> {
            if (StringCheckUtil.isCollectionEmpty(sizes)) {
                return sizes;
            }
            ArrayList<Size> filter = new ArrayList<>();
            for (Size size : sizes) {
                if (size == null) {
                    continue;
                }
                float ratio = (float) size.getHeight() / size.getWidth();

                if (size.getWidth() <= 700 && size.getHeight() <= 700 && ratio <= 4 / 3.0f && ratio > 1) {
                    filter.add(size);
                }
            }
            // Largest area first, so the preferred size heads the list.
            CollectionsKt.sortByDescending(filter, size -> size.getWidth() * size.getHeight());
            return filter;
        });
        // Binding to the lifecycle owner lets CameraView open and close the camera along with the
        // activity.
        getViewBinding().layoutCheckFace.cameraView.setLifecycleOwner(this);
    }

    /**
     * Content counts as fully visible when its measured height is no more than the scroll offset
     * plus the viewport height. For example, scrollY 300 with height 1000 covers up to 1300, so
     * 1250 of content returns true. The first child of the scroll view is assumed to be its
     * content.
     */
    public final boolean isContentFullyVisible() {
        int scrollY = getViewBinding().scrollView.getScrollY();
        int scrollViewHeight = getViewBinding().scrollView.getHeight();
        int bottomOfScreen = scrollY + scrollViewHeight;
        int contentHeight = getViewBinding().scrollView.getChildAt(0).getMeasuredHeight();
        return contentHeight <= bottomOfScreen;
    }

    public final void startCapture() {
        // Resetting the timer and the capture file means each retry measures and uploads only its
        // own attempt.
        startTime4 = System.currentTimeMillis();
        captureFile = null;
        // Changing the attributes object has no effect until it is passed back through
        // setAttributes on the next line.
        getWindow().getAttributes().screenBrightness = 1.0f;
        getWindow().setAttributes(getWindow().getAttributes());
        // startCapture runs again on every retry, so clearing first stops the frames from being
        // sent to several processors at once.
        getViewBinding().layoutCheckFace.cameraView.clearFrameProcessors();
        getViewBinding().layoutCheckFace
                .cameraView.addFrameProcessor(new LivenessFrameProcessor(this));
        getViewBinding().layoutCheckFace.cameraView.open();
    }

    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    /**
     * Skipped while the activity is finishing, so no popup is shown or dismissed on a window that
     * is going away.
     */
    public final void showLoading(boolean show) {
        if (!this.isFinishing()) {
            if (show) {
                getPopupManager().showLoadingWithIcon(this, getString(StringResourceIds.driver_please_waiting),
                        DrawableRes2.ic_loading_white_half);
            } else {
                getPopupManager().dismissLoading();
            }
        }
    }

    @SuppressLint("AutoDispose")
    public final void uploadFace(String filePath) {
        showLoading(true);
        // The title bar, which holds the back control, stays disabled during the request;
        // doFinally turns it back on after either success or error.
        getViewBinding().commonTitle.setEnabled(false);
        Logger2.info("FacialRegistrationActivity", "registerFace filePath: " + filePath);
        // The image part is named "file" and uses the path itself as its file name.
        final MultipartBody.Part imagePart = ImageFileUtil.buildFilePart(filePath, "file", filePath);
        Map<String, RequestBody> paramsMap = new HashMap<>();
        // Latitude and longitude are sent as text/plain form fields beside the image part.
        GeoInfo info = GeoLocator2.getCachedGeo();
        paramsMap.put("latitude", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(info.getLat())));
        paramsMap.put("longitude", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(info.getLng())));
        // Registering the disposable ties the request's subscription to the activity's
        // disposables.
        addDisposables(
                DriverNetworkApi.getInstance().getFacialVerificationService()
                        .registerPhoto(paramsMap, imagePart)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            showLoading(false);
                            getViewBinding().commonTitle.setEnabled(true);
                        })
                        .subscribe(result -> {
                            Logger2.info("FacialRegistrationActivity", "register face result: " + result);
                            // Status 1 opens the success screen, 0 offers a retry with the
                            // remaining-attempt count, 2 shows a final failure whose OK button
                            // logs out, and any other value shows a retry dialog with no message.
                            if (result.isStrictSuccess()) {
                                int status = result.data.getRegistrationStatus();
                                String failedAlgoInfo = result.data.getFailedAlgoInfo();
                                if (status == 1) {
                                    FacialRegistrationSuccessActivity.launch(FacialRegistrationActivity.this, false);
                                    finish();
                                } else if (status == 0) {
                                    showRemainAttemptsDialog(result.data.getRemainAttempts(), failedAlgoInfo);
                                } else if (status == 2) {
                                    // An empty failedAlgoInfo is replaced by the maximum-attempts
                                    // string, so the failure dialog always has a message in this
                                    // case.
                                    showFailureDialog(TextUtils.isEmpty(failedAlgoInfo) ?
                                            getString(StringResourceIds.driver_facial_registration_reach_max_num) :
                                            failedAlgoInfo, false
                                    );
                                } else {
                                    showFailureDialog(null, true);
                                    Logger2.warn("FacialRegistrationActivity",
                                            "Unknown register face status: " + status);
                                }
                            } else {
                                showFailureDialog(result.message, true);
                            }
                        }, throwable -> {
                            Logger2.warnWithError("FacialRegistrationActivity",
                                    "register face error with: ", throwable);
                            // A socket timeout opens the success screen with its flag set to true,
                            // unlike the other errors, which show a retry dialog with the
                            // throwable's message.
                            if (throwable instanceof SocketTimeoutException) {
                                FacialRegistrationSuccessActivity.launch(FacialRegistrationActivity.this, true);
                                finish();
                            } else {
                                showFailureDialog(throwable.getMessage(), true);
                            }
                        }));
    }

    public final void showQuitDialog() {
        // Returning early while the dialog is up stops repeated back presses from stacking
        // dialogs.
        if (quitDialog != null && quitDialog.isShowing()) {
            return;
        }
        quitDialog = new FluentDialog(this, DriverLayoutRes.dialog_fv_confirm_normal)
                .setTextRes(ViewIds.tv_message, StringResourceIds.driver_facial_registration_quit_confirm_dialog)
                .setClickListener(ViewIds.tv_cancel, null, true)
                .setClickListener(ViewIds.tv_logout, v -> {
                    FacialLoginVerificationScheduler.getInstance().onLogout(1);
                }, true);
        quitDialog.setCancelable(false);
        quitDialog.show();
    }

    /**
     * The message is the error text, or the default first line when the error text is empty, then
     * a space, then the second string formatted with the count.
     */
    public final void showRemainAttemptsDialog(int remainAttempts, String errorMsg) {
        if (resultDialog != null && resultDialog.isShowing()) {
            return;
        }
        String joinedString =
                (TextUtils.isEmpty(errorMsg) ? getString(StringResourceIds.driver_facial_registration_failed_remain_attempts_first) : errorMsg) + " "
                        + getString(StringResourceIds.driver_facial_registration_failed_remain_attempts_second,
                        remainAttempts);
        SpannableString spannableString = new SpannableString(joinedString);
        // The colour span covers the first place the count's digits appear in the joined text; for
        // remainAttempts 2 that is one character, starting at the first "2". If errorMsg holds the
        // same digits earlier, that earlier spot is the one coloured.
        int start = joinedString.indexOf(String.valueOf(remainAttempts));
        int end = start + String.valueOf(remainAttempts).length();
        int color = ContextCompat.getColor(this, DriverColorRes.facial_verification_failed_remain_attempts);
        // Apply the ForegroundColorSpan
        spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultDialog = new FluentDialog(this, DriverLayoutRes.dialog_verification_result)
                .setTextColorById(ViewIds.tv_title, DriverColorRes.facial_verification_failed_dialog_title)
                .setTextRes(ViewIds.tv_title, StringResourceIds.driver_title_failed_registration)
                .setTextColorById(ViewIds.tv_message, DriverColorRes.facial_verification_failed_dialog_content)
                .setText(ViewIds.tv_message, spannableString)
                .setViewVisibility(ViewIds.tv_left_btn, View.GONE)
                .setClickListener(ViewIds.tv_right_btn, v -> {
                    startCapture();
                }, true);
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    public final void showFailureDialog(String errorMsg, boolean showRetry) {
        if (resultDialog != null && resultDialog.isShowing()) {
            return;
        }
        // A null message becomes empty, which hides the content container so the dialog shows only
        // its title.
        if (errorMsg == null) {
            errorMsg = "";
        }
        resultDialog = new FluentDialog(this, DriverLayoutRes.dialog_verification_result)
                .setViewVisibility(ViewIds.tv_left_btn, View.GONE)
                .setViewVisibility(ViewIds.content_container, errorMsg.isEmpty() ? View.GONE : View.VISIBLE)
                .setTextRes(ViewIds.tv_title, StringResourceIds.driver_title_failed_registration)
                .setText(ViewIds.tv_message, errorMsg);
        // With retry the right button starts a new capture; without it the button is relabelled OK
        // and logs out with code 5, so the dialog cannot be left any other way since it is not
        // cancelable.
        if (showRetry) {
            resultDialog.setClickListener(ViewIds.tv_right_btn, v -> startCapture(), true);
        } else {
            resultDialog.setTextRes(ViewIds.tv_right_btn, StringResourceIds.ok)
                    .setClickListener(ViewIds.tv_right_btn, v -> {
                        FacialLoginVerificationScheduler.getInstance().onLogout(5);
                    }, true);
        }
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    /**
     * The "delete file success" line is logged whenever no exception is thrown, even when there
     * was no file to delete, and the delete result itself is logged just before it.
     */
    public final void deleteCaptureFile() {
        try {
            if (captureFile != null && captureFile.exists()) {
                boolean result = captureFile.delete();
                Logger2.info("FacialRegistrationActivity", "delete result: " + result);
            }
            Logger2.info("FacialRegistrationActivity", "delete file success");
        } catch (Exception e) {
            Logger2.error("FacialRegistrationActivity", "delete error: ", e);
        }
    }

    /**
     * Posts to the main thread so that liveness callbacks coming from the camera's
     * frame-processing thread can call it.
     */
    public final void showResultText(final String text, @ColorInt final int color,
            final boolean showResultMessage) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            getViewBinding().layoutCheckFace.indicatorText.setText(text);
            getViewBinding().layoutCheckFace.indicatorText.setTextColor(color);
            getViewBinding().layoutCheckFace.ivErrorTips.setVisibility(
                    showResultMessage ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The boolean in the pair marks an error state: red text with the error icon shown, otherwise
     * black text with the icon hidden.
     */
    public final void showResultMessage(int checkState) {
        Pair<Boolean, String> pair = LivenessCheckUtil.getCheckStatePair(checkState);
        showResultText(pair.second,
                pair.first ? Color.RED : Color.BLACK,
                pair.first);
    }

    /**
     * Codes 0 to 3 map to red, green, blue and yellow; any other code gives white. The colour
     * fills both backgrounds and tints the face outline.
     */
    public final void applyStatusColor(int colorCode) {
        int color;
        if (colorCode == 0) {
            color = Color.RED;
        } else if (colorCode == 1) {
            color = Color.GREEN;
        } else if (colorCode == 2) {
            color = Color.BLUE;
        } else if (colorCode == 3) {
            color = Color.YELLOW;
        } else {
            color = Color.WHITE;
        }
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            getViewBinding().layoutCheckFace.rootLayout.setBackgroundColor(color);
            getViewBinding().layoutCheckFace.checkFace.setColorFilter(color);
            getViewBinding().containerLayout.setBackgroundColor(color);
        });
    }

    /**
     * The duration is in milliseconds and is narrowed to int, so a 4500 ms attempt is reported as
     * 4500 under the given result code.
     */
    public final void reportMonitorEvent(long duration, int resultCode) {
        // unit: millisecond
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName("/custom/api/common/workforce/face_registration");
        builder.setBizCode(resultCode);
        builder.setDuration((int) duration);
        SlaRecord record = builder.build();
        MonitorCore.getInstance().reportSlaEvent(record);
    }

    public final void onLivenessResult(int resultCode) {
        // Closing the camera first makes process() stop passing frames, because it checks
        // isOpened.
        getViewBinding().layoutCheckFace.cameraView.close();
        //compute duration
        long duration = System.currentTimeMillis() - startTime4;
        reportMonitorEvent(duration, resultCode);
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // Result 0 uploads the saved capture; any other result shows the reason as a toast and
            // starts a fresh attempt right away.
            if (resultCode == 0) {
                showResultText(getString(StringResourceIds.driver_check_result_real),
                        Color.BLACK,
                        false);
                uploadFace(captureFile == null ? null : captureFile.getAbsolutePath());
            } else {
                ToastUtils.showShortToast(LivenessCheckUtil.getCheckResultMessage(this, resultCode));
                startCapture();
            }
        });
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket each lifecycle callback, following the same pattern as
        // onCreate.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Custom frame processor to push the frame to Aurora SDK
     */
    public class LivenessFrameProcessor implements FrameProcessor {

        /**
         * Stays null when construction throws; process and initListener then do nothing, so the
         * camera runs but no result ever arrives.
         */
        public LivenessCheckProcessor processor;

        /**
         * Builds the liveness engine with an empty JSON configuration and a FrameBank made with
         * null. A failure only shows a toast and logs, leaving the processor unusable.
         */
        public LivenessFrameProcessor(Context context) {
            FrameBank frameBank = new FrameBank(null);
            try {
                processor = new LivenessCheckProcessor("{}", frameBank, context);
            } catch (Exception e) {
                ToastUtils.showShortToast("Init failed, please exit this page and try it again.");
                Logger2.infoWithError("FacialRegistrationActivity", "init livenessCheckProcessor failed: ", e);
            }
            initListener();
        }

        @Override
        public void process(@NonNull Frame frame) {
            // Frames are passed only while the camera is open; each one goes in as raw bytes with
            // its width, height, rotation to the user and timestamp.
            if (processor != null && getViewBinding().layoutCheckFace.cameraView.isOpened()) {
                processor.receiveFrames((byte[]) frame.getData(), frame.getSize().getWidth(), frame.getSize().getHeight(),
                        frame.getRotationToUser(), frame.getTime());
            }
        }

        /**
         * Routes each engine callback back to the enclosing activity, and registers nothing when
         * the processor failed to initialise.
         */
        public final void initListener() {
            if (processor != null) {
                processor.setCheckListener(new LivenessCheckListener() {
                    @Override
                    public void onStateChanged(int state) {
                        showResultMessage(state);
                    }

                    @Override
                    public void onColorChange(int color) {
                        applyStatusColor(color);
                    }

                    @Override
                    public void onResult(int result, @NonNull String message) {
                        Logger2.info("FacialRegistrationActivity", "onResult: " + result);
                        // On a failing result the debug file and uuid saved earlier through
                        // onSaveDebugFile are uploaded with the result code before the result is
                        // handled.
                        if (result != 0) {
                            // upload Log
                            DataTrackerUtil.INSTANCE.uploadLog(debugFile,
                                    debugFileInfo, result, DataTracker.LcModelType.ALC,
                                    5);
                        }
                        LivenessCheckUtil.logCheckFaceResult(result);
                        onLivenessResult(result);
                    }

                    @Override
                    public void onSaveCaptureImage(@NonNull File photo) {
                        // The photo is only stored here; it is uploaded later by onLivenessResult
                        // when the result is 0.
                        captureFile = photo;
                    }

                    @Override
                    public void onSaveDebugFile(@NonNull File file, @NonNull String uuid) {
                        Logger2.info("FacialRegistrationActivity", "onSaveDebugFile: " + uuid);
                        // Overwritten on each call, so the log upload sends the most recent debug
                        // file.
                        debugFile = file;
                        debugFileInfo = uuid;
                    }

                    @Override
                    public void onNativeLog(@NonNull String log) {
                        Logger2.debug("FacialRegistrationActivity", "onNativeLog: " + log);
                    }

                    @Override
                    public void onGeneratedUUID(@NonNull String uuid) {
                        Logger2.info("FacialRegistrationActivity", "onGeneratedUUID: " + uuid);
                    }
                });
            }
        }
    }
}
