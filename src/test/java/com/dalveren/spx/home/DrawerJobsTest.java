package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.home.ui.activity.PersonalBarcodeActivity;
import com.dalveren.spx.home.ui.activity.PersonalShareApkActivity;
import com.dalveren.spx.home.ui.activity.checkin.GeofenceCheckInActivity;
import com.dalveren.spx.home.ui.activity.checkin.GeofenceCheckInHistoryActivity;
import com.dalveren.spx.home.ui.activity.econtract.ContractReviewActivity;
import com.dalveren.spx.home.ui.activity.econtract.ContractSignOrRejectActivity;
import com.dalveren.spx.home.ui.activity.help.HelpCenterActivity;
import com.dalveren.spx.home.ui.activity.setting.SettingActivity;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;

import java.util.ArrayList;
import java.util.List;

import com.dalveren.spx.ui.UiIds;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The drawer of a home screen, from the login screen on as the return driver of the backend stand-in (function type 4). */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    /** The drawer opens on the return home with the driver's name and menu, its entries follow the driver's function type, and an entry opens its screen. */
    @Test
    public void drawerShowsTheDriverAndOpensAnEntry() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        Activity home = current();
        assertTrue(String.valueOf(home), home instanceof ReturnHomeActivity);

        DrawerLayout drawer = home.findViewById(HomeViewIds.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle();
        assertEquals("Fajar Return", ((TextView) home.findViewById(HomeViewIds.tv_personal_name)).getText().toString());
        RecyclerView menu = ((PersonalNavigationFragment) ((ExpressBaseActivity) home).mNavigationView).mRecyclerView;
        MenuItemAdapter adapter = (MenuItemAdapter) menu.getAdapter();
        List<String> keys = keys(adapter);
        // the return driver's entries: check-in and drive reports, not the P2P driver's switch
        assertTrue(keys.toString(), keys.contains("new_personal/workforce_check_in") && keys.contains("new_personal/drive_report"));
        assertFalse(keys.toString(), keys.contains("new_personal/switch_p2p_pn"));

        clickRow(menu, keys.indexOf("new_personal/help_center"));
        assertTrue(String.valueOf(current()), current() instanceof HelpCenterActivity);
    }

    /** Profile: the drawer's barcode button shows the driver's name and id, and the id's barcode that a scanner reads. */
    @Test
    public void drawerBarcodeShowsTheDriversCode() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        ExpressBaseActivity home = (ExpressBaseActivity) current();
        ((DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(GravityCompat.START);
        settle();
        ((PersonalNavigationFragment) home.mNavigationView).mBarCode.performClick();
        settle();
        PersonalBarcodeActivity barcode = (PersonalBarcodeActivity) current();
        String uid = AccountManager.getInstance().getUidString();
        assertEquals("Fajar Return", barcode.mTvName.getText().toString());
        assertEquals(uid, barcode.mTvDriverId.getText().toString());
        assertEquals(uid, decode(((BitmapDrawable) barcode.mIvBarcode.getDrawable()).getBitmap()));
    }

    /**
     * Geofence check-in (the van driver's drawer entry): the driver's station shows out of range here; checking in
     * asks to confirm arrival outside the geofence, and the kept check-in turns the button to check-out and is listed.
     */
    @Test
    public void geofenceCheckInOutsideTheStationIsConfirmed() throws Exception {
        Backend backend = LaunchApp.startBackend();
        ExpressBaseActivity home = (ExpressBaseActivity) LaunchApp.logInToHome("81200001");
        LaunchApp.putOffDialogs();
        ((DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(GravityCompat.START);
        settle();
        RecyclerView menu = ((PersonalNavigationFragment) home.mNavigationView).mRecyclerView;
        List<String> keys = keys((MenuItemAdapter) menu.getAdapter());
        assertFalse(keys.toString(), keys.contains("new_personal/workforce_check_in"));
        clickRow(menu, keys.indexOf("new_personal/geofence_check_in"));
        GeofenceCheckInActivity screen = (GeofenceCheckInActivity) current();
        assertEquals("Jakarta Pusat Hub", screen.getBinding().cbStation.getText().toString());
        assertEquals(screen.getString(HomeStringIds.geofence_out_of_range), screen.getBinding().tvGeoRange.getText().toString());

        step("click:civ_clock_in");
        assertEquals(0, backend.data("home").getAsJsonObject("geofence_records").getAsJsonArray("1002").size());
        step("click:tv_confirm");
        JsonObject record = backend.data("home").getAsJsonObject("geofence_records").getAsJsonArray("1002").get(0).getAsJsonObject();
        assertEquals(1, record.get("operation_type").getAsInt());
        assertEquals(201, record.get("station_id").getAsInt());
        assertEquals(View.VISIBLE, screen.getBinding().civClockOut.getVisibility());
        assertEquals(1, screen.historyAdapter.getData().size());
        // checking out (confirmed as departure outside the geofence; the arrival's barcode closed) is told and listed
        step("click:tv_close");
        step("click:civ_clock_out");
        step("click:tv_confirm");
        assertEquals(screen.getString(HomeStringIds.geofence_depart_successful), LaunchApp.toastText());
        assertEquals(2, screen.historyAdapter.getData().size());
        // the title's history icon: today's records
        step("click:iv_first_right_icon");
        assertEquals(2, ((GeofenceCheckInHistoryActivity) current()).historyAdapter.getData().size());
    }

    private static void clickRow(RecyclerView list, int position) {
        com.dalveren.fms.driver.LaunchApp.row(list, position).itemView.performClick();
        settle();
    }

    /** Opens the current home's drawer and its entry of the given key. */
    public static void openDrawerEntry(String key) {
        ExpressBaseActivity home = (ExpressBaseActivity) current();
        ((DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(GravityCompat.START);
        settle();
        RecyclerView menu = ((PersonalNavigationFragment) home.mNavigationView).mRecyclerView;
        List<String> keys = keys((MenuItemAdapter) menu.getAdapter());
        assertTrue(keys.toString(), keys.contains(key));
        clickRow(menu, keys.indexOf(key));
    }

    private static List<String> keys(MenuItemAdapter adapter) {
        List<String> keys = new ArrayList<>();
        for (MenuDisplayEntity entry : adapter.getData()) {
            keys.add(entry.getMenuKey());
        }
        return keys;
    }

    /** Opens the drawer's setting, then its entry of the given key. */
    public static void openSettingEntry(String key) {
        ExpressBaseActivity home = (ExpressBaseActivity) current();
        ((DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(GravityCompat.START);
        settle();
        PersonalNavigationFragment drawer = (PersonalNavigationFragment) home.mNavigationView;
        clickRow(drawer.mRecyclerView, keys((MenuItemAdapter) drawer.mRecyclerView.getAdapter()).indexOf("new_personal/new_setting"));
        SettingActivity setting = (SettingActivity) current();
        clickRow(setting.recyclerView, keys(setting.menuAdapter).indexOf(key));
    }

    /** Opens the drawer's setting, then its contract entry: the e-contract the driver has to review. */
    static ContractReviewActivity openContract() {
        openSettingEntry("new_personal/setting/my_contract");
        assertTrue(String.valueOf(current()), current() instanceof ContractReviewActivity);
        return (ContractReviewActivity) current();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Share the app (the setting's entry): a QR code of the app key and the download URL of the latest version. */
    @Test
    public void shareApkShowsTheDownloadQrCode() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        openSettingEntry("new_personal/setting/share_apk");
        PersonalShareApkActivity share = (PersonalShareApkActivity) current();
        assertEquals(View.GONE, share.mBarcodeContainer.getVisibility());
        assertEquals(EnvManager.getAppKey() + "http://127.0.0.1:" + backend.port() + "/download/driver-7.0.0.apk",
                decode(((BitmapDrawable) share.mIvQrcode.getDrawable()).getBitmap()));
    }

    private static JsonObject contract(Backend backend) {
        return backend.data("home_extra").getAsJsonObject("econtracts").getAsJsonObject("81200004");
    }

    /** E-contract: the contract waiting for the driver shows its sign and reject buttons; signing takes the drawn signature. */
    @Test
    public void contractIsReviewedAndSigned() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        ContractReviewActivity review = openContract();
        assertEquals(View.VISIBLE, review.getBinding().buttonGroup.getVisibility());
        assertEquals(review.getString(HomeStringIds.review_contract), ((TextView) review.findViewById(UiIds.tv_center_title)).getText().toString());

        step("click:btn_sign");
        assertTrue(String.valueOf(current()), current() instanceof ContractSignOrRejectActivity);
        // nothing drawn yet: the confirm button stays off
        assertFalse(current().findViewById(HomeViewIds.btn_confirm).isEnabled());
        step("sign");
        settle();
        step("click:btn_confirm");
        LaunchApp.await(() -> contract(backend).get("sub_status").getAsInt() == 0 ? null : true, 120_000);
        assertEquals(90002, contract(backend).get("sub_status").getAsInt());
        assertEquals("/econtract/sign/5001-1.jpg", contract(backend).get("sign_url").getAsString());
    }

    /** E-contract: rejecting waits for a reason, which the backend keeps with the contract. */
    @Test
    public void contractIsRejectedWithAReason() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        openContract();
        step("click:btn_reject");
        assertFalse(current().findViewById(HomeViewIds.btn_confirm).isEnabled());
        step("type:et_reject_reason=The pay rate is not the one agreed");
        step("click:btn_confirm");
        assertEquals(90003, contract(backend).get("sub_status").getAsInt());
        assertEquals("The pay rate is not the one agreed", contract(backend).get("reason").getAsString());
    }
}
