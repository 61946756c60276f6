package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.delivery.ui.activity.AddTransferParcelActivity;
import com.dalveren.spx.delivery.ui.activity.PersonTransferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Handing parcels to another driver, from the login of the delivery driver (81200000) on: the transfer list opens by
 * its route (as the drawer's parcel-transfer entry does) and its add button opens the add-transfer screen with the
 * transfer reasons the backend offers.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    @Before
    public void logInAsDeliveryDriver() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
    }

    @Test
    public void addingATransferOffersTheBackendsReasons() {
        LaunchApp.step("open:/delivery/PersonTransferActivity");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PersonTransferActivity);
        LaunchApp.step("click:tv_confirm");
        LaunchApp.step("click:cl_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddTransferParcelActivity);
        RecyclerView reasons = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("rv_transfer_reason_list", "id", LaunchApp.current().getPackageName()));
        assertEquals(3, reasons.getAdapter().getItemCount());
    }
}
