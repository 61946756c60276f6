package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.DownloadTaskUtil;
import com.dalveren.spx.home.ui.activity.econtract.ContractMainActivity;
import com.dalveren.spx.home.ui.activity.econtract.ContractReviewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import backend.Backend;

/** The e-contract of the backend stand-in's return driver (home_extra.json's econtracts): its push and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    /** The push of the driver's contract to sign (type 1). */
    private static final String SIGN_PUSH = "push:driver_contract={\"type\":1,\"contract_info\":{\"status\":9,\"sub_status\":0,"
            + "\"is_first_sign\":true,\"contract_id\":5001,\"version\":1,\"contract_url\":\"/econtract/file/5001.pdf\","
            + "\"is_pdf_generated\":true}}";

    /**
     * A driver_contract push (type 1, to sign) on the home asks the driver to sign; "sign now" opens the contract's main
     * screen with the contract waiting for the signature, whose button opens the contract's review.
     */
    @Test
    public void aContractPushOpensTheContractMain() throws Exception {
        LaunchApp.startBackend();
        Activity home = LaunchApp.logInToHome("81200004");
        LaunchApp.putOffDialogs();
        step("push:driver_contract={\"type\":1,\"contract_info\":{\"status\":9,\"sub_status\":0,\"is_first_sign\":true,"
                + "\"contract_id\":5001,\"version\":1,\"contract_url\":\"/econtract/file/5001.pdf\",\"is_pdf_generated\":true}}");
        TextView message = ShadowDialog.getLatestDialog().findViewById(HomeViewIds.tv_message);
        assertEquals(home.getString(HomeStringIds.driver_contract_accept_signature_msg), message.getText().toString());

        step("click:tv_confirm");
        assertTrue(String.valueOf(current()), current() instanceof ContractMainActivity);
        assertEquals(home.getString(HomeStringIds.e_contract_status_pending_sign),
                ((TextView) current().findViewById(HomeViewIds.tv_contract_status_tag)).getText().toString());
        step("click:tv_next");
        assertTrue(String.valueOf(current()), current() instanceof ContractReviewActivity);
    }

    /**
     * The contract signed while the driver is away from its main screen (here on the review): back on the main screen,
     * it shows the contract signed.
     */
    @Test
    public void theContractMainShowsTheStatusThatChangedWhileTheDriverWasAway() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        LaunchApp.putOffDialogs();
        step(SIGN_PUSH);
        step("click:tv_confirm");
        Activity main = current();
        assertTrue(String.valueOf(main), main instanceof ContractMainActivity);
        step("click:tv_next");
        assertTrue(String.valueOf(current()), current() instanceof ContractReviewActivity);

        backend.data("home_extra").getAsJsonObject("econtracts").getAsJsonObject("81200004").addProperty("sub_status", 90002);
        step("back");
        assertSame(main, current());
        TextView tag = main.findViewById(HomeViewIds.tv_contract_status_tag);
        assertEquals(main.getString(HomeStringIds.contract_tag_signed), LaunchApp.await(() ->
                main.getString(HomeStringIds.contract_tag_signed).equals(tag.getText().toString()) ? tag.getText().toString() : null));
    }

    /** After the driver puts off the push's sign dialog, a contract push of another type brings that dialog back no more. */
    @Test
    public void aContractPushOfAnotherTypeBringsBackNoPutOffDialog() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        LaunchApp.putOffDialogs();
        step(SIGN_PUSH);
        Dialog sign = ShadowDialog.getLatestDialog();
        step("click:tv_cancel");
        assertFalse(sign.isShowing());

        step(SIGN_PUSH.replace("\"type\":1", "\"type\":3"));
        assertFalse(sign.isShowing());
    }

    /**
     * The review downloads the contract's PDF from the app host (EnvManager.getAppKey, the backend stand-in here) into
     * external storage, with the size the contract gives, and hands it to the PDF view. The platform's renderer can't
     * open it here, so the review answers as for a file it can't show: its load-failed note, the file deleted.
     */
    @Test
    public void theContractsPdfDownloadsForThePdfView() throws Exception {
        Backend backend = LaunchApp.startBackend();
        OkHttpClient client = mountStorageAndRouteDownloads(backend);
        try {
            LaunchApp.logInToHome("81200004");
            ContractReviewActivity review = DrawerJobsTest.openContract();
            for (int i = 0; i < 100 && review.getBinding().contractView.getVisibility() != View.VISIBLE
                    && review.getBinding().tvNoAppAvailable.getVisibility() != View.VISIBLE; i++) {
                settle();
            }
            Progress progress = DownloadTaskUtil.getTask("/econtract/file/5001.pdf").progress;
            assertEquals(Progress.FINISH, progress.status);
            assertEquals(progress.totalSize, progress.currentSize);
            assertEquals(Formatter.formatFileSize(review, progress.totalSize), review.getBinding().tvFileSize.getText().toString());
            // the renderer (pdfium, native) opens nothing under Robolectric: the review says so and drops the file
            assertEquals(review.getString(HomeStringIds.contract_load_failed), review.getBinding().tvNoAppAvailable.getText().toString());
            assertEquals(View.VISIBLE, review.getBinding().downloadView.getVisibility());
            assertFalse(new File(progress.filePath).exists());
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    /**
     * A device's external storage, mounted when the app started (Robolectric's is not), and OkGo's downloads from the app
     * host sent to the stand-in on this machine, as the debug IP sends the app's own client; gives the client to put back.
     */
    public static OkHttpClient mountStorageAndRouteDownloads(Backend backend) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseApplication.initStorageAndNetwork();
        return LaunchApp.routeDownloads(backend.port());
    }
}
