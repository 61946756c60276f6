package com.dalveren.spx.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.provider.IWalletProvider;
import com.dalveren.spx.wallet.income.MyIncomeDetailsActivity;
import com.dalveren.spx.wallet.income.MyIncomeOverviewActivity;
import com.dalveren.spx.wallet.ui.activity.BankAccountDetailActivity;
import com.dalveren.spx.wallet.ui.activity.BankAccountEditActivity;
import com.dalveren.spx.wallet.ui.activity.BankAccountListActivity;
import com.dalveren.spx.wallet.ui.activity.PhoneNumberVerifyActivity;
import com.dalveren.spx.wallet.ui.activity.PinSetOrChangeActivity;
import com.dalveren.spx.wallet.ui.activity.PinVerifyActivity;
import com.dalveren.spx.wallet.ui.activity.PinVerifyForWithdrawActivity;
import com.dalveren.spx.wallet.ui.activity.SelectBankActivity;
import com.dalveren.spx.wallet.ui.activity.TransactionDetailActivity;
import com.dalveren.spx.wallet.ui.activity.TransactionListActivity;
import com.dalveren.spx.wallet.ui.activity.WalletOverviewActivity;
import com.dalveren.spx.wallet.ui.activity.WalletResultActivity;
import com.dalveren.spx.wallet.ui.activity.WalletWithdrawActivity;
import com.dalveren.spx.wallet.ui.activity.WalletWelcomeActivity;
import com.dalveren.spx.wallet.ui.activity.WalletWithdrawResultActivity;
import com.dalveren.spx.wallet.utils.BankAccountUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The wallet jobs, each from the login screen on as the delivery driver whose wallet the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        // what the home screen does on resume (ExpressBaseActivity): the grey-scale switches, which turn this
        // driver's wallet on, then whether the wallet's PIN is set, so that the wallet opens on its overview
        GreyScaleManager.getInstance().refresh(true);
        LaunchApp.settle();
        AccountManager.getInstance().queryWalletPinInitialized(false).blockingGet();
        // no PIN or bank account changed lately: the app's cache outlives a test in this process, and a change
        // locks the other for a day
        CacheAccess.AppSettings.setLastChangePinMillis(0);
        CacheAccess.AppSettings.setLastChangeBankAccountMillis(0);
    }

    private JsonObject wallet() {
        return backend.data("wallet").getAsJsonArray("wallets").get(0).getAsJsonObject();
    }

    private static Activity route(String path) {
        Router2.navigateWithContext(path, LaunchApp.current());
        LaunchApp.settle();
        return LaunchApp.current();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int rows(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    /** On the bank list: a bank is chosen by its row's check box, then submitted. */
    private static void chooseBank(String bank) {
        RecyclerView banks = LaunchApp.current().findViewById(WalletResourceIds.rv_search_result);
        for (int i = 0; i < banks.getChildCount(); i++) {
            View row = banks.getChildAt(i);
            TextView name = row.findViewById(WalletResourceIds.tv_item_bank_name);
            if (name != null && bank.contentEquals(name.getText())) {
                row.findViewById(WalletResourceIds.compound_button).performClick();
            }
        }
        LaunchApp.step("click:tv_submit");
    }

    /** On the PIN screen: the new PIN twice, then confirmed; the result page shows. */
    private static void setPin(String pin) {
        LaunchApp.step("type:verify_code_layout=" + pin);
        LaunchApp.step("type:verify_code_layout=" + pin);
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof WalletResultActivity);
    }

    @Test
    public void overviewShowsTheBalanceAndTheTransactionsByDay() {
        Activity overview = route("/wallet/WalletOverviewActivity");
        assertTrue(String.valueOf(overview), overview instanceof WalletOverviewActivity);
        // 150000 + 220000 - 20000 + 340000 - 100000 + 75000
        assertEquals(BankAccountUtils.formatAmountWithSign(665000, false, false), text(overview, WalletResourceIds.tv_balance));

        LaunchApp.step("click:tv_today_estimate_tip");
        Activity list = LaunchApp.current();
        assertTrue(String.valueOf(list), list instanceof TransactionListActivity);
        // six transactions on four days: each day opens with its date row
        assertEquals(10, rows(list, WalletResourceIds.recycler_view));

        // today's first transaction (after its date row) opens its detail
        ((RecyclerView) list.findViewById(WalletResourceIds.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchApp.settle();
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof TransactionDetailActivity);
        assertTrue(rows(detail, WalletResourceIds.recycler_view) > 0);
    }

    @Test
    public void withdrawRefusesMoreThanTheBalanceThenMovesMoneyAfterThePin() {
        route("/wallet/WalletOverviewActivity");
        LaunchApp.step("click:tv_today_income");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof WalletWithdrawActivity);

        LaunchApp.step("type:et_amount=900000");
        // the refusal stands under the amount for 1.5 s (then the field is cleared): read it before that passes
        LaunchApp.current().findViewById(WalletResourceIds.tv_confirm).performClick();
        String hint = text(LaunchApp.current(), WalletResourceIds.tv_available_amount);
        assertTrue(hint, hint.startsWith("Insufficient balance"));
        LaunchApp.settle();
        assertTrue(LaunchApp.current() instanceof WalletWithdrawActivity);
        assertEquals(6, wallet().getAsJsonArray("transactions").size());

        LaunchApp.step("type:et_amount=20000");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PinVerifyForWithdrawActivity);
        LaunchApp.step("type:verify_code_layout=135790");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof WalletWithdrawResultActivity);
        // 20000 leaves the wallet (this country's wallet takes no fee)
        assertEquals(7, wallet().getAsJsonArray("transactions").size());
        JsonObject withdrawal = wallet().getAsJsonArray("transactions").get(6).getAsJsonObject();
        assertEquals(4, withdrawal.get("transaction_type").getAsInt());
        assertEquals(20000, withdrawal.get("amount").getAsLong());
    }

    @Test
    public void aWrongPinIsRefusedWithTheAttemptsLeft() {
        route("/wallet/WalletOverviewActivity");
        PinVerifyActivity.startPinVerify(LaunchApp.current());
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PinVerifyActivity);
        LaunchApp.step("type:verify_code_layout=111111");
        assertEquals(1, wallet().get("pin_errors").getAsInt());
        TextView message = ShadowDialog.getLatestDialog().findViewById(WalletResourceIds.tv_message);
        assertEquals(RuntimeEnvironment.getApplication().getString(WalletStringIds.wallet_format_pin_left_attempt, 4),
                message.getText().toString());
    }

    /**
     * The driver's accounts listed, then one added after the PIN: the bank chosen from those supported, then a number of
     * that bank's length.
     */
    @Test
    public void addsAnAccountOfAChosenBankAfterThePin() {
        route("/wallet/WalletOverviewActivity");
        LaunchApp.step("click:tv_bank_account");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof BankAccountListActivity);
        // two accounts and the row that counts them
        assertEquals(3, rows(LaunchApp.current(), WalletResourceIds.recycler_view));
        LaunchApp.step("click:2/5");
        LaunchApp.step("type:verify_code_layout=135790");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof BankAccountEditActivity);
        LaunchApp.step("click:tv_bank_name");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectBankActivity);
        chooseBank("Bank Mandiri");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof BankAccountEditActivity);

        LaunchApp.step("type:nel_full_name=Dewi Delivery");
        // this bank's numbers have 13 digits: a shorter one is refused on the spot
        LaunchApp.step("type:nel_account_number=123456789");
        LaunchApp.step("click:tv_confirm");
        assertTrue(LaunchApp.current() instanceof BankAccountEditActivity);
        assertEquals(2, wallet().getAsJsonArray("bank_accounts").size());
        LaunchApp.step("type:nel_account_number=1234567890123");
        LaunchApp.step("click:tv_confirm");

        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof WalletResultActivity);
        JsonObject added = wallet().getAsJsonArray("bank_accounts").get(2).getAsJsonObject();
        assertEquals(1008, added.get("bank_code").getAsInt());
        assertEquals("1234567890123", added.get("account_number").getAsString());
    }

    /** An account whose verification failed is edited from its detail after the PIN: a new number for the same bank. */
    @Test
    public void aFailedAccountIsEditedWithANewNumber() {
        JsonObject account = wallet().getAsJsonArray("bank_accounts").get(1).getAsJsonObject();
        account.addProperty("bind_status", 5);
        route("/wallet/WalletOverviewActivity");
        LaunchApp.step("click:tv_bank_account");
        LaunchApp.step("click:SeaBank");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof BankAccountDetailActivity);
        LaunchApp.step("click:tv_edit_bank_account");
        LaunchApp.step("type:verify_code_layout=135790");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof BankAccountEditActivity);
        LaunchApp.step("type:nel_account_number=901234567899");
        LaunchApp.step("click:tv_confirm");

        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof WalletResultActivity);
        assertEquals("901234567899", account.get("account_number").getAsString());
        assertEquals(2, wallet().getAsJsonArray("bank_accounts").size());
    }

    /** The PIN changed from the overview's menu: the old PIN first, then the new one twice (a differing second entry starts over). */
    @Test
    public void changesThePinAfterTheOldOne() {
        WalletOverviewActivity overview = (WalletOverviewActivity) route("/wallet/WalletOverviewActivity");
        String oldPin = wallet().get("pin_code").getAsString();
        // what the title's menu icon does
        overview.showWalletChoice();
        LaunchApp.settle();
        LaunchApp.step("click:tv_change_pin");
        LaunchApp.step("click:tv_confirm");
        LaunchApp.step("type:verify_code_layout=135790");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PinSetOrChangeActivity);

        LaunchApp.step("type:verify_code_layout=246802");
        LaunchApp.step("type:verify_code_layout=246803");
        assertEquals(overview.getString(WalletStringIds.wallet_msg_pin_not_match), LaunchApp.toastText());
        setPin("246802");
        assertNotEquals(oldPin, wallet().get("pin_code").getAsString());
    }

    /**
     * A forgotten PIN is reset from the overview's menu after the SMS code (a wrong code is refused), then set twice;
     * on the way the code's screen shows the station's phone to call for a changed phone number.
     */
    @Test
    public void resetsAForgottenPinAfterTheSmsCode() {
        WalletOverviewActivity overview = (WalletOverviewActivity) route("/wallet/WalletOverviewActivity");
        String oldPin = wallet().get("pin_code").getAsString();
        overview.showWalletChoice();
        LaunchApp.settle();
        LaunchApp.step("click:tv_forgot_pin");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PhoneNumberVerifyActivity);
        // "change phone number" names the driver's station's contact phone (station 201's, from the stand-in)
        LaunchApp.step("click:tv_input_helper");
        assertEquals("0215550201", ((TextView) ShadowDialog.getLatestDialog().findViewById(WalletResourceIds.tv_number)).getText().toString());
        LaunchApp.step("click:tv_negative");
        String code = wallet().get("sms_code").getAsString();
        LaunchApp.step("type:verify_code_layout=" + (code.equals("000000") ? "111111" : "000000"));
        assertTrue(LaunchApp.current() instanceof PhoneNumberVerifyActivity);
        LaunchApp.step("type:verify_code_layout=" + code);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PinSetOrChangeActivity);

        setPin("246802");
        assertNotEquals(oldPin, wallet().get("pin_code").getAsString());
    }

    /** A driver without a wallet sets it up from the welcome page: the SMS code, a first bank account, then the PIN. */
    @Test
    public void setsUpANewWalletWithTheSmsCodeABankAccountAndThePin() {
        backend.data("wallet").getAsJsonArray("wallets").remove(0);
        AccountManager.getInstance().queryWalletPinInitialized(true).blockingGet();
        route("/wallet/WalletOverviewActivity");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof WalletWelcomeActivity);
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PhoneNumberVerifyActivity);
        LaunchApp.step("type:verify_code_layout=" + wallet().get("sms_code").getAsString());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof BankAccountEditActivity);

        LaunchApp.step("click:tv_bank_name");
        chooseBank("Bank Central Asia");
        LaunchApp.step("type:nel_full_name=Dewi Delivery");
        LaunchApp.step("type:nel_account_number=5271009931");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PinSetOrChangeActivity);
        setPin("246802");
        assertTrue(wallet().has("pin_code"));
        assertEquals("5271009931", wallet().getAsJsonArray("bank_accounts").get(0).getAsJsonObject().get("account_number").getAsString());
    }

    /** The fifth wrong PIN in a row locks the wallet for its lock time; OK leaves for the overview, and then even the right PIN is refused. */
    @Test
    public void theFifthWrongPinLocksTheWallet() {
        wallet().addProperty("pin_errors", 4);
        route("/wallet/WalletOverviewActivity");
        PinVerifyActivity.startPinVerify(LaunchApp.current());
        LaunchApp.settle();
        LaunchApp.step("type:verify_code_layout=111111");
        String locked = RuntimeEnvironment.getApplication().getString(WalletStringIds.wallet_format_account_locked, 30L);
        TextView message = ShadowDialog.getLatestDialog().findViewById(WalletResourceIds.tv_message);
        assertEquals(locked, message.getText().toString());
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof WalletOverviewActivity);

        PinVerifyActivity.startPinVerify(LaunchApp.current());
        LaunchApp.settle();
        LaunchApp.step("type:verify_code_layout=135790");
        message = ShadowDialog.getLatestDialog().findViewById(WalletResourceIds.tv_message);
        assertEquals(locked, message.getText().toString());
    }

    @Test
    public void myIncomeShowsTheLatestMonthsSectionsAndALinesDetails() {
        Activity income = route("/wallet/MyIncomeOverviewActivity");
        assertTrue(String.valueOf(income), income instanceof MyIncomeOverviewActivity);
        // the title bar on top, the chart and the sections under it
        assertEquals(0, income.findViewById(WalletResourceIds.page_title).getTop());
        // total, incentives, bonus and adjustments of this month
        assertEquals(4, rows(income, WalletResourceIds.rv_data_sections));

        // the adjustments' header shows its lines; a line with an action (the adjustment's reason) opens its details
        LaunchApp.step("click:Manual_adjustment");
        LaunchApp.step("click:penalty");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MyIncomeDetailsActivity);
    }

    @Test
    public void theWalletProviderReadsTheBalance() {
        IWalletProvider provider = Router2.getService(IWalletProvider.class);
        assertEquals(665000.0, provider.fetchWalletBalance().blockingGet().data, 0.001);
    }

    /** My income of a driver with no income yet: no month to pick, so a tap on the month is ignored. */
    @Test
    public void myIncomeWithNoMonthsIgnoresATapOnTheMonth() {
        wallet().add("income", new JsonArray());
        Activity income = route("/wallet/MyIncomeOverviewActivity");
        assertTrue(String.valueOf(income), income instanceof MyIncomeOverviewActivity);
        LaunchApp.step("click:time_selector");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MyIncomeOverviewActivity);
    }
}
