/*
 * Plays a downloaded video and a recorded ("merge") video back to back in an ExoPlayer, then
 * offers a confirm button whose action depends on the play mode. The static starters build a
 * MediaObject and pack it, the mode and an optional first-frame path into the launching Intent.
 * onCreate reads them back, and initPlayer builds the playlist and wires the button and the custom
 * time bar. In preview mode, compressAndFinish works out durations, builds a VideoCompressBean,
 * extracts the first frame and copies the merge file off the main thread, then returns the bean as
 * RESULT_OK. onActivityResult forwards a bean coming back from the edit screen under the same
 * extra key.
 */
package com.dalveren.spx.base.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.video.MediaObject;
import com.dalveren.spx.base.bean.video.VideoCompressBean;
import com.dalveren.spx.base.constant.Timeouts;
import com.dalveren.spx.base.databinding.ActivityPlayVideoBinding;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.manager.RecordVideoCompressManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.FileUtils;
import com.dalveren.spx.base.utils.ThrottledClickListener;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.PhotoUtils;
import com.dalveren.spx.base.utils.RecordVideoUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.RecordVideoTimeBar;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pause and resume hand playback state across onPause and onResume through wasPlayingBeforePause,
 * and onDestroy releases the player and nulls the field so late listener callbacks can see it is
 * gone.
 */
public class VideoPlayerActivity extends BaseViewBindingActivity<ActivityPlayVideoBinding> {

    /**
     * Every method starts by passing its arguments to PatchProxy.proxy with this field; when the
     * returned result reports isSupported, the method returns that result, or simply returns, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "VideoPlayerActivity";

    /**
     * Intent extra keys shared by createIntent and onCreate; the first-frame path travels under
     * the separate literal "FIRST_FRAME_KEY", which must stay identical in both places.
     */
    public static final String KEY_VIDEO_MEDIA = "key_video_media";
    public static final String KEY_VIDEO_MODE = "key_video_mode";

    /**
     * Play modes read by handleConfirm and initPlayer: ONLY hides the button and just closes, EDIT
     * reopens the recorder, PREVIEW compresses and returns. Any other value leaves the button as
     * the layout defines it and makes confirm do nothing.
     */
    public static final int PLAY_MODE_ONLY = 1;
    public static final int PLAY_MODE_EDIT = 2;
    public static final int PLAY_MODE_PREVIEW = 3;

    /**
     * Only results arriving with this request code are forwarded by onActivityResult; results
     * under other codes are ignored.
     */
    private static final int REQUEST_CODE_EDIT = 101;

    /**
     * Read from the launching Intent in onCreate; when it is null the activity finishes before the
     * player is ever built.
     */
    public MediaObject mediaObject;
    public ExoPlayer exoPlayer;
    public int playMode;

    /**
     * 用于保存录制视频的时长，下载视频的时长
     */
    public long mergeVideoDuration;
    /**
     * Overwritten in compressAndFinish with the duration probed from the file; a value of zero or
     * less there means the probe failed.
     */
    public long downloadVideoDuration;

    /**
     * Captured in onPause and consumed and reset to false in onResume, so playback restarts only
     * when it was running at the moment of pausing.
     */
    public boolean wasPlayingBeforePause = false;

    /**
     * Image path passed in by the caller; compressAndFinish deletes that file once the first-frame
     * step succeeds.
     */
    public String firstFramePath;

    /**
     * Turns milliseconds into "mm:ss" with a leading minus for negatives. Examples: 125500 becomes
     * 125 s, giving "02:05"; -65000 gives "-01:05". Minutes are not wrapped into hours, so 3725000
     * gives "62:05".
     */
    public static String formatDuration(long duration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {duration}, null, changeQuickRedirect, true, 12899,
                new Class[] {long.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // C.TIME_UNSET
            if (duration == -9223372036854775807L) {
                duration = 0;
            }
            String sign = duration < 0 ? "-" : "";
            // Integer division truncates toward zero, so 999 ms shows as 00:00 and sub-second
            // parts are dropped rather than rounded.
            duration = Math.abs(duration) / 1000;
            long seconds = duration % 60;
            long minutes = duration / 60;
            return String.format("%s%s%s:%s%s", sign, minutes < 10 ? "0" : "", minutes, seconds < 10 ? "0" : "", seconds);
        }
    }

