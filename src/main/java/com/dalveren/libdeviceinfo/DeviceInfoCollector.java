package com.dalveren.libdeviceinfo;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;

/**
 * Reads the device facts the login reports to the server: root state, hardware model and display
 * size.
 */
public class DeviceInfoCollector {

    private final Context context;

    public DeviceInfoCollector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RootInfo getRootInfo() {
        return new RootInfo();
    }

    public HardwareInfo getHardwareInfo() {
        return new HardwareInfo();
    }

    public DisplayInfo getDisplayInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new DisplayInfo(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Root state: a su binary on a usual path, or a build signed with test keys.
     */
    public static final class RootInfo {
        private static final String[] SU_PATHS = {
                "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
                "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su",
                "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"
        };

        public boolean isRooted() {
            String tags = Build.TAGS;
            if (tags != null && tags.contains("test-keys")) {
                return true;
            }
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class HardwareInfo {
        public Device getDevice() {
            return new Device(Build.MANUFACTURER, Build.MODEL);
        }
    }

    public static final class Device {
        private final String manufacturer;
        private final String model;

        public Device(String manufacturer, String model) {
            this.manufacturer = manufacturer;
            this.model = model;
        }

        public String getModel() {
            return model;
        }
    }

    /**
     * Real display size in pixels.
     */
    public static final class DisplayInfo {
        private final int width;
        private final int height;

        public DisplayInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
