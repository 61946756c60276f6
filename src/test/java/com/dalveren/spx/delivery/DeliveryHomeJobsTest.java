package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.ui.activity.viewmodel.BannerViewModel;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.OrderStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.contact.AdjustMessageActivity;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.activity.GroupDetailListActivity;
import com.dalveren.spx.delivery.ui.activity.GroupDetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.RouteLoadingActivity;
import com.dalveren.spx.delivery.ui.activity.ScanActivity;
import com.dalveren.spx.delivery.ui.activity.map.GroupDisplayMapActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.ui.fragment.DeliveryGroupScanFragment;
import com.dalveren.spx.delivery.ui.fragment.DeliveryOrderListFragment;
import com.dalveren.spx.delivery.ui.fragment.TodoExpressListFragment;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountGroupOnHoldListFragment;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountGroupToDoListFragment;
import com.dalveren.spx.delivery.widget.CustomContactView;
import com.dalveren.spx.home.manager.PersonalMenuManager;
import com.dalveren.spx.home.ui.activity.history.OrderStatisticsActivity;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;
import com.dalveren.spx.proof.network.UploadSettingHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.dalveren.spx.delivery.ViewIds;
import java.util.Set;
import java.util.TreeSet;

import backend.Backend;

/**
 * The delivery home's to-do rows, correcting an order's address from its detail, what the home reports of a delivered
 * order, and the to-do list's grouping view (81200000), against the backend stand-in's delivery.json and base.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryHomeJobsTest {

    /**
     * The to-do rows are compact cards: more than one row shares the list's screen (three orders, two locker groups).
     * Text is measured as the start command measures it (native graphics): the legacy mode's text lines are 41px high.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theToDoListShowsSeveralRowsAtOnce() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        TodoExpressListFragment todo = DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        assertEquals(5, todo.adapter.getData().size());
        for (int row = 0; row < 2; row++) {
            assertNotNull("row " + row, todo.mRecyclerView.findViewHolderForAdapterPosition(row));
        }
    }

    /**
     * The home's first-run upload network choice: it is on top of the home's other dialogs (shown before the loading
     * dialog that closed over them) and takes the taps, not the home under it; its rows take a tap, and Confirm keeps the
     * one the proof upload reads.
     */
    @Test
    public void theFirstRunUploadNetworkChoiceIsKept() throws Exception {
        LaunchApp.startBackend();
        // the app's first run on this phone (the flag outlives a test's app, as the key-value store does)
        UploadSettingHelper.setHasSetUploadDataType(RuntimeEnvironment.getApplication(), false);
        LaunchApp.logInToHome("81200000");
        assertNotNull(LaunchApp.await(() -> LaunchApp.tappable("rl_data_type_wlan")));
        assertNull(LaunchApp.tappable("cl_drawer"));
        LaunchApp.step("click:rl_data_type_wlan_and_cellular");
        LaunchApp.step("click:tv_confirm");
        assertEquals(1, UploadSettingHelper.getUploadDataType(LaunchApp.current()));
    }

    /** The home's tabs keep their counts after a switch: each list's count event carries only its own list's count. */
    @Test
    public void theTabCountsStayAfterATabSwitch() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:Delivered");
        LaunchApp.step("click:To do (5)");
        List<String> tabs = LaunchApp.texts(LaunchApp.current().findViewById(ViewIds.fixed_tab));
        assertTrue(tabs.toString(), tabs.contains("To do (5)") && !tabs.toString().contains("()"));
    }

    /** The expedite chip (the delivery config's expedite_filter_flag) shows; checked, the to-do list asks with the flag and lists SPXID000103 alone. */
    @Test
    public void theExpediteChipListsOnlyExpediteOrders() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:Prioritize");
        LaunchApp.settle();
        TodoExpressListFragment todo = DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        assertEquals(1, todo.adapter.getData().size());
        assertEquals("SPXID000103", ((DeliveryOrderBean) todo.adapter.getData().get(0)).getTrackingNumber());
    }

    /**
     * An account type 1 driver (81200016, country 6): his to-do list by account, his own and his assistant's, with the
     * account chip; an account's orders open under it (the assistant's opens its detail), the on-hold tab's accounts
     * list theirs, and the drawer opens the order statistics.
     */
    @Test
    public void anAccountTypeOneDriversListsGoByAccount() throws Exception {
        LaunchApp.startBackend();
        StartOptions.country(6);
        try {
            LaunchApp.logInToHome("81200016");
            LaunchApp.putOffDialogs();
            TodoExpressListFragment todo = DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
            AccountGroupToDoListFragment accounts = LaunchApp.await(() -> {
                AccountGroupToDoListFragment f = DeliveryJobsTest.fragment(todo.getChildFragmentManager(), AccountGroupToDoListFragment.class);
                return f != null && f.adapter.getGroupCount() == 2 ? f : null;
            });
            assertEquals("Account", ((TextView) LaunchApp.current().findViewById(ViewIds.common_cb_account)).getText().toString());
            // the account picker stands over the list: Confirm waits for a choice, a finger on "Me" checks it (the list
            // under the picker took it), Confirm lists his own orders alone, and Reset both again
            LaunchApp.step("click:Account");
            assertNull(LaunchApp.tappable("tv_confirm"));
            fingerOn(LaunchApp.tappable("Me"));
            LaunchApp.step("click:tv_confirm");
            LaunchApp.await(() -> accounts.adapter.getGroupCount() == 1 ? true : null);
            assertTrue(LaunchApp.shows(accounts.getView(), "My Orders") && !LaunchApp.shows(accounts.getView(), "Kumar Helper"));
            LaunchApp.step("click:common_cb_account");
            LaunchApp.step("click:tv_reset");
            LaunchApp.await(() -> accounts.adapter.getGroupCount() == 2 ? true : null);
            LaunchApp.step("click:Kumar Helper");
            LaunchApp.await(() -> LaunchApp.shows(accounts.getView(), "SPXID000805") ? true : null);
            LaunchApp.step("click:SPXID000805");   // the assistant's order opens its detail
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
            homeAgain();
            LaunchApp.putOffDialogs();
            LaunchApp.step("click:On hold");
            LaunchApp.await(() -> LaunchApp.shows(LaunchApp.current().getWindow().getDecorView(), "Kumar Helper") ? true : null);
            LaunchApp.step("click:My Orders");
            LaunchApp.await(() -> LaunchApp.shows(LaunchApp.current().getWindow().getDecorView(), "SPXID000803") ? true : null);
            // the on-hold row's copy, phone and message icons, which take taps, draw their pictures
            for (String icon : new String[] {"img_copy", "iv_phone", "iv_message"}) {
                assertNotNull(icon, ((android.widget.ImageView) LaunchApp.tappable(icon)).getDrawable());
            }
            // the drawer's entries are built once a process, for the driver then logged in (this JVM built them in an
            // earlier test): built again for him, in a home opened again
            java.lang.reflect.Field items = PersonalMenuManager.class.getDeclaredField("menuItems");
            java.lang.reflect.Constructor<PersonalMenuManager> fresh = PersonalMenuManager.class.getDeclaredConstructor();
            items.setAccessible(true);
            fresh.setAccessible(true);
            items.set(PersonalMenuManager.getInstance(), items.get(fresh.newInstance()));
            homeAgain();
            LaunchApp.putOffDialogs();
            // the home's location question answered: the home that View all brings back asks no more
            LaunchApp.step("allow");
            LaunchApp.step("click:cl_drawer");
            LaunchApp.step("click:Order statistics");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof OrderStatisticsActivity);
            // View all on Me's row (today's rows) lists his own orders alone, the chip reading "Me"; the walker's (the
            // second View all) his
            LaunchApp.step("click:View_all");
            listsAlone("Me", "My Orders", "Kumar Helper");
            LaunchApp.step("click:cl_drawer");
            LaunchApp.step("click:Order statistics");
            LaunchApp.step("click:View_all#2");
            listsAlone("Kumar Helper", "Kumar Helper", "My Orders");
        } finally {
            StartOptions.country(4);
        }
    }

    /**
     * The on-hold tab's account filter (81200016, country 6) on his assistant's account: once the assistant's access
     * ends, the list pulled again drops that choice and lists his own account.
     */
    @Test
    public void anAccountChosenOnTheOnHoldTabThatLeavesIsDroppedWhenTheListReloads() throws Exception {
        Backend backend = LaunchApp.startBackend();
        StartOptions.country(6);
        try {
            LaunchApp.logInToHome("81200016");
            LaunchApp.putOffDialogs();
            LaunchApp.step("click:On hold");
            AccountGroupOnHoldListFragment onHold = LaunchApp.await(() -> {
                AccountGroupOnHoldListFragment f = DeliveryJobsTest.fragment(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager(), AccountGroupOnHoldListFragment.class);
                return f != null && LaunchApp.shows(f.getView(), "Kumar Helper") ? f : null;
            });
            LaunchApp.step("click:Account");
            RecyclerView choices = onHold.dropdownView.findViewById(ViewIds.rv_account);
            for (int i = 0; i < choices.getChildCount(); i++) {
                if (LaunchApp.shows(choices.getChildAt(i), "Kumar Helper")) {
                    fingerOn(choices.getChildAt(i));
                }
            }
            LaunchApp.step("click:tv_confirm");
            assertTrue(LaunchApp.shows(onHold.recyclerView, "Kumar Helper") && !LaunchApp.shows(onHold.recyclerView, "My Orders"));

            for (com.google.gson.JsonElement a : backend.data("drivergroup").getAsJsonArray("assistants")) {
                if (a.getAsJsonObject().get("assistant_name").getAsString().equals("Kumar Helper")) {
                    a.getAsJsonObject().addProperty("status", 1);
                }
            }
            onHold.onRefresh();
            assertNotNull(LaunchApp.await(() -> LaunchApp.shows(onHold.recyclerView, "My Orders") ? true : null));
            assertFalse(LaunchApp.shows(onHold.recyclerView, "Kumar Helper"));
        } finally {
            StartOptions.country(4);
        }
    }

    /**
     * Where the country shows the home's banner (country 1), the to-do list shows its station's banner from the
     * stand-in; a banner withdrawn is cleared at the next fetch, ten minutes on (the view model's window).
     */
    @Test
    public void theToDoListShowsItsStationsBannerWhereTheCountryHasOne() throws Exception {
        Backend backend = LaunchApp.startBackend();
        StartOptions.country(1);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200000");
            TodoExpressListFragment todo = DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
            assertNotNull(String.valueOf(LaunchApp.current()), todo);
            assertEquals("https://files.test/files/avatar/1001.png", todo.bannerViewModel.getImageUrl().getValue());
            assertEquals(180, todo.bannerViewModel.getBannerId2());

            backend.data("delivery").getAsJsonArray("banners").remove(0);
            todo.reloadData(false);
            LaunchApp.settle();
            assertEquals(180, todo.bannerViewModel.getBannerId2());
            LaunchApp.step("wait:" + java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(BannerViewModel.CACHE_EXPIRE_MILLIS));
            todo.reloadData(false);
            LaunchApp.settle();
            assertEquals("", todo.bannerViewModel.getImageUrl().getValue());
            assertEquals(View.GONE, todo.mIvBanner.getVisibility());
        } finally {
            StartOptions.country(4);
        }
    }

    /**
     * Where the country puts the reroute bar over the route sort (country 6), its Reroute opens the route loading: with
     * no position yet it says so and offers a retry; with one it loads the route from there and the home opens again.
     */
    @Test
    public void theRerouteBarLoadsTheRouteFromTheDriversPosition() throws Exception {
        LaunchApp.startBackend();
        StartOptions.country(6);
        LocationUtils.lastGeoInfo = new GeoInfo(0, 0, 0);
        try {
            LaunchApp.logInToHome("81200000");
            LaunchApp.putOffDialogs();
            LaunchApp.step("click:cb_sort_type");
            LaunchApp.step("click:Commanded");
            LaunchApp.settle();
            TodoExpressListFragment todo = DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
            assertEquals(View.VISIBLE, todo.rerouteAppBar.getVisibility());
            LaunchApp.step("click:tv_reroute");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof RouteLoadingActivity);
            String noPosition = LaunchApp.current().getString(R.string.msg_route_no_geolocation);
            Dialog retry = null;
            for (int i = 0; i < 100 && retry == null; i++) {
                LaunchApp.settle();
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    retry = d.isShowing() && LaunchApp.shows(d.getWindow().getDecorView(), noPosition) ? d : retry;
                }
            }
            assertNotNull(retry);

            // by SPXID000101's house: the route starts there
            LocationUtils.lastGeoInfo = new GeoInfo(-6.2441, 106.7993, System.currentTimeMillis() / 1000);
            retry.findViewById(R.id.tv_confirm).performClick();
            LaunchApp.await(() -> LaunchApp.current() instanceof RouteLoadingActivity ? null : true, 120_000);
            assertEquals("Route loaded", LaunchApp.toastText());
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ExpressListActivity);
            List<String> route = new ArrayList<>();
            for (DeliveryOrderBean o : RecommendSortOrderManager.getInstance().getOrdersForPage(0)) {
                route.add(o.getTrackingNumber());
            }
            assertEquals(List.of("SPXID000101", "SPXID000102", "SPXID000103"), route);
        } finally {
            StartOptions.country(4);
            LocationUtils.lastGeoInfo = new GeoInfo(0, 0, 0);
        }
    }

    /**
     * The grab transfer tab (country 6) of a driver who may transfer (81200008): a parcel that another group's driver
     * holds (SPXID000310, the stand-in's Rico Santos) goes for approval, and the tab's request lists him by name.
     */
    @Test
    public void aGrabTransferRequestNamesTheParcelsHolder() throws Exception {
        LaunchApp.startBackend();
        StartOptions.country(6);
        try {
            LaunchApp.logInToHome("81200008");
            LaunchApp.putOffDialogs();
            for (String step : "allow click:Transfer_(0) click:Scan scan:SPXID000310 click:tv_finish_scan_bottom_sheet click:tv_submit_for_approval".split(" ")) {
                LaunchApp.step(step);
            }
            assertNotNull(LaunchApp.await(() -> LaunchApp.shows(LaunchApp.current().getWindow().getDecorView(), "[2101] Rico Santos") ? true : null, 120_000));
        } finally {
            StartOptions.country(4);
        }
    }

    /** The detail's address correction: an unchanged address is refused, a new street revises the order. */
    @Test
    public void correctingAnOrdersAddressFromItsDetailRevisesItOnTheBackend() throws Exception {
        Backend backend = LaunchApp.startBackend();
        DeliveryJobsTest.openOrder(2);
        LaunchApp.step("click:iv_feedback");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CorrectAddressActivity);

        LaunchApp.step("click:tv_confirm");
        assertTrue(LaunchApp.current() instanceof CorrectAddressActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.msg_update_address_level), LaunchApp.toastText());

        // the street's field is read-only until its edit icon is tapped
        LaunchApp.step("click:et_recommend_address5");
        LaunchApp.step("type:et_recommend_address5=Jl. Anggrek 23");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
        JsonObject order = DeliveryJobsTest.order(backend, "SPXID000103");
        assertEquals("Jl. Anggrek 23, Jati Padang, Pasar Minggu, Jakarta Selatan, DKI Jakarta", order.get("receiver_address").getAsString());
    }

    /** Country 1's address correction (its own layout) opens from the detail and shows the receiver's contact row. */
    @Test
    public void countryOnesAddressCorrectionOpensWithItsContactRow() throws Exception {
        LaunchApp.startBackend();
        StartOptions.country(1);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200000");
            LaunchApp.settle();
            LaunchApp.putOffDialogs();
            LaunchApp.step("click:" + DeliveryJobsTest.receiverOf("SPXID000103"));
            LaunchApp.step("click:iv_feedback");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CorrectAddressActivity);
            CustomContactView contact = LaunchApp.current().findViewById(R.id.contact_view);
            assertTrue(contact.binding.phoneRow.isShown());
            assertNotNull(contact.binding.phoneIcon.getDrawable());
        } finally {
            StartOptions.country(4);
        }
    }

    /** A delivered order is reported under its group, and the orders the proof confirmed are recorded. */
    @Test
    public void aDeliveredOrderIsReportedWithItsGroupAndItsRecipientRecord() throws Exception {
        Backend backend = LaunchApp.startBackend();
        DeliveryProofJobsTest.openOrder("SPXID000102");
        LaunchApp.step("click:tv_positive");
        DeliveryJobsTest.scanParcel("SPXID000102");
        LaunchApp.step("click:compound_button");
        DeliveryJobsTest.sign();
        LaunchApp.step("click:btn_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);

        JsonObject base = backend.data("base");
        // the app sends both reports once the delivery is answered and waits for neither: give them time to arrive
        // (the confirm record is kept per order by the proof part of the stand-in, which serves its route)
        for (int i = 0; i < 300 && (base.getAsJsonArray("grouping_reports").size() == 0
                || !backend.data("proof").has("records")
                || !backend.data("proof").getAsJsonObject("records").has("SPXID000102")); i++) {
            Thread.sleep(100);
        }
        JsonObject group = base.getAsJsonArray("grouping_reports").get(0).getAsJsonObject();
        assertEquals("SPXID000102", group.get("business_id").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.delivery_default_group_name), group.get("group_name").getAsString());
        assertTrue(backend.data("proof").getAsJsonObject("records").has("SPXID000102"));
    }

    /** Whether a user sees all of the view: shown, none of it cut off by its parents or window, a text with its word. */
    public static boolean seenWhole(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && (!(view instanceof TextView) || view instanceof android.widget.EditText || ((TextView) view).getText().length() > 0);
    }

    /** The grouping view: a new group takes the orders scanned into it, then those ticked from the other groups. */
    @Test
    public void aNewGroupTakesTheOrdersScannedIntoItAndThoseTickedFromTheOtherGroups() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:cb_grouping");
        LaunchApp.step("click:layout_create_group");
        // the dialog shows its title, message, field and both buttons whole (its window's inset background cut off Confirm)
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : new int[]{ViewIds.tv_title, ViewIds.tv_message, ViewIds.edit_text1, ViewIds.tv_cancel, ViewIds.tv_confirm}) {
            assertTrue(dialog.getResources().getResourceEntryName(id), seenWhole(dialog.findViewById(id)));
        }
        LaunchApp.step("type:edit_text1=Gang Mawar sebelah masjid besar");
        LaunchApp.step("click:tv_confirm");
        assertEquals(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.text_grouping_create_folder_input_illeagal_tips), LaunchApp.toastText());
        LaunchApp.step("type:edit_text1=Gang Mawar");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GroupDetailListActivity);

        LaunchApp.step("click:tv_negative");
        LaunchApp.step("scan:SPXID000101");
        LaunchApp.step("scan:SPXID000102");
        LaunchApp.step("click:tv_positive");
        GroupDetailListActivity detail = (GroupDetailListActivity) LaunchApp.current();
        assertEquals(Set.of("SPXID000101", "SPXID000102"), orderIds(detail));

        // the other groups' orders: the default group's SPXID000103 (the locker groups' can't be ticked)
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:cb_select_all");
        LaunchApp.step("click:tv_next");
        assertEquals(Set.of("SPXID000101", "SPXID000102", "SPXID000103"), orderIds(detail));
    }

    /** A parcel taken off the group's scan list (its close, confirmed) is left out; the other one moves into the group. */
    @Test
    public void aParcelTakenOffTheGroupScanListIsLeftOutOfTheGroup() throws Exception {
        LaunchApp.startBackend();
        // the offline sort that an earlier test's country 9 home leaves on for the process (a static) is off here
        SmartSortManager.applyOfflineMode(1);
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:cb_grouping");
        LaunchApp.step("click:layout_create_group");
        LaunchApp.step("type:edit_text1=Gang Kenanga");
        LaunchApp.step("click:tv_confirm");
        LaunchApp.step("click:tv_negative");
        LaunchApp.step("scan:SPXID000101");
        LaunchApp.step("scan:SPXID000102");
        DeliveryGroupScanFragment scanned = ((ScanActivity) LaunchApp.current()).groupScanFragment;
        assertNotNull(LaunchApp.texts(LaunchApp.current().getWindow().getDecorView()).toString(),
                LaunchApp.await(() -> scanned.adapter.getData().size() == 2 ? true : null));
        String removed = scanned.adapter.getData().get(0).getOrderId();
        LaunchApp.row((RecyclerView) LaunchApp.findType(scanned.getView(), RecyclerView.class), 0)
                .itemView.findViewById(ViewIds.iv_close).performClick();
        LaunchApp.settle();
        LaunchApp.step("click:tv_confirm");
        LaunchApp.step("click:tv_positive");
        GroupDetailListActivity detail = (GroupDetailListActivity) LaunchApp.current();
        Set<String> left = new TreeSet<>(Set.of("SPXID000101", "SPXID000102"));
        left.remove(removed);
        assertEquals(left, orderIds(detail));
    }

    /**
     * The map app's choice (81200012's common config supports Waze): the group page's map icon first asks for the app;
     * Waze, checked and confirmed, is stored, and the next tap asks nothing but goes to Waze, whose notice tells that no
     * Waze app is installed here.
     */
    @Test
    public void theMapIconNavigatesByTheStoredAppChoice() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200012");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:SP Kemang Raya");
        LaunchApp.step("click:iv_map");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.radio_waze));
        LaunchApp.step("click:radio_waze");
        LaunchApp.step("click:tv_confirm");
        assertEquals(0, com.dalveren.spx.base.map.MapNavigationSelectUtil.INSTANCE.getSelectedNavigation());
        LaunchApp.step("click:iv_map");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNull(notice.findViewById(ViewIds.radio_waze));
        assertTrue(LaunchApp.shows(notice.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(StringResourceIds.check_waze_map_app)));
    }

    /**
     * A delivery-order group (81200012's service point SP Kemang Raya): its to-do row opens the group's page with its two
     * orders; each one scanned from the page opens its popup, whose Delivered goes on to that order's proof (the second
     * delivered with the buyer's signature); a parcel of another group is refused on the scan screen.
     */
    @Test
    public void aGroupsPageDeliversEachOfItsOrdersScannedFromIt() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200012");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        TodoExpressListFragment todo = DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        List<String> groups = new ArrayList<>();
        for (ExpressDisplayEntity e : todo.adapter.getData()) {
            groups.add(e instanceof DeliveryOrderGroupBean ? ((DeliveryOrderGroupBean) e).getDeliveryOrderGroupId() : null);
        }
        assertEquals(List.of("DOG0001", "DOG0002"), groups);
        todo.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.ll_express_item).performClick();
        LaunchApp.settle();
        GroupDetailPageActivity page = (GroupDetailPageActivity) LaunchApp.current();
        assertEquals("SP Kemang Raya", page.mTvOrderId.getText().toString());
        assertEquals("2", page.mTvOrderCount.getText().toString());
        LaunchApp.step("click:cl_group_order_count");
        DeliveryOrderListFragment list = (DeliveryOrderListFragment) page.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertEquals(2, list.getPagingHelper().getAdapter().getData().size());
        LaunchApp.step("click:ptv_btn_update");
        DeliveryJobsTest.scanParcel("SPXID000703");
        assertTrue(LaunchApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(DeliveryStringIds.service_point_mismatch)));
        LaunchApp.putOffDialogs();
        // the input sheet stays open under the refusal, for the next code
        LaunchApp.step("click:iv_close");
        LaunchApp.step("back");

        for (String id : List.of("SPXID000701", "SPXID000702")) {
            LaunchApp.step("click:ptv_btn_update");
            DeliveryJobsTest.scanParcel(id);
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() == page);
            // the scan hands the order back to the page, whose popup opens once its window has the focus again
            assertTrue(LaunchApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id));
            if (id.endsWith("1")) {
                // the popup's message opens the buyer's message; its call, once allowed, the phone's dialer on his number
                LaunchApp.step("click:rl_msg");
                assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AdjustMessageActivity);
                LaunchApp.step("back");
                LaunchApp.step("click:rl_phone");
                LaunchApp.step("allow");
                LaunchApp.step("click:rl_phone");
                assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.not_install_app), ShadowToast.getTextOfLatestToast());
            }
            LaunchApp.step("click:btn_delivered");
            assertEquals(id, ((SelectRecipientNewTypeActivity) LaunchApp.current()).trackingNumber);
            if (id.endsWith("1")) {
                LaunchApp.step("back");
                LaunchApp.putOffDialogs();
            }
        }
        LaunchApp.step("click:compound_button");
        DeliveryJobsTest.sign();
        LaunchApp.step("click:btn_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
        assertEquals(4, DeliveryJobsTest.order(backend, "SPXID000702").get("delivery_order_status").getAsInt());
        assertEquals(2, DeliveryJobsTest.order(backend, "SPXID000701").get("delivery_order_status").getAsInt());
    }

    /**
     * The smart sort (country 9's list, with the grey-scale switch smart_sequence_for_LM_drivers): its groups, one per
     * district along the route from the stand-in, open on the group map as numbered routes of stops; an order without
     * a position isn't drawn but counted in the map's hint.
     */
    @Test
    public void theSmartSortsGroupsOpenOnTheGroupMap() throws Exception {
        Backend backend = LaunchApp.startBackend();
        JsonObject switches = new JsonObject();
        switches.addProperty("smart_sequence_for_LM_drivers", true);
        backend.data("home").getAsJsonObject("greyscale_drivers").add("1001", switches);
        DeliveryJobsTest.order(backend, "SPXID000103").addProperty("receiver_geo_lat", 0);
        DeliveryJobsTest.order(backend, "SPXID000103").addProperty("receiver_geo_lng", 0);
        // country 9 sends a driver of status 1 to the blank home: the driver is an active one (2)
        backend.data("login").getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("user").addProperty("driver_status", 2);
        StartOptions.country(9);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200000");
            LaunchApp.putOffDialogs();
            LaunchApp.step("click:cb_sort_type");
            LaunchApp.step("click:" + RuntimeEnvironment.getApplication().getString(R.string.ss_recommend_sort));
            LaunchApp.await(() -> SmartSortManager.instance.getTotalOrderCount() < 3 ? null : true, 120_000);
            LaunchApp.step("click:cl_display_in_map");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GroupDisplayMapActivity);
            GroupDisplayMapActivity map = (GroupDisplayMapActivity) LaunchApp.current();
            List<String> routes = new ArrayList<>();
            for (RouteBean<BaseStopBean> route : map.routes) {
                for (BaseStopBean stop : route.getStopList()) {
                    routes.add(route.getGroupSequence() + " " + route.getGroupName() + ": " + stop.getSequence() + " "
                            + ((OrderStopBean) stop).getDeliveryOrder().getTrackingNumber());
                }
            }
            // the default group (no order outside the station's districts) first, then the districts as the route goes
            assertEquals(List.of("2 Kebayoran Baru: 1 SPXID000101", "3 Cilandak: 1 SPXID000102", "4 Pasar Minggu: 1 SPXID000103"), routes);
            // the default group's route takes its shown name; the network is up, so its loss's hint stays hidden
            assertEquals(map.getString(R.string.delivery_default_group_name), map.routes.get(0).getGroupName());
            assertFalse(map.findViewById(ViewIds.tv_no_network_hint).isShown());

            RouteBean<BaseStopBean> last = map.routes.get(3);
            map.presenter.setStopClickListener(null, new DisplayMapFragment.StopMarkerInfo(last.getStopList().get(0), last.getRouteId(), new HashMap<>(), false));
            TextView hint = map.findViewById(ViewIds.tv_hint);
            assertEquals(View.VISIBLE, hint.getVisibility());
            assertTrue(String.valueOf(hint.getText()), String.valueOf(hint.getText()).contains("1"));
        } finally {
            StartOptions.country(4);
        }
    }

    /**
     * The group map of country 9's offline sort (81200012) fills the room under its title; a group's chip, checked as
     * the map draws the group's route, takes the route off the map when unchecked and puts it back when checked again.
     */
    @Test
    public void aGroupsChipOnTheGroupMapTakesItsRouteOffAndBack() throws Exception {
        LaunchApp.startBackend();
        StartOptions.country(9);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200012");
            LaunchApp.putOffDialogs();
            LaunchApp.step("click:cl_display_in_map");
            GroupDisplayMapActivity map = (GroupDisplayMapActivity) LaunchApp.current();
            com.google.android.material.chip.Chip chip = (com.google.android.material.chip.Chip) LaunchApp.await(() -> LaunchApp.tappable("1._Default_group"));
            View room = map.findViewById(ViewIds.container);
            assertEquals(map.findViewById(ViewIds.common_title).getBottom(), room.getTop());
            assertEquals(((View) room.getParent()).getHeight(), room.getBottom());
            List<String> drawn = new ArrayList<>();
            map.routes.forEach(route -> drawn.add(route.getRouteId()));
            assertTrue(drawn.toString(), chip.isChecked() && drawn.contains("1. Default group"));
            LaunchApp.step("click:1._Default_group");
            assertFalse(chip.isChecked());
            assertEquals(drawn.size() - 1, map.routes.size());
            assertTrue(map.routes.stream().noneMatch(route -> route.getRouteId().equals("1. Default group")));
            LaunchApp.step("click:1._Default_group");
            assertTrue(chip.isChecked());
            assertEquals(drawn.size(), map.routes.size());
        } finally {
            StartOptions.country(4);
            // the offline sort is on for the process (a static), which the next tests' country 4 home never sets again
            SmartSortManager.applyOfflineMode(1);
        }
    }

    /**
     * The home's time check (country 9's offline mode, on for 81200012) asks the stand-in for the driver's station and
     * compares the phone's clock with the server's of the answer: together they show nothing; when the phone reads 40
     * minutes behind the answer's clock (SystemClock moved on between the answer and the comparison), the warning asks
     * the driver to fix the phone's time.
     */
    @Test
    public void theHomesTimeCheckWarnsOfAPhoneClock30MinutesOffTheServers() throws Exception {
        Backend backend = LaunchApp.startBackend();
        StartOptions.country(9);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200012");
            LaunchApp.putOffDialogs();
            OfflineStatusCheckManager check = OfflineStatusCheckManager.getInstance();
            LaunchApp.await(() -> check.timeCheckRequest != null && check.timeCheckRequest.isDisposed() ? true : null);
            assertNull(check.timeErrorDialog);

            // the check again, as the home starts it: its request goes out on its io tick, and its answer waits for
            // the main thread, where the clocks are compared
            check.releaseTimeCheck();
            check.start(LaunchApp.current());
            long end = System.nanoTime() + 10_000_000_000L;
            while (check.timeCheckRequest == null && System.nanoTime() < end) {
                Thread.sleep(5);
            }
            int served = backend.served();
            while ((backend.served() == served || !backend.idle() || shadowOf(Looper.getMainLooper()).isIdle()) && System.nanoTime() < end) {
                Thread.sleep(5);
            }
            ShadowSystemClock.advanceBy(Duration.ofMinutes(40));
            LaunchApp.settle();
            assertTrue(check.timeErrorDialog != null && check.timeErrorDialog.isShowing());
            assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.text_offline_mode_check_device_time),
                    ((TextView) check.timeErrorDialog.findViewById(com.dalveren.spx.base.ViewIds.tv_message)).getText().toString());
        } finally {
            StartOptions.country(4);
        }
    }

    /**
     * The to-do list's download: Confirm, once storage is allowed, has the stand-in make the list's file from the driver's
     * orders, which the app saves in Downloads/Romaneio and names in the success dialog; offline the failed dialog says so.
     */
    @Test
    public void theToDoListDownloadsAsAFileOfTheDriversOrders() throws Exception {
        Backend backend = LaunchApp.startBackend();
        okhttp3.OkHttpClient client = LaunchApp.routeDownloads(backend.port());
        try {
            LaunchApp.logInToHome("81200000");
            // the home's location question answered first; then the download's storage question
            LaunchApp.step("allow");
            LaunchApp.putOffDialogs();    // the day's notice, where a busy machine brings it after the login's put-off
            for (String step : List.of("click:cl_download_large", "click:tv_confirm", "allow")) {
                LaunchApp.step(step);
            }
            java.io.File folder = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DOWNLOADS), "Romaneio");
            java.io.File[] files = LaunchApp.await(() -> folder.listFiles() != null && folder.listFiles().length == 1
                    && shown(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.download_successful_message,
                    folder.listFiles()[0].getName())) ? folder.listFiles() : null, 120_000);
            assertNotNull("no file named in the success dialog", files);
            String csv = new String(java.nio.file.Files.readAllBytes(files[0].toPath()), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(csv, csv.contains("SPXID000101") && csv.contains("SPXID000102") && csv.contains("SPXID000103"));

            LaunchApp.step("offline");
            LaunchApp.step("click:cl_download_large");
            LaunchApp.step("click:tv_confirm");
            assertNotNull(LaunchApp.await(() -> shown(RuntimeEnvironment.getApplication().getString(DeliveryStringIds.download_failed_message))
                    ? Boolean.TRUE : null, 120_000));
        } finally {
            com.lzy.okgo.OkGo.getInstance().setOkHttpClient(client);
        }
    }

    /** Whether the latest dialog is up and shows this text. */
    private static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && LaunchApp.shows(dialog.getWindow().getDecorView(), text);
    }

    /** The delivery home brought back lists this account's orders alone, the account chip reading the driver. */
    private static void listsAlone(String chip, String account, String other) {
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ExpressListActivity);
        AccountGroupToDoListFragment shown = LaunchApp.await(() -> {
            AccountGroupToDoListFragment f = DeliveryJobsTest.fragment(DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current())
                    .getSupportFragmentManager()).getChildFragmentManager(), AccountGroupToDoListFragment.class);
            return f != null && f.adapter.getGroupCount() == 1 && LaunchApp.shows(f.getView(), account) ? f : null;
        });
        assertNotNull(account + " alone", shown);
        assertFalse(LaunchApp.shows(shown.getView(), other));
        assertEquals(chip, ((TextView) LaunchApp.current().findViewById(ViewIds.common_cb_account)).getText().toString());
    }

    /** The screens open closed, then the home opened anew: a home left behind would load the accounts too. */
    private static void homeAgain() {
        while (LaunchApp.current() != null) {
            LaunchApp.current().finish();
            LaunchApp.settle();
        }
        LaunchApp.follow(ExpressListActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    /** A finger's tap on the middle of the view, through its window as the screen hands touches on. */
    private static void fingerOn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        LaunchApp.settle();
    }

    private static Set<String> orderIds(GroupDetailListActivity detail) {
        Set<String> ids = new TreeSet<>();
        for (ExpressDisplayEntity e : detail.orderList) {
            ids.add(((DeliveryOrderBean) e).getOrderId());
        }
        return ids;
    }
}
