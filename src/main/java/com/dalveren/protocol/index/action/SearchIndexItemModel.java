/*
 * Holds an immutable Wire protobuf message that pairs a shop ItemModel message with an integer
 * item status, on tags 1 and 2. The nested Builder's build() passes itself to the private
 * constructor, which forwards both values and then calls setBuilder. equals and hashCode compare
 * or combine the same two fields, and the hash is cached in the inherited hashCode field.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.ItemModel;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexItemModel extends Message {
    /**
     * The constructor does not apply this default, so an unset item_status stays null.
     */
    public static final Integer DEFAULT_ITEM_STATUS = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer item_status;
    @ProtoField(tag = 1)
    public final ItemModel item_model;

    /**
     * The this(...) call must be first, so setBuilder runs after both fields are set.
     */
    private SearchIndexItemModel(Builder builder) {
        this(builder.item_model, builder.item_status);
        setBuilder(builder);
    }

    public SearchIndexItemModel(ItemModel itemModel, Integer itemStatus) {
        this.item_model = itemModel;
        this.item_status = itemStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexItemModel)) {
            return false;
        }
        SearchIndexItemModel searchIndexItemModel = (SearchIndexItemModel) obj;
        // The class is final, so instanceof is an exact-type check; both fields must match, model
        // first.
        if (equals(this.item_model, searchIndexItemModel.item_model) && equals(this.item_status, searchIndexItemModel.item_status)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The result is itemModelHash*37 + itemStatusHash, with null counting 0. For example, no
        // model and status 3 give 3, while both null give 0, which matches the not-computed marker
        // and so is recomputed on every call.
        if (hashCode == 0) {
            int itemModelHash = 0;
            int itemStatusHash = 0;
            if (this.item_model != null) {
                itemModelHash = this.item_model.hashCode();
            }
            int partial = itemModelHash * 37;
            if (this.item_status != null) {
                itemStatusHash = this.item_status.hashCode();
            }
            hashCode = partial + itemStatusHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SearchIndexItemModel> {
        public ItemModel item_model;
        public Integer item_status;

        public Builder() {
        }

        /**
         * A null message leaves both fields null. Otherwise item_model is the same reference the
         * message holds.
         */
        public Builder(SearchIndexItemModel searchIndexItemModel) {
            super(searchIndexItemModel);
            if (searchIndexItemModel != null) {
                this.item_model = searchIndexItemModel.item_model;
                this.item_status = searchIndexItemModel.item_status;
            }
        }

        public Builder item_model(ItemModel itemModel) {
            this.item_model = itemModel;
            return this;
        }

        public Builder item_status(Integer itemStatus) {
            this.item_status = itemStatus;
            return this;
        }

        @Override
        public SearchIndexItemModel build() {
            return new SearchIndexItemModel(this);
        }
    }
}
