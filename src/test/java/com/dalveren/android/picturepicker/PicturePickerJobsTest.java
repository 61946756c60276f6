package com.dalveren.android.picturepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.android.picturepicker.activity.PickAlbumImageActivity;
import com.dalveren.android.picturepicker.activity.PicturePreviewActivity;
import com.dalveren.android.picturepicker.contract.CapturePictureFiles;
import com.dalveren.android.picturepicker.contract.CustomTakePictureConfig;
import com.dalveren.android.picturepicker.widget.thumbnailview.ImageResultContracts;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.delivery.DeliveryJobsTest;
import com.dalveren.spx.delivery.DeliveryProofJobsTest;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.login.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The picture picker's album: the photo screen's gallery lists the device's photos from its media store, newest
 * first, takes no more than the screen's limit, and hands the picked photo back to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturePickerJobsTest {

    private static File photo(String name, long taken) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        file.setLastModified(taken);
        return file;
    }

    @Test
    public void theGalleryListsTheDevicesPhotosAndHandsBackThePickedOne() throws Exception {
        File older = photo("IMG_0001.jpg", 1_700_000_000_000L);
        File newer = photo("IMG_0002.jpg", 1_700_000_600_000L);
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // the photo slots open the capture screen that the app names at start, one photo allowed
        Intent capture = ImageResultContracts.customTakePictureContract(ShowImagesLayout.getCustomTakePictureClz())
                .createIntent(RuntimeEnvironment.getApplication(), new CustomTakePictureConfig.Builder().setSelectLimit(1).build());
        Activity camera = LaunchApp.follow(capture);
        LaunchApp.step("click:ib_gallery");
        PickAlbumImageActivity album = (PickAlbumImageActivity) LaunchApp.current();
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), album.albumAdapter.getData());

        album.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        LaunchApp.settle();
        // a second photo is past the limit: refused with a toast
        album.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(LaunchApp.toastText());
        assertEquals(Arrays.asList(newer.getPath()), album.albumAdapter.selectedPaths);

        LaunchApp.step("click:btn_confirm");
        assertTrue(camera.isFinishing());
        CapturePictureFiles result = (CapturePictureFiles) shadowOf(camera).getResultIntent()
                .getSerializableExtra("capture_result_picture_files");
        assertEquals(newer.getPath(), result.getPictureFileList().get(0).getOriginFilePath());
    }

    /**
     * A proof photo slot (a family member receiving a delivery, 81200000): two photos from the phone's camera show in
     * the slot, a camera closed without a picture adds none, and a tap on a photo previews the slot's photos full
     * screen from that one.
     */
    @Test
    public void aProofSlotsPhotosPreviewFromTheTappedOne() throws Exception {
        LaunchApp.startBackend();
        DeliveryProofJobsTest.openOrder("SPXID000102");
        LaunchApp.step("click:tv_positive");
        DeliveryJobsTest.scanParcel("SPXID000102");
        LaunchApp.step("click:Family member");
        Activity remark = LaunchApp.current();
        ShowImagesLayout slot = remark.findViewById(ViewIds.image_picker_layout);
        RecyclerView grid = (RecyclerView) slot.getChildAt(0);
        DeliveryProofJobsTest.takePhotoWithCamera(remark, ViewIds.image_picker_layout);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchApp.step("click:tv_camera");
        shadowOf(remark).receiveResult(shadowOf(remark).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        LaunchApp.settle();
        assertEquals(1, slot.getImageInfos().size());
        DeliveryProofJobsTest.takePhotoWithCamera(remark, ViewIds.image_picker_layout);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchApp.settle();
        PicturePreviewActivity preview = (PicturePreviewActivity) LaunchApp.current();
        assertEquals(Arrays.asList(slot.getImageInfos().get(0).getUri(), slot.getImageInfos().get(1).getUri()),
                preview.pageAdapter.photoPaths);
        assertEquals(1, preview.viewPager.getCurrentItem());
    }
}
