/*
 * Immutable protobuf message pairing two int64 ids, attribute_id and value_id, either of which may
 * be null. The nested Builder collects the ids through chainable setters, and build passes them to
 * the builder constructor, which delegates to the field constructor. equals compares both ids and
 * hashCode combines them in tag order, caching the result in the base class.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexGlobalAttribute extends Message {

    /**
     * The zero defaults are for readers of absent ids; the constructors store nulls as given.
     */
    public static final Long DEFAULT_ATTRIBUTE_ID  = 0L;
    public static final Long DEFAULT_VALUE_ID      = 0L;
    public static final long serialVersionUID      = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long         attribute_id;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long         value_id;

    public SearchIndexGlobalAttribute(Long attribute_id, Long value_id) {
        this.attribute_id = attribute_id;
        this.value_id = value_id;
    }

    public SearchIndexGlobalAttribute(Builder builder) {
        this(builder.attribute_id, builder.value_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexGlobalAttribute)) {
            return false;
        }
        SearchIndexGlobalAttribute searchIndexGlobalAttribute = (SearchIndexGlobalAttribute) obj;
        // Both ids must match, and a null matches only a null.
        if (!equals(this.attribute_id, searchIndexGlobalAttribute.attribute_id) || !equals(this.value_id, searchIndexGlobalAttribute.value_id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 37 times the attribute_id hash plus the value_id hash, with nulls counting
        // as 0; for ids 1 and 2 it is 1*37+2 = 39. A cached 0 marks a hash not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            Long attributeId = this.attribute_id;
            result = attributeId != null ? attributeId.hashCode() : 0;
            int scaled = result * 37;
            Long valueId = this.value_id;
            result = scaled + (valueId != null ? valueId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexGlobalAttribute> {

        public Long attribute_id;
        public Long value_id;

        public Builder() {
        }

        /**
         * A null message leaves both ids null.
         */
        public Builder(SearchIndexGlobalAttribute searchIndexGlobalAttribute) {
            super(searchIndexGlobalAttribute);
            if (searchIndexGlobalAttribute != null) {
                this.attribute_id = searchIndexGlobalAttribute.attribute_id;
                this.value_id = searchIndexGlobalAttribute.value_id;
            }
        }

        public Builder attribute_id(Long attribute_id) {
            this.attribute_id = attribute_id;
            return this;
        }

        @Override
        public SearchIndexGlobalAttribute build() {
            return new SearchIndexGlobalAttribute(this);
        }

        public Builder value_id(Long value_id) {
            this.value_id = value_id;
            return this;
        }
    }
}
