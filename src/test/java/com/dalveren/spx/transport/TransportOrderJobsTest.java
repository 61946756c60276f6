package com.dalveren.spx.transport;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailRemarkActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The transport-order (TO) side of the van home, against the backend stand-in, after logging in as the line-haul driver. */
@RunWith(RobolectricTestRunner.class)
public class TransportOrderJobsTest {

    @Before
    public void logIn() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200001");
        // the home fetches the van and line-haul on-hold reason tables when it opens
        LaunchApp.await(() -> !(LaunchApp.current() instanceof VanExpressListActivity) ? null : true, 120_000);
    }

    private static TransportOrderDetailRemarkActivity openRemark(int method, int reason, String from) {
        TransportOrderBean bean = new TransportOrderBean();
        bean.toNumber = "TO7001A";
        bean.transportationMethod = method;
        bean.onHoldReason = reason;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportOrderDetailRemarkActivity.class);
        intent.putExtra("key_transport_order_bean", bean);
        intent.putExtra("from", from);
        return (TransportOrderDetailRemarkActivity) LaunchApp.follow(intent);
    }

    /** TO remark: an on-hold TO's remark shows its reason, from the reason table of its transportation method. */
    @Test
    public void theRemarkOfAnOnHoldOrderShowsItsReason() {
        TransportOrderDetailRemarkActivity lineHaul = openRemark(1, 702, "on_hold");
        assertEquals("Vehicle breakdown", lineHaul.getBinding().tvContent0.getText().toString());
        assertEquals(View.GONE, lineHaul.getBinding().emptyLayout.getVisibility());
        TransportOrderDetailRemarkActivity van = openRemark(2, 601, "on_hold");
        assertEquals("Station closed", van.getBinding().tvContent0.getText().toString());
    }

    /** A remark opened from anywhere but the on-hold state shows the empty view, not a reason. */
    @Test
    public void aRemarkNotFromOnHoldShowsTheEmptyView() {
        TransportOrderDetailRemarkActivity remark = openRemark(1, 702, "delivered");
        assertEquals(View.VISIBLE, remark.getBinding().emptyLayout.getVisibility());
        assertEquals(View.GONE, remark.getBinding().tvContent0.getVisibility());
    }
}
