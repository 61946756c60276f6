/*
 * Builds a tracker event that reports one custom error message. create wraps the type and a
 * CustomErrorMessageBean in a CustomErrorMessageReportBean, and the constructor serializes that
 * wrapper to JSON once. getContent returns that string unchanged, while getJsonObject parses it on
 * first use and caches the parsed object for later calls.
 */
package com.dalveren.spx.base.tracker.action;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.tracker.model.JsonBaseEvent;
import com.dalveren.sc.tracker.utils.JsonUtils;
import com.dalveren.spx.base.tracker.bean.CustomErrorMessageBean;
import com.dalveren.spx.base.tracker.bean.CustomErrorMessageReportBean;

public class CustomErrorMessageAction extends JsonBaseEvent {
    /**
     * Robust patch hook: when PatchProxy.proxy reports isSupported, create and getJsonObject
     * return the patch's result instead of running their own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serialized once in the constructor and never rebuilt, so content and the parsed object
     * always come from the same snapshot of the beans.
     */
    public final String reportJson;
    /**
     * Null until the first getJsonObject call, then reused, so every caller shares, and can alter,
     * the same parsed object.
     */
    public JsonObject jsonData;

    @WorkerThread
    public CustomErrorMessageAction(String type, String data, @NonNull CustomErrorMessageBean actionData) {
        super(0L, System.currentTimeMillis(), 1, data);
        CustomErrorMessageReportBean reportBean = new CustomErrorMessageReportBean(type, actionData);
        reportJson = JsonUtils.toJson(reportBean, false);
        Logger2.debug("SampleTrack", "********CustomErrorMessageActionData : " + reportJson);
    }

    @WorkerThread
    public static CustomErrorMessageAction create(String type, @NonNull CustomErrorMessageBean data) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[] {type, data}, null, changeQuickRedirect, true, 12540,
                        new Class[] {String.class, CustomErrorMessageBean.class}, CustomErrorMessageAction.class);
        if (proxyResult.isSupported) {
            return (CustomErrorMessageAction) proxyResult.result;
        }
        // The empty string goes to the base event's data argument; the report itself lives only in
        // reportJson.
        return new CustomErrorMessageAction(type, "", data);
    }

    @Override
    public String getContent() {
        return this.reportJson;
    }

    @Override
    public JsonObject getJsonObject() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12541,
                new Class[0], JsonObject.class);
        if (proxyResult.isSupported) {
            return (JsonObject) proxyResult.result;
        }
        // A cached object is returned without reparsing the JSON.
        if (jsonData != null) {
            return jsonData;
        }
        jsonData = JsonUtils.toJsonObject(reportJson);
        return jsonData;
    }

    @Override
    public int getTypeCode() {
        return 5;
    }

    @Override
    public String getEventType() {
        return "count";
    }
}
