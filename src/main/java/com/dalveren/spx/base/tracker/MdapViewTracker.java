/*
 * Implements EventTracker by mapping its callbacks onto static helpers. Clicks and stay times use
 * a default ratio of 10, and custom events are forwarded to BizTracker as durations with the given
 * user type. The static click and page-view helpers reject an empty key or a non-positive ratio,
 * keep an event with probability 1/ratio, fill a null userType from the account's function type
 * name and then write a verbose log line. The change and switch-mode helpers only log their
 * arguments.
 */
package com.dalveren.spx.base.tracker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;

import java.util.List;

@Deprecated
public class MdapViewTracker implements EventTracker {

    @Override
    public void init(@NonNull Context context) {

    }

    @Override
    public void trackPv(String eventKey, String userType) {

    }
    @Override
    public void trackClick(String eventKey, String userType) {
        // Plain clicks are sampled at ratio 10, so about one in ten is kept.
        trackClick(eventKey, userType, 10);
    }

    @Override
    public void trackClickEvent(String eventKey, String userType, int ratio) {
        trackClick(eventKey, userType, ratio);
    }

    @Override
    public void trackStayTime(String eventKey, long stayTime,String userType) {
        // The argument order changes here: stay time becomes timeMillis, and the ratio is fixed at
        // 10.
        trackPageView(eventKey, userType, stayTime, 10);
    }

    @Override
    public void trackCustomEvent(String eventKey, String userType, long time, String sceneType) {
        // The sceneType argument is not forwarded; only the key, user type and time reach
        // BizTracker.
        BizTracker.reportDurationWithType(eventKey, userType, time);
    }

    public static void change(String eventKey, int totalUserType, int actualUserType) {
        Logger2.verbose("MdapViewEventTracker", "change: " + eventKey
                + " totalUserType: " + totalUserType + " actualUserType: " + actualUserType);
    }

    public static void logChangeWithTypes(String eventKey, String totalUserType, String actualUserType) {
        Logger2.verbose("MdapViewEventTracker", "change: " + eventKey
                + " totalUserType: " + totalUserType + " actualUserType: " + actualUserType);
    }

    public static void trackSwitchModeClick(String eventKey, List<Integer> functionTypes, List<Integer> todoCounts) {
        Logger2.verbose("MdapViewEventTracker", "click: " + eventKey
                + " functionTypes: " + functionTypes + " todoCounts: " + todoCounts);
    }

    public static void trackPageView(String pageName, String userType, long timeMillis, int ratio) {

        if (TextUtils.isEmpty(pageName) || ratio <= 0) {
            return;
        }

        // Math.random() * ratio stays at or below 1 with probability 1/ratio. For ratio 10, a
        // random value of 0.08 gives 0.8 and is kept, while 0.3 gives 3 and is dropped.
        if (ratio > 1 && Math.random() * ratio > 1) {
            Logger2.verbose("MdapViewEventTracker", "trackPageView ignore missed pageName=" + pageName
                    + ", ratio=" + ratio);
            return;
        }

        // The account's type is resolved only after sampling, so dropped events never query
        // AccountManager.
        if (userType == null) {
            userType = AccountManager.getInstance().getFunctionTypeName();
        }

        Logger2.verbose("MdapViewEventTracker", "trackPageView: pageName=" + pageName
                + ", userType=" + userType + ", timeMillis=" + timeMillis);

    }

    public static void trackClick(String eventKey, String userType, int ratio) {

        // Unlike trackPageView, invalid input here is logged as a warning before returning.
        if (TextUtils.isEmpty(eventKey) || ratio <= 0) {
            Logger2.warn("MdapViewEventTracker", "trackClick ignore invalid params or ratio, " +
                    "eventKey=" + eventKey + ", ratio=" + ratio);
            return;
        }

        if (ratio > 1 && Math.random() * ratio > 1) {
            Logger2.verbose("MdapViewEventTracker", "trackClick ignore missed eventKey="
                    + eventKey + ", ratio=" + ratio);
            return;
        }

        if (userType == null) {
            userType = AccountManager.getInstance().getFunctionTypeName();
        }

        Logger2.verbose("MdapViewEventTracker", "trackClick: eventKey=" + eventKey
                + ", userType=" + userType);

    }
}
