package com.dalveren.fms.driver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.EnvUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

/**
 * The start command's start options (LaunchApp, README "Start the app"): what the host and the user set before the
 * app's screen starts, as tokens before the steps. country:<n> (the app as built for that country), data:<uri> (the
 * started intent's data, as the system hands on a link; among the steps, a link opened there), brand:<name> (the
 * device's brand, which the app reads as it starts), printer (a Bluetooth label printer paired with the phone).
 */
public final class StartOptions {

    private StartOptions() {
    }

    static boolean isOption(String part) {
        return part.startsWith("country:") || part.startsWith("data:") || part.startsWith("brand:") || part.equals("printer");
    }

    /**
     * The app as built for this country (DriverApplication.getAppType() gives 4): the environment and the country
     * diffs that the app's start sets from it, the driver functions' table that DriverFunctionManager reads from them
     * once, and the clients for the country's host (the debug IP still points them at the stand-in).
     */
    public static void country(int country) {
        EnvManager.initEnvironment(RuntimeEnvironment.getApplication(), country);
        CDiffManager.init(AppEnvironment.getEnvType());
        try {
            Field table = DriverFunctionManager.class.getDeclaredField("functionEntries");
            table.setAccessible(true);
            table.set(DriverFunctionManager.getInstance(), table.get(new DriverFunctionManager()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (LaunchApp.backend != null) {
            NetClient.getInstance().resetClients();
            RuntimeInfo.deviceInfo = EnvUtils.getBaseUrl();
        }
    }

    /** The device's brand and maker (Build.BRAND, Build.MANUFACTURER): set before the app starts, which reads them once. */
    public static void brand(String name) {
        ShadowBuild.setBrand(name);
        ShadowBuild.setManufacturer(name);
    }

    /**
     * A Bluetooth label printer paired with the phone (the net.posprinter stand-in takes what is sent to it), Bluetooth
     * on: the print screens find it among the bonded devices.
     */
    public static void printer() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        android.bluetooth.BluetoothDevice printer = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // an imaging device (major class 0x600) that prints (0x80)
        org.robolectric.Shadows.shadowOf(printer).setBluetoothClass(org.robolectric.util.ReflectionHelpers.callConstructor(
                android.bluetooth.BluetoothClass.class, org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0x680)));
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(true);
        org.robolectric.Shadows.shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(printer));
    }

    /** The intent that the system hands the app for a link: action VIEW with the link, to the screen that takes it. */
    public static Intent link(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        android.content.pm.ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        if (screen == null) {
            throw new IllegalArgumentException("no screen of the app takes the link " + uri);
        }
        return link.setComponent(screen.getComponentInfo().getComponentName());
    }

    /** A link opened while the app runs (the user taps it elsewhere): the system starts the app's screen for it. */
    public static Activity openLink(String uri) {
        if (LaunchApp.current() == null) {
            return LaunchApp.follow(link(uri));
        }
        LaunchApp.current().startActivity(link(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        LaunchApp.settle();
        return LaunchApp.current();
    }

    /**
     * The start intent with a data: option before the steps: its data and the action VIEW, as the system hands on a
     * link; with no screen named, the screen that takes the link (the extras kept).
     */
    static Intent apply(Intent intent, boolean screenNamed, String option) {
        String uri = option.substring("data:".length());
        if (!screenNamed) {
            return intent.getExtras() == null ? link(uri) : link(uri).putExtras(intent.getExtras());
        }
        return intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
    }

    /** The options of app.args that the app reads as it starts (brand:); the rest apply after its start (see LaunchApp.launch). */
    static void beforeTheAppStarts(String args) {
        for (String part : args == null ? new String[0] : args.trim().split("\\s+")) {
            if (part.startsWith("brand:")) {
                brand(part.substring("brand:".length()));
            }
        }
    }

    /** The app of the start command: the device's brand set before it starts. */
    public static class Device extends TestDriverApplication {
        public Device() {
            beforeTheAppStarts(System.getProperty("app.args"));
        }
    }
}
