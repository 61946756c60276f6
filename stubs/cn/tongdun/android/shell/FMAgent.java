// Stand-in for the device-fingerprint SDK's (Tongdun) FMAgent: onEvent collects a few device facts
// and returns them as the "blackbox" token (Base64 of a small JSON object); getInitStatus tells how
// far the collection got.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FMAgent {
    public static final String STATUS_UNINIT = "uninit";
    public static final String STATUS_LOADING = "loading";
    public static final String STATUS_COLLECTING = "collecting";
    public static final String STATUS_PROFILING = "profiling";
    public static final String STATUS_SUCCESSFUL = "successful";
    public static final String STATUS_FAILED = "failed";

    private static volatile String status = STATUS_UNINIT;
    private static volatile String blackbox;

    private FMAgent() {
    }

    public static String getInitStatus() {
        return status;
    }

    /** Returns the blackbox token for this device; "" when the device facts can't be read. */
    public static synchronized String onEvent(Context context) {
        if (blackbox != null) {
            return blackbox;
        }
        if (context == null) {
            status = STATUS_FAILED;
            return "";
        }
        status = STATUS_COLLECTING;
        try {
            JSONObject info = new JSONObject();
            info.put("os", "android");
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("package", context.getPackageName());
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            info.put("android_id", androidId == null ? "" : androidId);
            info.put("time", System.currentTimeMillis());
            status = STATUS_PROFILING;
            blackbox = Base64.encodeToString(info.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            status = STATUS_SUCCESSFUL;
            return blackbox;
        } catch (JSONException | RuntimeException e) {
            status = STATUS_FAILED;
            return "";
        }
    }
}
