/*
 * Records a video as a series of segments and hands the merged result to a preview screen. Callers
 * launch it with a MediaObject, which may already hold segments, and that object tracks each
 * segment, the running total and the output paths. Camera setup waits until permissions are
 * granted in onStart. The record button and the confirm icon move recordState between idle,
 * recording and paused. Pausing stops the camera. Confirming merges the segments off the main
 * thread, opens VideoPlayerActivity, and passes its compress result back to the caller.
 */
package com.dalveren.spx.base.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.media.camera.CameraConfig;
import com.dalveren.sc.media.camera.CameraView;
import com.dalveren.sc.media.camera.callback.ActionCallback;
import com.dalveren.sc.media.camera.callback.PathCallback;
import com.dalveren.sc.media.camera.ErrorReporter;
import com.dalveren.sc.media.camera.CameraViewUtils;
import com.dalveren.spx.base.bean.video.MediaObject;
import com.dalveren.spx.base.bean.video.VideoCompressBean;
import com.dalveren.spx.base.constant.Timeouts;
import com.dalveren.spx.base.databinding.ActivityRecordVideoBinding;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.helper.PermissionRequestHelper;
import com.dalveren.spx.base.helper.PermissionCallback;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.RecordVideoUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.RecordVideoButton;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class RecordVideoActivity extends BaseViewBindingActivity<ActivityRecordVideoBinding> {

  private static final String TAG = "RecordVideoActivity";
  public static final String EXTRA_MEDIA_PART_OBJECT = "key_video_media";
  public static final int REQUEST_CODE = 3;
  public static final int REQUEST_VIEW_CODE = 100;
  /**
   * Recording states: idle (nothing running, or a merge has finished), recording (camera writing a
   * segment), paused (segment stopped, segments kept).
   */
  private static final int RECORD_STATE_IDLE = 0;
  private static final int RECORD_STATE_RECORDING = 1;
  private static final int RECORD_STATE_PAUSE = 2;
  /**
   * Passed only into string resources as display values; it is not compared with any duration
   * here.
   */
  private static final int MAX_TIME = 4;
  /**
   * Also used as seconds in the confirm check: SECONDS.toMillis(5) = 5000 ms is the shortest total
   * that may be confirmed.
   */
  private static final int MIN_TIME = 5;

  /**
   * Time left before the session total reaches LONG_TIMEOUT_MS; recomputed in startRecording and
   * passed to the camera as its recording limit.
   */
  public long remainingDuration = Timeouts.LONG_TIMEOUT_MS;
  public String trackingNumber;
  public MediaObject mediaObject = new MediaObject();
  public int recordState = RECORD_STATE_IDLE;

  /**
   * Pending task that hides the error tip; kept so a new hint can cancel the old hide.
   */
  public Disposable hintHideTask;
  /**
   * Total duration at the last disk-space check; checkRecordDuration uses it to space checks
   * apart.
   */
  public long lastCheckedDuration;
  public String firstFramePath;

  public static Intent createRecordIntent(Context context, MediaObject mediaObject) {
    Intent intent = new Intent(context, RecordVideoActivity.class);
    intent.putExtra(EXTRA_MEDIA_PART_OBJECT, (Parcelable) mediaObject);
    return intent;
  }

  public static void startRecordForResult(@NonNull Activity activity, MediaObject mediaPart,
      int code) {
    activity.startActivityForResult(createRecordIntent(activity, mediaPart), code);
  }

  public static void startRecordWithTrackingNumber(@NonNull Activity activity,
      String trackingNumber, int code) {
    MediaObject mediaObject = new MediaObject();
    mediaObject.setTrackingNumber(trackingNumber);
    activity.startActivityForResult(createRecordIntent(activity, mediaObject), code);
  }

  /**
   * Either path may be empty, in which case no part is built for it. The first flag passed to
   * buildMediaPart is true for the original and false for the compressed file. firstFramePath
   * travels as a separate extra that initParams reads.
   */
  public static void startRecordWithFiles(@NonNull Activity activity,
      @Nullable String originalVideoPath, long originalDuration,
      @Nullable String compressedVideoPath, long compressedDuration,
      @NonNull String trackingNumber, int code, String firstFramePath) {
    MediaObject mediaObject = new MediaObject();
    mediaObject.setTrackingNumber(trackingNumber);
    if (!TextUtils.isEmpty(originalVideoPath)) {
      mediaObject.buildMediaPart(originalVideoPath, originalDuration, true);
      mediaObject.setDownloadFilePath(originalVideoPath);
    }
    if (!TextUtils.isEmpty(compressedVideoPath)) {
      mediaObject.buildMediaPart(compressedVideoPath, compressedDuration, false);
      mediaObject.setMergeFilePath(compressedVideoPath);
    }
    Intent intent = createRecordIntent(activity, mediaObject);
    intent.putExtra("FIRST_FRAME_KEY", firstFramePath);
    activity.startActivityForResult(intent, code);
  }

  public final void showMinTimeHint() {
    String msg = getString(StringResourceIds.hint_video_min_time, MIN_TIME);
    ToastUtils.showIconToast(DrawableRes2.ic_loading_notice, msg);
  }

  /**
   * currentDuration is the elapsed time of the running segment, or 0 to show just the stored
   * total. Example: input 1900 with a stored total of 3000 gives 1300, so 4300 ms, 4 s, and "0 min
   * 4 s" is shown. The return value is this total in seconds.
   */
  public final long updateRecordTime(long currentDuration) {
    // Subtract a fixed 600 ms offset from the reported duration
    currentDuration = Math.max(0, currentDuration - 600);

    long lastTotalDuration = mediaObject.getLastTotalDuration();
    Logger2.info(TAG,
        "showRecordTime recordDurationMs=" + currentDuration + ", getLastTotalDuration="
            + lastTotalDuration + ", total=" + (lastTotalDuration + currentDuration));

    long tempSecond = TimeUnit.MILLISECONDS.toSeconds(
        mediaObject.getLastTotalDuration() + currentDuration + 0);
    int currentDurentMins = (int) TimeUnit.SECONDS.toMinutes(tempSecond);
    int currentDurentSecond = (int) (tempSecond % 60);

    mediaObject.setCurrentMediaDuration(currentDuration);
    // A zero total, as on a fresh session, shows the start prompt instead of 0:00.
    if (tempSecond > 0) {
      getBinding().recordText
          .setText((getString(StringResourceIds.video_record_time_format, currentDurentMins,
                  currentDurentSecond, MAX_TIME, 0)));
    } else {
      getBinding().recordText.setText(StringResourceIds.click_start);
    }
    // Refreshed after setCurrentMediaDuration so the button redraws from the updated MediaObject.
    getBinding().recordButton.refresh();
    return tempSecond;
  }

  public final void showHintTemporarily() {
    // Cancels any earlier hide task so it cannot hide this newer hint early; each call restarts
    // the 5-second window.
    DisposableUtils.dispose(hintHideTask);
    getBinding().errorTipText.setVisibility(View.VISIBLE);
    hintHideTask = AndroidSchedulers.mainThread()
        .scheduleDirect(() -> getBinding().errorTipText.setVisibility(View.GONE), 5, TimeUnit.SECONDS);
  }

  /**
   * Disables confirm, record and reshoot while the camera stops or segments merge, so a second tap
   * cannot start an overlapping operation.
   */
  @Override
  public void setLoadingVisible(boolean value) {
    super.setLoadingVisible(value);
    getBinding().confirmIcon.setEnabled(!value);
    getBinding().recordButton.setEnabled(!value);
    getBinding().reshootContainer.setEnabled(!value);
    Logger2.info(TAG, "showLoading " + value);
  }

  /**
   * Runs on every onStart, so the camera is set up again each time the activity returns to the
   * foreground with permissions granted. Any denial closes the screen.
   */
  public void checkPermissions() {
    PermissionRequestHelper.requestPermissions(this, new PermissionCallback() {
      @Override
      public void onDenied(List<String> list) {
        finish();
      }

      @Override
      public void onDeniedDialogCanceled(Context context, List<String> list) {
        Logger2.info(TAG, "permission onPermissionDeniedAndReject");
        finish();
      }

      @Override
      public void onGranted(List<String> list) {
        initCamera();
        Logger2.info(TAG, "all permission onGranted");
      }
    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO);
  }

  /**
   * Checks free space only after the total has grown by at least SHORT_TIMEOUT_MS since the last
   * check, or when forced. Returns false only when a check ran and space was short; an active
   * recording is then paused.
   */
  public final boolean checkRecordDuration(boolean forceCheck) {
    long currentDuration = mediaObject.getTotalDuration();
    if (currentDuration - lastCheckedDuration >= Timeouts.SHORT_TIMEOUT_MS || forceCheck) {
      // Recorded before the space test, so a failed check still waits a full interval before the
      // next unforced one.
      lastCheckedDuration = currentDuration;
      if (!RecordVideoUtil.hasEnoughSpace()) {
        if (recordState == RECORD_STATE_RECORDING) {
          pauseRecording(false, false);
        }
        showHintTemporarily();
        return false;
      }
    }
    return true;
  }

  /**
   * Segment files are named by the current segment count plus a timestamp, e.g. "2_<millis>.mp4"
   * for the third segment; merged output uses a fixed prefix.
   */
  public final File createVideoFile(boolean isMergedFile) {
    File file;
    if (isMergedFile) {
      file = new File(mediaObject.getVideoFileDir(), "merge_video_" + System.currentTimeMillis() + ".mp4");
    } else {
      file = new File(mediaObject.getVideoFileDir(),
          mediaObject.getMediaList().size() + "_" + System.currentTimeMillis() + ".mp4");
    }
    // Makes sure the per-tracking-number directory exists, then removes anything already at the
    // target path so the camera or merge writes to an empty location.
    file.getParentFile().mkdirs();
    ImageFileUtil.deleteRecursively(file);
    return file;
  }

  /**
   * Shared by click and long-press end. If the total limit is reached it only shows a hint. A
   * recording segment is paused, unless it is under 1000 ms, in which case no pause is issued.
   * Otherwise a forced space check must pass before a new segment starts.
   */
  public final void handleRecordButton() {
    if (mediaObject.isRecordMaxTime()) {
      showMaxTimeHint();
      getBinding().recordButton.reset();
    } else if (isRecording()) {
      Logger2.info(TAG,
          "handleRecordButton: pause. CurrentDuration:" + mediaObject.getCurrentDuration());
      if (mediaObject.getCurrentDuration() < 1000) {
        ToastUtils.showShortToast(StringResourceIds.hint_video_record_time_short);
        getBinding().recordButton.reset();
      } else {
        pauseRecording(false, false);
      }
    } else {
      Logger2.info(TAG, "handleRecordButton: internal start ");
      if (checkRecordDuration(true)) {
        startRecording();
      } else {
        getBinding().recordButton.reset();
      }
    }
  }

  /**
   * Called only from the permission grant callback. It wires torch, progress and error callbacks,
   * then binds the camera to this activity's lifecycle.
   */
  public final void initCamera() {
    checkRecordDuration(true);
    getBinding().cameraView.setCameraStateCallback(new CameraView.CameraStateCallback() {
      @Override
      public void onTorchChanged(boolean enable) {
        if (!enable) {
          getBinding().flashIcon.setImageResource(DrawableRes2.ic_flash_enable);
        }
        // The flash icon shows only while the torch is available. When it becomes unavailable the
        // icon is first reset to the enabled image, so it reappears in a consistent state.
        getBinding().flashIcon.setVisibility(enable ? View.VISIBLE : View.GONE);
      }

      @Override
      public void onPreviewFailed(Throwable throwable) {
        Logger2.error(TAG, "onCloseCameraError.", throwable);
        showErrorToast(throwable);
      }

      @Override
      public void onCameraFailed(Throwable throwable) {
        Logger2.error(TAG, "onOpenCameraError.", throwable);
        showErrorToast(throwable);
      }

      @Override
      public void onPreviewStarted() {

      }

      @Override
      public void onCameraClosed() {

      }

      @Override
      public void onRecordingChanged(boolean start) {

      }
    });
    getBinding().cameraView.setVideoRecordDurationCallback(new CameraView.RecordDurationCallback() {
      @Override
      public void onProgress(long currentDurentTime) {
        // Each progress tick refreshes the timer and runs the throttled space check, which may
        // pause recording mid-segment.
        updateRecordTime(currentDurentTime);
        checkRecordDuration(false);
      }

      // Fires when the camera reaches the limit set in startRecording, i.e. the session total has
      // hit LONG_TIMEOUT_MS.
      @Override
      public void onFinish() {
        showMaxTimeHint();
        // Shows the time that was left for this segment, so the display reads the full limit. Note
        // that updateRecordTime still subtracts its 600 ms offset.
        updateRecordTime(Timeouts.LONG_TIMEOUT_MS - mediaObject.getLastTotalDuration());
        // The true flag marks the whole session as finished, so the button moves to its stopped
        // state instead of idle.
        pauseRecording(false, true);
      }

      @Override
      public void onTick2(long currentDurentTime) {
        CameraViewUtils.notifyFrameTimestamp(this, currentDurentTime);
      }
    });

    CameraConfig.Builder cameraConfigBuilder = new CameraConfig.Builder();
    cameraConfigBuilder.setVideoQuality(2);
    cameraConfigBuilder.setPreviewFullScreen(true);
    // The device list from ConfigManager decides whether the camera uses its fixed media recorder.
    cameraConfigBuilder.setUseFixedMediaRecorder(
        ConfigManager.getInstance().isCurrentDeviceInVideoRecordFixList());

    getBinding().cameraView.bindLifecycle(RecordVideoActivity.this, cameraConfigBuilder.build(),
        new ErrorReporter.ErrorListener() {
          // Camera errors go to the log, to Crashlytics as non-fatal, and to the SLA monitor with
          // biz code 1. Merge success uses 0 and merge failure uses 2.
          @Override
          public void onError(Throwable throwable) {
            Logger2.error(TAG, "onReportException.", throwable);
            CrashlyticsReporter.INSTANCE.recordNonFatal(throwable, "RecordVideo");
            SlaRecord.SlaRecordBuilder slaRecordBuilder = SlaRecord.builder();
            slaRecordBuilder.setName("/custom/api/driver/video_record");
            slaRecordBuilder.setBizCode(1);
            slaRecordBuilder.setMsg(throwable + "");
            MonitorCore.getInstance().reportSlaEvent(slaRecordBuilder.build());
          }
        });
  }

  /**
   * Replaces the default MediaObject with the caller's. It requires the extra set by
   * createRecordIntent; without it mediaObject becomes null and the tracking-number read throws.
   */
  public final void initParams() {
    mediaObject = getIntent().getParcelableExtra(EXTRA_MEDIA_PART_OBJECT);
    firstFramePath = getIntent().getStringExtra("FIRST_FRAME_KEY");
    trackingNumber = mediaObject.getTrackingNumber();

    // Segments and merged output are written under a compress directory derived from the tracking
    // number.
    mediaObject.setVideoFileDir(RecordVideoUtil.getCompressDir(trackingNumber));
    Logger2.info(TAG, "initParams. mTrackingNumber:" + trackingNumber + ", mFirstFramePath:"
        + firstFramePath);
  }

  /**
   * Must run after initParams, because the record button is bound to the MediaObject read there.
   */
  public final void initViews() {
    getBinding().recordButton.setMaxVideoTime(Timeouts.LONG_TIMEOUT_MS);
    getBinding().recordButton.setMediaPart(mediaObject);
    getBinding().recordButton
        .setVideoButtonListener(new RecordVideoButton.VideoButtonListener() {
          @Override
          public void onLongPressEnd() {
            handleRecordButton();
          }

          @Override
          public void onClick() {
            handleRecordButton();
          }
        });

    getBinding().confirmIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The minimum total is checked first. Then a paused session is merged, an idle one
        // (already merged, or launched with prepared parts) goes straight to preview, and an
        // active recording is stopped with the merge flag so the merge follows.
        if (mediaObject.getTotalDuration() < TimeUnit.SECONDS.toMillis(MIN_TIME)) {
          showMinTimeHint();
        } else if (recordState == RECORD_STATE_PAUSE) {
          mergeAndPreview();
        } else if (recordState == RECORD_STATE_IDLE) {
          VideoPlayerActivity.startForResult(RecordVideoActivity.this, mediaObject, REQUEST_CODE,
              REQUEST_VIEW_CODE, firstFramePath);
        } else {
          pauseRecording(true, false);
        }
      }
    });

    getBinding().reshootContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog message includes the current segment count; confirming removes only the last
        // segment.
        showConfirmDialog(
            getString(StringResourceIds.hint_delete_video, mediaObject.getMediaList().size()),
            new Runnable() {
              @Override
              public void run() {
                deleteLastRecord();
              }
            });
      }
    });

    getBinding().flashIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The camera alternates between flash modes 1 and 4, and the icon image is swapped to
        // match.
        if (getBinding().cameraView.getFlashMode() == 1) {
          getBinding().cameraView.setFlashMode(4);
          getBinding().flashIcon.setImageResource(DrawableRes2.ic_flash_disable);
        } else {
          getBinding().cameraView.setFlashMode(1);
          getBinding().flashIcon.setImageResource(DrawableRes2.ic_flash_enable);
        }
      }
    });

    getBinding().backIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    // With prepared segments this displays their stored total; on a fresh session it shows the
    // start prompt.
    updateRecordTime(0L);
  }

  /**
   * Only the time left is given to the camera. Example: a limit L with 3000 ms already stored caps
   * this segment at L - 3000, after which onFinish fires.
   */
  public final void startRecording() {
    File videoFile = createVideoFile(false);
    remainingDuration = Timeouts.LONG_TIMEOUT_MS - mediaObject.getTotalDuration();
    getBinding().cameraView.setMaxRecordDurationMs((int) remainingDuration);
    getBinding().cameraView.startRecordVideo(videoFile, new ActionCallback() {
      @Override
      public void onComplete() {
        getBinding().reshootContainer.setVisibility(View.GONE);
        getBinding().confirmContainer.setVisibility(View.VISIBLE);
        mediaObject
            .startRecord(videoFile.getAbsolutePath(), RecordVideoActivity.this.trackingNumber);
        recordState = RECORD_STATE_RECORDING;
        getBinding().recordButton.startRecording();
        Logger2.info(TAG, "onVideoRecordStart: ");
      }


      @Override
      public void onError(Throwable throwable) {
        Logger2.error(TAG, "Failed to record video.", throwable);
        getBinding().recordButton.reset();
        showErrorToast(throwable);
      }
    });
  }

  public final boolean isRecording() {
    return recordState == RECORD_STATE_RECORDING;
  }

  /**
   * Only results from the preview request are handled: its compress bean is returned to the caller
   * with RESULT_OK and this screen closes. Other results are ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_VIEW_CODE && resultCode == Activity.RESULT_OK) {
      VideoCompressBean bean = (VideoCompressBean) data.getSerializableExtra("key_compress_bean");
      Intent intent = new Intent();
      intent.putExtra("key_compress_bean", bean);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    // Leaves at once when there is nothing to discard or the last segment cannot be deleted.
    // Otherwise the user must confirm before the recorded files are cleared.
    if (mediaObject.getMediaList().isEmpty() || mediaObject.isLastMediaPartDisableDelete()) {
      super.onBackPressed();
    } else {
      showConfirmDialog(getString(StringResourceIds.hint_video_give_up), new Runnable() {
        @Override
        public void run() {
          Logger2.info(TAG, "onBackPressed clearMediaFile");
          mediaObject.clearMediaFile(false);
          finish();
        }
      });
    }
  }

  /**
   * initParams must run before initViews; camera setup waits for onStart and the permission grant.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    setFullScreen();
    initParams();
    initViews();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onStart() {
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    checkPermissions();
    ActivityLifecycleManager.startEnd(this);
  }

  /**
   * Stops an active segment when the activity leaves the foreground, so the segment is closed and
   * counted before the camera is released.
   */
  @Override
  public void onStop() {
    super.onStop();
    if (recordState == RECORD_STATE_RECORDING) {
      Logger2.info(TAG, "on onStop record video");
      pauseRecording(false, false);
    }
  }


  /**
   * The merged file path is stored on the MediaObject before the merge is started.
   */
  public final void mergeAndPreview() {
    File mergedOutputFile = createVideoFile(true);

    mediaObject.setMergeFilePath(mergedOutputFile.getAbsolutePath());

    setLoadingVisible(true);
    // defer delays mergeVideo until subscription, so it runs on the IO scheduler. Single.just
    // alone would run it on the calling (main) thread during assembly. doFinally clears the
    // loading state on both success and error.
    Single.defer((Callable<SingleSource<String>>) () -> Single.just(mediaObject.mergeVideo()))
        .compose(IoMainSchedulers.ioToMainTransformer())
        .doFinally(() -> setLoadingVisible(false))
        .as(autoDispose())
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String path) throws Exception {
            // Set to IDLE so a later confirm tap opens the preview again without merging a second
            // time. The returned path is not used.
            recordState = RECORD_STATE_IDLE;
            VideoPlayerActivity.startForResult(RecordVideoActivity.this, mediaObject, REQUEST_CODE,
                REQUEST_VIEW_CODE, firstFramePath);

            SlaRecord.SlaRecordBuilder slaRecordBuilder = SlaRecord.builder();
            slaRecordBuilder.setName("/custom/api/driver/video_record");
            slaRecordBuilder.setBizCode(0);
            MonitorCore.getInstance().reportSlaEvent(slaRecordBuilder.build());
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            Logger2.error(TAG, "Failed to mergeVideo.", throwable);
            showErrorToast(throwable);

            SlaRecord.SlaRecordBuilder slaRecordBuilder = SlaRecord.builder();
            slaRecordBuilder.setName("/custom/api/driver/video_record");
            slaRecordBuilder.setBizCode(2);
            slaRecordBuilder.setMsg(throwable + "");
            MonitorCore.getInstance().reportSlaEvent(slaRecordBuilder.build());
          }
        });
  }

  /**
   * isEnterMergeFiles chains a merge and preview after the stop. isSendTotalFinishSignal marks the
   * session as complete when the time limit is reached. Both successful paths leave the state as
   * PAUSE.
   */
  public final void pauseRecording(boolean isEnterMergeFiles, boolean isSendTotalFinishSignal) {
    Logger2.info(TAG, "pauseRecordVideo start");
    setLoadingVisible(true);
    getBinding().cameraView.stopRecordVideo(new PathCallback() {
      @Override
      public void onSuccess(String path) {
        Logger2.info(TAG,
            "pauseRecordVideo onVideoRecordStop. outputFilePath:" + path);
        setLoadingVisible(false);
        updateDeleteButtonVisibility();
        // stopRecord folds the finished segment into the MediaObject's totals. The following
        // updateRecordTime(0) then shows the new stored total.
        mediaObject.stopRecord(RecordVideoActivity.this);
        updateRecordTime(0);
        if (isSendTotalFinishSignal) {
          mediaObject.setTotalRecordEnd(true);
          getBinding().recordButton.stopRecording();
          recordState = RECORD_STATE_PAUSE;
        } else {
          getBinding().recordButton.showIdle();
          recordState = RECORD_STATE_PAUSE;
        }
        if (isEnterMergeFiles) {
          mergeAndPreview();
        }
      }

      // On failure recordState is left unchanged, so a recording that could not stop still counts
      // as recording.
      @Override
      public void onError(Throwable throwable) {
        setLoadingVisible(false);
        Logger2.error(TAG, "pauseRecordVideo onError.", throwable);
        getBinding().recordButton.reset();
        showErrorToast(throwable);
      }
    });
  }

  /**
   * The state becomes PAUSE even if the list is now empty, so a confirm tap with enough remaining
   * time would still take the merge path.
   */
  public final void deleteLastRecord() {
    mediaObject.removeLastMedia();
    getBinding().recordButton.reset();
    updateRecordTime(0L);
    recordState = RECORD_STATE_PAUSE;
    updateDeleteButtonVisibility();
    updateMediaListVisibility();
  }

  public final void updateMediaListVisibility() {
    getBinding().confirmContainer.setVisibility(
        mediaObject.getMediaList().isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * Reshoot is hidden when there are no segments or when the last segment is marked as not
   * deletable, matching the back-press rule.
   */
  public final void updateDeleteButtonVisibility() {
    getBinding().reshootContainer.setVisibility(
        mediaObject.getMediaList().isEmpty() || mediaObject.isLastMediaPartDisableDelete()
            ? View.GONE : View.VISIBLE);
  }

  /**
   * The confirm button runs the action if one is given; cancel does nothing beyond the dialog's
   * own handling.
   */
  public final void showConfirmDialog(String msg, Runnable runnable) {
    new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
        .setViewText(ViewIds.tv_message, msg)
        .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
        .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
        .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
        .setViewVisibility(ViewIds.tv_title, View.GONE)
        .bindClickConfigurable(ViewIds.tv_confirm, new View.OnClickListener() {
          public void onClick(View view) {
            if (null != runnable) {
              runnable.run();
            }
          }
        }, true)
        .bindClickConfigurable(ViewIds.tv_cancel, new View.OnClickListener() {
          public void onClick(View view) {
          }
        }, true).show();
  }

  public final void showErrorToast(Throwable throwable) {
    ToastUtils.showShortToast(throwable.getMessage());
  }

  public final void showMaxTimeHint() {
    String msg = getString(StringResourceIds.hint_video_max_time, MAX_TIME);
    ToastUtils.showIconToast(DrawableRes2.ic_notice, msg);
  }

  /**
   * Like the other lifecycle overrides, this brackets the super call with begin and end markers
   * for ActivityLifecycleManager.
   */
  @Override
  public void onRestart() {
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
}
