package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message answering the client stats report (CMD_CLIENT_STATS): the result code and the client
 * id the server assigned.
 */
public final class ClientStatsResponse extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_DEBUG_MSG = "";
    public static final String DEFAULT_CLIENTID = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer errcode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String debug_msg;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String clientid;

    public ClientStatsResponse(String requestid, Integer errcode, String debug_msg, String clientid) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.debug_msg = debug_msg;
        this.clientid = clientid;
    }

    public ClientStatsResponse(Builder builder) {
        this(builder.requestid, builder.errcode, builder.debug_msg, builder.clientid);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientStatsResponse)) {
            return false;
        }
        ClientStatsResponse other = (ClientStatsResponse) obj;
        return equals(requestid, other.requestid)
                && equals(errcode, other.errcode)
                && equals(debug_msg, other.debug_msg)
                && equals(clientid, other.clientid);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (requestid != null ? requestid.hashCode() : 0);
        result = result * 31 + (errcode != null ? errcode.hashCode() : 0);
        result = result * 31 + (debug_msg != null ? debug_msg.hashCode() : 0);
        result = result * 31 + (clientid != null ? clientid.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<ClientStatsResponse> {
        public String requestid;
        public Integer errcode;
        public String debug_msg;
        public String clientid;

        public Builder() {
        }

        public Builder(ClientStatsResponse message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.errcode = message.errcode;
                this.debug_msg = message.debug_msg;
                this.clientid = message.clientid;
            }
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder debug_msg(String debug_msg) {
            this.debug_msg = debug_msg;
            return this;
        }

        public Builder clientid(String clientid) {
            this.clientid = clientid;
            return this;
        }

        @Override
        public ClientStatsResponse build() {
            checkRequiredFields();
            return new ClientStatsResponse(this);
        }
    }
}
