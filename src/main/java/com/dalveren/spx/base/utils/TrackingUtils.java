/*
 * Static entry points for analytics, all delegating to two shared trackers. logger receives click,
 * page-view, stay-time and custom events, and eventTracker receives error messages. initTracker
 * initializes both along with TmsTracker and routes TrackingDialog shows, button clicks and
 * durations into the page-view, click and stay-time methods here. The buildKey methods join name
 * parts with underscores and return null when a required part is empty.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.tracker.EventTracker;
import com.dalveren.spx.base.tracker.MdapViewTracker;
import com.dalveren.spx.base.tracker.TmsTracker;
import com.dalveren.spx.base.tracker.ViewEventTracker;
import com.dalveren.spx.ui.widget.dialog.TrackingDialog;

public class TrackingUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    // trackclick打点
    public static void logEvent(String eventName) {
        // When a patch handles this method id, PatchProxy reports isSupported and the event is not
        // sent through logger; the other proxied methods here behave the same way.
        if (PatchProxy.proxy(new Object[]{eventName}, null, changeQuickRedirect, true, 14275, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.trackClick(eventName, null);
    }

    public static void logEventWithParam(String eventName, String extra) {
        if (PatchProxy.proxy(new Object[]{eventName, extra}, null, changeQuickRedirect, true, 14276, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.trackClick(eventName, extra);
    }

    public static void logEventWithCount(String eventName, String extra, int count) {
        if (PatchProxy.proxy(new Object[]{eventName, extra, new Integer(count)}, null, changeQuickRedirect, true, 14277, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike logEventWithParam, this goes through trackClickEvent and carries a count.
        logger.trackClickEvent(eventName, extra, count);
    }

    @Deprecated
    public static void logEventWithDuration(String eventName, String extra, long duration) {
        // Sends a custom event with the given duration and null as the last argument; this method
        // has no PatchProxy check.
        logger.trackCustomEvent(eventName, extra, duration, null);
    }

    public static void logVerboseEvent(int level, String tag, String category, @NonNull String msg, boolean isShowUi) {
        // The boolean isShowUi is packed as a Byte of 1 or 0 in the argument array, while the
        // Class array still declares Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Integer(level), tag, category, msg, new Byte(isShowUi ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14290, new Class[]{Integer.TYPE, String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        eventTracker.trackErrorMessage(level, tag, category, msg, isShowUi);
    }

    // trackpv打点
    public static void logEventEnd(String eventName) {
        if (PatchProxy.proxy(new Object[]{eventName}, null, changeQuickRedirect, true, 14283, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.trackPv(eventName, null);
    }

    public static void logEventEndWithParam(String eventName, String extra) {
        if (PatchProxy.proxy(new Object[]{eventName, extra}, null, changeQuickRedirect, true, 14284, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.trackPv(eventName, extra);
    }

    public static void logDuration(String eventName, long duration) {
        if (PatchProxy.proxy(new Object[]{eventName, new Long(duration)}, null, changeQuickRedirect, true, 14285, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The duration is passed through as given; TrackingOnPageChangeListener supplies
        // milliseconds from elapsedRealtime.
        logger.trackStayTime(eventName, duration, null);
    }

    public static void logDurationWithParam(String eventName, long duration, String param) {
        if (PatchProxy.proxy(new Object[]{eventName, new Long(duration), param}, null, changeQuickRedirect, true, 14286, new Class[]{String.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.trackStayTime(eventName, duration, param);
    }

    public static void initTracker(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14288, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.init(context);
        eventTracker.init(context);
        TmsTracker.init(context);
        TrackingDialog.setDefaultTrackPrefixes("dialog","btn");
        // Dialog callbacks map onto this class: onShow becomes a page view with its param, onClick
        // a click, and onDuration a stay time, all going through the patchable methods above.
        TrackingDialog.setTracker(new TrackingDialog.Tracker() {
            @Override
            public void onShow(String dialogName, String param) {
                logEventEndWithParam(dialogName, param);
            }

            @Override
            public void onClick(String btnName, String param) {
                logEventWithParam(btnName, param);
            }

            @Override
            public void onDuration(String dialogName, long duration, String param) {
                logDurationWithParam(dialogName, duration, param);
            }
        });
    }

    public static String buildKey(@Nullable String prefix, String subfix, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix, subfix, action}, null, changeQuickRedirect, true, 14282, new Class[]{String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // prefix is optional: (null, "home", "click") gives "home_click" and ("order", "list",
        // "show") gives "order_list_show"; an empty subfix or action gives null.
        if (TextUtils.isEmpty(subfix) || TextUtils.isEmpty(action)) {
            return null;
        }

        return (TextUtils.isEmpty(prefix) ? "" : (prefix + "_")) +
                subfix +
                "_" +
                action;
    }

    public static String buildStrictKey(String prefix, String subfix, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix, subfix, action}, null, changeQuickRedirect, true, 14281, new Class[]{String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Unlike buildKey, an empty prefix also yields null, so every key has three parts.
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(subfix) || TextUtils.isEmpty(action)) {
            return null;
        }

        return prefix +
                "_" +
                subfix +
                "_" +
                action;
    }

    @Nullable
    public static String buildPairKey(String prefix, String subfix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix, subfix}, null, changeQuickRedirect, true, 14280, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(subfix)) {
            return null;
        }

        // ("btn", "ok") gives "btn_ok".
        return prefix + "_" + subfix;
    }

    /**
     * Static trackers shared by every method here, created when the class loads; logger is typed
     * as EventTracker and holds an MdapViewTracker.
     */
    public static EventTracker logger = new MdapViewTracker();
    public static ViewEventTracker eventTracker = new ViewEventTracker();
}
