/*
 * Immutable Wire protobuf message linking an item, identified by item id, shop id and region, to a
 * repeated list of 64-bit curation ids under tags 1 to 4. The nested Builder collects values
 * through chaining setters or a copy of an existing message. build hands the builder to the
 * constructor, which takes the id list through immutableCopyOf. equals compares all four fields,
 * and hashCode folds them with multiplier 37 and caches the result.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ItemCurationList extends Message {

    public static final Long DEFAULT_ITEM_ID = Long.valueOf(0L);
    public static final Integer DEFAULT_SHOP_ID = Integer.valueOf(0);
    public static final String DEFAULT_REGION = "";

    public static final List<Long> DEFAULT_CURATION_IDS = Collections.emptyList();

    public static final long serialVersionUID = 0L;

    public ItemCurationList(ItemCurationList.Builder builder) {
        this(builder.item_id, builder.shop_id, builder.region, builder.curation_ids);
        setBuilder(builder);
    }

    public ItemCurationList(Long item_id, Integer shop_id, String region, List<Long> curation_ids) {
        this.item_id = item_id;
        this.shop_id = shop_id;
        this.region = region;
        // Only the list goes through immutableCopyOf. The scalars are immutable boxed values and a
        // String, so they can be stored directly.
        this.curation_ids = immutableCopyOf(curation_ids);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ItemCurationList)) {
            return false;
        }
        ItemCurationList other = (ItemCurationList) object;
        return equals(item_id, other.item_id)
                && equals(shop_id, other.shop_id)
                && equals(region, other.region)
                && equals(curation_ids, other.curation_ids);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = item_id != null ? item_id.hashCode() : 0;
            result = result * 37 + (shop_id != null ? shop_id.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            // A null list adds 1. With every scalar null and an empty list, the steps are 0, 0, 0,
            // then 0*37+1=1, because an empty List hashes to 1; a null list yields the same 1.
            result = result * 37 + (curation_ids != null ? curation_ids.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long item_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer shop_id;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String region;

    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> curation_ids;

    public static final class Builder extends Message.Builder<ItemCurationList> {

        public Long item_id;
        public Integer shop_id;
        public String region;

        public List<Long> curation_ids;

        public Builder() {
            super();
        }

        /**
         * With a null message the early return leaves all fields null. Otherwise the id list is
         * taken through copyOf while the scalars are shared.
         */
        public Builder(ItemCurationList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.item_id = message.item_id;
            this.shop_id = message.shop_id;
            this.region = message.region;
            this.curation_ids = copyOf(message.curation_ids);
        }

        public ItemCurationList.Builder item_id(Long item_id) {
            this.item_id = item_id;
            return this;
        }

        public ItemCurationList.Builder shop_id(Integer shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public ItemCurationList.Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * This is the only setter that validates its argument, via checkForNulls.
         */
        public ItemCurationList.Builder curation_ids(List<Long> curation_ids) {
            this.curation_ids = checkForNulls(curation_ids);
            return this;
        }

        @Override
        public ItemCurationList build() {
            return new ItemCurationList(this);
        }
    }
}
