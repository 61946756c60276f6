package com.dalveren.spx.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.camera.view.PreviewView;

import com.dalveren.android.picturepicker.contract.CapturePictureFiles;
import com.dalveren.android.picturepicker.contract.CustomTakePictureConfig;
import com.dalveren.android.picturepicker.widget.thumbnailview.ImageResultContracts;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.fms.driver.CameraStandIn;
import com.dalveren.fms.driver.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PictureCaptureActivity, the app's own take-picture screen (the photo slots' custom capture class), on the CameraX
 * camera stand-in. Nothing in the app opens it (only a layout attribute sets a slot's captureType 1): the test opens it
 * as the slot's contract does, with the slot's config.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureCaptureJobsTest {

    private static Bitmap scene(int color) {
        Bitmap scene = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        scene.eraseColor(color);
        return scene;
    }

    @Test
    public void aPhotoRetakenAfterItsPreviewIsHandedBack() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // a phone with free storage (Robolectric's reports none, and the screen disables its shutter below 50 MB)
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        CustomTakePictureConfig config = new CustomTakePictureConfig.Builder().setGuideline("Parcel and label in view")
                .setRequiredImgCount(1).build();
        LaunchApp.current().startActivityForResult(ImageResultContracts.customTakePictureContract(
                ShowImagesLayout.getCustomTakePictureClz()).createIntent(LaunchApp.current(), config), 7);
        LaunchApp.settle();
        Activity capture = LaunchApp.current();
        assertTrue(String.valueOf(capture), capture instanceof PictureCaptureActivity);

        // a red photo, previewed, is retaken
        CameraStandIn.show(scene(Color.RED));
        takePhoto();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PreviewImageActivity);
        android.widget.ImageView shown = LaunchApp.current().findViewById(com.dalveren.spx.base.R.id.iv_preview);
        LaunchApp.await(shown::getDrawable, 120_000);
        assertTrue(shown.getDrawable() != null);
        LaunchApp.step("click:iv_reshoot");
        assertTrue(LaunchApp.current() == capture && !capture.isFinishing());

        // the blue one is confirmed and handed back
        CameraStandIn.show(scene(Color.BLUE));
        takePhoto();
        LaunchApp.step("click:iv_confirm");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        CapturePictureFiles files = (CapturePictureFiles) shadowOf(capture).getResultIntent()
                .getSerializableExtra("capture_result_picture_files");
        assertEquals(1, files.getPictureFileList().size());
        assertTrue(files.getPictureFileList().get(0).ismFromCamera());
        // the saved JPEG is the blue scene, 4:3 as the screen asks (read by the JVM: Robolectric's bitmaps keep no pixels)
        java.awt.image.BufferedImage photo = javax.imageio.ImageIO.read(new java.io.File(
                files.getPictureFileList().get(0).getOriginFilePath()));
        assertEquals(photo.getWidth() + "x" + photo.getHeight(), photo.getWidth() * 3, photo.getHeight() * 4);
        int middle = photo.getRGB(photo.getWidth() / 2, photo.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.blue(middle) > 200 && Color.red(middle) < 60);
    }

    /**
     * The shutter once the camera shows its picture (CameraX starts it on its own threads, and the screen drops a tap
     * before), then the time that CameraX's capture threads take to save the photo.
     */
    private static void takePhoto() throws InterruptedException {
        PreviewView finder = LaunchApp.current().findViewById(com.dalveren.spx.base.R.id.view_finder);
        LaunchApp.await(() -> finder.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING ? finder : null,
                120_000);
        LaunchApp.step("click:camera_capture_button");
        LaunchApp.await(() -> LaunchApp.current() instanceof PreviewImageActivity ? LaunchApp.current() : null, 120_000);
    }
}
