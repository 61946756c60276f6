/*
 * Runs one face check for a driver: live camera frames go to a liveness processor, and if the
 * local check passes, the captured image and location go to a server endpoint chosen by the check
 * scene. startCamera installs a fresh LivenessFrameListener and opens the camera. The listener's
 * onResult calls onCheckFinished, which closes the camera and either calls verifyFace or restarts
 * the camera. verifyFace hands the server reply to handleVerificationResult, which updates
 * FacialLoginVerificationScheduler and finishes the activity on success, or shows a failure dialog
 * otherwise. The lifecycle callbacks add up foreground time, which is reported when the activity
 * is destroyed after at least one liveness result.
 */
package com.dalveren.spx.driver.facialverification.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.iv.utils.DataTracker;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.silentlivenesscheckpw.LivenessCheckListener;
import com.dalveren.livenesscheckaurora.core.FrameBank;
import com.dalveren.silentlivenesscheckpw.core.LivenessCheckProcessor;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.CodeFlagEvent;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.driver.DrawableRes2;
import com.dalveren.spx.driver.DriverColorRes;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.driver.bean.FacialVerificationResult;
import com.dalveren.spx.driver.databinding.ActivityFacialVerificationBinding;
import com.dalveren.spx.driver.facialverification.DataTrackerUtil;
import com.dalveren.spx.driver.facialverification.FaceCheckState;
import com.dalveren.spx.driver.facialverification.LivenessCheckUtil;
import com.dalveren.spx.driver.facialverification.schedule.FacialLoginVerificationScheduler;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FacialVerificationActivity extends
        BaseViewBindingActivity<ActivityFacialVerificationBinding> {

    /**
     * Redirect hook for PatchProxy. The activity's methods open with a PatchProxy check, and when
     * this hook handles the call, isSupported is true and the method returns at once, or returns
     * the proxied result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts the activity with the scene and task id as extras. onCreate reads the task id back
     * only when the scene is 3 or 4.
     */
    public static void launch(Context context, int checkScene, String taskId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(checkScene), taskId}, null, changeQuickRedirect, true, 550, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, FacialVerificationActivity.class);
        intent.putExtra("key_check_scene", checkScene);
        intent.putExtra("key_task_id", taskId);
        context.startActivity(intent);
    }

    private static final String TAG = "FacialVerificationActivity";

    /**
     * Picks the server call and the scheduler update. Scene 1 uses the login calls, 3 and 4 use
     * the fm and lm routine calls, and any other value uses the random calls.
     */
    private int checkScene;

    /**
     * Marked volatile so that a write from onCheckFinished is seen by the read in
     * restartCameraIfNeeded on the main thread. It is true from the start of onCheckFinished until
     * the next startCamera completes.
     */
    private volatile boolean cameraClosing = false;
    private FluentDialog quitDialog;
    private FluentDialog resultDialog;
    /**
     * Start time of the current camera attempt, reset by each startCamera. onCheckFinished
     * subtracts it from the current time to get the per-attempt duration.
     */
    private long startTime5;

    /**
     * Foreground time summed over resume-to-pause stretches and reported by onDestroy.
     */
    private long totalDuration = 0;

    /**
     * Time of the last onResume. onPause sets it back to 0, which onDestroy reads as "already
     * counted".
     */
    private long resumeTime;
    /**
     * Set after any liveness result, whether it passed or failed. Without it, onDestroy sends no
     * total-duration report.
     */
    private boolean faceCheckDone = false;
    /**
     * Set only when the server reply is a strict success. reportTotalDuration turns it into biz
     * code 0, or -1 when false.
     */
    private boolean verifySuccess = false;
    /**
     * Debug output from the liveness processor, kept so a failed result can upload it.
     */
    private File debugFile;
    private String debugInfo;
    /**
     * Image saved by the processor during the current attempt. startCamera drops the reference,
     * onCheckFinished sends its path for verification, and onDestroy deletes the file.
     */
    private File captureFile;
    private String taskId;

    public void showLoading(boolean isShow) {
        // Does nothing once the activity is finishing, so a late doFinally cannot touch the popup
        // of a closing screen.
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 562, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || isFinishing()) {
            return;
        }
        if (isShow) {
            getPopupManager().showLoadingWithIcon(this, getString(StringResourceIds.driver_please_waiting), DrawableRes2.ic_loading_white_half);
        } else {
            getPopupManager().dismissLoading();
        }
    }

    /**
     * Sends one SLA record per camera attempt. The liveness result code is the biz code and the
     * duration is cast to int.
     */
    private void reportFaceRecognition(long checkDuration, int checkResult) {
        if (PatchProxy.proxy(new Object[]{new Long(checkDuration), new Integer(checkResult)}, this, changeQuickRedirect, false, 569, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, "driverTakingSlcSlaReport checkDuration: " + checkDuration + ", checkResult: " + checkResult);
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName("/custom/api/common/workforce/face_recognition");
        builder.setBizCode(checkResult);
        builder.setDuration((int) checkDuration);
        builder.putString("face_recognition_type", "1:1");
        SlaRecord build = builder.build();
        MonitorCore.getInstance().reportSlaEvent(build);
    }

    /**
     * Shows a loading popup and posts the image. Every outcome either ends in
     * handleVerificationResult or restarts the camera for another attempt.
     */
    @SuppressLint("AutoDispose")
    private void verifyFace(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 558, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showLoading(true);
        Logger2.info(TAG, "facial verification filePath: " + filePath);
        // The result is handled on the main thread. doFinally hides the loading popup on both
        // success and error, before the driver can retry.
        addDisposables(requestVerificationApi(this.checkScene, filePath).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 582, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            showLoading(false);
        }).subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 581, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.info(TAG, "facial verification result:" + result);
                    if (result.isStrictSuccess()) {
                        // Marked before handling, so the total-duration report counts this as a
                        // success even if handleVerificationResult goes on to show a failure
                        // dialog.
                        verifySuccess = true;
                        handleVerificationResult(result.data);
                    } else {
                        // For this one retcode, the scheduler's expired fm checks and its login
                        // check info are cleared before the message is shown.
                        if (result.retcode
                                == 271613915) {
                            FacialLoginVerificationScheduler.getInstance()
                                    .cleanExpiredFmChecks();
                            FacialLoginVerificationScheduler.getInstance().clearLoginCheckInfo();
                        }
                        ToastUtils.showShortToast(result.message);
                        // Every non-success reply shows the server message and opens a new camera
                        // session.
                        startCamera();
                    }
                    Logger2.info(TAG, "verify face result:" + result);
                },
                error -> {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 580, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.error(TAG, "facial verification exception: ", error);
                    if (error instanceof SocketTimeoutException) {
                        // A timeout is not a passed check: the error is shown and the driver
                        // retries with a fresh camera session. verifySuccess stays false here.
                        ApiErrorHelper.handleThrowable(error, true);
                        startCamera();
                    } else {
                        // Other errors get the same handling as a timeout: shared error handling,
                        // then a camera restart.
                        ApiErrorHelper.handleThrowable(error, true);
                        startCamera();
                    }
                }));
    }

    /**
     * Builds the multipart request from the image part and plain-text cached latitude and
     * longitude, then picks the service call by scene. For example, scene 4 with a null taskId
     * sends order_info "0" through lmRoutineVerification. Scene 1 outside variant A2 sends only
     * the file through requestLoginVerification.
     */
    private Single<Result<FacialVerificationResult>> requestVerificationApi(int scene, String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(scene), filePath}, this, changeQuickRedirect, false, 563, new Class[]{Integer.TYPE, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        Logger2.info(TAG, "getFacialVerificationApi checkScene: " + scene + ", filePath: " + filePath);
        String partName = "file";
        MultipartBody.Part buildFilePart = ImageFileUtil.buildFilePart(filePath, partName, filePath);
        Map<String, RequestBody> param = new HashMap<>();
        GeoInfo geoInfo = GeoLocator2.getCachedGeo();
        param.put("latitude", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(geoInfo.getLat())));
        param.put("longitude", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(geoInfo.getLng())));
        if (scene == 3) {
            MediaType parse = MediaType.parse("text/plain");

            // A missing or empty taskId is sent as "0", so scenes 3 and 4 always carry an
            // order_info field.
            String taskId2 = "0";
            if (!TextUtils.isEmpty(this.taskId)) {
                taskId2 = this.taskId;
            }
            param.put("order_info", RequestBody.create(parse, taskId2));
            return DriverNetworkApi.getInstance().getFacialVerificationService().fmRoutineVerification(param,
                    buildFilePart);
        } else if (scene
                == 4) {
            MediaType parse = MediaType.parse("text/plain");

            String taskId2 = "0";
            if (!TextUtils.isEmpty(this.taskId)) {
                taskId2 = this.taskId;
            }
            param.put("order_info", RequestBody.create(parse, taskId2));
            return DriverNetworkApi.getInstance().getFacialVerificationService().lmRoutineVerification(param,
                    buildFilePart);
        } else {
            if (scene == 1) {
                return AppEnvironment.isVariantA2() ? DriverNetworkApi.getInstance().getFacialVerificationService().loginVerification(param,
                        buildFilePart) : DriverNetworkApi.getInstance().getFacialVerificationService().requestLoginVerification(buildFilePart);
            }
            if (AppEnvironment.isVariantA2()) {
                return DriverNetworkApi.getInstance().getFacialVerificationService().randomVerification(param,
                        buildFilePart);
            }
            return DriverNetworkApi.getInstance().getFacialVerificationService().requestRandomVerification(buildFilePart);
        }
    }

    /**
     * Status 2 counts as a pass. Other statuses open one of two failure dialogs.
     */
    private void handleVerificationResult(@NonNull FacialVerificationResult facialVerificationResult) {
        if (PatchProxy.proxy(new Object[]{facialVerificationResult}, this, changeQuickRedirect, false, 559, new Class[]{FacialVerificationResult.class}, Void.TYPE).isSupported) {
            return;
        }
        int verificationStatus = facialVerificationResult.getVerificationStatus();
        long nextCheckTime = facialVerificationResult.getNextCheckTime();
        int remainAttempts = facialVerificationResult.getRemainAttempts();
        String failedAlgoInfo = facialVerificationResult.getFailedAlgoInfo();
        if (verificationStatus == 2) {
            int scene = this.checkScene;
            // Each scene updates its own scheduler record: scene 1 clears the login check, scene 2
            // stores the server's next check time, scene 3 updates the FM info and scene 4 updates
            // the LM info for this taskId.
            if (scene == 1) {
                FacialLoginVerificationScheduler.getInstance().clearLoginCheckInfo();
            } else if (scene
                    == 2) {
                FacialLoginVerificationScheduler.getInstance().updateRandomNextCheckTime(nextCheckTime);
            } else if (scene == 3) {
                FacialLoginVerificationScheduler.getInstance().updateFMCheckInfo();
            } else if (scene
                    == 4) {
                FacialLoginVerificationScheduler.getInstance().updateLMCheckInfo(taskId);
            }
            // Tells subscribers on the default EventBus that the check passed, then closes the
            // screen.
            EventBus.getDefault().post(new CodeFlagEvent(1, true));
            ToastUtils.showIconToast(DrawableRes2.ic_success_white, getString(StringResourceIds.driver_title_succeed_facial_verification));
            finish();
            return;
        }
        // The plain dialog is used outside variant A2, or when the status is 0. For example,
        // variant A2 with status 1 and 2 attempts left opens the attempts dialog.
        if (!AppEnvironment.isVariantA2() || verificationStatus == 0) {
            showFailDialog(verificationStatus);
        } else {
            showFailDialogWithAttempts(remainAttempts, failedAlgoInfo);
        }
    }

    /**
     * Maps a state code from the liveness processor to its message, colour and icon.
     */
    private void showGuideForState(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 567, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FaceCheckState checkState = LivenessCheckUtil.getCheckState(state);
        // Interactive states use opaque red text and show the guide container. Others use
        // opaque black.
        updateStatusView(checkState.getMessage(), checkState.isInteractive() ? Color.RED : Color.BLACK, checkState.isInteractive(), checkState.getIconRes());
    }

    /**
     * Called from the listener's onResult. Result 0 means the local liveness check passed.
     */
    private void onCheckFinished(int checkResult) {
        if (PatchProxy.proxy(new Object[]{new Integer(checkResult)}, this, changeQuickRedirect, false, 568, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Set before closing, so the 3-second restart check in onCreate sees the camera as closing
        // and does not reopen it.
        this.cameraClosing = true;
        getBinding().layoutCheckFace.cameraView.close();
        // Removes the frame listener so no more frames reach the processor after the result.
        getBinding().layoutCheckFace.cameraView.clearFrameProcessors();
        reportFaceRecognition(System.currentTimeMillis() - this.startTime5, checkResult);
        // The UI work and the next step are posted to the main thread, because the liveness
        // callback may arrive on another thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[]{new Integer(checkResult)}, this, changeQuickRedirect, false, 573, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (checkResult == 0) {
                updateStatusView(getString(StringResourceIds.driver_check_result_real), Color.BLACK, false, 0);
                File file = this.captureFile;
                // A null capture file is passed on as a null path.
                verifyFace(file == null ? null : file.getAbsolutePath());
            } else {
                ToastUtils.showShortToast(LivenessCheckUtil.getCheckResultMessage(this, checkResult));
                startCamera();
            }
            // These two lines run after either branch, so the check icon shows with the circle
            // image whether or not the result was 0.
            getBinding().layoutCheckFace.checkFace.setVisibility(View.VISIBLE);
            getBinding().layoutCheckFace.checkFace.setImageResource(DrawableRes2.ic_facial_check_circle);
        });
    }

    /**
     * Turns audio off, limits which preview sizes the camera may use, and binds the CameraView to
     * this activity's lifecycle.
     */
    private void setupCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().layoutCheckFace.cameraView.setAudio(Audio.OFF);
        getBinding().layoutCheckFace.cameraView.setPreviewStreamSize(list -> {
            PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 583, new Class[]{List.class}, List.class);
            if (patchRedirect.isSupported) {
                return (List) patchRedirect.result;
            }
            // A null or empty list is returned unchanged.
            if (StringCheckUtil.isCollectionEmpty(list)) {
                return list;
            }
            // keep only small sizes (at most 700 per side) with a ratio in (1, 4/3], largest first
            List<Size> smallSizes = new ArrayList<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Size previewSize = list.get(i);
                if (previewSize == null) {
                    continue;
                } else {
                    // Height over width, so only sizes that are taller than wide can pass the
                    // ratio > 1 test.
                    float ratio = ((float) previewSize.getHeight()) / ((float) previewSize.getWidth());
                    // ratio is a float, and the float 4/3 widened to double is exactly
                    // 1.3333333730697632, so a 640 by 480 size (c() 640, f() 480) passes. A 720 by
                    // 540 size fails the 700 bound, and a square size fails the ratio > 1 test.
                    if (previewSize.getWidth() <= 700 && previewSize.getHeight() <= 700 && ((double) ratio) <= 1.3333333730697632d && ratio > 1.0f) {
                        smallSizes.add(previewSize);
                    }
                }
            }
            // Largest area first. For example, width 480 height 640 (area 307200) comes before
            // width 360 height 480 (area 172800), and both pass because each ratio is 4/3.
            CollectionsKt.sortByDescending(smallSizes, it -> {
                PatchProxyResult patchRedirect2 = PatchProxy.proxy(new Object[]{it}, null, changeQuickRedirect, true, 584, new Class[]{Size.class}, Integer.class);
                if (patchRedirect2.isSupported) {
                    return (Integer) patchRedirect2.result;
                }
                return Integer.valueOf(it.getWidth() * it.getHeight());
            });
            return smallSizes;
        });
        getBinding().layoutCheckFace.cameraView.setLifecycleOwner(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 556, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showQuitDialog();
    }

    @Override
    @SuppressLint({"AutoDispose", "CheckResult"})
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 551, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        // A missing scene extra defaults to 1.
        this.checkScene = getIntent().getIntExtra("key_check_scene", 1);
        if (this.checkScene == 4 || this.checkScene
                == 3) {
            this.taskId = getIntent().getStringExtra("key_task_id");
        }
        getBinding().commonTitle.setOnBackClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 586, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showQuitDialog();
        });
        setupCamera();
        // One-shot check after 3 seconds that reopens the camera if it is neither open nor
        // closing.
        addDisposables(Completable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::restartCameraIfNeeded));
        // A result of 0 means granted. Otherwise request code 100 is used, and
        // onRequestPermissionsResult opens the camera.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 100);
        } else {
            startCamera();
        }
        // Starts a location fetch whose result is not used here. requestVerificationApi later
        // reads GeoLocator2's cached location.
        GeoInfoProvider.fetchGeoForFaceVerification().subscribe();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        deleteCaptureFile();
        super.onDestroy();
        // Normally onPause has already set resumeTime to 0, so this adds time only if destruction
        // came without a pause after the last resume.
        if (this.resumeTime > 0) {
            this.totalDuration += System.currentTimeMillis() - this.resumeTime;
        }
        if (this.faceCheckDone) {
            reportTotalDuration(this.totalDuration);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        this.totalDuration += System.currentTimeMillis() - this.resumeTime;
        this.resumeTime = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 552, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 100) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ToastUtils.showLongToast(StringResourceIds.driver_facial_no_camera_permission_tips);
            finish();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        this.resumeTime = System.currentTimeMillis();
        ActivityLifecycleManager.resumeEnd(this);
    }

    private void restartCameraIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restart only when the camera is closed and onCheckFinished is not the reason it closed.
        boolean needRestart = !getBinding().layoutCheckFace.cameraView.isOpened() && !this.cameraClosing;
        Logger2.info(TAG, "Camera need reStart: " + needRestart);
        if (needRestart) {
            startCamera();
        }
    }

    /**
     * Sends one SLA record for the whole screen. Biz code 0 means the server accepted a face, and
     * -1 means it did not.
     */
    private void reportTotalDuration(long totalDuration) {
        if (PatchProxy.proxy(new Object[]{new Long(totalDuration)}, this, changeQuickRedirect, false, 570, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, "reportSlcAllProcess checkDuration: " + totalDuration + ", checkResult: " + this.verifySuccess);
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName("/custom/api/common/workforce/face_recognition_all");
        builder.setBizCode(!this.verifySuccess ? -1 : 0);
        builder.setDuration((int) totalDuration);
        SlaRecord build = builder.build();
        MonitorCore.getInstance().reportSlaEvent(build);
    }

    /**
     * Resets the per-attempt state, then opens the camera with a single fresh frame listener. Call
     * it on the main thread, since it touches the window and views.
     */
    private void startCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.startTime5 = System.currentTimeMillis();
        getBinding().layoutCheckFace.checkFace.setVisibility(View.GONE);
        this.captureFile = null;

        // Full screen brightness. The attributes must be set back on the window for the change to
        // apply.
        getWindow().getAttributes().screenBrightness = 1.0f;
        getWindow().setAttributes(getWindow().getAttributes());

        // Cleared first so that retries never stack several listeners on the camera.
        getBinding().layoutCheckFace.cameraView.clearFrameProcessors();
        getBinding().layoutCheckFace.cameraView.addFrameProcessor(new LivenessFrameListener(this));
        getBinding().layoutCheckFace.cameraView.open();
        // Cleared only after open, so the restart check cannot fire while the camera is still
        // starting.
        this.cameraClosing = false;
    }

    /**
     * Opens at most one quit dialog at a time. The cancel button only closes it, and the logout
     * button calls onLogout with 1 whatever the scene.
     */
    private void showQuitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.quitDialog != null && this.quitDialog.isShowing()) {
            return;
        }
        this.quitDialog = new FluentDialog(this, DriverLayoutRes.dialog_fv_confirm_normal)
                .setTextRes(ViewIds.tv_message, StringResourceIds.driver_facial_verification_quit_confirm_dialog)
                .setClickListener(ViewIds.tv_cancel, null, true)
                .setClickListener(ViewIds.tv_logout, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 585, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FacialLoginVerificationScheduler.getInstance().onLogout(1);
                }, true);
        this.quitDialog.setCancelable(false);
        this.quitDialog.show();
    }

    /**
     * Status 1 shows a retry button that reopens the camera. Any other status shows only the left
     * button, which logs out for this scene.
     */
    private void showFailDialog(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 560, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.resultDialog != null && this.resultDialog.isShowing()) {
            return;
        }
        boolean canRetry = status == 1;
        String message = canRetry ? getString(StringResourceIds.driver_facial_verification_failed_retry) : getString(StringResourceIds.driver_facial_verification_failed);
        this.resultDialog = new FluentDialog(this, DriverLayoutRes.dialog_verification_result)
                .setViewVisibility(ViewIds.tv_right_btn, canRetry ? View.VISIBLE : View.GONE)
                .setText(ViewIds.tv_message, message)
                .setClickListener(ViewIds.tv_left_btn, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 579, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FacialLoginVerificationScheduler.getInstance().onLogout(checkScene);
                }, true)
                .setClickListener(ViewIds.tv_right_btn, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 578, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    startCamera();
                }, true);
        this.resultDialog.setCancelable(false);
        this.resultDialog.show();
    }

    /**
     * With attempts left, the message highlights the count and offers logout or retry. With none
     * left, only one button remains, and it logs out for this scene.
     */
    private void showFailDialogWithAttempts(int remainAttempts, String failedAlgoInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(remainAttempts), failedAlgoInfo}, this, changeQuickRedirect, false, 561, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.resultDialog != null && this.resultDialog.isShowing()) {
            return;
        }
        this.resultDialog = new FluentDialog(this, DriverLayoutRes.dialog_verification_result)
                .setTextColorById(ViewIds.tv_title, DriverColorRes.facial_verification_failed_dialog_title)
                .setTextRes(ViewIds.tv_title, StringResourceIds.driver_title_failed_facial_verification)
                .setTextColorById(ViewIds.tv_message, DriverColorRes.facial_verification_failed_dialog_content);
        if (remainAttempts > 0) {
            if (TextUtils.isEmpty(failedAlgoInfo)) {
                // An empty server text is replaced by the first half of the local sentence. For
                // example, 2 attempts gives that text, a space, then the second string formatted
                // with 2.
                failedAlgoInfo = getString(StringResourceIds.driver_facial_verification_failed_remain_attempts_first);
            }
            String message = failedAlgoInfo + " " + getString(StringResourceIds.driver_facial_verification_failed_remain_attempts_second, remainAttempts);
            SpannableString spannableString = new SpannableString(message);
            // highlight the remaining attempts count
            int indexOf = message.indexOf(String.valueOf(remainAttempts));
            // The second string resource must contain the count, or indexOf returns -1 and setSpan
            // throws. Only the first occurrence of the digits is coloured, and the prefix text is
            // searched too.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, DriverColorRes.facial_verification_failed_remain_attempts)), indexOf, indexOf + String.valueOf(remainAttempts).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.resultDialog.setText(ViewIds.tv_message, spannableString)
                    .setClickListener(ViewIds.tv_left_btn, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 577, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FacialLoginVerificationScheduler.getInstance().onLogout(checkScene);
                    }, true)
                    .setClickListener(ViewIds.tv_right_btn, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 576, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        startCamera();
                    }, true);
        } else {
            // Scene 2 gets its own message and an OK label, and every other scene gets a log-out
            // label. The handler is the same onLogout(checkScene) either way.
            boolean isRandomCheck = this.checkScene == 2;
            String message = isRandomCheck ? getString(StringResourceIds.driver_facial_random_verification_failed) : getString(StringResourceIds.driver_facial_verification_failed);
            if (!TextUtils.isEmpty(failedAlgoInfo)) {
                message = failedAlgoInfo + " " + message;
            }
            String buttonText = getString(isRandomCheck ? StringResourceIds.ok : StringResourceIds.log_out);

            this.resultDialog.setText(ViewIds.tv_message, message)
                    .setViewVisibility(ViewIds.tv_left_btn, View.GONE)
                    .setText(ViewIds.tv_right_btn, buttonText)
                    .setClickListener(ViewIds.tv_right_btn, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 575, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FacialLoginVerificationScheduler.getInstance().onLogout(checkScene);
                    }, true);
        }
        this.resultDialog.setCancelable(false);
        this.resultDialog.show();
    }

    /**
     * Logs whether the delete worked. The closing success line is logged whether or not a file
     * existed.
     */
    private void deleteCaptureFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.captureFile != null && this.captureFile.exists()) {
                Logger2.info(TAG, "delete result: " + this.captureFile.delete());
            }
            Logger2.info(TAG, "delete file success");
        } catch (Exception e) {
            Logger2.error(TAG, "delete error: ", e);
        }
    }

    /**
     * May be called from the liveness callback thread, so the view updates are posted to the main
     * thread. An iconRes of 0 or less hides the check icon.
     */
    private void updateStatusView(String message, @ColorInt int textColor, boolean isShow, @DrawableRes int iconRes) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(textColor), isShow ? (byte) 1 : (byte) 0, new Integer(iconRes)}, this, changeQuickRedirect, false, 566, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[]{message, new Integer(textColor), isShow ? (byte) 1 : (byte) 0, new Integer(iconRes)}, this, changeQuickRedirect, false, 574, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            getBinding().layoutCheckFace.indicatorText.setText(message);
            getBinding().layoutCheckFace.indicatorText.setTextColor(textColor);
            getBinding().layoutCheckFace.ivErrorTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (iconRes <= 0) {
                getBinding().layoutCheckFace.checkFace.setVisibility(View.GONE);
                return;
            }
            getBinding().layoutCheckFace.checkFace.setVisibility(View.VISIBLE);
            getBinding().layoutCheckFace.checkFace.setImageResource(iconRes);
        });
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Inner class, so its callbacks write the activity's capture and debug fields and call its
     * methods. startCamera creates one per camera session.
     */
    public class LivenessFrameListener implements FrameProcessor {
        public LivenessFrameListener(Context context) {
            // The processor gets the config string "{}". If building it throws, the processor
            // stays null, a toast asks the user to leave the page, and this listener drops every
            // frame.
            FrameBank frameBank = new FrameBank(null);

            try {
                this.livenessProcessor = new LivenessCheckProcessor("{}", frameBank, context);
            } catch (Exception e) {
                ToastUtils.showShortToast("Init failed, please exit this page and try it again.");
                Logger2.warn(FacialVerificationActivity.TAG,  "init livenessCheckProcessor failed: ", e);
            }
            setupCheckListener();
        }

        private LivenessCheckProcessor livenessProcessor;

        @Override
        public void process(@NonNull Frame frame) {
            // Frames are passed on only while the camera is open, which stops work during the
            // close in onCheckFinished.
            if (this.livenessProcessor != null && getBinding().layoutCheckFace.cameraView.isOpened()) {
                this.livenessProcessor.receiveFrames((byte[]) frame.getData(), frame.getSize().getWidth(), frame.getSize().getHeight(), frame.getRotationToUser(), frame.getTime());
            }
        }

        private void setupCheckListener() {
            LivenessCheckProcessor livenessProcessor = this.livenessProcessor;
            // With no processor, no listener is set, so this session never produces a result.
            if (livenessProcessor != null) {
                livenessProcessor.setCheckListener(new LivenessCheckListener() {
                    @Override
                    public void onGeneratedUUID(@NonNull String message) {
                        Logger2.info(FacialVerificationActivity.TAG, "onGeneratedUUID:" + message);
                    }

                    @Override
                    public void onNativeLog(@NonNull String message) {
                        Logger2.debug(FacialVerificationActivity.TAG, "onNativeLog:" + message);
                    }

                    @Override
                    public void onSaveCaptureImage(@NonNull File file, int state) {
                        // The latest saved image replaces any earlier one from the same session.
                        FacialVerificationActivity.this.captureFile = file;
                    }

                    @Override
                    public void onStateChanged(int state) {
                        showGuideForState(state);
                    }

                    @Override
                    public void onSaveDebugFile(@NonNull File file, @NonNull String debugInfo) {
                        Logger2.info(FacialVerificationActivity.TAG, "onSaveDebugFile:" + debugInfo);
                        FacialVerificationActivity.this.debugFile = file;
                        FacialVerificationActivity.this.debugInfo = debugInfo;
                    }

                    @Override
                    public void onResult(int resultCode, @NonNull String message) {
                        Logger2.info(FacialVerificationActivity.TAG, "onResult: " + resultCode);
                        // Only failed results upload the saved debug file and info, tagged with
                        // the scene.
                        if (resultCode != 0) {
                            DataTrackerUtil.INSTANCE.uploadLog(FacialVerificationActivity.this.debugFile, FacialVerificationActivity.this.debugInfo, resultCode, DataTracker.LcModelType.SLC, checkScene);
                        }
                        LivenessCheckUtil.logCheckFaceResult(resultCode);
                        onCheckFinished(resultCode);
                        // Set after onCheckFinished, so the total-duration report covers a pass or
                        // a fail alike.
                        FacialVerificationActivity.this.faceCheckDone = true;
                    }
                });
            }
        }
    }
}