    /**
     * Builds the Intent onCreate expects: the media object, the mode and the nullable first-frame
     * path. A null path simply reads back as null in onCreate.
     */
    public static Intent createIntent(Context activity, @NonNull MediaObject mediaObject, int playType,
                                      @Nullable String firstFramePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {activity, mediaObject, playType, firstFramePath},
                null, changeQuickRedirect, true, 12895, new Class[] {Context.class,
                MediaObject.class, int.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        } else {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra(KEY_VIDEO_MEDIA, mediaObject);
            intent.putExtra(KEY_VIDEO_MODE, playType);
            intent.putExtra("FIRST_FRAME_KEY", firstFramePath);
            return intent;
        }
    }

    /**
     * View-only launch: the MediaObject carries just the two paths, with no durations or media
     * parts, and no result is awaited. Either path may be empty; initPlayer skips any path that is
     * empty or whose file does not exist.
     */
    public static void startWithFilePaths(@NonNull Context activity, String mergeFilePath, String downloadFilePath) {
        if (PatchProxy.proxy(new Object[] {activity, mergeFilePath, downloadFilePath}, null, changeQuickRedirect, true,
                12892, new Class[] {Context.class, String.class,
                String.class}, Void.TYPE).isSupported) {
            return;
        }
        MediaObject mediaObject = new MediaObject();
        mediaObject.setMergeFilePath(mergeFilePath);
        mediaObject.setDownloadFilePath(downloadFilePath);
        activity.startActivity(createIntent(activity, mediaObject, PLAY_MODE_ONLY, null));
    }

