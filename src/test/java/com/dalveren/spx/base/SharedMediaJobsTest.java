package com.dalveren.spx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.ui.activity.PdfPreviewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.dalveren.spx.base.ui.activity.RecordVideoActivity;
import com.dalveren.spx.base.ui.activity.VideoPlayerActivity;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.ui.activity.debug.TmsDebugViewActivity;
import com.dalveren.spx.base.ui.activity.notification.FilePreviewActivity;
import com.dalveren.spx.base.ui.activity.notification.GalleryActivity;
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity;
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity;
import com.dalveren.spx.base.widget.RecordVideoTimeBar;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;

import backend.Backend;

/** The terms, media and debug view screens of spx.base, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedMediaJobsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
    }

    /** 81200013, a freelancer who has not accepted the terms yet. */
    private JsonObject freelancerWithTermsPending() {
        return backend.data("login").getAsJsonArray("accounts").get(13).getAsJsonObject().getAsJsonObject("user");
    }

    private void logIn(String phone) {
        LaunchApp.logIn(phone);
        LaunchApp.await(() -> !(LaunchApp.current() instanceof TermsAndAgreementActivity) ? null : true, 120_000);
    }

    /** A freelancer's login opens the terms, whose rows show their texts; accepting reaches the backend and the home. */
    @Test
    public void aFreelancerAcceptsTheTermsAndGoesOnToTheHome() {
        JsonObject user = freelancerWithTermsPending();
        logIn("81200013");
        TermsAndAgreementActivity terms = (TermsAndAgreementActivity) LaunchApp.current();
        RecyclerView rows = terms.findViewById(ViewIds.recycler_view);
        assertTrue(rows.getAdapter().getItemCount() > 2);
        TextView second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.tv_content);
        assertEquals(((TermsAndAgreementActivity.TermsAdapter) rows.getAdapter()).getData().get(1).content,
                second.getText().toString());

        LaunchApp.step("click:tv_accept");
        assertEquals(1, user.get("protocol_accept").getAsInt());
        assertTrue(String.valueOf(LaunchApp.current()), !(LaunchApp.current() instanceof TermsAndAgreementActivity));
    }

    /** Rejecting leaves the terms unaccepted at the backend and goes back to the login screen. */
    @Test
    public void rejectingTheTermsKeepsThemPending() {
        JsonObject user = freelancerWithTermsPending();
        logIn("81200013");
        LaunchApp.step("click:tv_reject");
        assertEquals(0, user.get("protocol_accept").getAsInt());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LoginActivity);
    }

    /** The player plays a recording's download and merge parts in turn, with the time bar's own labels. */
    @Test
    public void theVideoPlayerPlaysBothPartsOfARecording() throws Exception {
        File merge = file("merge.mp4");
        File download = file("download.mp4");
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        VideoPlayerActivity.startWithFilePaths(LaunchApp.current(), merge.getPath(), download.getPath());
        LaunchApp.settle();
        VideoPlayerActivity player = (VideoPlayerActivity) LaunchApp.current();
        assertEquals(2, player.exoPlayer.getMediaItemCount());
        assertEquals(download.getPath(), player.exoPlayer.getMediaItemAt(0).localConfiguration.uri.toString());
        // only playing: no confirm button
        assertEquals(View.GONE, player.findViewById(ViewIds.btn_Confirm).getVisibility());
        RecordVideoTimeBar bar = player.findViewById(ViewIds.exo_progress);
        bar.setDuration(65_000);
        assertEquals("01:05", ((TextView) player.findViewById(ViewIds.tvCustomDuration)).getText().toString());
        LaunchApp.step("click:ivBack");
        assertTrue(player.isFinishing());
    }

    /**
     * The delivery's unbox video, opened from the order's detail after its parcel is scanned, on a phone with a back
     * camera (its 720p profile, room on its storage): the camera previews in the screen's camera view, the record button
     * records two segments, reshoot deletes the last after a confirm, and a confirm under the minimum time is refused
     * with its hint.
     */
    @Test
    public void aClipIsRecordedInSegmentsAndRefusedUnderTheMinimumTime() throws Exception {
        RecordVideoActivity screen = openTheUnboxRecorder("SPXID000101");
        View record = screen.findViewById(ViewIds.btnRecord);
        recordFor(screen, record, 1);
        recordFor(screen, record, 1);
        assertEquals(2, screen.mediaObject.getMediaList().size());
        LaunchApp.step("click:llReshoot");
        LaunchApp.step("click:tv_confirm");
        assertEquals(1, screen.mediaObject.getMediaList().size());
        LaunchApp.step("click:ivConfirm");
        assertEquals(screen.getString(StringResourceIds.hint_video_min_time, 5), LaunchApp.toastText());
        assertTrue(!screen.isFinishing());

        // past the minimum, confirm merges the segments (the recorder stand-in writes no clip: the test puts one of
        // three sound frames at each segment's path) and previews the merged file; the preview's confirm hands the
        // video to the order's detail
        recordFor(screen, record, 5);
        for (com.dalveren.spx.base.bean.video.MediaObject.MediaPart part : screen.mediaObject.getMediaList()) {
            writeClip(part.getMediaPath());
        }
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(screen.mediaObject.getMediaList().get(0).getMediaPath(),
                1, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        LaunchApp.step("click:ivConfirm");
        LaunchApp.await(() -> !(LaunchApp.current() instanceof VideoPlayerActivity) ? null : true, 120_000);
        VideoPlayerActivity preview = (VideoPlayerActivity) LaunchApp.current();
        String merged = screen.mediaObject.getMergeFilePath();
        assertTrue(merged, new File(merged).getName().startsWith("merge_video_"));
        assertEquals(6, com.googlecode.mp4parser.authoring.container.mp4.MovieCreator.build(merged)
                .getTracks().get(0).getSamples().size());
        assertEquals(merged, preview.exoPlayer.getMediaItemAt(0).localConfiguration.uri.toString());
        LaunchApp.step("click:btn_Confirm");
        LaunchApp.await(() -> LaunchApp.current() instanceof VideoPlayerActivity ? null : true, 120_000);
        assertEquals(View.VISIBLE, ((com.dalveren.spx.delivery.ui.activity.BaseDetailPageActivity) LaunchApp.current()).mRlRecordedVideo.getVisibility());
    }


    /**
     * The unbox video of this to-do order (given the video flag): its detail's unbox choice, the parcel scanned, then
     * the recorder on the camera stand-in.
     */
    private RecordVideoActivity openTheUnboxRecorder(String trackingNumber) throws Exception {
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
        // the order's unbox video (an order with the video flag): its parcel scanned first, as the detail asks
        for (com.google.gson.JsonElement order : backend.data("delivery").getAsJsonArray("orders")) {
            if (trackingNumber.equals(order.getAsJsonObject().get("delivery_order_id").getAsString())) {
                order.getAsJsonObject().addProperty("show_video_flag", true);
            }
        }
        com.dalveren.spx.delivery.DeliveryProofJobsTest.openOrder(trackingNumber);
        assertEquals(View.VISIBLE, LaunchApp.current().findViewById(ViewIds.containerUnboxChoice).getVisibility());
        LaunchApp.step("click:tvUnboxAndTakeVideo");
        com.dalveren.spx.delivery.DeliveryJobsTest.scanParcel(trackingNumber);
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof RecordVideoActivity);
        RecordVideoActivity screen = (RecordVideoActivity) LaunchApp.current();
        android.view.ViewGroup camera = screen.findViewById(ViewIds.camera_view);
        LaunchApp.await(() -> camera.getChildCount() == 0 ? null : true, 120_000);
        LaunchApp.settle();
        return screen;
    }

    /**
     * A recorded unbox video goes with the delivery: one segment is the clip, previewed and confirmed back to the order's
     * detail, and the order delivered to the recipient keeps it and its first frame for the proof upload.
     */
    @Test
    public void anUnboxVideoIsPreviewedAndGoesWithTheDelivery() throws Exception {
        RecordVideoActivity screen = openTheUnboxRecorder("SPXID000102");
        recordFor(screen, screen.findViewById(ViewIds.btnRecord), 6);
        // the clip the recorder writes (Robolectric's writes none) and its first frame
        String clip = screen.mediaObject.getMediaList().get(0).getMediaPath();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip, 1, frame); // Robolectric's first frame
        LaunchApp.step("click:ivConfirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof VideoPlayerActivity);
        LaunchApp.step("click:btn_Confirm");
        // the first frame is taken and the clip kept on an I/O thread
        LaunchApp.await(() -> LaunchApp.current() instanceof VideoPlayerActivity ? null : true, 120_000);
        assertTrue(LaunchApp.current() + " " + LaunchApp.toastText(),
                LaunchApp.current() instanceof com.dalveren.spx.delivery.ui.activity.DetailPageActivity);
        // the detail shows the recorded video with its length
        TextView length = ((com.dalveren.spx.delivery.ui.activity.DetailPageActivity) LaunchApp.current()).mTvRecordedVideoLength;
        assertTrue(length.getText().toString(), length.isShown() && length.getText().toString().matches("\\(\\d+s\\)"));
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:compound_button");
        com.dalveren.spx.delivery.DeliveryJobsTest.sign();
        LaunchApp.step("click:btn_delivered");
        assertEquals(4, com.dalveren.spx.delivery.DeliveryJobsTest.order(backend, "SPXID000102").get("delivery_order_status").getAsInt());
        // the kept clip and its first frame wait in the proof store, under the delivery's proof, for compression and upload
        com.dalveren.spx.proof.bean.UploadVideoLocalBean video = com.dalveren.spx.proof.ProofDataHelper.getDatabase()
                .query(com.dalveren.spx.proof.bean.UploadVideoLocalBean.class).get(0);
        assertEquals("SPXID000102", video.getTrackingNumber());
        assertTrue(video.toString(), new File(video.getVideoTotalPath()).exists() && new File(video.getVideoFirstFramePath()).exists());
        boolean frameQueued = false;
        for (com.dalveren.spx.proof.bean.UploadPhotoLocalBean photo : com.dalveren.spx.proof.ProofDataHelper.getDatabase()
                .query(com.dalveren.spx.proof.bean.UploadPhotoLocalBean.class)) {
            frameQueued |= photo.isVideoFirstFrame() && photo.getSequenceNumber() == video.getSequenceNumber();
        }
        assertTrue(frameQueued);
        // on mobile data it waits; the network lost and back on Wi-Fi, the proof job compresses the clip, uploads it and
        // attaches it to the order beside its first frame
        LaunchApp.step("offline");
        Thread.sleep(500);
        LaunchApp.step("online");
        assertTrue(String.valueOf(backend.data("proof")), com.dalveren.spx.proof.ProofJobsTest.await(() -> backend.data("proof")
                .getAsJsonObject("attached").toString().contains(".mp4")));
    }

    /** A clip of three silent AAC frames (ADTS headers, 44.1 kHz stereo) in an MP4 file at this path. */
    private static void writeClip(String path) throws Exception {
        byte[] frames = new byte[48];
        for (int f = 0; f < 3; f++) {
            System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x1F, (byte) 0xFC}, 0, frames, f * 16, 7);
        }
        com.googlecode.mp4parser.authoring.Movie movie = new com.googlecode.mp4parser.authoring.Movie();
        movie.addTrack(new com.googlecode.mp4parser.authoring.tracks.AACTrackImpl(new com.googlecode.mp4parser.MemoryDataSourceImpl(frames)));
        try (java.nio.channels.FileChannel out = new java.io.RandomAccessFile(path, "rw").getChannel()) {
            new com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder().build(movie).writeContainer(out);
        }
    }

    /** A tap on the record button (long-clickable only, which a tap also clicks), seconds of recording, a tap again. */
    private static void recordFor(RecordVideoActivity screen, View record, int seconds) throws Exception {
        record.performClick();
        LaunchApp.settle();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        record.performClick();
        LaunchApp.await(() -> screen.recordState == 1 ? null : true, 120_000);
    }

    /** The player's labels: minutes and seconds, an unknown duration as 00:00. */
    @Test
    public void videoTimesShowAsMinutesAndSeconds() {
        assertEquals("00:59", VideoPlayerActivity.formatDuration(59_999));
        assertEquals("12:00", VideoPlayerActivity.formatDuration(720_000));
        assertEquals("00:00", VideoPlayerActivity.formatDuration(-9223372036854775807L));
        assertEquals("-00:05", VideoPlayerActivity.formatDuration(-5_000));
    }

    /** The debug view opens from the debug screen; a scanned code's token is shown for confirming. */
    @Test
    public void theDebugViewShowsAScannedToken() {
        // the login screen runs the app's entry first: a screen opened before it, with nobody logged in, goes to the login
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class));
        LaunchApp.step("click:btn_debug_view");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TmsDebugViewActivity);
        TmsDebugViewActivity view = (TmsDebugViewActivity) LaunchApp.current();
        // the last token field wins; none gives an empty token
        assertEquals("xyz", view.extractToken("a=1&token=abc&token=xyz"));
        assertEquals("", view.extractToken("a=1&b=2"));
        view.onScanned("site=7&token=T-42", "camera");
        LaunchApp.settle();
        String shown = String.join("\n", LaunchApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.indexOf("Token:T-42") >= 0);
        LaunchApp.step("click:Cancel");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A notice's photos open in the gallery at the one tapped, with its counter; its PDF opens the file preview with
     * its name. The preview downloads only to external storage, which Robolectric reports unmounted when the app
     * starts: the preview answers with its file system error and offers no open button.
     */
    @Test
    public void aNoticesPhotosOpenInTheGalleryAndItsFileInThePreview() throws Exception {
        LaunchApp.routeTestHostsTo(backend.port());
        LaunchApp.logInKeepingUser(0);
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        LaunchApp.step("click:Depot gates and route plan");
        NormalNotificationDetailActivity detail = (NormalNotificationDetailActivity) LaunchApp.current();
        // the two photos, then the file, one below another; each photo shows, fetched from the stand-in's files
        assertEquals(3, detail.mLlAttachmentContainer.getChildCount());
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView photo = (android.widget.ImageView) detail.mLlAttachmentContainer.getChildAt(i);
            LaunchApp.await(() -> photo.getDrawable().getIntrinsicWidth() != photo.getWidth() ? null : true, 120_000);
            // the photo fitted to the view, no longer the small placeholder
            assertEquals(photo.getWidth(), photo.getDrawable().getIntrinsicWidth());
        }
        detail.mLlAttachmentContainer.getChildAt(1).performClick();
        LaunchApp.settle();
        GalleryActivity gallery = (GalleryActivity) LaunchApp.current();
        assertEquals(2, gallery.imageList.size());
        assertEquals("2/2", gallery.mTvCurrentNum.getText().toString());
        gallery.mViewPager.setCurrentItem(0);
        assertEquals("1/2", gallery.mTvCurrentNum.getText().toString());
        LaunchApp.step("click:iv_back");
        assertTrue(gallery.isFinishing());

        LaunchApp.step("click:Route plan");
        FilePreviewActivity preview = (FilePreviewActivity) LaunchApp.current();
        assertEquals("Route plan", preview.mTvFileName.getText().toString());
        assertEquals(text(StringResourceIds.file_system_error), LaunchApp.toastText());
        assertEquals(View.GONE, preview.mTvOpenBtn.getVisibility());
    }

    /** A gallery opened without images has nothing to show: it says so and closes. */
    @Test
    public void aGalleryWithoutImagesCloses() {
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        GalleryActivity.start(LaunchApp.current(), new java.util.ArrayList<>(java.util.Arrays.asList("", "")), 0);
        LaunchApp.settle();
        assertEquals(text(StringResourceIds.internal_error), LaunchApp.toastText());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LoginActivity);
    }

    /** A file preview opened without its file has nothing to show: it says so and closes. */
    @Test
    public void aFilePreviewWithoutItsFileCloses() {
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        FilePreviewActivity.launch(LaunchApp.current(), null);
        LaunchApp.settle();
        assertEquals(text(StringResourceIds.internal_error), LaunchApp.toastText());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LoginActivity);
    }

    /**
     * My income's info icon opens its scheme (wallet.json's income_pdf) in the PDF preview. With
     * no external storage (Robolectric's, when the app starts) nothing downloads and the preview says so; with storage,
     * the file downloads from the app host (the stand-in here) to the PDF view, whose platform renderer opens nothing
     * under Robolectric: the preview shows its load-failed note in place of the page.
     */
    @Test
    public void theIncomeSchemeOpensInThePdfPreview() {
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("open:/wallet/MyIncomeOverviewActivity");
        LaunchApp.step("click:iv_first_right_icon");
        PdfPreviewActivity preview = (PdfPreviewActivity) LaunchApp.current();
        assertEquals(text(StringResourceIds.file_system_error), LaunchApp.toastText());
        assertEquals(View.GONE, preview.getBinding().llDownloadContainer.getVisibility());
        LaunchApp.step("back");

        OkHttpClient client = com.dalveren.spx.home.ContractJobsTest.mountStorageAndRouteDownloads(backend);
        try {
            LaunchApp.step("click:iv_first_right_icon");
            PdfPreviewActivity downloading = (PdfPreviewActivity) LaunchApp.current();
            preview = downloading;
            LaunchApp.await(() -> downloading.getBinding().tvNoAppAvailable.getVisibility() != View.VISIBLE ? null : true, 120_000);
            assertEquals(Progress.FINISH, preview.downloadTask.progress.status);
            assertEquals(text(StringResourceIds.pdf_load_failed), preview.getBinding().tvNoAppAvailable.getText().toString());
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
            BaseApplication.externalStorageReady = false;
        }
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        return f;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
