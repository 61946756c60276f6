package com.dalveren.libdeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.dalveren.libdeviceinfo.common.v2.DeviceInfo;
import com.dalveren.protocol.action.ClientStatsRequest;
import com.dalveren.protocol.action.CommandExt;
import com.squareup.wire.Wire;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The device facts for the risk report come from what the device (Robolectric's) reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void operatorIs(String operator) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator(operator);
    }

    @Test
    public void theWifiLeaseAndTheOperatorAreReadFromTheDevice() {
        DhcpInfo lease = new DhcpInfo();
        lease.ipAddress = 0x6401A8C0;
        lease.gateway = 0x0101A8C0;
        lease.netmask = 0x00FFFFFF;
        lease.dns1 = 0x08080808;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(lease);
        operatorIs("310260");

        DeviceInfo info = new DeviceInfo(app);
        assertEquals("192.168.1.100", info.getDhcpIpAddress());
        assertEquals("192.168.1.1", info.getGateway());
        assertEquals("255.255.255.0", info.getNetmask());
        assertEquals(Arrays.asList("8.8.8.8", ""), info.getDnsServers());
        assertEquals("310", info.getMobileCountryCode());
        assertEquals("260", info.getMobileNetworkCode());
    }

    @Test
    public void aShortOperatorGivesNoNetworkCode() {
        operatorIs("31");
        DeviceInfo info = new DeviceInfo(app);
        assertEquals("31", info.getMobileCountryCode());
        assertEquals("", info.getMobileNetworkCode());
    }

    @Test
    public void theVoiceMailNumberNeedsThePhoneStatePermission() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setVoiceMailNumber("+6590001111");
        assertEquals("-2", new DeviceInfo(app).getVoiceMailNumber());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("+6590001111", new DeviceInfo(app).getVoiceMailNumber());
    }

    /**
     * The ToB login reports the device to the core server (its client stats): the model, screen and carrier that
     * the device (Robolectric's) reports reach the server.
     */
    @Test
    @Config(application = com.dalveren.fms.driver.TestDriverApplication.class)
    public void theLoginReportsTheDeviceToTheCoreServer() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Telkomsel");
        com.dalveren.fms.driver.LaunchApp.startBackend();
        coreserver.CoreServerStandIn server = com.dalveren.fms.driver.LaunchApp.logInWithTob("nonce-81200004");
        coreserver.CoreServerStandIn.Received stats;
        do {
            stats = server.awaitPacket(255, 10);
        } while (stats != null && stats.header.cmd != CommandExt.CMD_CLIENT_STATS.getValue());
        com.dalveren.protocol.action.DeviceInfo device = new Wire().parseFrom(stats.body, ClientStatsRequest.class).device_info;
        android.util.DisplayMetrics screen = new android.util.DisplayMetrics();
        ((android.view.WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(screen);
        assertEquals(android.os.Build.MODEL, device.model);
        assertEquals(Arrays.asList(screen.widthPixels, screen.heightPixels), Arrays.asList(device.screen_width, device.screen_height));
        assertEquals("Telkomsel", device.carrier_name);
        assertEquals("android " + android.os.Build.VERSION.RELEASE, device.os);
    }
}
