package com.dalveren.spx.transport;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.LocationActivity;
import com.dalveren.spx.transport.ui.activity.SearchTransportOrderActivity;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;
import com.dalveren.spx.transport.ui.activity.TransportScanActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanAddRemarkActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanSelectOnHoldReasonActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanSignInSuccessActivity;
import com.dalveren.spx.transport.ui.activity.recipient.VanSignatureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The van's transport orders (TOs): scan, detail, sign and on hold, as the line-haul driver, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VanOrderJobsTest {

    @Before
    public void logIn() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200001");
        LaunchApp.await(() -> !(LaunchApp.current() instanceof VanExpressListActivity) ? null : true, 120_000);
        TransportJobsTest.closeNotice();
    }

    private static Activity openScan() {
        return LaunchApp.follow(TransportScanActivity.createIntent(RuntimeEnvironment.getApplication(), null, "from_transport_tab_todo"));
    }

    /** A dialog of a screen that another one now covers is out of sight: it is closed so that steps reach the screen on top. */
    private static void onTop() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && owner(dialog) != LaunchApp.current()) {
            dialog.dismiss();
        }
    }

    private static Activity owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void sign() {
        LaunchApp.step("sign");
    }


    /** Runs the app until the given screen is on top (the backend answers and the app's background work ends). */
    private static Activity until(Class<? extends Activity> screen) {
        LaunchApp.await(() -> !screen.isInstance(LaunchApp.current()) ? null : true, 120_000);
        assertTrue("on " + LaunchApp.current(), screen.isInstance(LaunchApp.current()));
        return LaunchApp.current();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Opens the driver's TO from the scan screen and asks for its update: the scan check of the same TO brings up the popup. */
    private static void openUpdatePopup(String toNumber) {
        openScan();
        step("scan:" + toNumber);
        until(TransportOrderDetailActivity.class);
        step("click:btn_update");
        step("scan:" + toNumber);
        until(TransportOrderDetailActivity.class);
        assertTrue(dialogText().contains(toNumber));
    }

    /** TO scan: the driver's own TO opens its detail; another's TO is offered and, taken over, opens as the driver's. */
    @Test
    public void scanningAnOrderOpensItsDetailOrTakesItOver() {
        openScan();
        step("scan:TO20261215AB001");
        TransportOrderDetailActivity detail = (TransportOrderDetailActivity) until(TransportOrderDetailActivity.class);
        assertEquals("Bekasi SP", detail.getBinding().tvStation.getText().toString());

        openScan();
        step("scan:TO20261215AB004");
        assertTrue(dialogText().contains("Tangerang SP"));
        step("click:tv_confirm");
        detail = (TransportOrderDetailActivity) until(TransportOrderDetailActivity.class);
        assertEquals("TO20261215AB004", detail.getBinding().tvOrderId.getText().toString());
    }

    /** A code of no TO is answered with the server's refusal; a line-haul task is refused when the driver may not take tasks. */
    @Test
    public void aWrongCodeOrANotAllowedTaskIsRefusedOnTheScan() {
        openScan();
        step("scan:NOPE1");
        assertTrue(dialogText().contains("Transport order not found"));
        step("click:Cancel");
        openScan();
        step("scan:LT202612AB001");
        assertTrue(dialogText().contains("Not allowed to scan lt"));
        assertTrue(LaunchApp.current() instanceof TransportScanActivity);
    }

    /** TO sign: the delivered TO's signature is asked for (an empty one refused), then the TO is delivered. */
    @Test
    public void deliveringAnOrderTakesTheRecipientsSignature() {
        openUpdatePopup("TO20261215AB001");
        step("click:btn_delivered");
        until(VanSignatureActivity.class);
        onTop();
        step("click:btn_delivered");
        assertTrue(LaunchApp.toastText().endsWith("Signature empty"));
        sign();
        step("click:btn_delivered");
        VanSignInSuccessActivity success = (VanSignInSuccessActivity) until(VanSignInSuccessActivity.class);
        assertEquals("Delivered", success.mTvOrderState.getText().toString());
    }

    /** The scan check of another TO than the one being updated is not a match: the detail stays without the popup. */
    @Test
    public void theScanCheckOfAnotherOrderDoesNotMatch() {
        openScan();
        step("scan:TO20261215AB001");
        until(TransportOrderDetailActivity.class);
        step("click:btn_update");
        step("scan:TO20261215AB002");
        until(TransportOrderDetailActivity.class);
        assertEquals("Non matched order", LaunchApp.toastText());
    }

    /** TO on hold: a reason of the TO's method is picked, the remark is sent, and the TO is on hold. */
    @Test
    public void puttingAnOrderOnHoldTakesAReason() {
        openUpdatePopup("TO20261215AB002");
        step("click:btn_on_hold");
        until(VanSelectOnHoldReasonActivity.class);
        onTop();
        step("click:Dock full");
        step("click:btn_next");
        until(VanAddRemarkActivity.class);
        step("type:et_remark=Dock 3 full until noon");
        step("click:tv_confirm");
        VanSignInSuccessActivity success = (VanSignInSuccessActivity) until(VanSignInSuccessActivity.class);
        assertEquals("On hold", success.mTvOrderState.getText().toString());
    }

    /** TO search: the driver's TOs whose number holds the keyword are listed. */
    @Test
    public void searchingListsTheMatchingOrders() throws Exception {
        SearchTransportOrderActivity search = (SearchTransportOrderActivity) LaunchApp.follow(
                new Intent(RuntimeEnvironment.getApplication(), SearchTransportOrderActivity.class));
        step("type:et_search_input=AB00");
        // the search runs once the typing pauses, and its answer fills the list
        LaunchApp.await(() -> search.adapter.getData().size() < 2 ? null : true);
        assertTrue(search.adapter.getData().size() >= 2);
    }

    /** The TO detail's map shows the destination station's address, geocoded to its place. */
    @Test
    public void theDetailsMapShowsTheDestinationsAddress() {
        openScan();
        step("scan:TO20261215AB001");
        until(TransportOrderDetailActivity.class);
        step("click:iv_map");
        LocationActivity map = (LocationActivity) until(LocationActivity.class);
        assertEquals("Jl. Ahmad Yani 10, Bekasi", map.mAddressInput.getText().toString());
        // the address box's search (the map view itself needs the device's maps service)
        step("click:iv_enter");
        LaunchApp.await(() -> map.location == null ? null : true, 120_000);
        assertEquals(-6.2383, map.location.lat, 1e-6);
        assertEquals(106.9756, map.location.lng, 1e-6);
        // another station's address is found in its turn; an address the geocoder doesn't know is told
        step("type:address_input=Jl. Soekarno-Hatta 5, Bandung");
        step("click:iv_enter");
        LaunchApp.await(() -> map.location.lat > -6.5 ? null : true, 120_000);
        assertEquals(-6.9383, map.location.lat, 1e-6);
        step("type:address_input=Jl. Tidak Ada 99");
        step("click:iv_enter");
        String unknown = map.getString(com.dalveren.spx.base.StringResourceIds.address_need_stand);
        LaunchApp.await(() -> !unknown.equals(LaunchApp.toastText()) ? null : true, 120_000);
        assertEquals(unknown, LaunchApp.toastText());
    }
}
