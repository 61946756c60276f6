/*
 * Holds an immutable Wire protobuf message for one item: item id, shop id, country and a repeated
 * list of attribute entries, on tags 1 to 4. Values arrive either through the public constructor
 * or through the nested Builder, whose build() passes itself to the private constructor, which
 * forwards the fields in tag order and then calls setBuilder. The message has no setters, so
 * equals and hashCode can depend on field values, and hashCode keeps its first result in the
 * inherited hashCode field.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchIndexItemGlobalAttributes extends Message {
    /**
     * These defaults are public constants only: the constructor stores whatever it is given, so a
     * field never set on the Builder reaches the message as null, not as its default.
     */
    public static final List<SearchIndexGlobalAttributeInfo> DEFAULT_ATTRIBUTES = Collections.emptyList();
    public static final String DEFAULT_COUNTRY = "";
    public static final Long DEFAULT_ITEMID = Long.valueOf(0);
    public static final Integer DEFAULT_SHOPID = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared alphabetically, but the constructor, equals and hashCode all follow tag
     * order 1 to 4, and the tag, not the position in the class, fixes the wire encoding.
     */
    @ProtoField(label = Label.REPEATED, messageType = SearchIndexGlobalAttributeInfo.class, tag = 4)
    public final List<SearchIndexGlobalAttributeInfo> attributes;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String country;
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long itemid;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer shopid;

    /**
     * Java requires the this(...) call to come first, so setBuilder can only run after all four
     * fields are assigned.
     */
    private SearchIndexItemGlobalAttributes(Builder builder) {
        this(builder.itemid, builder.shopid, builder.country, builder.attributes);
        setBuilder(builder);
    }

    public SearchIndexItemGlobalAttributes(Long itemid, Integer shopid, String country, List<SearchIndexGlobalAttributeInfo> list) {
        this.itemid = itemid;
        this.shopid = shopid;
        this.country = country;
        this.attributes = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexItemGlobalAttributes)) {
            return false;
        }
        SearchIndexItemGlobalAttributes searchIndexItemGlobalAttributes = (SearchIndexItemGlobalAttributes) obj;
        // The class is final, so the instanceof check above already limits this to the exact same
        // type. Fields are compared in tag order, and the chain stops at the first mismatch.
        if (equals(this.itemid, searchIndexItemGlobalAttributes.itemid) && equals(this.shopid, searchIndexItemGlobalAttributes.shopid) && equals(this.country, searchIndexItemGlobalAttributes.country) && equals(this.attributes, searchIndexItemGlobalAttributes.attributes)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the hash as not yet computed, so a message whose hash really is 0 is
        // recomputed on each call. Example: itemid 5, shopid 2, country null and an empty list
        // give fieldsHash (5*37+2)*37 = 6919 and a result of 1 + 6919*37 = 256004.
        if (hashCode == 0) {
            // A null list contributes 1, the same value an empty List's hashCode gives, so the two
            // hash alike.
            int attributesHash = 1;
            int fieldsHash = ((((this.itemid != null ? this.itemid.hashCode() : 0) * 37) + (this.shopid != null ? this.shopid.hashCode() : 0)) * 37) + (this.country != null ? this.country.hashCode() : 0);
            List<SearchIndexGlobalAttributeInfo> list = this.attributes;
            if (list != null) {
                attributesHash = list.hashCode();
            }
            hashCode = attributesHash + (fieldsHash * 37);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SearchIndexItemGlobalAttributes> {
        public List<SearchIndexGlobalAttributeInfo> attributes;
        public String country;
        public Long itemid;
        public Integer shopid;

        public Builder() {
        }

        /**
         * A null message leaves every field null. Otherwise only the list goes through copyOf, and
         * the other three fields take the message's own references.
         */
        public Builder(SearchIndexItemGlobalAttributes searchIndexItemGlobalAttributes) {
            super(searchIndexItemGlobalAttributes);
            if (searchIndexItemGlobalAttributes != null) {
                this.itemid = searchIndexItemGlobalAttributes.itemid;
                this.shopid = searchIndexItemGlobalAttributes.shopid;
                this.country = searchIndexItemGlobalAttributes.country;
                this.attributes = com.squareup.wire.Message.copyOf(searchIndexItemGlobalAttributes.attributes);
            }
        }

        public Builder attributes(List<SearchIndexGlobalAttributeInfo> list) {
            // The list goes through checkForNulls, while the scalar setters below store their
            // argument as given.
            this.attributes = checkForNulls(list);
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        @Override
        public SearchIndexItemGlobalAttributes build() {
            return new SearchIndexItemGlobalAttributes(this);
        }
    }
}
