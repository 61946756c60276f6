package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message of the ToB logout (extended command CMD_TOB_LOGOUT).
 */
public final class RequestTobLogout extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_TOKEN = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long timestamp;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String country;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String clientid;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String token;

    public RequestTobLogout(String requestid, Long timestamp, String country, String clientid, String token) {
        this.requestid = requestid;
        this.timestamp = timestamp;
        this.country = country;
        this.clientid = clientid;
        this.token = token;
    }

    public RequestTobLogout(Builder builder) {
        this(builder.requestid, builder.timestamp, builder.country, builder.clientid, builder.token);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestTobLogout)) {
            return false;
        }
        RequestTobLogout other = (RequestTobLogout) obj;
        return equals(requestid, other.requestid)
                && equals(timestamp, other.timestamp)
                && equals(country, other.country)
                && equals(clientid, other.clientid)
                && equals(token, other.token);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (requestid != null ? requestid.hashCode() : 0);
        result = result * 31 + (timestamp != null ? timestamp.hashCode() : 0);
        result = result * 31 + (country != null ? country.hashCode() : 0);
        result = result * 31 + (clientid != null ? clientid.hashCode() : 0);
        result = result * 31 + (token != null ? token.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<RequestTobLogout> {
        public String requestid;
        public Long timestamp;
        public String country;
        public String clientid;
        public String token;

        public Builder() {
        }

        public Builder(RequestTobLogout message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.timestamp = message.timestamp;
                this.country = message.country;
                this.clientid = message.clientid;
                this.token = message.token;
            }
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder clientid(String clientid) {
            this.clientid = clientid;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        @Override
        public RequestTobLogout build() {
            return new RequestTobLogout(this);
        }
    }
}
