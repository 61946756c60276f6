package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message of the client stats report (extended command CMD_CLIENT_STATS).
 */
public final class ClientStatsRequest extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_CLIENTID = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String clientid;
    @ProtoField(tag = 3)
    public final DeviceInfo device_info;

    public ClientStatsRequest(String requestid, String clientid, DeviceInfo device_info) {
        this.requestid = requestid;
        this.clientid = clientid;
        this.device_info = device_info;
    }

    public ClientStatsRequest(Builder builder) {
        this(builder.requestid, builder.clientid, builder.device_info);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientStatsRequest)) {
            return false;
        }
        ClientStatsRequest other = (ClientStatsRequest) obj;
        return equals(requestid, other.requestid)
                && equals(clientid, other.clientid)
                && equals(device_info, other.device_info);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (requestid != null ? requestid.hashCode() : 0);
        result = result * 31 + (clientid != null ? clientid.hashCode() : 0);
        result = result * 31 + (device_info != null ? device_info.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<ClientStatsRequest> {
        public String requestid;
        public String clientid;
        public DeviceInfo device_info;

        public Builder() {
        }

        public Builder(ClientStatsRequest message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.clientid = message.clientid;
                this.device_info = message.device_info;
            }
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder clientid(String clientid) {
            this.clientid = clientid;
            return this;
        }

        public Builder device_info(DeviceInfo device_info) {
            this.device_info = device_info;
            return this;
        }

        @Override
        public ClientStatsRequest build() {
            return new ClientStatsRequest(this);
        }
    }
}
