package com.dalveren.spx.proof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.delivery.DeliveryJobsTest;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The proof uploads and the offline sync: a proof's photo reaches the file upload; what a delivery made without network keeps is sent once it is back. */
@RunWith(RobolectricTestRunner.class)
public class ProofJobsTest {

    /** Lets the upload jobs' io threads run and their answers reach the main thread until the stand-in holds the result. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void aDeliveryMadeOfflineIsSentWithItsRecordOnceTheNetworkIsBack() throws Exception {
        Backend backend = LaunchApp.startBackend();
        DeliveryJobsTest.openOrder(1);
        LaunchApp.step("click:tv_positive");
        DeliveryJobsTest.scanParcel("SPXID000102");
        LaunchApp.step("click:compound_button");
        DeliveryJobsTest.sign();
        LaunchApp.step("offline");
        LaunchApp.step("click:btn_delivered");
        // kept on the phone: the result shows, the stand-in has seen nothing
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
        JsonObject order = DeliveryJobsTest.order(backend, "SPXID000102");
        assertEquals(2, order.get("delivery_order_status").getAsInt());

        // the network back, the offline manager's schedulers start again and send it: delivered, with its confirm record
        LaunchApp.step("online");
        assertTrue(await(() -> order.get("delivery_order_status").getAsInt() == 4));
        assertEquals("Bayu Pratama", order.get("recipient_name").getAsString());
        JsonObject proof = backend.data("proof");
        assertTrue(String.valueOf(proof), await(() -> proof.has("records") && proof.getAsJsonObject("records").has("SPXID000102")));
    }

    /**
     * A return proved with a photo: the face blur (the IPC provider) hands back a blurred copy of the photo; on mobile
     * data the upload setting's default (Wi-Fi only) keeps it back, and when the phone comes back on Wi-Fi the proof job
     * uploads it, attaches it to the returned order and reports it as face-blurred.
     */
    @Test
    public void theReturnsProofPhotoIsUploadedAndAttachedToItsOrder() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        LaunchApp.settle();
        for (String step : new String[]{"click:RO0001", "click:tv_positive", "click:btn_manual_input", "type:et_input=RO0001",
                "click:tv_confirm", "click:tv_positive"}) {
            LaunchApp.step(step);
        }
        ((RecyclerView) LaunchApp.current().findViewById(com.dalveren.spx.rts.R.id.rv_recipient_type)).getChildAt(0).performClick();
        LaunchApp.settle();
        LaunchApp.step("type:et_name=Budi");
        File photo = new File(LaunchApp.current().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            face.eraseColor(0xFFE0A080); // a face close up
            face.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ShowImagesLayout picker = LaunchApp.current().findViewById(com.dalveren.spx.rts.R.id.image_picker_layout);
        picker.addImage(new ShowImagesLayout.ImageInfo(photo.getAbsolutePath()));
        assertTrue(await(() -> picker.getImageInfos().get(0).getUri().contains("face_detection_temp_photo")));
        LaunchApp.step("click:tv_confirm");
        DeliveryJobsTest.sign();
        LaunchApp.step("click:btn_delivered");
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("on mobile data the photo waits", backend.data("proof").getAsJsonObject("attached").has("RO0001"));
        // the network lost stops the proof job; Wi-Fi then starts it again, which wakes the waiting photo
        LaunchApp.step("offline");
        Thread.sleep(500);
        LaunchApp.step("online");
        assertTrue(await(() -> backend.data("proof").getAsJsonObject("attached").has("RO0001")));
        JsonObject attached = backend.data("proof").getAsJsonObject("attached").getAsJsonObject("RO0001");
        assertTrue(String.valueOf(attached), attached.toString().contains("/files/proof/"));
        assertTrue(await(() -> backend.data("proof").has("sensitive")));
        assertEquals(1, backend.data("proof").getAsJsonObject("sensitive").getAsJsonArray("RO0001").size());
    }
}
