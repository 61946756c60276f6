package com.dalveren.spx.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.merge.ui.activity.MergeHomeSearchActivity;
import com.dalveren.spx.merge.ui.activity.MergePickupReturnHomeActivity;
import com.dalveren.spx.merge.ui.activity.MergeReturnPointDetailActivity;
import com.dalveren.spx.merge.ui.fragment.MergePickupReturnFragment;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.rts.ui.activity.MergeReturnMultipleScanActivity;
import com.dalveren.spx.rts.ui.activity.MergeReturnScanActivity;
import com.dalveren.spx.rts.ui.activity.MergeSubmitResultActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The merged pickup and return home (local function type 100), as the pickup driver of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MergeJobsTest {

    private Backend backend;

    @Before
    public void logInAsPickupDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200002");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Choosing the merged mode in the home title's driver mode list switches locally (no server call) and opens the
     * merged home, whose to-do tab lists one address point per seller of the driver's return orders.
     */
    @Test
    public void theMergedModeOpensTheMergedHomeWithTheReturnAddressPoints() {
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupHomeActivity);
        ((ExpressBaseActivity) LaunchApp.current()).switchDriverMode(100);
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergePickupReturnHomeActivity);
        MergePickupReturnFragment todo = todoTab();
        assertTrue(todo != null);
        List<String> points = new ArrayList<>();
        for (Object item : todo.itemAdapter.getData()) {
            points.add(String.valueOf(item));
        }
        assertEquals(points.toString(), 2, points.size());
    }

    /**
     * The merged home's return scan (its to-do tab's return button): an order of the driver already being returned is
     * refused, a pending one shows its detail and is accepted.
     */
    @Test
    public void theMergedReturnScanAcceptsAPendingOrderAndRefusesAnother() {
        ((ExpressBaseActivity) LaunchApp.current()).switchDriverMode(100);
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        todoTab().createBinding().btnChangeReturnStatus.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergeReturnScanActivity);
        enterCode("RO0011");
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && error.isShowing());
        assertTrue(LaunchApp.texts(error.getWindow().getDecorView()).contains(RuntimeEnvironment.getApplication()
                .getString(com.dalveren.spx.base.R.string.can_only_scan_pending_accepted_return_orders)));
        error.dismiss();
        enterCode("RO0013");
        LaunchApp.step("click:tv_positive");
        assertEquals(2, status("RO0013"));
    }

    /** The merged home's search (its title menu) finds a return point by its seller's name, and nothing for an unknown one. */
    @Test
    public void theMergedHomeSearchFindsAPointBySellerAndNothingForAnUnknownOne() {
        ((ExpressBaseActivity) LaunchApp.current()).switchDriverMode(100);
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        ((MergePickupReturnHomeActivity) LaunchApp.current()).onMenuClick(null, "menu_search");
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergeHomeSearchActivity);
        MergeHomeSearchActivity search = (MergeHomeSearchActivity) LaunchApp.current();
        for (String[] keyAndCount : new String[][]{{"Cempaka", "1"}, {"Tulip", "0"}}) {
            LaunchApp.step("type:et_search_input=" + keyAndCount[0]);
            LaunchApp.step("enter");
            assertEquals(keyAndCount[0], Integer.parseInt(keyAndCount[1]), search.getAdapter().getData().size());
        }
    }

    /**
     * Once its pending order (RO0013) is accepted on the merged return scan, a to-do point's return count on the merged
     * home opens the point's detail (the seller with both of its orders to return), whose return scan takes the point's
     * parcels to the proof of return; put on hold, both end on the merged submit result.
     */
    @Test
    public void aMergedReturnPointsParcelsAreScannedForTheirReturn() {
        ((ExpressBaseActivity) LaunchApp.current()).switchDriverMode(100);
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        todoTab().createBinding().btnChangeReturnStatus.performClick();
        LaunchApp.settle();
        enterCode("RO0013");
        LaunchApp.step("click:tv_positive");
        // the manual input stays open for the next code: closed, then the scan left
        LaunchApp.step("click:iv_close");
        LaunchApp.step("back");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergePickupReturnHomeActivity);
        MergePickupReturnFragment todo = todoTab();
        RecyclerView list = recycler(todo.getView(), todo.itemAdapter);
        // the first point's (Toko Cempaka) return count
        list.findViewHolderForAdapterPosition(todo.itemAdapter.getHeaderLayoutCount()).itemView
                .findViewById(com.dalveren.spx.merge.ResourceIds.ll_return_quantity).performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergeReturnPointDetailActivity);
        MergeReturnPointDetailActivity detail = (MergeReturnPointDetailActivity) LaunchApp.current();
        assertEquals(1, detail.receiverAdapter.getData().size());
        assertEquals("Toko Cempaka", detail.receiverAdapter.getData().get(0).getReceiverName());
        assertEquals(2, detail.receiverAdapter.getData().get(0).getOrderList().size());
        // the seller's card draws both of its orders
        String card = com.dalveren.spx.pickup.PickupJobsTest.shown(detail);
        assertTrue(card, card.contains("RO0011") && card.contains("RO0013"));
        // its call asks for the call log first; allowed, it opens the phone's dialer on the seller's number
        com.dalveren.fms.driver.GestureSteps.furnishPhone();
        LaunchApp.step("click:iv_phone");
        LaunchApp.step("allow");
        LaunchApp.tappable("iv_phone").performClick();
        assertEquals("tel:81300019", org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getData().toString());
        // the to-do point's button (mode 2): Return now, whole in the bar the code shows; the on-hold one hidden, no tap
        assertTrue(com.dalveren.spx.delivery.DeliveryHomeJobsTest.seenWhole(detail.getBinding().tvPositive)
                && detail.getBinding().tvPositive.getParent() == detail.getBinding().llBtn);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dalveren.spx.merge.R.string.return_now),
                detail.getBinding().tvPositive.getText().toString());
        assertTrue(LaunchApp.tappable("tv_negative") == null && !detail.getBinding().tvNegative.isShown());
        // its return button scans the point's parcels: another point's order is refused, both of its own are taken
        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergeReturnMultipleScanActivity);
        MergeReturnMultipleScanActivity scan = (MergeReturnMultipleScanActivity) LaunchApp.current();
        // its manual input stays open for the next code
        LaunchApp.step("click:ivManualInput");
        for (String code : new String[]{"RO0012", "RO0011", "RO0013"}) {
            LaunchApp.step("type:et_number=" + code);
            LaunchApp.step("click:tv_confirm");
            if (code.equals("RO0012")) {
                assertEquals(RuntimeEnvironment.getApplication().getString(com.dalveren.spx.base.R.string.msg_order_not_at_this_address),
                        scan.getBinding().tvErrorTip.getText().toString());
            }
        }
        LaunchApp.step("click:iv_close");
        assertEquals(2, scan.scannedOrders.size());
        scan.getBinding().tvGeneralConfirm.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReturnSelectMultipleParcelActivity);
        // put on hold with a reason and a remark, the merged submit result follows
        LaunchApp.step("click:tv_negative");
        RecyclerView reasons = LaunchApp.current().findViewById(com.dalveren.spx.rts.R.id.recycler_view);
        reasons.getChildAt(0).findViewById(com.dalveren.spx.rts.R.id.compound_button).performClick();
        LaunchApp.settle();
        LaunchApp.step("click:btn_next");
        LaunchApp.step("type:et_remark=Shop closed");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergeSubmitResultActivity);
        assertEquals(List.of(3, 3), List.of(status("RO0011"), status("RO0013")));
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

    /** The list in a view tree that shows this adapter. */
    private static RecyclerView recycler(android.view.View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((android.view.ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The merged home's to-do tab (task type 1). */
    private static MergePickupReturnFragment todoTab() {
        MergePickupReturnFragment todo = null;
        for (Fragment fragment : ((MergePickupReturnHomeActivity) LaunchApp.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MergePickupReturnFragment && ((MergePickupReturnFragment) fragment).taskType == 1) {
                todo = (MergePickupReturnFragment) fragment;
            }
        }
        return todo;
    }

    /** Enters a code on the scan screen by hand (its camera scanner can't be fed here). */
    private static void enterCode(String code) {
        for (String step : new String[]{"click:ivManualInput", "type:et_number=" + code, "click:tv_confirm"}) {
            LaunchApp.step(step);
        }
    }
}
