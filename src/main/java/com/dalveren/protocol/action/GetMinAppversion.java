package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message sent (command 27) to ask the core server for the minimum app version; the TCP
 * heartbeat sends it to keep the connection alive. The response echoes requestid.
 */
public final class GetMinAppversion extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_MACHINE_CODE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String country;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String machine_code;

    public GetMinAppversion(String requestid, String country, String machine_code) {
        this.requestid = requestid;
        this.country = country;
        this.machine_code = machine_code;
    }

    public GetMinAppversion(Builder builder) {
        this(builder.requestid, builder.country, builder.machine_code);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetMinAppversion)) {
            return false;
        }
        GetMinAppversion other = (GetMinAppversion) obj;
        return equals(requestid, other.requestid) && equals(country, other.country)
                && equals(machine_code, other.machine_code);
    }

    public int hashCode() {
        int result = requestid != null ? requestid.hashCode() : 0;
        result = result * 31 + (country != null ? country.hashCode() : 0);
        return result * 31 + (machine_code != null ? machine_code.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetMinAppversion> {
        public String requestid;
        public String country;
        public String machine_code;

        public Builder() {
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder machine_code(String machine_code) {
            this.machine_code = machine_code;
            return this;
        }

        @Override
        public GetMinAppversion build() {
            return new GetMinAppversion(this);
        }
    }
}
