/*
 * Carries the reply to a fraud check as an immutable Wire message with four optional fields: a
 * request id, a numeric error code, an error message and a return code. A Builder collects the
 * values, and build passes them through the positional constructor. equals and hashCode cover all
 * four fields, with the hash cached after its first nonzero result.
 */
package com.dalveren.protocol.fraud_check.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DPFraudCheckResponse extends Message {

    public static final String DEFAULT_REQUESTID = "";
    /**
     * As with the request, the constructors never apply these defaults, so an unset field is null.
     */
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_ERR_MESSAGE = "";
    public static final String DEFAULT_RETURN_CODE = "";
    public static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer errcode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String err_message;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String return_code;

    public DPFraudCheckResponse(Builder builder) {
        this(builder.requestid, builder.errcode, builder.err_message, builder.return_code);
        setBuilder(builder);
    }

    /**
     * Three of these parameters are Strings, so swapping, say, err_message and return_code in the
     * builder constructor's call would still compile and silently misplace values.
     */
    public DPFraudCheckResponse(String requestid, Integer errcode, String err_message, String return_code) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.err_message = err_message;
        this.return_code = return_code;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DPFraudCheckResponse)) {
            return false;
        }
        DPFraudCheckResponse o = (DPFraudCheckResponse) obj;
        return equals(this.requestid, o.requestid) && equals(this.errcode, o.errcode) && equals(this.err_message, o.err_message) && equals(this.return_code, o.return_code);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        String requestid = this.requestid;
        int i = 0;
        // This uses the same scheme as the request. For example, with requestid null, errcode 1
        // and err_message null: h1 is 0, h2 is (0 + 1) * 37 = 37 and h3 is (37 + 0) * 37 = 1369. A
        // null return_code then leaves 1369 as the hash.
        int h1 = (requestid != null ? requestid.hashCode() : 0) * 37;
        Integer errcode = this.errcode;
        int h2 = (h1 + (errcode != null ? errcode.hashCode() : 0)) * 37;
        String err_message = this.err_message;
        int h3 = (h2 + (err_message != null ? err_message.hashCode() : 0)) * 37;
        String return_code = this.return_code;
        if (return_code != null) {
            i = return_code.hashCode();
        }
        int computed = h3 + i;
        this.hashCode = computed;
        return computed;
    }

    public static final class Builder extends Message.Builder<DPFraudCheckResponse> {
        public String err_message;
        public Integer errcode;
        public String requestid;
        public String return_code;

        public Builder() {
        }

        /**
         * A null message leaves all four fields null, the same as the no-argument constructor.
         */
        public Builder(DPFraudCheckResponse message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.errcode = message.errcode;
                this.err_message = message.err_message;
                this.return_code = message.return_code;
            }
        }

        public Builder requestid(String _val) {
            this.requestid = _val;
            return this;
        }

        public Builder errcode(Integer _val) {
            this.errcode = _val;
            return this;
        }

        public Builder err_message(String _val) {
            this.err_message = _val;
            return this;
        }

        public Builder return_code(String _val) {
            this.return_code = _val;
            return this;
        }

        /**
         * No field is checked, so any of the four may be null on the built response.
         */
        @Override
        public DPFraudCheckResponse build() {
            return new DPFraudCheckResponse(this);
        }
    }
}
