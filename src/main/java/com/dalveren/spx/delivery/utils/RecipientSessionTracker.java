/*
 * Times each recipient sign-in session and reports its duration as a tracking event. It also maps
 * recipient types to tracking event keys. Sessions live in a static map keyed by a string, which
 * OtpOnHoldUtil passes as the tracking number. startSession creates a session with a start time
 * and setSessionType records the recipient type. finishSession stamps the end, logs the duration
 * under the type's event name and removes the entry. setSessionType and finishSession do nothing
 * for a key that was never started, so startSession must come first.
 */
package com.dalveren.spx.delivery.utils;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.TrackingUtils;

import java.util.Map;

/**
 * for track events
 */

public class RecipientSessionTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all callers for the life of the process, and entries leave it only through
     * finishSession.
     */
    public static Map<String, RecipientSession> sessions = new ArrayMap<>();

    /**
     * Only a RecipientModel carries a recipient type. Any other model, or a type outside 1 to 3,
     * gives an empty key.
     */
    public static String getAddRemarkKey(UpdateOrderModel ref) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ref}, null, changeQuickRedirect, true, 7487, new Class[]{UpdateOrderModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (ref instanceof RecipientModel) {
            RecipientModel model = (RecipientModel) ref;

            switch (model.getType()) {
                case 1:
                    return "lm_add_remark_buyer";
                case 2:
                    return "lm_add_remark_other";
                case 3:
                    return "lm_add_remark_no_one";
                default:
                    break;
            }
        }
        return "";
    }

    public static String getSelectRecipientTypeKey() {
        return "lm_select_recipient_type";
    }

    /**
     * Types 1, 2 and 3 map to the buyer, other and no-one signature keys, and any other type gives
     * an empty key.
     */
    public static String getSignatureKey(RecipientModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7488, new Class[]{RecipientModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (model.getType()) {
            case 1:
                return "lm_signature_buyer";
            case 2:
                return "lm_signature_other";
            case 3:
                return "lm_signature_no_one";
            default:
                break;
        }
        return "";
    }

    public static void setSessionType(String key, int type) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(type)}, null, changeQuickRedirect, true, 7490, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null key is ignored, as in startSession and finishSession.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        RecipientSession session = sessions.get(key);
        if (session != null) {
            session.setType(type);
        }
    }

    public static void finishSession(String key) {
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 7491, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        RecipientSession session = sessions.get(key);
        if (session != null) {
            // Duration is end minus start in ms, so a session started at 1,000 and finished at
            // 4,500 gives 3,500. The event name follows the last type set. A session whose type
            // was never set keeps type 0, logs nothing and is still removed.
            session.setEndTime(System.currentTimeMillis());
            switch (session.getType5()) {
                case 1:
                    TrackingUtils.logEventWithDuration("lm_sign_in_success_page", "lm_signin_buyer", session.getDuration());
                    break;
                case 2:
                    TrackingUtils.logEventWithDuration("lm_sign_in_success_page", "lm_signin_other", session.getDuration());
                    break;
                case 3:
                    TrackingUtils.logEventWithDuration("lm_sign_in_success_page", "lm_signin_no_one", session.getDuration());
                    break;
                default:
                    break;
            }
            // After removal, a second finish for the same key does nothing and a later
            // startSession begins a new timing.
            sessions.remove(key);
        }
    }

    public static void startSession(String key) {
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 7489, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // An existing session is left unchanged, so calling start again with the same key keeps
        // the first start time.
        if (!sessions.containsKey(key)) {
            RecipientSession session = new RecipientSession();
            session.setStartTime(System.currentTimeMillis());
            sessions.put(key, session);
        }
    }

    /**
     * Holds one session's recipient type plus its start and end times, both in ms from
     * System.currentTimeMillis.
     */
    public static class RecipientSession {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public long startTime;
        public long endTime;

        public RecipientSession() {
        }

        public long getDuration() {
            return endTime - startTime;
        }

        public int getType5() {
            return type;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
