package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message answering RequestTobLogout.
 */
public final class ResponseTobLogout extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_DEBUG_MSG = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer errcode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String debug_msg;

    public ResponseTobLogout(String requestid, Integer errcode, String debug_msg) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.debug_msg = debug_msg;
    }

    public ResponseTobLogout(Builder builder) {
        this(builder.requestid, builder.errcode, builder.debug_msg);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseTobLogout)) {
            return false;
        }
        ResponseTobLogout other = (ResponseTobLogout) obj;
        return equals(requestid, other.requestid)
                && equals(errcode, other.errcode)
                && equals(debug_msg, other.debug_msg);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (requestid != null ? requestid.hashCode() : 0);
        result = result * 31 + (errcode != null ? errcode.hashCode() : 0);
        result = result * 31 + (debug_msg != null ? debug_msg.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseTobLogout> {
        public String requestid;
        public Integer errcode;
        public String debug_msg;

        public Builder() {
        }

        public Builder(ResponseTobLogout message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.errcode = message.errcode;
                this.debug_msg = message.debug_msg;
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

        @Override
        public ResponseTobLogout build() {
            checkRequiredFields();
            return new ResponseTobLogout(this);
        }
    }
}
