package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.home.bean.history.AssistantOrderStatisticsBean;
import com.dalveren.spx.home.bean.history.DriverOrderStatisticsBean;
import com.dalveren.spx.home.bean.history.HistoryItemEntity;
import com.dalveren.spx.home.bean.history.OrderStatisticsItemEntity;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.home.ui.activity.PersonIssueTicketActivity;
import com.dalveren.spx.home.bean.drivereport.BaseDriveReportHistoryDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportHistoryDateHeaderBean;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportDetailActivity;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportHistoryListActivity;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportHomeActivity;
import com.dalveren.spx.home.ui.activity.drivereport.FmgNotificationDetailActivity;
import com.dalveren.spx.home.ui.activity.help.FaqDetailActivity;
import com.dalveren.spx.home.ui.activity.help.FaqListActivity;
import com.dalveren.spx.home.ui.activity.help.HelpCenterActivity;
import com.dalveren.spx.home.ui.activity.history.AssistantOrderStatisticsActivity;
import com.dalveren.spx.home.ui.activity.history.OrderHistoryActivity;
import com.dalveren.spx.home.ui.activity.history.OrderHistorySearchResultActivity;
import com.dalveren.spx.home.ui.activity.history.OrderStatisticsActivity;
import com.dalveren.spx.home.ui.activity.performance.PerformanceActivity;
import com.dalveren.spx.home.ui.activity.setting.ChangeUploadDataTypeActivity;
import com.dalveren.spx.home.ui.fragment.PersonIssueTicketFragment;
import com.dalveren.spx.proof.network.UploadSettingHelper;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The drawer's performance and setting screens, against the backend stand-in, logged in as a delivery driver. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtraJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInKeepingUser(0);
    }

    /** Opens the screen from the current one, as the drawer does. */
    private Activity open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        Activity from = current();
        intent.setClass(from, screen);
        from.startActivity(intent);
        LaunchApp.await(() -> current() != from && screen.isInstance(current()) ? true : null);
        assertTrue(String.valueOf(current()), screen.isInstance(current()));
        return current();
    }

    /** Drive report history (the drive report home's arrow): the driver's reports newest first under their days' headers; one that can't be edited opens its detail. */
    @Test
    public void driveReportHistoryListsReportsByDay() {
        open(DriveReportHomeActivity.class, null);
        step("click:iv_arrow_report_history");
        DriveReportHistoryListActivity history = (DriveReportHistoryListActivity) current();
        java.util.List<BaseDriveReportHistoryDisplayEntity> rows = history.historyAdapter.getData();
        assertEquals(5, rows.size());
        assertTrue(rows.get(0) instanceof DriveReportHistoryDateHeaderBean);
        assertEquals("DR07002", ((DriveReportBean) rows.get(1)).getReportId());
        assertTrue(rows.get(3) instanceof DriveReportHistoryDateHeaderBean);
        clickRow(history.getBinding().recyclerView, 1);
        assertTrue(String.valueOf(current()), current() instanceof DriveReportDetailActivity);
    }

    /** A drive report notice in the inbox (type 9, sub type 21) fetches its report; the report link opens the approved report. */
    @Test
    public void driveReportNoticeOpensItsReport() {
        step("open:/app/NotificationListActivity");
        step("click:All");
        step("click:Pre-drive report approved");
        FmgNotificationDetailActivity notice = (FmgNotificationDetailActivity) current();
        assertEquals("DR07001", notice.driveReportBean.getReportId());
        step("click:tv_report_link");
        assertTrue(String.valueOf(current()), current() instanceof DriveReportDetailActivity);
    }

    /** Performance: the function's key metric and the other metrics; a function with no key metric shows the tip. */
    @Test
    public void performanceShowsTheKeyMetricAndTheOthersAndATipWhenThereIsNone() {
        Activity screen = open(PerformanceActivity.class, null);
        settle();
        assertEquals("96%", ((TextView) screen.findViewById(HomeViewIds.tv_metric_value)).getText().toString());
        // three metrics, less the key one
        assertEquals(2, ((RecyclerView) screen.findViewById(HomeViewIds.rv_metric)).getAdapter().getItemCount());

        AccountManager.getInstance().setFunctionType(1);
        screen = open(PerformanceActivity.class, null);
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(HomeViewIds.rl_empty_layout).getVisibility());
        assertEquals(screen.getString(HomeStringIds.no_key_metric_tips),
                ((TextView) screen.findViewById(HomeViewIds.tv_empty)).getText().toString());
    }

    /** Upload data type: the choice is saved and the screen closes. */
    @Test
    public void uploadDataTypeIsSaved() {
        Activity screen = open(ChangeUploadDataTypeActivity.class, null);
        step("click:rb_data_type_wlan_and_cellular");
        step("click:btn_confirm");
        assertEquals(1, UploadSettingHelper.getUploadDataType(screen));
        assertTrue(screen.isFinishing());
    }

    /** Clicks the row at position and lets the app settle. */
    private static void clickRow(RecyclerView list, int position) {
        LaunchApp.row(list, position).itemView.performClick();
        settle();
    }

    /** Help center: a category lists its FAQs; an FAQ opened is marked opened, "helpful" is recorded, and tapped again taken back. */
    @Test
    public void faqOpensFromItsCategoryAndTakesFeedback() {
        HelpCenterActivity center = (HelpCenterActivity) open(HelpCenterActivity.class, null);
        assertEquals(2, center.getBinding().rvCategory.getAdapter().getItemCount());
        clickRow(center.getBinding().rvCategory, 0);
        assertTrue(String.valueOf(current()), current() instanceof FaqListActivity);
        RecyclerView faqs = ((FaqListActivity) current()).getBinding().rvFaq;
        assertEquals(2, ((BaseQuickAdapter<?, ?>) faqs.getAdapter()).getData().size());

        clickRow(faqs, 1);
        assertTrue(String.valueOf(current()), current() instanceof FaqDetailActivity);
        JsonObject feedback = backend.data("home_extra").getAsJsonObject("faq_feedback").getAsJsonObject("1001");
        assertEquals(2, feedback.get("12").getAsInt());
        step("click:tv_helpful");
        assertEquals(3, feedback.get("12").getAsInt());
        step("click:tv_helpful");
        assertEquals(2, feedback.get("12").getAsInt());
    }

    /** Personal tickets: the help center's ticket entry shows the driver's tickets on an order and the others, each in its tab. */
    @Test
    public void personalTicketsListOrderTicketsAndOthersInTheirTabs() {
        open(HelpCenterActivity.class, null);
        step("click:cl_issue_ticket");
        assertTrue(String.valueOf(current()), current() instanceof PersonIssueTicketActivity);
        // the second tab loads when it is shown
        ((PersonIssueTicketActivity) current()).getBinding().viewPager.setCurrentItem(1);
        settle();
        java.util.Map<Integer, String> shown = new java.util.TreeMap<>();
        for (androidx.fragment.app.Fragment f : ((PersonIssueTicketActivity) current()).getSupportFragmentManager().getFragments()) {
            PersonIssueTicketFragment tab = (PersonIssueTicketFragment) f;
            for (Object ticket : ((BaseQuickAdapter<?, ?>) tab.getBinding().recyclerView.getAdapter()).getData()) {
                shown.merge(tab.ticketSubType, ((IssueTicketBean) ticket).getTicketNo(), (a, b) -> a + "," + b);
            }
        }
        // base.json: TK000001 on order SPXID000090, TK000002 on none
        assertEquals("{1=TK000001, 2=TK000002}", shown.toString());
    }

    /**
     * Order statistics (the screens that the country diff gives accounts with walkers): the main driver sees the sum, their
     * own row and each walker's; the assistant sees today, this week and this month, each under its title.
     */
    @Test
    public void orderStatisticsCountTheDriverWithWalkersAndTheAssistantsPeriods() {
        OrderStatisticsActivity main = (OrderStatisticsActivity) open(OrderStatisticsActivity.class, null);
        settle();
        java.util.List<OrderStatisticsItemEntity> rows = main.itemAdapter.getData();
        // date title, sum, driver list title, me, Rudi, Sinta: today 4 + 3 + 1 orders
        assertEquals(6, rows.size());
        assertEquals(8, ((DriverOrderStatisticsBean) rows.get(1)).getTotal());
        assertEquals("Me", ((DriverOrderStatisticsBean) rows.get(3)).getDriverName());
        assertEquals("Rudi Walker", ((DriverOrderStatisticsBean) rows.get(4)).getDriverName());
        assertEquals(3, ((DriverOrderStatisticsBean) rows.get(4)).getTotal());
        // the title's date icon: the range from the 1st of this month to today is asked of the stand-in, Rudi's delivery
        // of four days ago counted when it falls in it
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        com.dalveren.fms.driver.LaunchApp.step("click:iv_first_right_icon");
        com.dalveren.fms.driver.LaunchApp.step("click:calendar_view@1");
        com.dalveren.fms.driver.LaunchApp.step("click:calendar_view@" + day);
        com.dalveren.fms.driver.LaunchApp.step("click:tv_confirm");
        settle();
        assertEquals(day == 1, main.isToday);
        assertEquals(day >= 5 ? 4 : 3, ((DriverOrderStatisticsBean) main.itemAdapter.getData().get(4)).getTotal());

        AssistantOrderStatisticsActivity assistant = (AssistantOrderStatisticsActivity) open(AssistantOrderStatisticsActivity.class, null);
        settle();
        rows = assistant.orderAdapter.getData();
        assertEquals(6, rows.size());
        assertEquals(4, ((AssistantOrderStatisticsBean) rows.get(1)).getTotal());
    }

    /**
     * Order history by dates: the range that the history's date dialog confirms (three days ago to today, through its
     * confirm listener) opens its result, with the delivered orders and the success rate of home_extra.json's orders; a
     * range with no end chosen opens nothing.
     */
    @Test
    public void orderHistorySearchesADateRange() {
        OrderHistoryActivity screen = (OrderHistoryActivity) open(OrderHistoryActivity.class, null);
        settle();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -3);
        screen.onRangeConfirm(new CalendarBean(from), null);
        settle();
        assertTrue(String.valueOf(current()), current() == screen);
        screen.onRangeConfirm(new CalendarBean(from), new CalendarBean(Calendar.getInstance()));
        settle();
        assertTrue(String.valueOf(current()), current() instanceof OrderHistorySearchResultActivity);
        RecyclerView list = current().findViewById(HomeViewIds.recycler_view);
        java.util.List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // four of the seven orders of these days delivered
        assertEquals("4", ((HistoryItemEntity) rows.get(1)).getContent());
        assertEquals("57%", ((HistoryItemEntity) rows.get(3)).getContent());
    }

    /** Order history: today's orders counted by status for the delivery driver, who also sees the assigned and on-hold rows. */
    @Test
    public void orderHistoryCountsTodaysOrdersByStatus() {
        OrderHistoryActivity screen = (OrderHistoryActivity) open(OrderHistoryActivity.class, null);
        settle();
        java.util.List<HistoryItemEntity> rows = screen.adapter.getData();
        assertEquals(20, rows.size());
        // home_extra.json's orders of today: two finished, one on hold, one assigned
        assertEquals(screen.getString(HomeStringIds.total_orders), rows.get(1).getTitle());
        assertEquals("4", rows.get(1).getContent());
        assertEquals("2", rows.get(3).getContent());
        assertEquals("1", rows.get(5).getContent());
        assertEquals("1", rows.get(7).getContent());
    }
}
