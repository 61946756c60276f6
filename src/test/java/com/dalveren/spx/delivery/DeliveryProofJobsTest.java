package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.databinding.ActivityCodPaymentBinding;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.delivery.ui.activity.CodPaymentActivity;
import com.dalveren.spx.delivery.ui.activity.CollectionResultActivity;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.massdelivery.MassDeliveryActivity;
import com.dalveren.spx.delivery.ui.activity.massdelivery.MassDeliveryScanActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.AddRemarkActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.AddRemarkNewActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.FleetOrderNewSignatureActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectReattemptTimeActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import backend.Backend;

/**
 * The delivery driver's proof jobs beyond the buyer's signature (81200000, delivery.json): a failed delivery's
 * reattempt time, proof by photo for a family member, COD and mass delivery. Logs in and reaches an order's detail as
 * DeliveryJobsTest does.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryProofJobsTest {

    /**
     * Logs 81200000 in and opens the detail of this to-do order as DeliveryJobsTest.openOrder does, found by its
     * tracking number (an order that an earlier test put on hold may come first in the list, from the app's records).
     */
    public static void openOrder(String trackingNumber) {
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:" + DeliveryJobsTest.receiverOf(trackingNumber));
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
    }

    /** Starts the stand-in, opens this order's detail, takes this action of it (tv_positive, tv_negative) and scans its parcel. */
    private static Backend scanOrder(String trackingNumber, String action) throws Exception {
        Backend backend = LaunchApp.startBackend();
        openOrder(trackingNumber);
        LaunchApp.step("click:" + action);
        DeliveryJobsTest.scanParcel(trackingNumber);
        return backend;
    }

    /** On the signature screen: the recipient signs and the order is delivered, to the success screen. */
    private static void signAndDeliver() {
        DeliveryJobsTest.sign();
        LaunchApp.step("click:btn_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
    }

    /** "Recipient not at home" asks a reattempt time: refused without one, then the whole of today goes with the remark. */
    @Test
    public void aFailedDeliveryWhileTheRecipientIsOutTakesAReattemptTime() throws Exception {
        Backend backend = scanOrder("SPXID000103", "tv_negative");
        LaunchApp.step("click:Recipient not at home");
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectReattemptTimeActivity);

        LaunchApp.step("click:btn_next");
        assertEquals("Please select date", LaunchApp.toastText());
        assertTrue(LaunchApp.current() instanceof SelectReattemptTimeActivity);

        LaunchApp.step("click:Delivery time all day");
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddRemarkActivity);
        LaunchApp.step("type:et_remark=Back after six");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);

        JsonObject onHold = DeliveryJobsTest.order(backend, "SPXID000103");
        assertEquals(3, onHold.get("delivery_order_status").getAsInt());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis() / 1000; // seconds
        assertEquals(start + "," + (start + 24 * 3600), onHold.get("reschedule_time").getAsString());
    }

    /** A photo taken on the proof screen, as the camera's picture lands in its picker. */
    public static void takePhoto(View screen, int pickerId) throws Exception {
        File photo = new File(screen.getContext().getCacheDir(), "proof" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ((ShowImagesLayout) screen.findViewById(pickerId)).addImage(new ShowImagesLayout.ImageInfo(photo.getAbsolutePath()));
        LaunchApp.settle();
    }

    /**
     * A photo taken with the phone's camera: the picker's add cell, then "camera"; the camera app (the start command's
     * photo step) writes the picture into the app's file that the screen hands it, and the picker shows it.
     */
    public static void takePhotoWithCamera(Activity screen, int pickerId) throws Exception {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShowImagesLayout picker = screen.findViewById(pickerId);
        RecyclerView grid = (RecyclerView) picker.getChildAt(0);
        int before = picker.getImageInfos().size();
        grid.findViewHolderForAdapterPosition(before).itemView.performClick();
        LaunchApp.settle();
        LaunchApp.step("click:tv_camera");
        LaunchApp.step("photo");
        assertEquals(before + 1, picker.getImageInfos().size());
    }

    /** A photo as the start command takes it: these steps (the picker's add cell, the camera, its picture, confirm). */
    private static void photograph(String... steps) {
        for (String step : steps) {
            LaunchApp.step(step);
        }
    }

    /** A family member receives: the rule asks the name and a photo (refused without them), then the signature. */
    @Test
    public void aFamilyMemberReceivesWithTheirNameAPhotoAndASignature() throws Exception {
        Backend backend = scanOrder("SPXID000102", "tv_positive");
        // the second rule of the door, a family member (relationship type 1)
        LaunchApp.step("click:Family member");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddRemarkNewActivity);
        Activity remark = LaunchApp.current();
        // without them its confirm is off
        org.junit.Assert.assertNull(LaunchApp.tappable("tv_confirm"));
        assertTrue(LaunchApp.current() == remark);

        LaunchApp.step("type:et_name=Sari Pratama");
        takePhotoWithCamera(remark, ViewIds.image_picker_layout);
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FleetOrderNewSignatureActivity);
        signAndDeliver();

        JsonObject delivered = DeliveryJobsTest.order(backend, "SPXID000102");
        assertEquals(4, delivered.get("delivery_order_status").getAsInt());
        assertEquals(2, delivered.get("recipient_type").getAsInt());
        assertEquals(1, delivered.get("recipient_relationship").getAsInt());
        assertEquals("Sari Pratama", delivered.get("recipient_name").getAsString());
        // the photo is uploaded and attached to the order after it is delivered
        JsonObject proof = backend.data("proof").getAsJsonObject("attached").getAsJsonObject("SPXID000102");
        assertEquals(1, proof.getAsJsonArray("photo_list").size());
    }

    /** The relationship row of a delivered order's remark page names the last kind too (6, "Others"). */
    @Test
    public void theLastRelationshipIsNamedOnTheDeliveredPage() {
        assertEquals("Others", ProofRuleUtils.getRecipientTypeName(RuntimeEnvironment.getApplication(), 2, 6));
    }

    /** COD by the buyer's QR: the buyer pays, the driver's check shows it paid, then the buyer signs for the order. */
    @Test
    public void aCodPaymentByQrShowsPaidAndTheOrderIsDelivered() throws Exception {
        Backend backend = scanOrder("SPXID000101", "tv_positive");
        LaunchApp.step("click:compound_button");
        LaunchApp.step("click:btn_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodPaymentActivity);
        CodPaymentActivity pay = (CodPaymentActivity) LaunchApp.current();
        // still unpaid: the check leaves the QR up
        LaunchApp.step("click:ivQrcodeRefresh");
        assertFalse(pay.paymentSuccess);

        backend.data("delivery").getAsJsonArray("payments").get(0).getAsJsonObject().addProperty("paid", true);
        LaunchApp.step("click:ivQrcodeRefresh");
        assertTrue(pay.paymentSuccess);
        assertEquals(View.VISIBLE, ((ActivityCodPaymentBinding) pay.getBinding()).clFinishPayment.getVisibility());
        assertTrue(backend.data("delivery").getAsJsonArray("payments").get(0).getAsJsonObject().get("received").getAsBoolean());

        // paid: on to the recipient, the buyer, who signs
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectRecipientNewTypeActivity);
        LaunchApp.step("click:compound_button");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FleetOrderNewSignatureActivity);
        signAndDeliver();
        assertEquals(4, DeliveryJobsTest.order(backend, "SPXID000101").get("delivery_order_status").getAsInt());
    }

    /**
     * The buyer's payment result pushed while the QR is up (the home's shopee_payment_collection_result dispatcher): a
     * result in a status the app doesn't know closes at once; a paid one shows its amount and order and is
     * acknowledged to the backend.
     */
    @Test
    public void aPushedCodPaymentResultShowsThePaidOrderAndIsAcknowledged() throws Exception {
        Backend backend = scanOrder("SPXID000101", "tv_positive");
        LaunchApp.step("click:compound_button");
        LaunchApp.step("click:btn_confirm");
        JsonObject payment = backend.data("delivery").getAsJsonArray("payments").get(0).getAsJsonObject();
        payment.addProperty("paid", true);
        String result = "{\"out_trade_no\":\"%s\",\"payment_status\":%d,\"amount\":12500000,\"currency\":\"PHP\","
                + "\"buyer_name\":\"Ani Lestari\",\"fee_order_list\":[{\"shipment_id\":\"SPXID000101\",\"cod_payment_amount\":125000}]}";
        LaunchApp.step("push:shopee_payment_collection_result=" + String.format(result, "REF9999", 9));
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodPaymentActivity);

        LaunchApp.step("push:shopee_payment_collection_result=" + String.format(result, payment.get("reference_id").getAsString(), 2));
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CollectionResultActivity);
        CollectionResultActivity shown = (CollectionResultActivity) LaunchApp.current();
        assertTrue(shown.isPaymentSuccess());
        assertEquals(1, shown.getBinding().rvOrderList.getAdapter().getItemCount());
        LaunchApp.await(() -> !payment.has("received") ? null : true, 120_000);
        assertTrue(payment.get("received").getAsBoolean());
    }

    /** COD in cash: the payment dialog's cash method goes straight on to the recipient; no QR payment is made. */
    @Test
    public void aCodOrderPaidInCashIsDelivered() throws Exception {
        Backend backend = scanOrder("SPXID000101", "tv_positive");
        // the payment dialog's second method, cash: its row's radio, under its name
        LaunchApp.step("click:Cod cash");
        LaunchApp.step("click:btn_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectRecipientNewTypeActivity);
        LaunchApp.step("click:compound_button");
        signAndDeliver();
        assertEquals(4, DeliveryJobsTest.order(backend, "SPXID000101").get("delivery_order_status").getAsInt());
        assertFalse(backend.data("delivery").has("payments"));
    }

    /**
     * Mass delivery: the reception's rule allows it (delivery_conf's is_allowed_mass_delivery), so the recipient
     * choice offers it; two to-do parcels are scanned, each with its photo, then delivered together with a photo of the
     * reception area (this build's mass delivery options, env 4's, ask no name: MassDeliveryOptionsFactory).
     */
    @Test
    public void aMassDeliveryHandsTwoParcelsToTheReceptionAtOnce() throws Exception {
        Backend backend = scanOrder("SPXID000102", "tv_positive");
        // the "no one of the buyer's" rule, the reception
        LaunchApp.step("click:No one there (1)");
        LaunchApp.step("click:tv_mass_delivery");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MassDeliveryScanActivity);
        // the parcel's photo first: its confirm is off until then; the picker's add cell asks the camera's permission once
        org.junit.Assert.assertNull(LaunchApp.tappable("tv_confirm"));
        photograph("click:iv_image", "allow", "click:tv_camera", "photo", "click:tv_confirm");
        DeliveryJobsTest.scanParcel("SPXID000103");
        photograph("click:iv_image", "click:tv_camera", "photo", "click:tv_confirm");
        // a COD parcel can't go in a mass delivery: refused, the list keeps two
        MassDeliveryScanActivity scan = (MassDeliveryScanActivity) LaunchApp.current();
        DeliveryJobsTest.scanParcel("SPXID000101");
        assertTrue(scan.errorDialog.isShowing());
        LaunchApp.step("click:Retry");
        assertEquals(2, scan.recyclerAdapter.getItemCount());
        LaunchApp.step("click:tv_finish_scanning");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MassDeliveryActivity);
        assertEquals(2, ((MassDeliveryActivity) LaunchApp.current()).orderAdapter.getCheckedItemList().size());
        LaunchApp.step("click:tv_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddRemarkNewActivity);
        // a photo of the reception area, for the whole batch
        photograph("click:iv_image", "click:tv_camera", "photo", "click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
        for (String id : new String[]{"SPXID000102", "SPXID000103"}) {
            JsonObject delivered = DeliveryJobsTest.order(backend, id);
            assertEquals(4, delivered.get("delivery_order_status").getAsInt());
            assertEquals(3, delivered.get("recipient_type").getAsInt());
        }
    }

    /** A parcel added by the mass delivery list's own scan button counts in the list's total at once. */
    @Test
    public void aParcelAddedFromTheMassDeliveryListCountsInItsTotal() throws Exception {
        scanOrder("SPXID000102", "tv_positive");
        LaunchApp.step("click:No one there (1)");
        LaunchApp.step("click:tv_mass_delivery");
        photograph("click:iv_image", "allow", "click:tv_camera", "photo", "click:tv_confirm");
        LaunchApp.step("click:tv_finish_scanning");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MassDeliveryActivity);
        MassDeliveryActivity list = (MassDeliveryActivity) LaunchApp.current();
        LaunchApp.step("click:btn_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MassDeliveryScanActivity);
        DeliveryJobsTest.scanParcel("SPXID000103");
        photograph("click:iv_image", "click:tv_camera", "photo", "click:tv_confirm");
        LaunchApp.step("click:tv_finish_scanning");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() == list);
        assertEquals(2, list.orderAdapter.getCheckedItemList().size());
        assertEquals(list.getString(DeliveryStringIds.format_total_order, 2), list.getBinding().totalTasks.getText().toString());
    }
}
