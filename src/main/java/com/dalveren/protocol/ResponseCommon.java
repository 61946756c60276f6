/*
 * Defines a common response header as an immutable Wire protobuf message with request id, error
 * code, timestamp, message id and an option value. Instances come from the constructor or from
 * Builder, whose build checks that the required errcode is set. equals and hashCode cover all five
 * fields.
 */
package com.dalveren.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseCommon extends Message {
    public static final long serialVersionUID = 0;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    /**
     * The tag numbers, not the field order, identify fields in the encoding and must match the
     * peer's schema; errcode is the only field marked REQUIRED.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer errcode;
    @ProtoField(tag = 47, type = Message.Datatype.INT32)
    public final Integer msg_opt;
    @ProtoField(tag = 18, type = Message.Datatype.INT64)
    public final Long msgid;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer timestamp;

    public ResponseCommon(String requestid, Integer errcode, Integer timestamp, Long msgid, Integer msg_opt) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.timestamp = timestamp;
        this.msgid = msgid;
        this.msg_opt = msg_opt;
    }

    /**
     * setBuilder lets the Wire base class carry over the builder's unknown fields.
     */
    public ResponseCommon(Builder builder) {
        this(builder.requestid, builder.errcode, builder.timestamp, builder.msgid, builder.msg_opt);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseCommon)) {
            return false;
        }
        ResponseCommon other = (ResponseCommon) obj;
        // The two-argument equals from Message compares null-safely, so two null fields count as
        // equal.
        return equals(this.requestid, other.requestid) && equals(this.errcode, other.errcode) && equals(this.timestamp, other.timestamp) && equals(this.msgid, other.msgid) && equals(this.msg_opt, other.msg_opt);
    }

    public int hashCode() {
        // Computed on every call; with errcode 1 and all other fields null the steps give 0, 31,
        // 961, 29791 and the result 29791.
        int result = this.requestid != null ? this.requestid.hashCode() : 0;
        int result2 = ((result * 31) + (this.errcode != null ? this.errcode.hashCode() : 0)) * 31;
        int result3 = (result2 + (this.timestamp != null ? this.timestamp.hashCode() : 0)) * 31;
        int result4 = (result3 + (this.msgid != null ? this.msgid.hashCode() : 0)) * 31;
        int result5 = result4 + (this.msg_opt != null ? this.msg_opt.hashCode() : 0);
        return result5;
    }

    public static final class Builder extends Message.Builder<ResponseCommon> {
        public Integer errcode;
        public Integer msg_opt;
        public Long msgid;
        public String requestid;
        public Integer timestamp;

        public Builder() {
        }

        /**
         * Copies every field of an existing message, and a null message leaves an empty builder.
         */
        public Builder(ResponseCommon message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.errcode = message.errcode;
                this.timestamp = message.timestamp;
                this.msgid = message.msgid;
                this.msg_opt = message.msg_opt;
            }
        }

        /**
         * Each setter returns the builder so calls can be chained before build.
         */
        public Builder requestid(String requestid2) {
            this.requestid = requestid2;
            return this;
        }

        public Builder errcode(Integer errcode2) {
            this.errcode = errcode2;
            return this;
        }

        public Builder timestamp(Integer timestamp2) {
            this.timestamp = timestamp2;
            return this;
        }

        public Builder msgid(Long msgid2) {
            this.msgid = msgid2;
            return this;
        }

        public Builder msg_opt(Integer msg_opt2) {
            this.msg_opt = msg_opt2;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public ResponseCommon build() {
            // Throws IllegalStateException when errcode is still null.
            checkRequiredFields();
            return new ResponseCommon(this);
        }
    }
}
