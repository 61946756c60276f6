/*
 * Holds an immutable Wire protobuf message that groups a list of shop ItemModel messages under one
 * item id, with tag 1 for the id and repeated tag 2 for the models. Construction goes through the
 * Builder, whose build() calls the private constructor, or directly through the public one. Either
 * way the list passes through immutableCopyOf before it is stored. equals and hashCode use the id
 * and the list, and the hash is cached in the inherited hashCode field.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.ItemModel;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchIndexItemModelAttribute extends Message {
    public static final Long DEFAULT_ITEMID = Long.valueOf(0);
    /**
     * These constants are for callers; the constructor does not apply them, and an unset itemid
     * stays null.
     */
    public static final List<ItemModel> DEFAULT_MODELS = Collections.emptyList();
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long itemid;
    @ProtoField(label = Label.REPEATED, messageType = ItemModel.class, tag = 2)
    public final List<ItemModel> models;

    /**
     * setBuilder can only follow the this(...) call, which Java requires first.
     */
    private SearchIndexItemModelAttribute(Builder builder) {
        this(builder.itemid, builder.models);
        setBuilder(builder);
    }

    public SearchIndexItemModelAttribute(Long itemid, List<ItemModel> list) {
        this.itemid = itemid;
        this.models = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexItemModelAttribute)) {
            return false;
        }
        SearchIndexItemModelAttribute searchIndexItemModelAttribute = (SearchIndexItemModelAttribute) obj;
        // The class is final, so instanceof already means the same type. The id is compared first,
        // and the list only if the ids match.
        if (equals(this.itemid, searchIndexItemModelAttribute.itemid) && equals(this.models, searchIndexItemModelAttribute.models)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The result is itemidHash*37 + modelsHash. Example: itemid 7 with an empty list gives
        // 7*37 + 1 = 260, where 1 is an empty List's hash and also the value used for a null list.
        if (hashCode == 0) {
            int itemidHash = 0;
            if (this.itemid != null) {
                itemidHash = this.itemid.hashCode();
            }
            int partial = itemidHash * 37;
            int modelsHash = 1;
            List<ItemModel> list = this.models;
            if (list != null) {
                modelsHash = list.hashCode();
            }
            hashCode = partial + modelsHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SearchIndexItemModelAttribute> {
        public Long itemid;
        public List<ItemModel> models;

        public Builder() {
        }

        /**
         * A null message leaves both fields null. Otherwise the id is taken as is, and the model
         * list goes through copyOf.
         */
        public Builder(SearchIndexItemModelAttribute searchIndexItemModelAttribute) {
            super(searchIndexItemModelAttribute);
            if (searchIndexItemModelAttribute != null) {
                this.itemid = searchIndexItemModelAttribute.itemid;
                this.models = com.squareup.wire.Message.copyOf(searchIndexItemModelAttribute.models);
            }
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder models(List<ItemModel> list) {
            // The list goes through checkForNulls rather than being stored as given, unlike itemid
            // above.
            this.models = checkForNulls(list);
            return this;
        }

        @Override
        public SearchIndexItemModelAttribute build() {
            return new SearchIndexItemModelAttribute(this);
        }
    }
}