    /**
     * Generic launcher that returns to the caller through requestCode; the caller picks the play
     * mode.
     */
    public static void startForResult(@NonNull Activity activity,
                                      @NonNull MediaObject mediaObject, int playType, int requestCode, String firstFramePath) {
        if (PatchProxy.proxy(new Object[] {activity, mediaObject, playType, requestCode, firstFramePath},
                null, changeQuickRedirect,
                true, 12894, new Class[] {Activity.class, MediaObject.class, int.class, int.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        activity.startActivityForResult(createIntent(activity, mediaObject, playType, firstFramePath), requestCode);
    }

    /**
     * Edit-mode launcher for local files. The download part is built before the merge part, so
     * when both paths are present the media list holds the download first; empty or null paths add
     * no part and leave that path unset.
     */
    public static void startWithLocalFilesForResult(@NonNull Activity activity,
                                                    @Nullable String downloadFilePath, long downloadVideoDuration,
                                                    @Nullable String mergeFilePath, long mergeVideoDuration, @NonNull String trackingNumber, int REQUEST_CODE,
                                                    String firstFramePath) {
        if (PatchProxy.proxy(
                new Object[] {activity, downloadFilePath, Long.valueOf(downloadVideoDuration), mergeFilePath,
                        Long.valueOf(mergeVideoDuration), trackingNumber, REQUEST_CODE, firstFramePath}, null,
                changeQuickRedirect, true, 12893,
                new Class[] {Activity.class, String.class, long.class, String.class, long.class, String.class,
                        int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        MediaObject media = new MediaObject();
        media.setTrackingNumber(trackingNumber);
        if (!TextUtils.isEmpty(downloadFilePath)) {
            media.buildMediaPart(downloadFilePath, downloadVideoDuration, true);
            media.setDownloadFilePath(downloadFilePath);
        }
        if (!TextUtils.isEmpty(mergeFilePath)) {
            media.buildMediaPart(mergeFilePath, mergeVideoDuration, false);
            media.setMergeFilePath(mergeFilePath);
        }
        Intent intent = createIntent(activity, media, PLAY_MODE_EDIT, firstFramePath);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Target of the confirm button, reached only through the throttled listener set in initPlayer.
     */
    public final void handleConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (playMode) {
            case PLAY_MODE_PREVIEW:
                compressAndFinish();
                break;
            case PLAY_MODE_EDIT:
                RecordVideoActivity.startRecordForResult(this, mediaObject, REQUEST_CODE_EDIT);
                break;
            case PLAY_MODE_ONLY:
                finish();
                break;
        }
    }

    public final void compressAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading overlay is hidden again in doFinally, which runs after success, failure or
        // an error.
        setLoadingVisible(true);
        final String taskDir = RecordVideoUtil.getCompressDir(mediaObject.getTrackingNumber());
        // The compress directory is keyed by tracking number; mkdirs does nothing when it already
        // exists.
        new File(taskDir).mkdirs();
        // The millisecond prefix keeps repeated confirms in the same directory from overwriting an
        // earlier first-frame file.
        String firstFrameFileName = System.currentTimeMillis() + "first_frame.jpg";
        File firstFile = new File(taskDir, firstFrameFileName);
        // 优先使用视频文件的实际时长，获取失败时使用记录的时长
        downloadVideoDuration = RecordVideoUtil.getVideoDuration(this, mediaObject.getDownloadFilePath());
        long downloadDuration = downloadVideoDuration <= 0 ? mediaObject.getDownloadVideoDuration() : downloadVideoDuration;
        mergeVideoDuration = RecordVideoUtil.getVideoDuration(this, mediaObject.getMergeFilePath());
        long mergeDuration = mergeVideoDuration <= 0 ? mediaObject.getRecordVideoDuration() : mergeVideoDuration;
        final long totalDuration = downloadDuration + mergeDuration;
        String videoSourcePath;
        // The source path is the first media part, which is the download when both parts were
        // built by startWithLocalFilesForResult; with no parts it is an empty string.
        if (mediaObject.getMediaList() != null && mediaObject.getMediaList().size() > 0) {
            videoSourcePath = mediaObject.getMediaList().get(0).getMediaPath();
        } else {
            videoSourcePath = "";
        }

        // The bean captures the merge path as it is now; the copied path is written into it later
        // through setLocalRecordVideoPath.
        final VideoCompressBean compressBean = new VideoCompressBean(mediaObject.getMergeFilePath(),
                mediaObject.getTrackingNumber(), LocationUtils.getLastLatitude(), LocationUtils.getLastLongitude(), totalDuration,
                firstFile.getAbsolutePath(), System.currentTimeMillis(), mediaObject.getDownloadFilePath(),
                mergeDuration, downloadDuration, videoSourcePath);
        Logger.info(TAG, "getCompressInfo. videoCompressBean:" + compressBean);
        // Start time used by both elapsed-time log lines, one after the copy and one on finish.
        final long startTime = System.currentTimeMillis();

        // Chain order: extract the first frame, then do the blocking file copy inside map.
        // ioToMainTransformer moves that work off the main thread and delivers the result on it,
        // and autoDispose ties the subscription to this activity's lifecycle.
        RecordVideoCompressManager.getInstance().getVideoFirstFrame(compressBean)
                .map((Function<Result<Object>, Result<Object>>)result -> {
                    // A failed first-frame result is passed on with its retcode and message; the
                    // copy and cleanup are skipped, so the media object keeps its original paths.
                    if (!result.isStrictSuccess()) {
                        return new Result(null, result.retcode, result.message);
                    }

                    String mergeFilePath = mediaObject.getMergeFilePath();
                    File mergeFile = new File(taskDir, "merge_video_" + System.currentTimeMillis() + ".mp4");
                    // The merge video is copied into the task directory under a timestamped name.
                    // If the copy fails, the media object keeps the original path, and that path
                    // is what ends up in the bean and the result.
                    boolean copyFile = FileUtils.copyFile(mergeFilePath, mergeFile.getAbsolutePath());
                    if (copyFile) {
                        mediaObject.setMergeFilePath(mergeFile.getAbsolutePath());
                    }
                    mediaObject.clearMediaFile(true);
                    // The bean is pointed at whichever merge path is now current in the media
                    // object, so the caller receives the copied location when the copy worked.
                    compressBean.setLocalRecordVideoPath(mediaObject.getMergeFilePath());
                    Logger.info(TAG, "merge file path " + mediaObject.getMediaPaths() + " merge use time ms = "
                            + (System.currentTimeMillis() - startTime));
                    PhotoUtils.deleteFile(firstFramePath);
                    return new Result(mediaObject.getMergeFilePath());
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false)).as(autoDispose())
                .subscribe(new Consumer<Result<Object>>() {
                    @Override
                    public void accept(Result<Object> result) throws Exception {
                        // On success the bean goes back under "key_compress_bean", the same key
                        // onActivityResult forwards from the edit screen, so callers read one key
                        // in both flows.
                        if (result.isStrictSuccess()) {
                            Intent intent = new Intent();
                            intent.putExtra("key_compress_bean", compressBean);
                            setResult(Activity.RESULT_OK, intent);

                            Logger.info(TAG, "finish merge use time ms = " + (System.currentTimeMillis() - startTime));

                            finish();
                        } else {
                            // On failure the screen stays open with a toast, so the user can press
                            // confirm again.
                            Logger.error(TAG,
                                    "Failed to get compress info. error message:" + result.getErrorMessage());
                            ToastUtils.showShortToast(result.getErrorMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors thrown anywhere in the chain, including the copy inside map,
                        // arrive here; the activity also stays open in this case.
                        Logger.error(TAG, "Failed to get compress info.", throwable);
                        ToastUtils.showShortToast(throwable.toString());
                    }
                });
    }

    /**
     * Must run after mediaObject and playMode are set, because both the playlist and the button
     * depend on them; onCreate calls it last.
     */
    public final void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        exoPlayer = new ExoPlayer.Builder(this).build();
        getBinding().exoPlayerView.setPlayer(exoPlayer);
        // The playlist order is download then merge, matching the media part order. A path whose
        // file does not exist is skipped, so the list may hold zero, one or two items.
        List<MediaItem> mediaItemList = new ArrayList<>();
        if (!TextUtils.isEmpty(mediaObject.getDownloadFilePath())) {
            if (new File(mediaObject.getDownloadFilePath()).exists()) {
                mediaItemList.add(MediaItem.fromUri(mediaObject.getDownloadFilePath()));
                Logger.info(TAG, "download path " + mediaObject.getDownloadFilePath() + " duration " + mediaObject.getDownloadVideoDuration());
            }
        }

        if (!TextUtils.isEmpty(mediaObject.getMergeFilePath())) {
            if (new File(mediaObject.getMergeFilePath()).exists()) {
                mediaItemList.add(MediaItem.fromUri(mediaObject.getMergeFilePath()));
                Logger.info(TAG, "merge path " + mediaObject.getMergeFilePath() + " duration " + mediaObject.getRecordVideoDuration());
            }
        }

        // Playback errors are logged, reported to Crashlytics as non-fatal and shown as a toast;
        // playback is not retried.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                Logger.error(TAG, "onPlayerError.", error);
                CrashlyticsReporter.INSTANCE.recordNonFatal(error, "play video fail");

                ToastUtils.showShortToast(error.toString());
            }
        });

        // 加载事件发生时输出播放器和视频文件的时长
        exoPlayer.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                // Load events can still arrive after onDestroy has released the player and set the
                // field to null, so they are ignored then.
                if (null == exoPlayer) {
                    return;
                }
                long duration = exoPlayer.getDuration();
                String uri = loadEventInfo.uri + "";
                long recordVideoDuration = mediaObject.getRecordVideoDuration();
                // Logs the player's duration next to the stored recorded duration and a fresh
                // probe of the merge file, to compare the three; the probe runs on every completed
                // load.
                Logger.info(TAG, "play duration " + duration + " uri " + uri + " record media object " + recordVideoDuration + " merge video duration " + RecordVideoUtil.getVideoDuration(VideoPlayerActivity.this, mediaObject.getMergeFilePath()));
            }
        });

        // The media items must be set before prepare, and play starts automatically once the
        // player is ready.
        exoPlayer.setMediaItems(mediaItemList);
        exoPlayer.prepare();
        // auto play
        exoPlayer.play();
        getBinding().exoPlayerView.showController();
        // The controller stays visible for the long timeout instead of the player's default.
        getBinding().exoPlayerView.setControllerShowTimeoutMs((int) Timeouts.LONG_TIMEOUT_MS);

        // The confirm button is looked up by id and may be missing from the layout; when it is
        // absent, no mode styling or click handling is applied.
        PdaTextView btnConfirm = findViewById(R.id.btn_Confirm);
        if (null != btnConfirm) {
            switch (playMode) {
                case PLAY_MODE_PREVIEW:
                    btnConfirm.setText(R.string.confirm);
                    btnConfirm.setBackgroundResource(R.drawable.bg_selector_new_btn_positive);
                    btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_selector_new_btn_positive));
                    break;
                case PLAY_MODE_EDIT:
                    btnConfirm.setText(R.string.edit);
                    btnConfirm.setBackgroundResource(R.drawable.bg_white_rect_radius_4);
                    btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.driver_mode_default));
                    break;
                case PLAY_MODE_ONLY:
                    btnConfirm.setVisibility(View.GONE);
                    break;
            }
            // The throttled listener filters out rapid repeat taps, so a double tap does not start
            // compression or the recorder twice.
            btnConfirm.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    handleConfirm();
                }
            });
        }

        // The custom time bar gets the media object and feeds the two text views; if either text
        // view is missing, no progress listener is attached.
        RecordVideoTimeBar timeBar = findViewById(R.id.exo_progress);
        if (null != timeBar) {
            timeBar.setMediatObject(mediaObject);
            TextView tvCustomDuration = findViewById(R.id.tvCustomDuration);
            TextView tvCustomPosition = findViewById(R.id.tvCustomPosition);
            if (null != tvCustomPosition && null != tvCustomDuration) {
                timeBar.setProgressUpdateListener(new RecordVideoTimeBar.ProgressUpdateListener() {
                    @Override
                    public void onDurationUpdate(long duration) {
                        tvCustomDuration.setText(formatDuration(duration));
                    }

                    @Override
                    public void onPositionUpdate(long position) {
                        tvCustomPosition.setText(formatDuration(position));
                    }

                    @Override
                    public void onProgressUpdate(long position, boolean fromTouch) {
                        // Progress that comes from a touch drag does not change the position text
                        // here; only playback-driven progress and onPositionUpdate write it.
                        if (!fromTouch) {
                            tvCustomPosition.setText(formatDuration(position));
                        }
                    }
                });
            }
        }

    }

    /**
     * The on-screen back icon behaves like the system back key, so both finish the activity
     * without setting a result.
     */
    public final void initBackButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only a RESULT_OK from the edit screen is relayed; the bean is copied into a new Intent so
     * this activity's own caller receives it under the same key.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[] {requestCode, resultCode, data}, this, changeQuickRedirect, false, 12905, new Class[] {
                int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            // When the result carries no data, this activity stays open on the player instead of
            // finishing.
            if (data != null) {
                VideoCompressBean compressBean = (VideoCompressBean)data.getSerializableExtra("key_compress_bean");
                Intent intent = new Intent();
                intent.putExtra("key_compress_bean", compressBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Reads all Intent extras before any UI setup, because initPlayer depends on them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 12896, new Class[] {
                Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket creation, and createEnd is also called on the
        // early-return path so each begin has a matching end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        mediaObject = getIntent().getParcelableExtra(KEY_VIDEO_MEDIA);
        // When no mode extra is present, the activity runs in preview mode, which compresses on
        // confirm.
        playMode = getIntent().getIntExtra(KEY_VIDEO_MODE, PLAY_MODE_PREVIEW);
        firstFramePath = getIntent().getStringExtra("FIRST_FRAME_KEY");
        Logger.info(TAG, "onCreate. mPlayMode:" + playMode + ", mFirstFramePath:" + firstFramePath);
        // A missing media object ends the activity through the shared error path before any view
        // or player setup.
        if (mediaObject == null) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Full screen is applied first, then the back button, then the player, which also
        // configures the confirm button and time bar.
        setFullScreen();
        initBackButton();
        initPlayer();

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releasing the player frees its decoders, and nulling the field makes the load listener's
        // null check skip any event that arrives later.
        super.onDestroy();
        if (null != exoPlayer) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The current play-when-ready state is saved before it is cleared, so onResume can tell a
        // user pause from a lifecycle pause.
        wasPlayingBeforePause = exoPlayer.getPlayWhenReady();
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Playback resumes only if it was running at pause time; a video the user had paused stays
        // paused.
        if (wasPlayingBeforePause) {
            exoPlayer.setPlayWhenReady(true);
        }
        wasPlayingBeforePause = false;
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The restart callback is bracketed by lifecycle markers around the superclass call, like
        // create, start and resume.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Start markers surround the superclass call, so the recorded span covers only the
        // framework's work.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
