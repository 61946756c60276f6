/*
 * Immutable Wire protobuf reply with a response header and an int64 id. The Builder collects both
 * values, and build() creates the message through the Builder constructor.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetSearchSpuProductionItemResponse extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Substitute for id when it is null, meaning the field was not set.
     */
    public static final Long DEFAULT_ID = 0L;
    @ProtoField(tag = 1)
    public final ResponseHeader header;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long id;

    public SetSearchSpuProductionItemResponse(Builder builder) {
        this(builder.header, builder.id);
        setBuilder(builder);
    }


    /**
     * Plain field constructor; unlike the Builder path, it attaches no unknown fields.
     */
    public SetSearchSpuProductionItemResponse(ResponseHeader header, Long id) {
        this.header = header;
        this.id = id;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetSearchSpuProductionItemResponse)) return false;
        SetSearchSpuProductionItemResponse o = (SetSearchSpuProductionItemResponse) other;
        return equals(header, o.header)
                && equals(id, o.id);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // The hash is built once and cached in the inherited field. For example, a header hashing
        // to 1 and an id of 10 give 1*37+10 = 47.
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (id != null ? id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetSearchSpuProductionItemResponse> {
        public ResponseHeader header;
        public Long id;

        public Builder() {
        }

        public Builder(SetSearchSpuProductionItemResponse message) {
            super(message);
            // A null source leaves an empty builder with both fields null.
            if (message == null) return;
            this.header = message.header;
            this.id = message.id;
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        @Override public SetSearchSpuProductionItemResponse build() {
            return new SetSearchSpuProductionItemResponse(this);
        }
    }
}
