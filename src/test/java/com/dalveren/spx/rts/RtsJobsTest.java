package com.dalveren.spx.rts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.rts.helper.massreturn.RecipientOptionsFactory;
import com.dalveren.spx.rts.ui.activity.ReturnGroupDetailPageActivity;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;
import com.dalveren.spx.rts.ui.activity.ReturnMultipleScanActivity;
import com.dalveren.spx.rts.ui.activity.ReturnOrderDetailActivity;
import com.dalveren.spx.rts.ui.activity.ReturnOrderDetailListActivity;
import com.dalveren.spx.rts.ui.activity.ReturnOrderRemarkActivity;
import com.dalveren.spx.rts.ui.activity.ReturnScanActivity;
import com.dalveren.spx.rts.ui.activity.ReturnTaskDetailActivity;
import com.dalveren.spx.rts.ui.activity.SearchReturnOrderActivity;
import com.dalveren.spx.rts.ui.activity.massreturn.MassReturnActivity;
import com.dalveren.spx.rts.ui.activity.massreturn.MassReturnScanActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnAddRemarkActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnOrderSignatureActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectOnHoldReasonActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectRecipientNewTypeActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSubmitSuccessActivity;
import com.dalveren.spx.rts.ui.fragment.ReturnOrderListFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The return jobs, each from the login screen on as the return driver of the backend stand-in (function type 4). */
@RunWith(RobolectricTestRunner.class)
public class RtsJobsTest {

    private Backend backend;

