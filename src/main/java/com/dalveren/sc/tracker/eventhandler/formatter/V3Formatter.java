/*
 * Enriches a raw tracking event's JSON content with a session id, a per-session sequence number,
 * civ ids, an abtest signature and affiliate parameters. It then rebuilds the event with the same
 * start time and type code. formatEvent drives the work. For view and auto_view operations it
 * hands the nested info object to addAffiliate or addAutoPvAffiliate, which change it in place.
 * Session state comes from the shared SessionManager2 instance, and each view's page type is
 * pushed to AutoTracker.
 */
package com.dalveren.sc.tracker.eventhandler.formatter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.sc.affiliate.AffiliateContext;
import com.dalveren.sc.autotracker.AutoTracker;
import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.manager.SessionManager2;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.utils.DebugLog;
import com.dalveren.sc.tracker.utils.JsonUtils;

import java.util.Map;

public class V3Formatter {
    private static final String TAG = "V3Formatter";

    @NonNull
    public static BaseEvent2 formatEvent(@NonNull final BaseEvent2 rawEvent) {
        final JsonObject event = JsonUtils.parseJson(rawEvent.getContent());

        //Mark event with SessionId
        final String sessionId = SessionManager2.instance.getSessionId();
        // getSessionId runs first because it may start a new session and reset the counter to 0.
        // That way the first event of a new session gets sequence 0. Swapping the two calls would
        // give that event the old session's next number.
        final long sequenceId = SessionManager2.instance.nextSequenceId();
        DebugLog.debugWithTag(TAG,
                "sequenceId = " + sequenceId + "sessionId =" + sessionId);
        event.addProperty("session_id", sessionId);
        event.addProperty("sequence_id", sequenceId);


        //Add CivId and LastCivId
        final JsonElement civId = event.get("civ_id");
        // A civ_id that is absent or an empty string is replaced by AutoTracker's current value,
        // and a non-empty one already in the event is kept. last_civ_id below follows the same
        // rule.
        if (civId == null || TextUtils.isEmpty(civId.getAsString())) {
            event.addProperty("civ_id", AutoTracker.getInstance()
                    .getCivId());
        }

        final JsonElement lastCivId = event.get("last_civ_id");
        if (lastCivId == null || TextUtils.isEmpty(lastCivId.getAsString())) {
            event.addProperty("last_civ_id", AutoTracker.getInstance()
                    .getLastCivId());
        }

        //Add abtest
        if (Tracker.getInstance().getTrackerListener() != null) {
            final String abtest = Tracker.getInstance().getTrackerListener()
                    .getAbtestSignature();
            // Null or empty signatures are left out instead of being written as an empty field.
            if (!TextUtils.isEmpty(abtest)) {
                event.addProperty("ab_test", abtest);
            }
        }

        final JsonObject info = event.getAsJsonObject("info");

        if (info != null) {
            final JsonElement operation = info.get("operation");
            // A view event must carry page_type in info. The page type is recorded in AutoTracker
            // before affiliate parameters are merged.
            if (operation != null && TextUtils.equals(operation.getAsString(), "view")) {
                final String pageType = info.get("page_type").getAsString();
                AutoTracker.getInstance().setPageType(pageType);
                //增加Affiliate参数
                addAffiliate(info);
            } else if (operation != null && TextUtils.equals(operation.getAsString(), "auto_view")) {
                addAutoPvAffiliate(info);
            }

            final JsonElement usageId = info.get("usage_id");
            // A missing usage_id defaults to 0. A key that is present, even with a JSON null
            // value, is kept.
            if (usageId == null) {
                info.addProperty("usage_id", 0);
            }
        }

        return BaseEvent2
                .createByType(rawEvent.getStartTime(), rawEvent.getTypeCode(), event.toString());
    }

    /**
     * Merges affiliate parameters into the given object's data.view_common, creating data or
     * view_common when missing and overwriting keys already there. It writes only those keys from
     * trackingParamKeys that the map holds. While affiliate reporting is not yet enabled, a home
     * page view turns it on and adds nothing, and a view without page_type is skipped. Any
     * exception is logged and swallowed, so the object may be left partly changed.
     */
    public static void addAffiliate(JsonObject event) {
        try {
            if (!AffiliateContext.getInstance().shouldReportAffiliate(true)) {
                return;
            }
            if (!AffiliateContext.getInstance().isEnabled()) {
                if (event.get("page_type") == null) {
                    // page_type 为空，不进行埋点
                    return;
                }
                if (TextUtils.equals(event.get("page_type").getAsString(), "home")) {
                    AffiliateContext.getInstance().setEnabled(true);
                    DebugLog.debugWithTag("addAffiliateIfNeeded", "Affiliate skip home success");
                    return;
                }
            }
            Map<String, String> trackingParam = AffiliateContext.getInstance().getAffiliateMap(true);
            JsonObject data = event.getAsJsonObject("data");
            if (data == null) {
                data = new JsonObject();
                JsonObject viewCommon = new JsonObject();
                for (String paramKey : AffiliateContext.trackingParamKeys) {
                    if (trackingParam.containsKey(paramKey)) {
                        viewCommon.addProperty(paramKey, trackingParam.get(paramKey));
                    }
                }
                data.add("view_common", viewCommon);
                event.add("data", data);
                return;
            }
            if (data.get("view_common") == null) {
                JsonObject viewCommon = new JsonObject();
                for (String paramKey : AffiliateContext.trackingParamKeys) {
                    if (trackingParam.containsKey(paramKey)) {
                        viewCommon.addProperty(paramKey, trackingParam.get(paramKey));
                    }
                }
                data.add("view_common", viewCommon);
                return;
            }
            JsonObject viewCommon = data.get("view_common").getAsJsonObject();
            for (String paramKey : AffiliateContext.trackingParamKeys) {
                if (trackingParam.containsKey(paramKey)) {
                    viewCommon.addProperty(paramKey, trackingParam.get(paramKey));
                }
            }
        } catch (Exception e) {
            DebugLog.debugWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Does the same merge for auto views, but into data.auto_pv_common, which must already exist.
     * If data or that member is missing, the exception is logged and no parameters are added.
     */
    public static void addAutoPvAffiliate(JsonObject event) {
        try {
            if (!AffiliateContext.getInstance().shouldReportAffiliate(false)) {
                return;
            }
            Map<String, String> trackingParam = AffiliateContext.getInstance().getAffiliateMap(false);
            JsonObject data = event.getAsJsonObject("data");
            JsonObject viewCommon = data.get("auto_pv_common").getAsJsonObject();
            for (String paramKey : AffiliateContext.trackingParamKeys) {
                if (trackingParam.containsKey(paramKey)) {
                    viewCommon.addProperty(paramKey, trackingParam.get(paramKey));
                }
            }
        } catch (Exception e) {
            DebugLog.debugWithTag(TAG, e.getMessage());
        }
    }
}
