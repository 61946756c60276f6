/*
 * Immutable Wire protobuf message with one optional string field, a request id, which the other
 * request messages here carry as their header. Builder gathers the value, and build() calls the
 * Builder constructor, which stores it through the field constructor and then hands the builder to
 * the base class. equals and hashCode compare the request id alone.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestHeader extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final long serialVersionUID = 0;
    /**
     * Tag 1 is this field's identity on the wire, so renumbering it breaks decoding by peers.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String requestid;

    public static final class Builder extends com.squareup.wire.Message.Builder<RequestHeader> {
        public String requestid;

        public Builder() {
        }

        public Builder(RequestHeader message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
            }
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        @Override
        public RequestHeader build() {
            return new RequestHeader(this);
        }
    }

    public RequestHeader(String requestid) {
        this.requestid = requestid;
    }

    public RequestHeader(Builder builder) {
        this(builder.requestid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestHeader)) {
            return false;
        }
        return equals(this.requestid, ((RequestHeader) obj).requestid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field, but a computed 0, as for a null id, is never
        // treated as cached and is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        String requestid = this.requestid;
        result = requestid != null ? requestid.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
