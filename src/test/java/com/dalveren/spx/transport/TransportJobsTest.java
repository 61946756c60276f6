package com.dalveren.spx.transport;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.bean.Result;
import com.google.gson.JsonObject;
import com.dalveren.spx.base.manager.RfidManager;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.transport.bean.TransformInfo;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.contract.presenter.TransportDisplayPresenter;

import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.bean.rfid.RfidScanToInfoBean;
import com.dalveren.spx.transport.ui.activity.LineHaulPersonProfileActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulRfidScanActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity;
import com.dalveren.spx.transport.ui.fragment.LineHaulRfidScanResultFragment;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;
import com.dalveren.spx.transport.ui.activity.VehicleInformationActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulRfidLoadAndRemoveDetailActivity;
import com.dalveren.spx.transport.ui.fragment.LineHaulRfidLoadDetailFragment;
import com.dalveren.spx.transport.ui.fragment.GeneralTransportTripFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The transport home, its line-haul trips, RFID load and driver photo, against the backend stand-in, after logging in as the line-haul driver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransportJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200001");
        // the home comes once the login's requests are answered, which can take longer than one settle
        LaunchApp.await(() -> !(LaunchApp.current() instanceof VanExpressListActivity) ? null : true, 120_000);
    }

    /** The home's notice dialogs (pop-up notifications, declarations), when they show on top, are put off. */
    static void closeNotice() {
        for (int i = 0; i < 3; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
            LaunchApp.settle();
        }
    }

    @After
    public void releaseReader() {
        RfidManager.getInstance().releaseReaders();
    }

    private static List<String> tripNumbers(TransformInfo info) {
        List<String> numbers = new ArrayList<>();
        for (TransportDisplayEntity entity : info.getDisplayList()) {
            numbers.add(((LineHaulTripBean) entity).getTripNumber());
        }
        return numbers;
    }

    /** Van home: logging in as the line-haul driver lands on it, and its to-do tab shows the driver's open trips. */
    @Test
    public void theLineHaulDriverLandsOnTheVanHomeWithTheOpenTrips() {
        VanExpressListActivity home = (VanExpressListActivity) LaunchApp.current();
        GeneralTransportTripFragment todo = (GeneralTransportTripFragment) home.generalFragment;
        List<String> shown = new ArrayList<>();
        for (TransportDisplayEntity entity : todo.adapter.getData()) {
            shown.add(((LineHaulTripBean) entity).getTripNumber());
        }
        assertEquals(Arrays.asList("LT0001", "LT0002"), shown);
    }

    /** Line-haul trip: a station of a trip on the home opens the trip's detail at that station, loaded from the backend. */
    @Test
    public void aStationOfATripOpensTheTripDetailAtThatStation() {
        closeNotice();
        step("click:Bandung Hub");
        LineHaulTripDetailActivity detail = (LineHaulTripDetailActivity) LaunchApp.current();
        assertEquals("LT0001", detail.tripBean.getTripNumber());
        assertEquals("Jakarta Hub - Bandung Hub", detail.getBinding().tvTripName.getText().toString());
        List<String> stations = new ArrayList<>();
        for (TransportDetailEntity entity : detail.adapter.getData()) {
            stations.add(entity.getStationName());
        }
        assertEquals(Arrays.asList("Bandung Hub"), stations);
    }

    /**
     * RFID load: at the trip's origin the box codes that the reader reads while its key is held go to the backend on
     * release; the trip's two boxes load, another trip's box fails.
     */
    @Test
    public void theReaderLoadsTheTripsBoxesAtTheOriginAndFailsAnotherTripsBox() {
        closeNotice();
        step("click:Jakarta Hub");
        LineHaulTripDetailActivity detail = (LineHaulTripDetailActivity) LaunchApp.current();
        // on the vendor's reader device the home binds the reader, and the station's RFID scan button opens the scan
        RfidManager.getInstance().initReaders();
        LaunchApp.settle();
        LineHaulRfidScanActivity.launch(detail, detail.selectedStationInfo, false);
        LaunchApp.settle();
        LineHaulRfidScanActivity scan = (LineHaulRfidScanActivity) LaunchApp.current();
        step("hold:545");
        step("scan:E2000017221101441890ABCD");
        step("scan:E2000017221101441890ABCE");
        step("scan:E2000017221101441890ABCF");
        step("release:545");

        LineHaulRfidScanResultFragment result = (LineHaulRfidScanResultFragment) scan.getSupportFragmentManager()
                .findFragmentById(com.dalveren.spx.transport.ViewIds.fragment_container);
        List<String> loaded = new ArrayList<>();
        for (RfidScanToInfoBean bean : result.adapter.getData()) {
            loaded.add(bean.getParcelNumber());
        }
        loaded.sort(null);
        assertEquals(Arrays.asList("TO7001A", "TO7001B"), loaded);
        assertEquals(2, result.successQuantity);

        // the load detail: the loaded boxes on its first tab, the failed one on the other
        result.getBinding().loadDetailLayout.performClick();
        LaunchApp.settle();
        LineHaulRfidLoadAndRemoveDetailActivity loads = (LineHaulRfidLoadAndRemoveDetailActivity) LaunchApp.current();
        loads.getBinding().viewPager.setCurrentItem(1);
        LaunchApp.settle();
        List<String> tabs = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : loads.getSupportFragmentManager().getFragments()) {
            if (f instanceof LineHaulRfidLoadDetailFragment) {
                LineHaulRfidLoadDetailFragment page = (LineHaulRfidLoadDetailFragment) f;
                tabs.add(page.pageType + " " + page.adapter.getData().size());
            }
        }
        tabs.sort(null);
        assertEquals(Arrays.asList("1 2", "2 1"), tabs);
    }

    /** Van home, driver photo: the picked photo is cropped to a square around its centre and handed back to the home. */
    @Test
    public void theDriverPhotoIsCroppedAndHandedBackToTheHome() throws Exception {
        closeNotice();
        VanExpressListActivity home = (VanExpressListActivity) LaunchApp.current();
        File photo = new File(home.getCacheDir(), "driver.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LineHaulPersonProfileActivity.launch(home, photo.getAbsolutePath(), 5001);
        LaunchApp.settle();
        ((LineHaulPersonProfileActivity) LaunchApp.current()).getBinding().tvPositive.performClick();
        LaunchApp.await(() -> home.profilePath == null ? null : true, 120_000);

        byte[] saved = java.nio.file.Files.readAllBytes(new File(home.profilePath).toPath());
        Bitmap cropped = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertTrue(cropped.getWidth() < 100);
    }

    /**
     * Van home, an outsourced driver: the home asks his photo, vehicle type and number; the vehicle screen lists the
     * types and keeps confirm off until a number and a type are given; the identify dialog sends them to the backend.
     */
    @Test
    public void anOutsourcedDriverGivesHisVehicleAndPhotoOnTheHome() throws Exception {
        JsonObject user = backend.data("login").getAsJsonArray("accounts").get(1).getAsJsonObject().getAsJsonObject("user");
        user.addProperty("outsource_flag", 1);
        VanExpressListActivity home = (VanExpressListActivity) LaunchApp.logInToHome("81200001");
        LaunchApp.settle();
        assertTrue(home.vehicleInfoDialog.isShowing());
        // the dialog's picked photo goes through the crop screen, as its listener does
        File photo = new File(home.getCacheDir(), "driver.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LineHaulPersonProfileActivity.launch(home, photo.getAbsolutePath(), 5001);
        LaunchApp.settle();
        ((LineHaulPersonProfileActivity) LaunchApp.current()).getBinding().tvPositive.performClick();
        LaunchApp.settle();
        home.vehicleInfoDialog.findViewById(com.dalveren.spx.transport.ViewIds.cl_upload_vehicle_info).performClick();
        LaunchApp.settle();
        VehicleInformationActivity vehicle = (VehicleInformationActivity) LaunchApp.current();
        home.vehicleInfoDialog.dismiss(); // the home's dialog, under this screen
        assertEquals(2, vehicle.adapter.getItemCount());
        step("type:etVehicleNumber=B 9876 XY");
        assertFalse(vehicle.getBinding().tvConfirm.isEnabled());
        step("click:Truck");
        step("click:tvConfirm");
        assertTrue(home.vehicleInfoDialog.isShowing());
        home.vehicleInfoDialog.confirmButton.performClick();
        LaunchApp.await(() -> !user.has("vehicle_number") ? null : true, 120_000);
        assertTrue(LaunchApp.toastText(), user.has("vehicle_number"));
        assertEquals("B 9876 XY", user.get("vehicle_number").getAsString());
        assertEquals("Truck", user.get("vehicle_type_name").getAsString());
        assertTrue(user.get("img").getAsString().length() > 0);
    }

    /** Van home, push: a trip-edited push that reaches the app tells the driver on the home which trip was edited. */
    @Test
    public void aTripEditedPushShowsWhichTripWasEdited() {
        LaunchApp.step("push:lh_trip_edited={\"trip_number\":\"LT0002\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(com.dalveren.spx.transport.ViewIds.tv_message);
        assertEquals("Trip LT0002 has been edited", message.getText().toString());
    }

    /** Van home: the to-do tab pages the driver's open trips and counts them; the delivered tab holds the finished one. */
    @Test
    public void theToDoTabListsTheOpenTripsAndTheDeliveredTabTheFinishedOne() {
        Result<TransformInfo> todo = new TransportDisplayPresenter(null, 4).loadTransformInfo(0, 20).blockingGet();
        assertTrue(todo.message, todo.isStrictSuccess());
        assertEquals(Arrays.asList("LT0001", "LT0002"), tripNumbers(todo.data));
        assertEquals(2, todo.data.getTodoNumber());

        Result<TransformInfo> delivered = new TransportDisplayPresenter(null, 5).loadTransformInfo(0, 20).blockingGet();
        assertTrue(delivered.message, delivered.isStrictSuccess());
        assertEquals(Arrays.asList("LT0990"), tripNumbers(delivered.data));
        assertEquals(1, delivered.data.deliveredNumber);
    }
}
