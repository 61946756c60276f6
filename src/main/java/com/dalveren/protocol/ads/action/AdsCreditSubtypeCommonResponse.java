/*
 * Holds one immutable response message that carries a header, two repeated message lists and a
 * total, assembled through its nested Builder. The Builder's list setters pass each list through
 * checkForNulls. The constructor passes both lists through immutableCopyOf before storing them.
 * equals compares all four fields, and the hash is computed once and then cached in the inherited
 * hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AdsCreditSubtypeCommonResponse extends Message {

    /**
     * The constructors never read these defaults, so a total left unset stays null.
     */
    public static final List<AdsCreditSubtypeDBModel> DEFAULT_SUBTYPES = Collections
            .emptyList();
    public static final List<ResponseCommon> DEFAULT_RESPONSES = Collections.emptyList();
    public static final Integer DEFAULT_TOTAL = 0;
    @ProtoField(tag = 1)
    public final ResponseHeader header;
    /**
     * A repeated field keeps its element order on the wire, and messageType names the class each
     * element decodes to.
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = AdsCreditSubtypeDBModel.class)
    public final List<AdsCreditSubtypeDBModel> subtypes;
    @ProtoField(tag = 3, label = Label.REPEATED, messageType = ResponseCommon.class)
    public final List<ResponseCommon> responses;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer total;
    public static final long serialVersionUID = 0L;

    public AdsCreditSubtypeCommonResponse(ResponseHeader header,
            List<AdsCreditSubtypeDBModel> subtypes, List<ResponseCommon> responses, Integer total) {
        this.header = header;
        this.subtypes = immutableCopyOf(subtypes);
        this.responses = immutableCopyOf(responses);
        this.total = total;
    }

    public AdsCreditSubtypeCommonResponse(Builder builder) {
        this(builder.header, builder.subtypes, builder.responses, builder.total);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdsCreditSubtypeCommonResponse)) {
            return false;
        }
        AdsCreditSubtypeCommonResponse o = (AdsCreditSubtypeCommonResponse) obj;
        if (equals(this.header, o.header) && equals(this.subtypes, o.subtypes)
                && equals(this.responses, o.responses) && equals(this.total, o.total)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        ResponseHeader responseHeader = this.header;
        int totalHash = 0;
        int withHeader = (responseHeader != null ? responseHeader.hashCode() : 0) * 37;
        List<AdsCreditSubtypeDBModel> subtypeList = this.subtypes;
        // Unlike the header and the total, a null list adds 1 rather than 0 before the multiply.
        // With all four fields null the running value goes 0, then 37, then 1406, and the final
        // result is 1406.
        int withSubtypes = (withHeader + (subtypeList != null ? subtypeList.hashCode() : 1)) * 37;
        List<ResponseCommon> responseList = this.responses;
        int withResponses = (withSubtypes + (responseList != null ? responseList.hashCode() : 1)) * 37;
        Integer totalValue = this.total;
        // total is added last, without a multiplier, so a message with only total set to 5 and
        // both lists null hashes to 1406 + 5 = 1411.
        if (totalValue != null) {
            totalHash = totalValue.hashCode();
        }
        int combined = withResponses + totalHash;
        this.hashCode = combined;
        return combined;
    }

    public static final class Builder extends
            com.squareup.wire.Message.Builder<AdsCreditSubtypeCommonResponse> {
        public ResponseHeader header;
        public List<ResponseCommon> responses;
        public List<AdsCreditSubtypeDBModel> subtypes;
        public Integer total;

        public Builder() {
        }

        /**
         * Assigns the header and total directly and runs each list through copyOf. Later setter
         * calls on this builder replace only the builder's own fields, and the source message's
         * final fields stay as they were.
         */
        public Builder(AdsCreditSubtypeCommonResponse message) {
            super(message);
            if (message != null) {
                this.header = message.header;
                this.subtypes = copyOf(message.subtypes);
                this.responses = copyOf(message.responses);
                this.total = message.total;
            }
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder subtypes(List<AdsCreditSubtypeDBModel> subtypes) {
            this.subtypes = checkForNulls(subtypes);
            return this;
        }

        public Builder responses(List<ResponseCommon> responses) {
            this.responses = checkForNulls(responses);
            return this;
        }

        public Builder total(Integer total) {
            this.total = total;
            return this;
        }

        @Override
        public AdsCreditSubtypeCommonResponse build() {
            return new AdsCreditSubtypeCommonResponse(this);
        }
    }
}
