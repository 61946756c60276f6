package com.dalveren.sz.endpoint.endpointservice.report.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: result of one endpoint config request (event 80010).
 */
public final class MMSGetEndpointCfgEvent extends Message {

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final Integer DEFAULT_COST = 0;
    public static final Integer DEFAULT_RETRY_COUNT = 0;
    public static final Integer DEFAULT_TRIGGER_SCENE = 0;
    public static final Integer DEFAULT_VER = 0;

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer cost;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer retry_count;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer trigger_scene;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ver;

    public MMSGetEndpointCfgEvent(Integer action_id, Integer cost, Integer retry_count, Integer trigger_scene, Integer ver) {
        this.action_id = action_id;
        this.cost = cost;
        this.retry_count = retry_count;
        this.trigger_scene = trigger_scene;
        this.ver = ver;
    }

    public MMSGetEndpointCfgEvent(MMSGetEndpointCfgEvent.Builder builder) {
        this(builder.action_id,
                builder.cost,
                builder.retry_count,
                builder.trigger_scene,
                builder.ver);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSGetEndpointCfgEvent> {

        public Integer action_id;
        public Integer cost;
        public Integer retry_count;
        public Integer trigger_scene;
        public Integer ver;

        public Builder() {
        }

        public Builder(MMSGetEndpointCfgEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.cost = message.cost;
            this.retry_count = message.retry_count;
            this.trigger_scene = message.trigger_scene;
            this.ver = message.ver;
        }

        public MMSGetEndpointCfgEvent.Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public MMSGetEndpointCfgEvent.Builder cost(Integer cost) {
            this.cost = cost;
            return this;
        }

        public MMSGetEndpointCfgEvent.Builder retry_count(Integer retry_count) {
            this.retry_count = retry_count;
            return this;
        }

        public MMSGetEndpointCfgEvent.Builder trigger_scene(Integer trigger_scene) {
            this.trigger_scene = trigger_scene;
            return this;
        }

        public MMSGetEndpointCfgEvent.Builder ver(Integer ver) {
            this.ver = ver;
            return this;
        }

        @Override
        public MMSGetEndpointCfgEvent build() {
            return new MMSGetEndpointCfgEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSGetEndpointCfgEvent)) return false;
        MMSGetEndpointCfgEvent o = (MMSGetEndpointCfgEvent) other;
        return equals(action_id, o.action_id)
                && equals(cost, o.cost)
                && equals(retry_count, o.retry_count)
                && equals(trigger_scene, o.trigger_scene)
                && equals(ver, o.ver);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            result = result * 37 + (trigger_scene != null ? trigger_scene.hashCode() : 0);
            result = result * 37 + (ver != null ? ver.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