    @Before
    public void logInAsReturnDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
    }

    @Test
    public void homeListsTheDriversReturnTasks() {
        Activity home = LaunchApp.current();
        assertTrue(String.valueOf(home), home instanceof ReturnHomeActivity);
        ReturnHomeActivity screen = (ReturnHomeActivity) home;
        List<String> ids = new ArrayList<>();
        for (Object item : screen.returnOrderFragment.orderAdapter.getData()) {
            ids.add(String.valueOf(item));
        }
        // Assigned and returning orders of this driver: RO0001 to RO0004 (RO0002 and RO0003 go to one address), RO0014
        // and RO0015; on-hold, returned and other drivers' orders stay off the to-do list.
        assertEquals(ids.toString(), 5, screen.returnOrderFragment.orderAdapter.getData().size());
    }

    /** Searches the return orders by the seller's name; a name that no order has finds nothing. */
    private static List<String> search(SearchReturnOrderActivity screen, String keyword) {
        LaunchApp.step("type:et_search_input=" + keyword);
        LaunchApp.step("enter");
        List<String> ids = new ArrayList<>();
        for (var item : screen.getAdapter().getData()) {
            ids.add(((ReturnOrderBean) item).getDeliveryOrderId());
        }
        return ids;
    }

    @Test
    public void searchFindsTheOrdersOfASellerAndNothingForAnUnknownOne() {
        SearchReturnOrderActivity.start(LaunchApp.current());
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SearchReturnOrderActivity);
        SearchReturnOrderActivity screen = (SearchReturnOrderActivity) LaunchApp.current();
        assertEquals(List.of("RO0002", "RO0003", "RO0016"), search(screen, "Anggrek"));
        assertEquals(List.of(), search(screen, "Tulip"));
    }

    /** Puts off the notices that the home may open on top first (the covid notice's "Later", the day's notices). */
    private static void closeNotices() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        LaunchApp.settle();
    }

    /** Holds a code before the scan screen's camera. */
    private static void enterCode(String code) {
        LaunchApp.step("scan:" + code);
    }

    /** The home's group of one seller's orders (RO0002, RO0003, RO0016) opens its page, which lists them. */
    @Test
    public void aSellersGroupOpensWithItsOrders() {
        closeNotices();
        LaunchApp.step("click:Toko Anggrek");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnGroupDetailPageActivity);
        ReturnGroupDetailPageActivity group = (ReturnGroupDetailPageActivity) LaunchApp.current();
        assertEquals(3, group.returnOrderGroup.getTodoOrders());
        LaunchApp.step("click:cl_group_order_count");
        ReturnOrderListFragment list = (ReturnOrderListFragment) group.getSupportFragmentManager()
                .findFragmentById(com.dalveren.spx.rts.R.id.fragment_container);
        assertEquals(3, list.getAdapter().getData().size());
    }

    /** Scanning a waiting return task opens its detail; accepting it makes its two orders the driver's. */
    @Test
    public void aScannedReturnTaskIsAcceptedAndAnotherDriversTaskRefused() {
        closeNotices();
        // the home's scan button (the list fragments hold views of the same id name)
        ((ReturnHomeActivity) LaunchApp.current()).mFabScan.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnScanActivity);
        enterCode("RAT20261215AB002");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnScanActivity);
        // the scan screen's error dialog names the reason
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && error.isShowing());
        assertTrue(LaunchApp.texts(error.getWindow().getDecorView()).contains(
                RuntimeEnvironment.getApplication().getString(com.dalveren.spx.base.R.string.task_has_been_assigned)));
        LaunchApp.step("click:Retry"); // the dialog's retry starts the camera's decode again
        enterCode("RAT20261215AB001");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnTaskDetailActivity);
        ReturnTaskDetailActivity detail = (ReturnTaskDetailActivity) LaunchApp.current();
        assertEquals(2, detail.taskInfo.getOrderQuantity());
        LaunchApp.step("click:btn_confirm");
        assertTrue(detail.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dalveren.spx.base.R.string.update_success),
                LaunchApp.toastText());
        // The task's orders (RO0009, RO0010, two addresses) join the to-do list.
        for (int i = 0; i < 3 && !(LaunchApp.current() instanceof ReturnHomeActivity); i++) {
            LaunchApp.step("back");
        }
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnHomeActivity);
        assertEquals(7, ((ReturnHomeActivity) LaunchApp.current()).returnOrderFragment.orderAdapter.getData().size());
    }

    /**
     * The parcel choice of a seller with three parcels (RO0002, RO0003, RO0016) scans the two not yet chosen: one by its
     * tracking number, a parcel of another seller refused on the way; the last one closes the scan, all three are chosen
     * and the seller's signature returns them together.
     */
    @Test
    public void theParcelChoiceScansTheSellersOtherParcels() throws Exception {
        closeNotices();
        LaunchApp.step("click:Toko Anggrek");
        LaunchApp.step("click:tv_positive");
        enterCode("RO0002");
        // the same-address dialog: its title, message and No/Yes with their words, whole, the buttons drawn as buttons
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : new int[]{R.id.tv_title, R.id.tv_content, R.id.tv_negative, R.id.tv_positive}) {
            assertTrue(dialog.getResources().getResourceEntryName(id), com.dalveren.spx.delivery.DeliveryHomeJobsTest.seenWhole(dialog.findViewById(id)));
        }
        TextView no = dialog.findViewById(R.id.tv_negative);
        TextView yes = dialog.findViewById(R.id.tv_positive);
        assertEquals(List.of(RuntimeEnvironment.getApplication().getString(R.string.no), RuntimeEnvironment.getApplication().getString(R.string.yes)),
                List.of(no.getText().toString(), yes.getText().toString()));
        assertTrue(no.getBackground() != null && yes.getBackground() != null);
        LaunchApp.step("click:tv_positive"); // the same-address dialog's "all parcels"
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnSelectMultipleParcelActivity);
        ReturnSelectMultipleParcelActivity choice = (ReturnSelectMultipleParcelActivity) LaunchApp.current();
        assertEquals(1, choice.adapter.getCheckableCount());
        LaunchApp.step("click:btn_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnMultipleScanActivity);
        for (String code : new String[]{"SPXRO000003", "RO0001", "RO0016"}) {
            LaunchApp.step("scan:" + code);
            if (code.equals("RO0001")) {
                Dialog error = ShadowDialog.getLatestDialog();
                assertTrue(LaunchApp.texts(error.getWindow().getDecorView()).contains(RuntimeEnvironment.getApplication()
                        .getString(com.dalveren.spx.base.R.string.hint_scan_failed)));
                LaunchApp.step("click:tv_confirm");
            }
        }
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() == choice);
        assertEquals(List.of(3, 3), List.of(choice.adapter.getCheckableCount(), choice.adapter.getCheckedCount()));
        LaunchApp.step("click:tv_positive");
        proveBySeller();
        assertEquals(List.of(4, 4, 4), List.of(status("RO0002"), status("RO0003"), status("RO0016")));
    }

    /** The return status of an order that the backend stand-in holds. */
    private int status(String orderId) {
        for (var order : backend.data("rts").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("delivery_order_id").getAsString().equals(orderId)) {
                return order.getAsJsonObject().get("delivery_order_status").getAsInt();
            }
        }
        return -1;
    }

    /**
     * Proof of return: the order's detail scan-checks the parcel, the seller is chosen as recipient, the remark page
     * wants the mandatory photo before it goes on, the seller signs, and the backend marks the order returned.
     */
    @Test
    public void aReturnIsProvedWithAPhotoAndTheSellersSignature() throws Exception {
        closeNotices();
        LaunchApp.step("click:RO0001");
        LaunchApp.step("click:tv_positive");
        enterCode("RO0001");
        // back on the detail, its check dialog: "returned"
        LaunchApp.step("click:tv_positive");
        proveBySeller();
        assertEquals(4, status("RO0001"));
    }

    /**
     * On the recipient types: the seller is chosen, the remark page wants the mandatory photo before it goes on, the
     * seller signs and the result page follows.
     */
    private static void proveBySeller() throws Exception {
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnSelectRecipientNewTypeActivity);
        LaunchApp.step("click:Seller");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnAddRemarkActivity);
        Activity remark = LaunchApp.current();
        LaunchApp.step("type:et_name=Budi");
        assertFalse(remark.findViewById(com.dalveren.spx.rts.R.id.tv_confirm).isEnabled());
        photo(true);
        assertTrue(remark.findViewById(com.dalveren.spx.rts.R.id.tv_confirm).isEnabled());
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnOrderSignatureActivity);
        sign();
        handIn();
    }

    /**
     * Return on hold: after the scan check, the detail's on-hold choice lists the return reasons (next without one stays);
     * one with a remark puts the order on hold, and the order's detail opens its on-hold remark page.
     */
    @Test
    public void aReturnIsPutOnHoldWithAReasonAndARemark() {
        closeNotices();
        LaunchApp.step("click:RO0001");
        LaunchApp.step("click:tv_positive");
        enterCode("RO0001");
        LaunchApp.step("click:tv_negative"); // the check dialog's "on hold"
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnSelectOnHoldReasonActivity);
        androidx.recyclerview.widget.RecyclerView reasons = LaunchApp.current().findViewById(com.dalveren.spx.rts.R.id.recycler_view);
        assertEquals(2, reasons.getAdapter().getItemCount());
        assertFalse(LaunchApp.current().findViewById(com.dalveren.spx.rts.R.id.btn_next).isEnabled()); // no reason yet: next is off
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnSelectOnHoldReasonActivity);
        reasons.getChildAt(0).findViewById(com.dalveren.spx.rts.R.id.compound_button).performClick();
        LaunchApp.settle();
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnAddRemarkActivity);
        LaunchApp.step("type:et_remark=Shop closed");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnSubmitSuccessActivity);
        assertEquals(3, status("RO0001"));
        LaunchApp.step("click:tv_order_detail_single");
        LaunchApp.step("click:rl_status_header");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnOrderRemarkActivity);
        assertTrue(LaunchApp.texts(LaunchApp.current().getWindow().getDecorView()).contains("Shop closed"));
    }

    /**
     * Mass return: an order whose account's return rule offers it (RO0014) chooses mass return for its seller; the mass
     * scan refuses an order that is not the driver's to return (RO0008) and takes another returning one (RO0015), each
     * with its photo; the reception area's photo and the seller's signature return both (this build's mass return
     * options, env 4's, ask no name: RecipientOptionsFactory).
     */
    @Test
    public void aMassReturnReturnsTheScannedOrdersTogether() throws Exception {
        scanMassReturn(AppEnvironment.getEnvType());
        LaunchApp.step("click:tv_delivered");
        photo(false);
        LaunchApp.step("click:tv_confirm");
        sign();
        handIn();
        assertEquals(List.of(4, 4, 2), List.of(status("RO0014"), status("RO0015"), status("RO0008")));
    }

    /**
     * Mass return in an environment whose mass return asks the signature alone (types 7 and 12, RecipientOptionsFactory):
     * the signature returns both orders too.
     */
    @Test
    public void aMassReturnSignedAloneReturnsEveryScannedOrder() throws Exception {
        scanMassReturn(7);
        LaunchApp.step("click:tv_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnOrderSignatureActivity);
        // the orders' list behind the signature's count
        LaunchApp.step("click:iv_orders_detail");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnOrderDetailListActivity);
        assertEquals(2, ((ReturnOrderDetailListActivity) LaunchApp.current()).adapter.getData().size());
        LaunchApp.step("back");
        sign();
        handIn();
        assertEquals(List.of(4, 4), List.of(status("RO0014"), status("RO0015")));
    }

    /**
     * From the home, RO0014 chooses its seller and mass return, whose scan (taking the proof options of this environment
     * type, a photo of each order where they ask one) takes RO0015 too.
     */
    private void scanMassReturn(int envType) throws Exception {
        boolean photos = openMassScan(envType);
        for (String code : new String[]{"RO0008", "RO0015"}) {
            LaunchApp.step("click:ivManualInput");
            LaunchApp.step("type:et_number=" + code);
            LaunchApp.step("click:tv_confirm");
            if (code.equals("RO0008")) {
                Dialog error = ShadowDialog.getLatestDialog();
                assertTrue(LaunchApp.texts(error.getWindow().getDecorView()).contains(RuntimeEnvironment.getApplication()
                        .getString(com.dalveren.spx.base.R.string.error_msg_order_not_in_todo_list)));
                error.dismiss();
                LaunchApp.settle();
            } else if (photos) {
                photo(false);
                LaunchApp.step("click:tv_confirm");
            }
        }
        LaunchApp.step("click:tv_finish_scanning");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MassReturnActivity);
    }

    /** From the home, RO0014 chooses its seller and mass return, and its photo where they ask one; true when they do. */
    private static boolean openMassScan(int envType) throws Exception {
        closeNotices();
        // among the list's last rows, below the screen's fold (the click scrolls to it)
        LaunchApp.step("click:RO0014");
        LaunchApp.step("click:tv_positive");
        enterCode("RO0014");
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:Seller");
        int own = AppEnvironment.getEnvType();
        StartOptions.country(envType);
        boolean photos;
        try {
            LaunchApp.step("click:tv_mass_delivery");
            photos = RecipientOptionsFactory.createRecipientOptions().getPhotoOption() != 0;
        } finally {
            StartOptions.country(own);
        }
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MassReturnScanActivity);
        if (photos) {
            photo(true); // RO0014's own
            LaunchApp.step("click:tv_confirm");
        }
        return photos;
    }

    /**
     * A service point's order (type 5) that the to-do delivery list holds is the driver's to deliver: the mass return
     * scan refuses it as an order of the delivery flow, as it does those of types 4 and 6.
     */
    @Test
    public void aMassReturnRefusesAServicePointOrderThatIsTheDriversToDeliver() throws Exception {
        openMassScan(7);
        synchronized (backend) {
            for (var order : backend.data("rts").getAsJsonArray("orders")) {
                if (order.getAsJsonObject().get("delivery_order_id").getAsString().equals("RO0015")) {
                    order.getAsJsonObject().addProperty("delivery_order_type", 5);
                }
            }
        }
        backend.route("GET", "/spx_delivery/driver/delivery_order/delivering/list", req -> {
            JsonArray ids = new JsonArray();
            ids.add("RO0015");
            JsonObject d = new JsonObject();
            d.add("delivery_forward_order", ids);
            return Backend.ok(d);
        });
        LaunchApp.step("click:ivManualInput");
        LaunchApp.step("type:et_number=RO0015");
        LaunchApp.step("click:tv_confirm");
        List<String> shown = LaunchApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(RuntimeEnvironment.getApplication()
                .getString(R.string.mass_delivery_return_flow_error_msg)));
    }

    /**
     * A return order's detail that the scan check starts anew (the same seller's start, asking to confirm) asks at once
     * whether the checked parcel is returned.
     */
    @Test
    public void aDetailStartedByTheScanCheckAsksWhetherTheParcelIsReturned() {
        closeNotices();
        ReturnOrderBean order = null;
        for (var o : backend.data("rts").getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("delivery_order_id").getAsString().equals("RO0001")) {
                order = new Gson().fromJson(o, ReturnOrderBean.class);
            }
        }
        ReturnOrderDetailActivity.startFromSameSeller(LaunchApp.current(), "RO0001", order, null, false);
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnOrderDetailActivity);
        ReturnOrderDetailActivity detail = (ReturnOrderDetailActivity) LaunchApp.current();
        assertTrue(detail.checkReturnDialog != null && detail.checkReturnDialog.isShowing());
    }

    /**
     * A photo as the start command takes it: the picker's add cell (the camera's permission allowed the first time it
     * is asked), the camera, and its picture.
     */
    private static void photo(boolean first) {
        LaunchApp.step("click:iv_image");
        if (first) {
            LaunchApp.step("allow");
        }
        LaunchApp.step("click:tv_camera");
        LaunchApp.step("photo");
    }

    /** The signature handed in: the result page, once the app's own threads have handled it (a busy machine is late). */
    private static void handIn() {
        LaunchApp.step("click:btn_delivered");
        LaunchApp.await(() -> LaunchApp.current() instanceof ReturnSubmitSuccessActivity ? true : null, 120_000);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnSubmitSuccessActivity);
    }

    /** Signs the signature pad, as the start command's sign step does. */
    private static void sign() {
        LaunchApp.step("sign");
    }

    /**
     * Mass return whose orders were put on hold elsewhere before the signature: the backend refuses each, and the
     * result page says the return failed.
     */
    @Test
    public void aMassReturnWhoseOrdersAreAllRefusedSaysItFailed() throws Exception {
        scanMassReturn(7);
        LaunchApp.step("click:tv_delivered");
        for (var order : backend.data("rts").getAsJsonArray("orders")) {
            if (List.of("RO0014", "RO0015").contains(order.getAsJsonObject().get("delivery_order_id").getAsString())) {
                order.getAsJsonObject().addProperty("delivery_order_status", 3);
            }
        }
        sign();
        handIn();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.status_return_failed),
                ((ReturnSubmitSuccessActivity) LaunchApp.current()).mTvOrderState.getText().toString());
    }
}
