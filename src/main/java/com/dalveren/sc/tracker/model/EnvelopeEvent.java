/*
 * Event holding a V3RequestBean serialized to JSON once at construction, with both times 0. It
 * reports type code 2, like TextEvent, so createByType rebuilds it as a TextEvent.
 */
package com.dalveren.sc.tracker.model;

import androidx.annotation.NonNull;

import com.dalveren.sc.tracker.utils.JsonUtils;

public class EnvelopeEvent extends BaseEvent2 {
    public String content;

    public EnvelopeEvent(V3RequestBean v3RequestBean) {
        super(0);
        content = JsonUtils.toJson3(v3RequestBean, false);
    }

    @NonNull
    public static EnvelopeEvent createEnvelope(@NonNull V3RequestBean bean) {
        return new EnvelopeEvent(bean);
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getTypeCode() {
        return 2;
    }
}
