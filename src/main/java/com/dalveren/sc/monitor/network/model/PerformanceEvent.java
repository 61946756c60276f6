/*
 * Turns a performance sample into a tracker event whose content is a JSON NetworkEventPayload. The
 * constructor reads the app context, device info and optional tracker listener from the Tracker
 * singleton. It fills in the payload and serializes it once into json, which getContent then
 * returns unchanged.
 */
package com.dalveren.sc.monitor.network.model;

import android.content.Context;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.bimodel.DeviceInfo2;
import com.dalveren.sc.tracker.interfaces.TrackerInfo;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.utils.JsonUtils;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;

public class PerformanceEvent extends BaseEvent2 {
    public String json;
    @Override
    public String getContent() {
        return json;
    }

    @Override
    public int getTypeCode() {
        return 3;
    }

    public PerformanceEvent(PerformanceData data) {
        super(0L);
        Context context = Tracker.getInstance().getAppContext();
        // deviceInfo is used without a null check, so Tracker must already be set up before an
        // event is built.
        DeviceInfo2 deviceInfo = Tracker.getInstance().getDeviceInfo();
        TrackerInfo trackerInfo = Tracker.getInstance().getTrackerListener();

        NetworkEventPayload payload = new NetworkEventPayload();
        payload.protocolVersion = "v1";
        payload.deviceId = deviceInfo.fingerPrint;
        payload.country = deviceInfo.locale;
        payload.platform = deviceInfo.platform;
        payload.networkType = NetWorkUtils.getNetworkType(context);
        payload.os = deviceInfo.os;
        payload.osVersion = deviceInfo.osVersion;
        payload.brand = deviceInfo.brand;
        payload.model = deviceInfo.model;
        payload.appVersion = deviceInfo.appVersion;
        payload.appId = deviceInfo.appId;
        payload.type = data.getType();
        payload.data = data;

        // User id and RN version are set only when a tracker listener exists; otherwise they stay
        // null.
        if (trackerInfo != null) {
            payload.userId = trackerInfo.getUserId();
            payload.rnVersion = trackerInfo.getRNVersion();
        }

        // The payload is serialized here only once, so later changes to the sample do not change
        // the content.
        this.json = JsonUtils.toJson3(payload, false);
    }
}
