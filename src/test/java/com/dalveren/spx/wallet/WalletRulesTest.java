package com.dalveren.spx.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalveren.fms.driver.StartOptions;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.interceptor.SecurityHeaderInterceptor;
import com.dalveren.spx.wallet.income.DateItem;
import com.dalveren.spx.wallet.income.IncomeListItem;
import com.dalveren.spx.wallet.income.MyIncomeViewModel;
import com.dalveren.spx.wallet.income.widget.ScrollableBarChartView;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;

/** The rules the wallet jobs rest on: who has a wallet, the PIN header, the edit lock, the income months. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void walletTypeThreeAlwaysHasAWalletOthersOnlyWithTheGreyScaleFlag() {
        StartOptions.country(1);
        IWalletDiff diff = CDiffManager.getInstance().getDiff(IWalletDiff.class);
        assertTrue(diff.supportWallet(3));
        assertFalse(diff.supportWallet(0));
        StartOptions.country(3);
        assertFalse(CDiffManager.getInstance().getDiff(IWalletDiff.class).supportWallet(3));
    }

    @Test
    public void thePinCodeHeaderTravelsSignedInXSecurity() throws Exception {
        Request[] seen = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SecurityHeaderInterceptor())
                .addInterceptor(chain -> {
                    seen[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        RequestBody body = RequestBody.create("{\"bank_account_id\":7001}", MediaType.get("application/json"));
        client.newCall(new Request.Builder().url("http://127.0.0.1/x").post(body)
                .header("local-encrypt-code", "c0de").build()).execute().close();
        assertNull(seen[0].header("local-encrypt-code"));
        String[] parts = ByteString.decodeBase64(seen[0].header("X-Security")).utf8().split(":");
        assertEquals("c0de", parts[1]);
        Buffer sent = new Buffer();
        body.writeTo(sent);
        assertEquals(sent.md5().hex(), parts[2]);

        // without a PIN code the request goes as it is
        client.newCall(new Request.Builder().url("http://127.0.0.1/x").build()).execute().close();
        assertNull(seen[0].header("X-Security"));
    }

    @Test
    public void aChangedPinLocksBankAccountEditsForADayAndTheOtherWayRound() {
        assertTrue(BankAccountUtils.isBankAccountEditable());
        CacheAccess.AppSettings.setLastChangePinMillis(NetClient.getServerTime());
        assertFalse(BankAccountUtils.isBankAccountEditable());
        assertTrue(BankAccountUtils.isPinEditable());
        CacheAccess.AppSettings.setLastChangeBankAccountMillis(NetClient.getServerTime() - 25 * 3600 * 1000L);
        assertTrue(BankAccountUtils.isPinEditable());
    }

    @Test
    public void incomeMonthsBecomeBarsOldestFirst() {
        MyIncomeViewModel model = new MyIncomeViewModel(RuntimeEnvironment.getApplication());
        List<ScrollableBarChartView.BarEntry> bars = model.toBars(Arrays.asList(
                new IncomeListItem("2026-12", 10), new IncomeListItem("2025-12", 30), new IncomeListItem("2026-02", 20)));
        assertEquals(new DateItem(2025, 12), bars.get(0).getDate());
        assertEquals(new DateItem(2026, 2), bars.get(1).getDate());
        assertEquals(20.0, bars.get(1).value, 0);
        assertEquals(new DateItem(2026, 12), bars.get(2).getDate());
        assertNull(DateItem.DateItemParser.parse("2026-xx"));
    }
}
