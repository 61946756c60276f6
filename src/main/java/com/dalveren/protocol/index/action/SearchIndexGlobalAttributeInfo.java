/*
 * Immutable protobuf message describing one attribute and one of its values, each with an int64
 * id, a name and a local name. The nested Builder gathers the six fields through chainable
 * setters, and build hands them to the six-argument constructor in tag order. equals requires all
 * six fields to match, and hashCode folds them in the same tag order, caching the result in the
 * base class's hashCode field. Every field may be null, and the DEFAULT constants are not applied
 * here.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexGlobalAttributeInfo extends Message {

    /**
     * Defaults for readers of absent fields; no constructor substitutes them, so unset fields stay
     * null.
     */
    public static final String DEFAULT_ATTRIBUTE_NAME             = "";
    public static final String DEFAULT_ATTRIBUTE_VALUE_NAME       = "";
    public static final Long   DEFAULT_ATTRIBUTE_ID               = 0L;
    public static final Long   DEFAULT_ATTRIBUTE_VALUE_ID         = 0L;
    public static final String DEFAULT_LOCAL_ATTRIBUTE_NAME       = "";
    public static final String DEFAULT_LOCAL_ATTRIBUTE_VALUE_NAME = "";
    public static final long   serialVersionUID                   = 0L;
    /**
     * Tags 1 to 6 fix the wire layout: the attribute id, name and local name come first, then the
     * value id, name and local name; renumbering breaks data already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long          attribute_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String        attribute_name;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String        local_attribute_name;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long          attribute_value_id;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String        attribute_value_name;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String        local_attribute_value_name;

    /**
     * Argument order follows the tags, not the alphabetical field order of the Builder; swapping
     * two String arguments still compiles but stores names in the wrong fields.
     */
    public SearchIndexGlobalAttributeInfo(Long attribute_id, String attribute_name, String local_attribute_name, Long attribute_value_id, String attribute_value_name, String local_attribute_value_name) {
        this.attribute_id = attribute_id;
        this.attribute_name = attribute_name;
        this.local_attribute_name = local_attribute_name;
        this.attribute_value_id = attribute_value_id;
        this.attribute_value_name = attribute_value_name;
        this.local_attribute_value_name = local_attribute_value_name;
    }

    public SearchIndexGlobalAttributeInfo(Builder builder) {
        // The Builder's fields are read in tag order here so each one lands in its matching
        // parameter.
        this(builder.attribute_id, builder.attribute_name, builder.local_attribute_name, builder.attribute_value_id, builder.attribute_value_name, builder.local_attribute_value_name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexGlobalAttributeInfo)) {
            return false;
        }
        SearchIndexGlobalAttributeInfo searchIndexGlobalAttributeInfo = (SearchIndexGlobalAttributeInfo) obj;
        // Evaluation stops at the first mismatching field, and two nulls in the same field count
        // as equal.
        if (!equals(this.attribute_id, searchIndexGlobalAttributeInfo.attribute_id) || !equals(this.attribute_name, searchIndexGlobalAttributeInfo.attribute_name) || !equals(this.local_attribute_name, searchIndexGlobalAttributeInfo.local_attribute_name) || !equals(this.attribute_value_id, searchIndexGlobalAttributeInfo.attribute_value_id) || !equals(this.attribute_value_name, searchIndexGlobalAttributeInfo.attribute_value_name) || !equals(this.local_attribute_value_name, searchIndexGlobalAttributeInfo.local_attribute_value_name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero means the hash has not been computed yet, so an object whose hash really is 0
        // recomputes it on each call.
        if (result == 0) {
            Long attributeId = this.attribute_id;
            // Each step adds one field's hash, 0 for null, and multiplies by 37 before the next;
            // with only attribute_value_id = 1 set this gives 0, 0, 0, then (0+1)*37 = 37, then
            // 37*37 = 1369, plus 0 for the last field, so 1369.
            result = attributeId != null ? attributeId.hashCode() : 0;
            int scaled = result * 37;
            String attributeName = this.attribute_name;
            int lastHash = 0;
            int withName = (scaled + (attributeName != null ? attributeName.hashCode() : 0)) * 37;
            String localAttributeName = this.local_attribute_name;
            int withLocalName = (withName + (localAttributeName != null ? localAttributeName.hashCode() : 0)) * 37;
            Long attributeValueId = this.attribute_value_id;
            int withValueId = (withLocalName + (attributeValueId != null ? attributeValueId.hashCode() : 0)) * 37;
            String attributeValueName = this.attribute_value_name;
            int withValueName = (withValueId + (attributeValueName != null ? attributeValueName.hashCode() : 0)) * 37;
            String localAttributeValueName = this.local_attribute_value_name;
            // The last field is added without a further multiply, so it carries weight 1.
            if (localAttributeValueName != null) {
                lastHash = localAttributeValueName.hashCode();
            }
            result = withValueName + lastHash;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexGlobalAttributeInfo> {

        /**
         * Builder fields are mutable and unchecked, and build accepts any mix of nulls.
         */
        public Long   attribute_id;
        public String attribute_name;
        public Long   attribute_value_id;
        public String attribute_value_name;
        public String local_attribute_name;
        public String local_attribute_value_name;

        public Builder() {
        }

        /**
         * Copying a message lets callers change a few fields and build a new instance; a null
         * message leaves all six fields null.
         */
        public Builder(SearchIndexGlobalAttributeInfo searchIndexGlobalAttributeInfo) {
            super(searchIndexGlobalAttributeInfo);
            if (searchIndexGlobalAttributeInfo != null) {
                this.attribute_id = searchIndexGlobalAttributeInfo.attribute_id;
                this.attribute_name = searchIndexGlobalAttributeInfo.attribute_name;
                this.local_attribute_name = searchIndexGlobalAttributeInfo.local_attribute_name;
                this.attribute_value_id = searchIndexGlobalAttributeInfo.attribute_value_id;
                this.attribute_value_name = searchIndexGlobalAttributeInfo.attribute_value_name;
                this.local_attribute_value_name = searchIndexGlobalAttributeInfo.local_attribute_value_name;
            }
        }

        public Builder attribute_id(Long attribute_id) {
            this.attribute_id = attribute_id;
            return this;
        }

        public Builder attribute_name(String attribute_name) {
            this.attribute_name = attribute_name;
            return this;
        }

        public Builder attribute_value_id(Long attribute_value_id) {
            this.attribute_value_id = attribute_value_id;
            return this;
        }

        public Builder attribute_value_name(String attribute_value_name) {
            this.attribute_value_name = attribute_value_name;
            return this;
        }

        @Override
        public SearchIndexGlobalAttributeInfo build() {
            return new SearchIndexGlobalAttributeInfo(this);
        }

        public Builder local_attribute_name(String local_attribute_name) {
            this.local_attribute_name = local_attribute_name;
            return this;
        }

        public Builder local_attribute_value_name(String local_attribute_value_name) {
            this.local_attribute_value_name = local_attribute_value_name;
            return this;
        }
    }
}
