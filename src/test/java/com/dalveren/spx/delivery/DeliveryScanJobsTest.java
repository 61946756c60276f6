package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.LockerStopBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.map.OrderStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.contract.SameAddressView;
import com.dalveren.spx.delivery.contract.presenter.MultipleScanPresenter;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.CodPaymentActivity;
import com.dalveren.spx.delivery.ui.activity.ScanActivity;
import com.dalveren.spx.delivery.ui.activity.contact.AdjustMessageActivity;
import com.dalveren.spx.delivery.ui.activity.contact.SelectMessageTemplateActivity;
import com.dalveren.spx.delivery.ui.activity.map.DisplayMapActivity;
import com.dalveren.spx.delivery.ui.activity.map.SimpleOrderDetailActivity;
import com.dalveren.spx.delivery.ui.activity.map.ViewAllOrdersActivity;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

/**
 * The delivery driver's scan, mass delivery, COD, map and buyer-message jobs (81200000), from the login screen on,
 * against the backend stand-in's delivery.json. Codes go in through the scan screen's manual input, as a driver types
 * one (CameraXScanJobsTest holds them before its CameraX camera).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryScanJobsTest {

    private Backend backend;

    @Before
    public void logInAsDeliveryDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
    }

    private static void scanByHand(String code) {
        DeliveryJobsTest.scanParcel(code);
    }

    private JsonObject order(String id) {
        for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("delivery_order_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void scanningAnAssignmentTaskTakesItsOrdersOntoTheToDoList() {
        LaunchApp.step("click:btn_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ScanActivity);
        scanByHand("AT20261215AB001");

        assertEquals("Update success", LaunchApp.toastText());
        for (String id : new String[]{"SPXID000106", "SPXID000107"}) {
            assertEquals(1001, order(id).get("driver_id").getAsInt());
            assertEquals(2, order(id).get("delivery_order_status").getAsInt());
        }
        LaunchApp.settle();
        List<String> shown = new ArrayList<>();
        for (ExpressDisplayEntity e : DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager()).adapter.getData()) {
            if (e instanceof DeliveryOrderBean) {
                shown.add(((DeliveryOrderBean) e).getTrackingNumber());
            }
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("SPXID000106", "SPXID000107", "SPXID000101")));
    }

    /**
     * In the grouping view a new order's card lists the phone's groups (a MaxLimitRecyclerView); one named in its last
     * row is made, and the order is taken into it; the home's refreshed list keeps it there.
     */
    @Test
    public void aNewOrderScannedInTheGroupingViewIsTakenForTheGroupPickedForIt() {
        LaunchApp.step("click:cb_grouping");
        LaunchApp.step("click:btn_scan");
        scanByHand("SPXID000106");
        Dialog card = ShadowDialog.getLatestDialog();
        LaunchApp.step("click:layout_select_target_group");
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertTrue(groups.getHeight() > 0 && groups.getAdapter().getItemCount() > 2);
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);    // the last row, scrolled to as a finger would
        LaunchApp.settle();
        View row = groups.findViewHolderForAdapterPosition(groups.getAdapter().getItemCount() - 1).itemView;
        row.findViewById(R.id.iv_radio_group).performClick();
        ((TextView) row.findViewById(R.id.edit_text1)).setText("Gang Melati");
        LaunchApp.step("click:tv_confirm");
        card.findViewById(R.id.btn_confirm).performClick();
        LaunchApp.settle();
        assertEquals(1001, order("SPXID000106").get("driver_id").getAsInt());
        List<String> names = new ArrayList<>();
        for (TodoGroupingSequenceBean group : LastMileRepository.getInstance().getTodoGroupingListBySequence(AccountManager.getInstance().getUid2())) {
            names.add(group.getGroupName());
        }
        assertTrue(names.toString(), names.contains("Gang Melati"));
        // back on the home, the refreshed list keeps the order in the group picked for it
        LaunchApp.step("back");
        LaunchApp.settle();
        String group = null;
        for (DeliveryTodoSequenceBean seq : LastMileRepository.getInstance().getTodoSequenceListByDriver(AccountManager.getInstance().getUid2(), true)) {
            if ("SPXID000106".equals(seq.getOrderId())) {
                group = seq.getGroupName();
            }
        }
        assertEquals("Gang Melati", group);
    }

    @Test
    public void anotherDriversTaskOrAnUnknownCodeIsRefusedOnTheScanScreen() {
        LaunchApp.step("click:btn_scan");
        scanByHand("AT20261215AB002");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && LaunchApp.shows(dialog.getWindow().getDecorView(), "Task has been assigned"));
        assertEquals(1006, order("SPXID000108").get("driver_id").getAsInt());
        assertTrue(LaunchApp.current() instanceof ScanActivity);

        dialog.dismiss();
        LaunchApp.settle();
        scanByHand("SPXID009999");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && LaunchApp.shows(dialog.getWindow().getDecorView(), "Order not found"));
    }

    private static <T extends View> T view(String name) {
        return LaunchApp.current().findViewById(LaunchApp.current().getResources().getIdentifier(name, "id", LaunchApp.current().getPackageName()));
    }

    /** The templates come with their push; the buyer's SMS app takes the message; the first to-do order's templates. */
    private static void openTheFirstOrdersTemplates() {
        LaunchApp.step("push:lm_message_template_updated={}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        ComponentName sms = new ComponentName("com.example.sms", "com.example.sms.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sms);
        IntentFilter smsTo = new IntentFilter(Intent.ACTION_SENDTO);
        smsTo.addCategory(Intent.CATEGORY_DEFAULT);
        smsTo.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sms, smsTo);

        LaunchApp.step("click:iv_message");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectMessageTemplateActivity);
    }

    @Test
    public void aMessageTemplateSentToTheBuyerReachesTheBackend() {
        openTheFirstOrdersTemplates();
        RecyclerView templates = view("recycler_view");
        // SPXID000101 is a COD order: the default and the COD template, not the return one
        assertEquals(2, templates.getAdapter().getItemCount());
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AdjustMessageActivity);
        String text = String.valueOf(((TextView) view("et_content")).getText());
        assertTrue(text, text.startsWith("Hi Ani Lestari, please prepare") && text.contains("SPXID000101"));

        LaunchApp.step("click:btn_confirm");
        LaunchApp.await(() -> !backend.data("delivery").has("messages") ? null : true, 120_000);
        JsonObject sent = backend.data("delivery").getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("SPXID000101", sent.get("shipment_id").getAsString());
        assertEquals(12, sent.get("message_template_id").getAsInt());
        assertEquals(0, sent.get("message_edit").getAsInt());
        assertEquals(text, sent.get("message_content").getAsString());
        // and the app's contact event of it: a message (type 1) to the order's buyer
        JsonObject contact = backend.data("delivery").getAsJsonArray("contact_events").get(0).getAsJsonObject();
        assertEquals(List.of("SPXID000101", 1), List.of(contact.get("shipment_id").getAsString(), contact.get("contact_type").getAsInt()));
    }

    /** An emptied message can't be sent; the driver's own words are sent and recorded as an edited template. */
    @Test
    public void anEmptiedMessageIsNotSentAndOneRewrittenIsRecordedAsEdited() {
        openTheFirstOrdersTemplates();
        RecyclerView templates = view("recycler_view");
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        LaunchApp.settle();
        LaunchApp.step("type:et_content=");
        assertEquals(false, LaunchApp.current().findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("0/2048", String.valueOf(((TextView) view("tv_content_count")).getText()));

        LaunchApp.step("type:et_content=Saya sudah di depan rumah");
        assertTrue(LaunchApp.current().findViewById(R.id.btn_confirm).isEnabled());
        LaunchApp.step("click:btn_confirm");
        LaunchApp.await(() -> !backend.data("delivery").has("messages") ? null : true, 120_000);
        JsonObject sent = backend.data("delivery").getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals(List.of("Saya sudah di depan rumah", 1), List.of(sent.get("message_content").getAsString(), sent.get("message_edit").getAsInt()));
    }

    @Test
    public void theListsMapShowsOneStopPerToDoOrder() {
        // the map entry by its word (the entry showed none)
        LaunchApp.step("click:Display_in_map");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DisplayMapActivity);
        DisplayMapActivity map = (DisplayMapActivity) LaunchApp.current();
        LaunchApp.await(() -> map.routes == null ? null : true, 120_000);
        assertEquals(1, map.routes.size());
        List<String> stops = new ArrayList<>();
        for (BaseStopBean stop : map.routes.get(0).getStopList()) {
            stops.add((stop instanceof OrderStopBean ? ((OrderStopBean) stop).getDeliveryOrder().getTrackingNumber()
                    : ((LockerStopBean) stop).getDeliveryLockerGroup().getLockerName()) + "@" + stop.getLat());
        }
        // the driver's three to-do orders, SPXID000102 at its pin, then his two lockers
        assertEquals(List.of("SPXID000101@-6.2441", "SPXID000102@-6.2853", "SPXID000103@-6.2836",
                "Locker Mall Central@-6.2", "Locker Station East@-6.23"), stops);

        // a locker's card (what its marker's tap shows: the map itself draws nothing here) opens its orders' simple
        // detail; an order's card has no view-all
        map.showStopDialog(map.routes.get(0).getStopList().get(1), 0, null);
        org.junit.Assert.assertThrows(IllegalArgumentException.class, () -> LaunchApp.step("click:cl_view_all"));
        map.showStopDialog(map.routes.get(0).getStopList().get(3), 0, null);
        LaunchApp.step("click:cl_view_all");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SimpleOrderDetailActivity);
    }

    /**
     * A cluster's card (what a marker holding several orders opens) leads by its view-all to the list of its orders
     * (ViewAllOrdersActivity); an order without a position isn't drawn: the map counts it in its hint.
     */
    @Test
    public void theMapsClusterListsItsOrdersAndAnOrderWithoutPositionIsCounted() {
        order("SPXID000103").addProperty("receiver_geo_lat", 0);
        order("SPXID000103").addProperty("receiver_geo_lng", 0);
        LaunchApp.step("click:cl_display_in_map");
        DisplayMapActivity map = (DisplayMapActivity) LaunchApp.current();
        LaunchApp.await(() -> map.routes == null ? null : true, 120_000);
        RouteBean<BaseStopBean> route = map.routes.get(0);
        // what the map asks of the presenter for each stop it draws (it draws nothing here)
        map.presenter.setStopClickListener(null, new DisplayMapFragment.StopMarkerInfo(route.getStopList().get(2), route.getRouteId(), new HashMap<>(), false));
        TextView hint = view("tv_hint");
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(String.valueOf(hint.getText()), String.valueOf(hint.getText()).contains("1"));

        map.showStopListDialog(route.getStopList().subList(0, 2), 0, null);
        LaunchApp.step("click:cl_view_all");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ViewAllOrdersActivity);
        RecyclerView rows = view("recyclerview");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            ids.add(String.valueOf(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_order_id)).getText()));
        }
        assertEquals(List.of("SPXID000101", "SPXID000102"), ids);
    }

    @Test
    public void aCodOrderIsCollectedByTheBuyersQrCode() {
        // the driver's own COD order, scanned: its detail, delivered, collected by QR (the first option); the QR shows
        // the order's amount and the backend holds the payment, unpaid until the buyer pays
        LaunchApp.step("click:btn_scan");
        scanByHand("SPXID000101");
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:compound_button");
        LaunchApp.step("click:btn_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodPaymentActivity);
        assertEquals("125,000", String.valueOf(((TextView) view("tvPaymentAmount")).getText()));
        JsonObject payment = backend.data("delivery").getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("SPXID000101", payment.getAsJsonArray("shipment_id_list").get(0).getAsString());
    }

    @Test
    public void aFailedRecipientQueryOfTheSameAddressScanAnswersOnTheMainThread() {
        // the stand-in has no recipient list, so the query of a video order fails: the scan screen is told so on the main thread
        boolean[] uploadedOnMain = {false};
        boolean[] previewShown = {false};
        MultipleScanPresenter presenter = new MultipleScanPresenter();
        presenter.attachSameAddressView(new SameAddressView() {
            public void showVideoList(ArrayList<ExtraVideoInfoBean> videos, ArrayList<String> ids, boolean upload) {}
            public void showUploadedPhotos(ArrayList<String> ids) {
                uploadedOnMain[0] = Looper.myLooper() == Looper.getMainLooper();
            }
            public void showFailedPhotos(ArrayList<String> ids) {}
            public void showSameAddressDetail(SameAddressOrderEntity order, String trackingNumber) {}
            public void clearPhotos() {}
            public void showPhotoPreview() {
                previewShown[0] = true;
            }
            public void setUploadEnabled(boolean enabled) {}
        });
        SameAddressOrderEntity order = new SameAddressOrderEntity("SPXID000101");
        order.showVideoFlag = true;
        presenter.showSameAddressOrders(new ArrayList<>(List.of("SPXID000101")), new ArrayList<>(List.of(order)));
        LaunchApp.await(() -> previewShown[0] ? true : null);
        assertTrue(uploadedOnMain[0]);
    }
}
