package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message answering RequestTobTokenLogin: the result code and, on success, the session token
 * and the account it belongs to.
 */
public final class ResponseTobTokenLogin extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_DEBUG_MSG = "";
    public static final String DEFAULT_ERR_MESSAGE = "";
    public static final String DEFAULT_TOKEN = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer errcode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String debug_msg;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String err_message;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String token;
    @ProtoField(tag = 6)
    public final TobAccount tob_account;

    public ResponseTobTokenLogin(String requestid, Integer errcode, String debug_msg, String err_message, String token, TobAccount tob_account) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.debug_msg = debug_msg;
        this.err_message = err_message;
        this.token = token;
        this.tob_account = tob_account;
    }

    public ResponseTobTokenLogin(Builder builder) {
        this(builder.requestid, builder.errcode, builder.debug_msg, builder.err_message, builder.token, builder.tob_account);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseTobTokenLogin)) {
            return false;
        }
        ResponseTobTokenLogin other = (ResponseTobTokenLogin) obj;
        return equals(requestid, other.requestid)
                && equals(errcode, other.errcode)
                && equals(debug_msg, other.debug_msg)
                && equals(err_message, other.err_message)
                && equals(token, other.token)
                && equals(tob_account, other.tob_account);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (requestid != null ? requestid.hashCode() : 0);
        result = result * 31 + (errcode != null ? errcode.hashCode() : 0);
        result = result * 31 + (debug_msg != null ? debug_msg.hashCode() : 0);
        result = result * 31 + (err_message != null ? err_message.hashCode() : 0);
        result = result * 31 + (token != null ? token.hashCode() : 0);
        result = result * 31 + (tob_account != null ? tob_account.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseTobTokenLogin> {
        public String requestid;
        public Integer errcode;
        public String debug_msg;
        public String err_message;
        public String token;
        public TobAccount tob_account;

        public Builder() {
        }

        public Builder(ResponseTobTokenLogin message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.errcode = message.errcode;
                this.debug_msg = message.debug_msg;
                this.err_message = message.err_message;
                this.token = message.token;
                this.tob_account = message.tob_account;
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

        public Builder err_message(String err_message) {
            this.err_message = err_message;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder tob_account(TobAccount tob_account) {
            this.tob_account = tob_account;
            return this;
        }

        @Override
        public ResponseTobTokenLogin build() {
            checkRequiredFields();
            return new ResponseTobTokenLogin(this);
        }
    }
}
