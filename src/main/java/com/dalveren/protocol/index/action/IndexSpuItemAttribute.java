/*
 * Immutable Wire protobuf message holding an item id, shop id and country, plus a repeated list of
 * SpuItemModel messages, under tags 1 to 4. Callers fill the nested Builder through its chaining
 * setters or by copying an existing message. build then passes the builder to the constructor,
 * which copies each field across and takes the list through immutableCopyOf. equals compares all
 * four fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class IndexSpuItemAttribute extends Message {

    public static final Long DEFAULT_ITEMID = Long.valueOf(0L);
    public static final Integer DEFAULT_SHOPID = Integer.valueOf(0);
    public static final String DEFAULT_COUNTRY = "";

    public static final List<SpuItemModel> DEFAULT_MODELS = Collections.emptyList();

    public static final long serialVersionUID = 0L;

    public IndexSpuItemAttribute(IndexSpuItemAttribute.Builder builder) {
        this(builder.itemid, builder.shopid, builder.country, builder.models);
        setBuilder(builder);
    }

    public IndexSpuItemAttribute(Long item_id, Integer shopid, String country, List<SpuItemModel> models) {
        this.itemid = item_id;
        this.shopid = shopid;
        this.country = country;
        this.models = immutableCopyOf(models);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof IndexSpuItemAttribute)) {
            return false;
        }
        IndexSpuItemAttribute other = (IndexSpuItemAttribute) object;
        return equals(itemid, other.itemid)
                && equals(shopid, other.shopid)
                && equals(country, other.country)
                && equals(models, other.models);
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed", so a message whose fields really hash to 0 is recomputed
        // on every call.
        int result = hashCode;
        if (result == 0) {
            result = itemid != null ? itemid.hashCode() : 0;
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            // A null list adds 1, the same amount an empty list adds, because an empty List hashes
            // to 1. Example: itemid 5, shopid 2, country null and models empty give 5, then
            // 5*37+2=187, then 187*37=6919, then 6919*37+1=256004.
            result = result * 37 + (models != null ? models.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = SpuItemModel.class)
    public final List<SpuItemModel> models;

    public static final class Builder extends Message.Builder<IndexSpuItemAttribute> {

        public Long itemid;
        public Integer shopid;
        public String country;

        public List<SpuItemModel> models;

        public Builder() {
            super();
        }

        /**
         * With a null message the early return leaves every field null. Otherwise the scalars are
         * shared as-is and models goes through copyOf.
         */
        public Builder(IndexSpuItemAttribute message) {
            super(message);
            if (message == null) {
                return;
            }
            this.itemid = message.itemid;
            this.shopid = message.shopid;
            this.country = message.country;
            this.models = copyOf(message.models);
        }

        public IndexSpuItemAttribute.Builder itemid(Long item_id) {
            this.itemid = item_id;
            return this;
        }

        public IndexSpuItemAttribute.Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public IndexSpuItemAttribute.Builder country(String country) {
            this.country = country;
            return this;
        }

        /**
         * Unlike the scalar setters, this runs the list through checkForNulls before storing it.
         */
        public IndexSpuItemAttribute.Builder models(List<SpuItemModel> models) {
            this.models = checkForNulls(models);
            return this;
        }

        @Override
        public IndexSpuItemAttribute build() {
            return new IndexSpuItemAttribute(this);
        }
    }

}
