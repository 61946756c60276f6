package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveErrorDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveMetricsDisplayEntity;
import com.dalveren.spx.home.ui.activity.LspAccountActivity;
import com.dalveren.spx.home.ui.activity.LspAccountLoginWebActivity;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.ReportFormMultiChoiceBean;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportDetailActivity;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportFormActivity;
import com.dalveren.spx.home.utils.DriveReportFormHelper;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportHomeActivity;
import com.dalveren.spx.home.ui.activity.incentive.IncentivesActivity;
import com.dalveren.spx.home.ui.activity.incentive.IncentivesMonthDetailActivity;
import com.dalveren.spx.home.ui.activity.profile.DriverProfileActivity;
import com.dalveren.spx.home.ui.activity.profile.DriverProfileBankInfoEditActivity;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The driver's own screens of the home module, against the backend stand-in, after logging in as a driver. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
    }

    private String text(int id) {
        return ((TextView) current().findViewById(id)).getText().toString();
    }

    /** Profile: the route opens the driver's profile; a bank account edit is sent once changed and then waits for approval. */
    @Test
    public void profileShowsTheDriverAndAChangedBankAccountWaitsForApproval() {
        Router2.navigate("/home/DriverProfileActivity");
        settle();
        assertTrue(String.valueOf(current()), current() instanceof DriverProfileActivity);
        assertEquals("Dewi Delivery", text(HomeViewIds.tv_name));
        assertEquals("81200000", text(HomeViewIds.tv_contact_number));
        RecyclerView rows = current().findViewById(HomeViewIds.rv_driver_profile);
        // one row per profile field: contract type, group, functions, passport, licence, licence type, vehicle
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("Bank Mandiri", text(HomeViewIds.tv_bank_name));
        assertEquals("1230004567", text(HomeViewIds.tv_account_number));

        // bank account edit: sending it unchanged is refused on the spot, a changed one waits for approval
        step("click:tv_edit_bank_info");
        assertTrue(String.valueOf(current()), current() instanceof DriverProfileBankInfoEditActivity);
        step("click:tv_confirm");
        assertEquals(RuntimeEnvironment.getApplication().getString(HomeStringIds.home_msg_same_content), LaunchApp.toastText());
        assertEquals(0, backend.served("/api/driverservice/app/bank_account/edit/"));
        step("type:driver_profile_text_input_view_account_number=9870001234");
        step("click:tv_confirm");
        step("click:tv_confirm");
        JsonObject profile = backend.data("home").getAsJsonObject("profiles").getAsJsonObject("1001");
        assertEquals("9870001234", profile.get("account_number").getAsString());
        assertTrue(profile.get("pending_approval").getAsBoolean());
        assertTrue(String.valueOf(current()), current() instanceof DriverProfileActivity);
    }

    /** LSP account: the route shows the driver's locker number with its barcode; a driver with no locker account is told so. */
    @Test
    public void lspAccountShowsTheLockerNumberAndTellsADriverWithoutOne() {
        Router2.navigate("/lsp/LockerAccountActivity");
        settle();
        assertTrue(String.valueOf(current()), current() instanceof LspAccountActivity);
        LspAccountActivity screen = (LspAccountActivity) current();
        assertEquals("LSP0081200000", screen.getBinding().lockerNumberText.getText().toString());
        assertEquals(View.VISIBLE, screen.getBinding().qrcodeLayout.getVisibility());

        backend.data("home").getAsJsonObject("lsp_accounts").remove("81200000");
        screen.loadAccountInfo();
        settle();
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains("no locker account"));
        assertEquals(View.GONE, screen.getBinding().qrcodeLayout.getVisibility());
    }

    /**
     * LSP account whose PIN is to be reset: the set-PIN button copies the locker number and opens the locker's web login
     * on the account's reset page; closing it comes back to the account page.
     */
    @Test
    public void lspPinResetOpensTheLockerWebLoginAndComesBack() {
        backend.data("home").getAsJsonObject("lsp_accounts").getAsJsonObject("81200000").addProperty("channel_account_status", 3);
        Router2.navigate("/lsp/LockerAccountActivity");
        settle();
        LspAccountActivity screen = (LspAccountActivity) current();
        assertEquals(View.VISIBLE, screen.getBinding().invalidPinLayout.getVisibility());
        step("click:tv_set_pin");
        assertTrue(String.valueOf(current()), current() instanceof LspAccountLoginWebActivity);
        assertEquals("https://lsp.example/pin/reset", ((LspAccountLoginWebActivity) current()).url);
        assertEquals("LSP0081200000", ((android.content.ClipboardManager) current().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        step("click:iv_lsp_web_close");
        assertTrue(String.valueOf(current()), current() instanceof LspAccountActivity);
    }

    /**
     * Drive reports: the drawer's entry opens the week of reports with today's two checked; another day shows its own
     * report, which opens its detail, and a day with none says there is no record.
     */
    @Test
    public void driveReportsListTheCheckedDay() {
        android.app.Activity home = current();
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START);
        settle();
        RecyclerView menu = ((com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment)
                ((com.dalveren.spx.base.ui.activity.ExpressBaseActivity) home).mNavigationView).mRecyclerView;
        java.util.List<String> keys = new java.util.ArrayList<>();
        for (com.dalveren.spx.home.bean.MenuDisplayEntity entry
                : ((com.dalveren.spx.home.ui.adapter.MenuItemAdapter) menu.getAdapter()).getData()) {
            keys.add(entry.getMenuKey());
        }
        com.dalveren.fms.driver.LaunchApp.row(menu, keys.indexOf("new_personal/drive_report")).itemView.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof DriveReportHomeActivity);
        DriveReportHomeActivity screen = (DriveReportHomeActivity) current();
        assertEquals(7, screen.weekDayAdapter.getData().size());
        assertEquals(2, screen.historyAdapter.getData().size());

        // a weekday chosen as its check box does: two days back, the rejected pre-drive report of the other vehicle
        screen.weekDayAdapter.selectPosition(4);
        settle();
        assertEquals(1, screen.historyAdapter.getData().size());
        assertEquals("B 5678 ABC", ((com.dalveren.spx.home.bean.drivereport.DriveReportBean) screen.historyAdapter.getData().get(0)).getPlateNumber());
        // a day with no report
        screen.weekDayAdapter.selectPosition(5);
        settle();
        assertTrue(screen.historyAdapter.getData().isEmpty());
        assertEquals(screen.getString(HomeStringIds.drive_report_no_submission_record),
                ((TextView) screen.historyAdapter.getEmptyView().findViewById(HomeViewIds.tv_empty_view)).getText().toString());

        screen.weekDayAdapter.selectPosition(4);
        settle();
        RecyclerView reports = screen.getBinding().rvReportHistory;
        com.dalveren.fms.driver.LaunchApp.row(reports, 0).itemView.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof DriveReportDetailActivity);
    }

    /**
     * Incentives (the drawer's entry, for the functions the backend has incentives of): the delivery driver's record of
     * this month, by day, with its incentive and the parcels metric it met, and its bonus with the on-time rate; a period
     * with no record shows the error row.
     */
    @Test
    public void incentivesShowTheMonthsRecordWithItsMetrics() {
        IncentivesActivity screen = openIncentives();
        // the month's summary fills the list's room on this small window: the records under it load once scrolled to
        step("drag:rv_content=-300");
        assertEquals("Delivery", screen.getBinding().cbIncentiveFunction.getText().toString());
        assertEquals(4, screen.adapter.getData().size());
        IncentiveMetricsDisplayEntity incentive = (IncentiveMetricsDisplayEntity) screen.adapter.getData().get(1);
        assertEquals(50000, incentive.getTotalIncentives(), 0.001);
        assertEquals("Delivered parcels", incentive.getPreMetricList().get(0).getMetricConfigName());
        IncentiveMetricsDisplayEntity bonus = (IncentiveMetricsDisplayEntity) screen.adapter.getData().get(2);
        assertEquals(100000, bonus.getTotalIncentives(), 0.001);

        // the other period that delivery offers, with no record (the period filter's choice): the list's error row
        screen.applyDimenSet(screen.currentDimenSet.newBuilder().setPeriod(2), true);
        settle();
        assertEquals(1, screen.adapter.getData().size());
        assertTrue(screen.adapter.getData().get(0) instanceof IncentiveErrorDisplayEntity);
    }

    /** The incentives' month total opens the month's detail: this month's records of the function, with the month's payout. */
    @Test
    public void incentivesMonthTotalOpensTheMonthsDetail() {
        IncentivesActivity screen = openIncentives();
        RecyclerView list = screen.getBinding().rvContent;
        TextView total = com.dalveren.fms.driver.LaunchApp.row(list, 0).itemView.findViewById(HomeViewIds.tv_summary);
        assertEquals(View.VISIBLE, total.getVisibility());
        total.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof IncentivesMonthDetailActivity);
        IncentivesMonthDetailActivity detail = (IncentivesMonthDetailActivity) current();
        assertEquals(1, detail.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(IncentivesMonthDetailActivity.formatIncentiveValueText(detail, 150000, true),
                detail.getBinding().tvMonthAmount.getText().toString());
    }

    /**
     * The drive report form: the report home's pre-drive card opens the form its config (of the backend) asks for;
     * submitted with the mileage left empty it flags that question, filled (a function, the second of the driver's
     * two vehicles, the brake's condition, the mileage and the fuel level) it is sent, and the report home and the history list it.
     */
    @Test
    public void preDriveReportFormIsFilledAndSubmitted() {
        openFromDrawer("new_personal/drive_report");
        step("click:card_view_pre_drive");
        assertTrue(String.valueOf(current()), current() instanceof DriveReportFormActivity);
        DriveReportFormActivity form = (DriveReportFormActivity) current();
        DriveReportFormDisplayEntity function = null, mileage = null;
        for (DriveReportFormDisplayEntity question : form.adapter.getData()) {
            function = question.getTitleType() == 2 && !(question instanceof com.dalveren.spx.home.bean.drivereport.ReportFormCategoryHeaderBean)
                    && !(question instanceof com.dalveren.spx.home.bean.drivereport.ReportFormSpaceDividerBean) ? question : function;
            mileage = question.getTitleType() == 16 ? question : mileage;
        }
        step("click:" + (function instanceof ReportFormMultiChoiceBean ? ((ReportFormMultiChoiceBean) function).getChoiceList()
                : ((com.dalveren.spx.home.bean.drivereport.ReportFormSingleChoiceAndInputBean) function).getChoiceList()).get(0).second);
        step("click:cb_content");
        step("click:B 5678 ABC");
        step("click:tv_confirm");
        step("click:" + DriveReportFormHelper.getConditionText(1));
        step("click:" + DriveReportFormHelper.getFuelLevelText(1));
        step("click:tv_submit");
        assertTrue(mileage.isShowErrorMsg());
        assertEquals(DriveReportFormActivity.class, current().getClass());

        step("type:et_input=12500");
        step("click:tv_submit");
        assertTrue(String.valueOf(current()), current() instanceof DriveReportHomeActivity);
        // the report home loads the week again: today lists the sent report beside its two
        DriveReportHomeActivity reportHome = (DriveReportHomeActivity) current();
        assertEquals(Boolean.TRUE, LaunchApp.await(() -> reportHome.historyAdapter.getData().size() == 3 ? Boolean.TRUE : null));
        step("click:iv_arrow_report_history");
        // the date filter heads the list it filters (it stood over the list's last row)
        int[] filter = new int[2], list = new int[2];
        current().findViewById(HomeViewIds.tv_date_selector).getLocationOnScreen(filter);
        current().findViewById(HomeViewIds.recycler_view).getLocationOnScreen(list);
        assertTrue(filter[1] < list[1]);
        DriveReportBean sent = null;
        for (Object row : ((com.dalveren.spx.home.ui.activity.drivereport.DriveReportHistoryListActivity) current()).historyAdapter.getData()) {
            sent = sent == null && row instanceof DriveReportBean ? (DriveReportBean) row : sent;
        }
        assertEquals("B 5678 ABC", sent.getPlateNumber());
        assertEquals(12500, sent.getReportQuestions().getMileage());
        assertEquals(1, sent.getReportQuestions().getBrakeCondition());

        // the date filter: today's day tapped on its calendar and confirmed lists today's three, not the one of two days ago
        step("click:tv_date_selector");
        step("click:calendar_view@" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        step("click:tv_confirm");
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object row : ((com.dalveren.spx.home.ui.activity.drivereport.DriveReportHistoryListActivity) current()).historyAdapter.getData()) {
            if (row instanceof DriveReportBean) {
                ids.add(((DriveReportBean) row).getReportId());
            }
        }
        assertTrue(ids.toString(), ids.size() == 3 && !ids.contains("DR07003"));
    }

    /**
     * A returned pre-drive report that holds no answers reopens from the history for editing with the questions its
     * form asks, the brake's condition among them (the form stayed blank); answered, the edit is sent.
     */
    @Test
    public void returnedReportWithoutAnswersIsEditedAndSent() {
        JsonObject returned = backend.data("home").getAsJsonObject("drive_reports").getAsJsonArray("81200000").get(2).getAsJsonObject();
        returned.remove("report_questions");
        openFromDrawer("new_personal/drive_report");
        step("click:iv_arrow_report_history");
        step("click:B 5678 ABC");
        assertTrue(String.valueOf(current()), current() instanceof DriveReportFormActivity);
        DriveReportFormDisplayEntity function = null;
        for (DriveReportFormDisplayEntity question : ((DriveReportFormActivity) current()).adapter.getData()) {
            function = question.getTitleType() == 2 && !(question instanceof com.dalveren.spx.home.bean.drivereport.ReportFormCategoryHeaderBean)
                    && !(question instanceof com.dalveren.spx.home.bean.drivereport.ReportFormSpaceDividerBean) ? question : function;
        }
        step("click:" + DriveReportFormHelper.getTripTypeText(1));
        step("click:" + (function instanceof ReportFormMultiChoiceBean ? ((ReportFormMultiChoiceBean) function).getChoiceList()
                : ((com.dalveren.spx.home.bean.drivereport.ReportFormSingleChoiceAndInputBean) function).getChoiceList()).get(0).second);
        step("click:cb_content");
        step("click:B 5678 ABC");
        step("click:tv_confirm");
        step("click:" + DriveReportFormHelper.getConditionText(1));
        step("click:" + DriveReportFormHelper.getFuelLevelText(1));
        step("type:et_input=12500");
        step("click:tv_submit");
        assertEquals(1, returned.getAsJsonObject("report_questions").get("brake_condition").getAsInt());
    }

    /** Opens the drawer's incentives entry. */
    private static IncentivesActivity openIncentives() {
        return (IncentivesActivity) openFromDrawer("new_personal/incentives");
    }

    /** Opens the drawer's entry of this menu key. */
    private static android.app.Activity openFromDrawer(String key) {
        ExpressBaseActivity home = (ExpressBaseActivity) current();
        ((DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(GravityCompat.START);
        settle();
        RecyclerView menu = ((PersonalNavigationFragment) home.mNavigationView).mRecyclerView;
        MenuItemAdapter adapter = (MenuItemAdapter) menu.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            row = key.equals(adapter.getData().get(i).getMenuKey()) ? i : row;
        }
        com.dalveren.fms.driver.LaunchApp.row(menu, row).itemView.performClick();
        settle();
        return current();
    }
}
