package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message: the account a ToB token login signed in (user id, and the password marker that tells
 * whether one is set).
 */
public final class TobAccount extends Message {
    public static final long serialVersionUID = 0;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_PASSWORD = "";
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long userid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String password;

    public TobAccount(Long userid, String password) {
        this.userid = userid;
        this.password = password;
    }

    public TobAccount(Builder builder) {
        this(builder.userid, builder.password);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TobAccount)) {
            return false;
        }
        TobAccount other = (TobAccount) obj;
        return equals(userid, other.userid)
                && equals(password, other.password);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (userid != null ? userid.hashCode() : 0);
        result = result * 31 + (password != null ? password.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<TobAccount> {
        public Long userid;
        public String password;

        public Builder() {
        }

        public Builder(TobAccount message) {
            super(message);
            if (message != null) {
                this.userid = message.userid;
                this.password = message.password;
            }
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        @Override
        public TobAccount build() {
            return new TobAccount(this);
        }
    }
}
