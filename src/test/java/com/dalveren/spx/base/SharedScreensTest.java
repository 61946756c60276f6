package com.dalveren.spx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.spx.base.ui.activity.blank.BlankMainActivity;
import com.dalveren.spx.base.ui.activity.earning.EarningsMadeListActivity;
import com.dalveren.spx.base.ui.activity.earning.EarningsMadeOrderListActivity;
import com.dalveren.spx.login.ui.activity.SplashActivity;
import com.dalveren.spx.blank.strategy.SignContractPageStrategy;
import com.dalveren.spx.base.ui.activity.earning.EarningsMadeRecordActivity;
import com.dalveren.spx.base.ui.activity.notification.ImportantNotificationActivity;
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity;
import com.dalveren.spx.base.ui.activity.ticket.AddIssueTicketActivity;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.ui.activity.ticket.SearchTicketOrderActivity;
import com.dalveren.spx.delivery.DeliveryProofJobsTest;
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.offline.BaseScheduler;
import com.dalveren.spx.offline.OfflineManager;
import com.dalveren.spx.offline.Scheduler;
import com.dalveren.spx.offline.scheduler.JobManager;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.network.PnDataUploader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.google.gson.JsonElement;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.ui.activity.debug.OfflineActivity;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.ui.activity.pfb.PfbNameSettingActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangeLanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The shared screens of spx.base, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
    }

    /** Logs the delivery driver 81200000 in through the login screen. */
    private void logIn() {
        LaunchApp.logInKeepingUser(0);
    }

    /** A disabled driver's home is the blank main screen, with the contract page that asks to sign. */
    @Test
    public void aDisabledDriversHomeIsTheBlankMainWithTheContractPage() {
        BlankMainActivity home = (BlankMainActivity) LaunchApp.logInToHome("81200009");
        assertTrue(home.pageStrategy instanceof SignContractPageStrategy);
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals("ContractMainFragment")));
    }

    /**
     * Earnings made, the drawer's entry for a driver of contract type 2 where the country's config has earnings
     * (country 1 here; this build's country 4 has none): its weeks, a week's record, a range's record.
     */
    @Test
    public void earningsMadeListsTheWeeksAndOpensAWeeksRecord() {
        backend.data("login").getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("user")
                .addProperty("contract_type", 2);
        StartOptions.country(1);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200000");
            LaunchApp.putOffDialogs();
            com.dalveren.spx.home.DrawerJobsTest.openDrawerEntry("new_personal/earnings");
        } finally {
            StartOptions.country(4);
        }
        EarningsMadeListActivity list = (EarningsMadeListActivity) LaunchApp.current();
        RecyclerView rows = list.findViewById(ViewIds.recycler_view);
        // Two weeks with finished orders, newest first: 5.5 (country 1 writes 5,5) still unpaid, then 6 (5 basic + 1 bonus) paid.
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = String.join("\n", LaunchApp.texts(rows));
        assertTrue(shown.toString(), shown.indexOf("5,5") >= 0 && shown.indexOf("6") >= 0);
        assertTrue(shown.toString(), shown.indexOf(list.getString(StringResourceIds.earnings_made_status_pending_payment)) >= 0);
        // a range picked without its last day opens nothing; Dec 1 to 14 sums both weeks
        list.onDateRangeConfirm(new CalendarBean(2025, 12, 1), null);
        LaunchApp.settle();
        assertEquals(list, LaunchApp.current());
        list.onDateRangeConfirm(new CalendarBean(2025, 12, 1), new CalendarBean(2025, 12, 14));
        LaunchApp.settle();
        EarningsMadeRecordActivity range = (EarningsMadeRecordActivity) LaunchApp.current();
        assertEquals("6", range.mTvAssignedOrders.getText().toString());
        assertEquals("4", range.mTvDeliveredOrders.getText().toString());
        LaunchApp.step("back");

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchApp.settle();
        EarningsMadeRecordActivity record = (EarningsMadeRecordActivity) LaunchApp.current();
        assertEquals("3", record.mTvAssignedOrders.getText().toString());
        assertEquals("2", record.mTvDeliveredOrders.getText().toString());

        // the week's detail lists its delivered orders with what each earned
        LaunchApp.step("click:tv_detail");
        RecyclerView orders = ((EarningsMadeOrderListActivity) LaunchApp.current()).findViewById(ViewIds.recycler_view);
        String ordersShown = String.join("\n", LaunchApp.texts(orders));
        assertTrue(ordersShown.toString(), ordersShown.indexOf("SPXID0001001") >= 0 && ordersShown.indexOf("SPXID0001003") >= 0
                && ordersShown.indexOf("2.5") >= 0);
    }

    @Test
    public void debugScreenKeepsOneOfIpAndFteAndOpensLanguageSettings() {
        // three taps on the login screen's logo open it in a preview environment (the stand-in's test environment)
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), CheckToBLoginActivity.class));
        LaunchApp.step("click:tv_log_in");
        for (int i = 0; i < 3; i++) {
            LaunchApp.step("click:iv_logo");
        }
        DebugActivity debug = (DebugActivity) LaunchApp.current();
        // The fake location block shows only while its switch is on.
        debug.getBinding().switchFakeGeo.setChecked(true);
        assertEquals(View.VISIBLE, debug.getBinding().clGeo.getVisibility());
        debug.getBinding().switchFakeGeo.setChecked(false);
        assertEquals(View.GONE, debug.getBinding().clGeo.getVisibility());
        // An FTE typed after a custom IP clears the IP: only one of the two stands.
        debug.getBinding().nelDebugIp.setEditText("10.0.2.2:8080");
        debug.getBinding().etFte.setText("fte-1");
        assertEquals("fte-1", debug.fteValue);
        debug.getBinding().tvChangeLanguage.performClick();
        Intent next = shadowOf(debug).getNextStartedActivity();
        assertEquals(ChangeLanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The debug screen's offline entry drives the upload scheduler by hand: a sample enqueued first is found by its id,
     * an empty box removes nothing, and the id typed in the box removes it.
     */
    @Test
    public void offlineScreenQueuesAndRemovesAnUploadByItsId() {
        logIn();
        DebugActivity debug = (DebugActivity) LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class));
        debug.getBinding().offline.performClick();
        LaunchApp.settle();
        OfflineActivity offline = (OfflineActivity) LaunchApp.current();
        // the app's offline manager started at login: the screen's init reloads nothing and its scheduler waits
        assertEquals(null, offline.uploadController.findUpload("7"));
        LaunchApp.step("click:enqueueFirst");
        assertTrue(offline.uploadController.findUpload("7") != null);
        LaunchApp.step("click:removeById");
        assertTrue(offline.uploadController.findUpload("7") != null);
        LaunchApp.step("type:et=7");
        LaunchApp.step("click:removeById");
        assertEquals(null, offline.uploadController.findUpload("7"));
    }

    /**
     * The debug screen's PFB setting lists the open PFB names of the app's project and env; a one-letter search
     * hides the list and asks nothing, and a picked name comes back to the debug screen.
     */
    @Test
    public void pfbSettingListsTheOpenNamesAndHandsThePickedOneBack() {
        DebugActivity debug = (DebugActivity) LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class));
        LaunchApp.clickAsBefore("tv_pfb_setting"); // the debug screen hides it: EnvUtils.isDebug() is always false in the first commit
        PfbNameSettingActivity pfb = (PfbNameSettingActivity) LaunchApp.current();
        RecyclerView rows = pfb.getBinding().rvSearchResult;
        assertEquals(2, pfb.pfbAdapter.getData().size());
        pfb.getBinding().layoutHeader.getSearchEdit().setText("p");
        assertEquals(View.GONE, pfb.getBinding().containerResult.getVisibility());
        pfb.getBinding().layoutHeader.getSearchEdit().setText("");
        LaunchApp.settle();
        assertEquals(View.VISIBLE, pfb.getBinding().containerResult.getVisibility());
        // the unfiltered first page takes the list's place again, not appended to it
        assertEquals(2, pfb.pfbAdapter.getData().size());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchApp.settle();
        assertEquals("pfb-earnings-week", debug.pfbName);
    }

    @Test
    public void inboxListsTheDriversNotifications() {
        NotificationListActivity inbox = (NotificationListActivity) LaunchApp.follow(
                new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class));
        // an unacknowledged important notice opens the inbox on its Important tab
        LaunchApp.step("click:All");
        String shown = String.join("\n", LaunchApp.texts(inbox.getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.indexOf("Route change for tomorrow") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Safety briefing") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Compensation paid") >= 0);
    }

    /** An important notification (type 19) of the inbox opens its own screen with its text. */
    @Test
    public void anImportantNotificationOpensItsScreenWithItsText() {
        logIn();
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        LaunchApp.step("click:Fuel card rules");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ImportantNotificationActivity);
        String shown = String.join("\n", LaunchApp.texts(LaunchApp.current().getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.indexOf("Fuel cards are for work trips only.") >= 0);
    }

    /** Reading an unread notification: the read record goes through the offline sync's worker to the backend. */
    @Test
    public void readingANotificationMarksItReadAtTheBackend() {
        logIn();
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        assertEquals(1, status(9001, "read_status"));
        LaunchApp.step("click:Route change for tomorrow");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NormalNotificationDetailActivity);
        LaunchApp.await(() -> status(9001, "read_status") != 2 ? null : true, 120_000);
        assertEquals(2, status(9001, "read_status"));
        // the others stay unread
        assertEquals(1, status(9003, "read_status"));
    }

    /**
     * The pickup driver's pickup notice (type 9, base.json 9015) shows its pickup block in place of its text: the
     * seeded task's seller, id and address; a notice of another kind keeps its text and no block.
     */
    @Test
    public void aPickupNoticeShowsItsPickupTask() {
        LaunchApp.logInToHome("81200002");
        LaunchApp.step("click:Later");
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        LaunchApp.step("click:Pickup task assigned");
        NormalNotificationDetailActivity detail = (NormalNotificationDetailActivity) LaunchApp.current();
        assertEquals(View.VISIBLE, detail.mLayoutPickUpDetail.getVisibility());
        assertEquals(View.GONE, detail.mTvContent.getVisibility());
        assertEquals("Toko Kenanga", detail.mTvSeller.getText().toString());
        assertEquals("PT0001", detail.mTvTaskId.getText().toString());
        assertEquals("Jl. Kenanga 12, Jakarta", detail.mTvAddress.getText().toString());
        LaunchApp.step("back");
        LaunchApp.step("click:Route change for tomorrow");
        detail = (NormalNotificationDetailActivity) LaunchApp.current();
        assertEquals(View.GONE, detail.mLayoutPickUpDetail.getVisibility());
        assertEquals(View.VISIBLE, detail.mTvContent.getVisibility());
    }

    /** A notification tapped in the system tray starts Splash with its id: the app opens its detail, which reads it. */
    @Test
    public void aNotificationIdInSplashsExtrasOpensItsDetail() {
        logIn();
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        tapped.putExtra("notification_id", "9001");
        LaunchApp.follow(tapped);
        LaunchApp.await(() -> status(9001, "read_status") != 2 ? null : true, 120_000);
        assertEquals(2, status(9001, "read_status"));
        assertEquals(1, status(9003, "read_status"));
    }

    /** Acknowledging an important notice: the acknowledgement goes through its worker to the backend. */
    @Test
    public void acknowledgingANoticeReachesTheBackend() {
        logIn();
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        LaunchApp.step("click:Safety briefing");
        LaunchApp.step("click:tv_acknowledge");
        LaunchApp.await(() -> status(9002, "acknowledged_status") != 2 ? null : true, 120_000);
        assertEquals(2, status(9002, "acknowledged_status"));
        assertEquals(2, status(9002, "read_status"));
    }

    /** Changing the language: confirmed in the dialog, the choice is kept and the app's resources take its locale. */
    @Test
    public void changingTheLanguageKeepsItAndSwitchesTheLocale() {
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        com.dalveren.spx.home.DrawerJobsTest.openSettingEntry("new_personal/setting/language");
        ChangeLanguageActivity screen = (ChangeLanguageActivity) LaunchApp.current();
        // this country's language is offered beside English; a choice taken back in the dialog keeps the language
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.rb_set_philippines).getVisibility());
        LaunchApp.step("click:rb_set_philippines");
        LaunchApp.step("click:" + RuntimeEnvironment.getApplication().getString(StringResourceIds.no));
        assertTrue(((android.widget.RadioButton) screen.findViewById(ViewIds.rb_set_english)).isChecked());
        assertFalse(((android.widget.RadioButton) screen.findViewById(ViewIds.rb_set_philippines)).isChecked());
        assertEquals("en", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        LaunchApp.step("click:rb_set_philippines");
        LaunchApp.step("click:" + RuntimeEnvironment.getApplication().getString(StringResourceIds.yes));
        assertEquals("ph", LanguageUtils.getStoredLanguage());
        assertEquals(LanguageUtils.TAGALOG, RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
        // the JVM's default locale outlives the app: the next test starts in English again
        java.util.Locale.setDefault(java.util.Locale.US);
    }

    /**
     * An issue ticket on an order, from the help center's tickets and their order search: confirm waits for a type and
     * a remark; its two photos are uploaded and the ticket is created with them; its progress opens; the order, searched
     * again, opens that progress.
     */
    @Test
    public void anIssueTicketNeedsATypeAndARemarkThenOpensItsProgress() throws Exception {
        logIn();
        LaunchApp.step("open:/home/HelpCenterActivity");
        LaunchApp.step("click:cl_issue_ticket");
        LaunchApp.step("click:iv_right");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SearchTicketOrderActivity);
        LaunchApp.step("type:et_search_input=SPXID000101");
        LaunchApp.step("click:compound_button");
        LaunchApp.step("click:tv_positive");
        AddIssueTicketActivity screen = (AddIssueTicketActivity) LaunchApp.current();
        LaunchApp.step("click:et_issue_type");
        LaunchApp.step("click:Parcel damaged");
        LaunchApp.step("click:btn_confirm");
        assertEquals("Parcel damaged", screen.mEtIssueType.getText().toString());
        // no remark yet: confirm stays off and nothing is sent
        int seeded = backend.data("base").getAsJsonArray("tickets").size();
        try {
            LaunchApp.step("click:tv_confirm");
            throw new AssertionError("the confirm took a tap with no remark");
        } catch (IllegalArgumentException refused) {
            // off: refused as a user finds it
        }
        assertEquals(seeded, backend.data("base").getAsJsonArray("tickets").size());

        LaunchApp.step("type:et_remark=The box was crushed");
        DeliveryProofJobsTest.takePhoto(screen.getWindow().getDecorView(), ViewIds.image_picker_layout);
        DeliveryProofJobsTest.takePhoto(screen.getWindow().getDecorView(), ViewIds.image_picker_layout);
        assertEquals(2, screen.photos.size());
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof IssueTicketProgressActivity);
        JsonObject ticket = backend.data("base").getAsJsonArray("tickets").get(seeded).getAsJsonObject();
        assertEquals("The box was crushed", ticket.get("message").getAsString());
        assertEquals("Parcel damaged", ticket.get("ticket_issue_desc").getAsString());
        JsonArray attachments = com.google.gson.JsonParser.parseString(ticket.get("attachment").getAsString()).getAsJsonArray();
        assertEquals(2, attachments.size());
        assertEquals(screen.photos.get(1).getImagePath(), attachments.get(1).getAsJsonObject().get("filename").getAsString());
        assertTrue(attachments.get(1).getAsJsonObject().get("url").getAsString().endsWith("-file2.jpg"));
        LaunchApp.step("back");
        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof IssueTicketProgressActivity);
    }

    /** A new search clears the checked order; confirm then sends nothing and leaves the screen usable, not loading. */
    @Test
    public void confirmingAfterANewSearchClearedTheCheckLeavesNoLoading() {
        logIn();
        LaunchApp.step("open:/home/HelpCenterActivity");
        LaunchApp.step("click:cl_issue_ticket");
        LaunchApp.step("click:iv_right");
        SearchTicketOrderActivity screen = (SearchTicketOrderActivity) LaunchApp.current();
        LaunchApp.step("type:et_search_input=SPXID000101");
        LaunchApp.step("click:compound_button");
        LaunchApp.step("type:et_search_input=SPXID000102");
        LaunchApp.await(() -> screen.adapter.getCheckedPosition() != -1 ? null : true, 120_000);
        LaunchApp.step("click:tv_positive");
        assertTrue(LaunchApp.current() == screen);
        assertTrue(screen.getLoadingView().getVisibility() != View.VISIBLE);
    }

    /**
     * The offline sync's workers for delivery: a message sent to a buyer and the address type of a delivered order reach
     * the backend as the message screen and the delivery result save them; an order that isn't the driver's is refused
     * and its row dropped.
     */
    @Test
    public void deliveryReportsReachTheBackendThroughTheirWorkers() {
        logIn();
        OfflineSyncManager.getInstance().getMessageRecordController().save(
                new MessageRecordSyncBean(3, "SPXID000101", 2, "On my way, 10 minutes", 0, 1, 1765760400));
        OfflineSyncManager.getInstance().getCollectAddressTypeController().save(
                new CollectAddressTypeSyncBean("SPXID000102", "delivery", "office"));
        OfflineSyncManager.getInstance().getCollectAddressTypeController().save(
                new CollectAddressTypeSyncBean("SPXID0004001", "delivery", "home"));
        LaunchApp.await(() -> (messages().size() == 0 || list("address_types").size() == 0) ? null : true, 120_000);
        JsonObject record = messages().get(0).getAsJsonObject();
        assertEquals("On my way, 10 minutes", record.get("message_content").getAsString());
        assertEquals("81200000", record.get("driver").getAsString());
        assertEquals(1, list("address_types").size());
        assertEquals("SPXID000102", list("address_types").get(0).getAsJsonObject().get("order_id").getAsString());
    }

    /**
     * Positions whose direct upload failed wait in the offline database; a connectivity broadcast that the home's network receiver
     * hears with the network on sends them in one batch, and the sent rows leave the database.
     */
    @Test
    public void positionsKeptOfflineGoUpWhenTheHomesReceiverHearsABroadcast() throws Exception {
        LaunchApp.logInToHome("81200000");
        List<GeoInfo> kept = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GeoInfo geo = new GeoInfo(-6.2 - i * 0.001, 106.8, 1765760400000L + i * 10000);
            geo.setStatus(GeoInfo.STATUS_DIRECT_UPLOAD_FAILED);
            kept.add(geo);
        }
        PnDataUploader.getInstance().saveUnUploadedGeo(kept);
        LaunchApp.await(() -> PnDataUploader.getOfflineDatabase().queryCount(GeoInfo.class) < 10 ? null : true, 120_000);
        // the receiver's and the uploader's last runs are static, set by connectivity broadcasts of earlier tests whose clock ran on
        com.dalveren.spx.base.service.NetworkReceiver.lastRunMillis = 0;
        PnDataUploader.lastOfflineUploadTime = -PnDataUploader.OFFLINE_UPLOAD_INTERVAL;
        // past the uploader's ten-second throttle, with no other looper work run meanwhile
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 300 && list("offline_geos").size() < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(10, list("offline_geos").size());
        assertEquals(-6.2, list("offline_geos").get(0).getAsJsonObject().get("lat").getAsDouble(), 1e-9);
        LaunchApp.await(() -> PnDataUploader.getOfflineDatabase().queryCount(GeoInfo.class) > 0 ? null : true, 120_000);
        assertEquals(0, PnDataUploader.getOfflineDatabase().queryCount(GeoInfo.class));
    }

    /**
     * The offline manager's schedulers stop when the phone's network goes and start again when a connectivity broadcast
     * finds it back (NETWORK_RESUME).
     */
    @Test
    public void offlineSchedulersStopWithTheNetworkAndResumeWithIt() throws Exception {
        logIn();
        List<Scheduler> schedulers = OfflineManager.getInstance(RuntimeEnvironment.getApplication()).getSchedulers();
        assertTrue(!schedulers.isEmpty());
        LaunchApp.step("offline");
        assertEquals("[1]", statuses(schedulers, true));
        LaunchApp.step("online");
        assertTrue(!statuses(schedulers, false).contains("1"));
    }

    /** The schedulers' distinct statuses, once past the manager's five-second debounce and the stopped loops' exits. */
    private static String statuses(List<Scheduler> schedulers, boolean stopped) throws InterruptedException {
        java.util.Set<Integer> seen = new java.util.TreeSet<>();
        for (int i = 0; i < 50 && (seen.isEmpty() || (stopped ? seen.size() > 1 || !seen.contains(1) : seen.contains(1))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            seen.clear();
            for (Scheduler s : schedulers) {
                // the delivery scheduler is a JobManager over an upload and a download scheduler
                for (Object b : s instanceof JobManager ? new Object[]{((JobManager) s).uploadScheduler, ((JobManager) s).downloadScheduler} : new Object[]{s}) {
                    seen.add(((BaseScheduler<?>) b).status);
                }
            }
        }
        return seen.toString();
    }

    /** The messages sent to buyers (DeliveryHandler keeps them in delivery.json). */
    private JsonArray messages() {
        synchronized (backend) {
            JsonArray messages = backend.data("delivery").getAsJsonArray("messages");
            return messages == null ? new JsonArray() : messages.deepCopy();
        }
    }

    private JsonArray list(String name) {
        synchronized (backend) {
            return backend.data("base").getAsJsonArray(name).deepCopy();
        }
    }

    private int status(long id, String field) {
        synchronized (backend) {
            for (JsonElement e : backend.data("base").getAsJsonArray("notifications")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject().get(field).getAsInt();
                }
            }
        }
        return -1;
    }

}
