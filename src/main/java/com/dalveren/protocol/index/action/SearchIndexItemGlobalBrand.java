/*
 * Holds an immutable Wire protobuf message for one item: item id, shop id and country, plus a
 * brand id, a brand name and a local display name, on tags 1 to 6. The nested Builder collects
 * values through chained setters, and build() hands it to the private constructor, which forwards
 * the six values in tag order before setBuilder runs. equals and hashCode read the same six fields
 * in the same order, and the hash is cached in the inherited hashCode field after its first
 * computation.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexItemGlobalBrand extends Message {
    /**
     * None of these defaults is applied by the constructor, so any field left unset on the Builder
     * is null in the built message.
     */
    public static final Long DEFAULT_BRAND_ID = Long.valueOf(0);
    public static final String DEFAULT_BRAND_NAME = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final Long DEFAULT_ITEMID = Long.valueOf(0);
    public static final String DEFAULT_LOCAL_DISPLAY_NAME = "";
    public static final Integer DEFAULT_SHOPID = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Declaration order is alphabetical, while the constructor parameters, equals and hashCode run
     * in tag order.
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long brand_id;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String brand_name;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String country;
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long itemid;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String local_display_name;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer shopid;

    /**
     * The this(...) call must come first, so setBuilder runs only once all six fields hold the
     * builder's values.
     */
    private SearchIndexItemGlobalBrand(Builder builder) {
        this(builder.itemid, builder.shopid, builder.country, builder.brand_id, builder.brand_name, builder.local_display_name);
        setBuilder(builder);
    }

    public SearchIndexItemGlobalBrand(Long itemid, Integer shopid, String country, Long brand_id, String brand_name, String local_display_name) {
        this.itemid = itemid;
        this.shopid = shopid;
        this.country = country;
        this.brand_id = brand_id;
        this.brand_name = brand_name;
        this.local_display_name = local_display_name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexItemGlobalBrand)) {
            return false;
        }
        SearchIndexItemGlobalBrand searchIndexItemGlobalBrand = (SearchIndexItemGlobalBrand) obj;
        // Because the class is final, instanceof acts as an exact-type check, which keeps equals
        // symmetric. The six fields are compared in tag order until one differs.
        if (equals(this.itemid, searchIndexItemGlobalBrand.itemid) && equals(this.shopid, searchIndexItemGlobalBrand.shopid) && equals(this.country, searchIndexItemGlobalBrand.country) && equals(this.brand_id, searchIndexItemGlobalBrand.brand_id) && equals(this.brand_name, searchIndexItemGlobalBrand.brand_name) && equals(this.local_display_name, searchIndexItemGlobalBrand.local_display_name)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The cached value 0 means not yet computed, so an all-null message, whose hash is 0, is
        // recomputed on every call.
        int hashCode = this.hashCode;
        // Each field is folded in tag order as h*37 + fieldHash, with null counting 0. The
        // trailing *37 leaves room for local_display_name, which is added last. Example: itemid 1
        // with every other field null gives 37^5 = 69343957.
        if (hashCode == 0) {
            int localDisplayNameHash = 0;
            int fieldsHash = (((((((((this.itemid != null ? this.itemid.hashCode() : 0) * 37) + (this.shopid != null ? this.shopid.hashCode() : 0)) * 37) + (this.country != null ? this.country.hashCode() : 0)) * 37) + (this.brand_id != null ? this.brand_id.hashCode() : 0)) * 37) + (this.brand_name != null ? this.brand_name.hashCode() : 0)) * 37;
            if (this.local_display_name != null) {
                localDisplayNameHash = this.local_display_name.hashCode();
            }
            hashCode = fieldsHash + localDisplayNameHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SearchIndexItemGlobalBrand> {
        public Long brand_id;
        public String brand_name;
        public String country;
        public Long itemid;
        public String local_display_name;
        public Integer shopid;

        public Builder() {
        }

        /**
         * A null message leaves all fields null. Otherwise all six values are taken by reference,
         * since this message has no list to pass through copyOf.
         */
        public Builder(SearchIndexItemGlobalBrand searchIndexItemGlobalBrand) {
            super(searchIndexItemGlobalBrand);
            if (searchIndexItemGlobalBrand != null) {
                this.itemid = searchIndexItemGlobalBrand.itemid;
                this.shopid = searchIndexItemGlobalBrand.shopid;
                this.country = searchIndexItemGlobalBrand.country;
                this.brand_id = searchIndexItemGlobalBrand.brand_id;
                this.brand_name = searchIndexItemGlobalBrand.brand_name;
                this.local_display_name = searchIndexItemGlobalBrand.local_display_name;
            }
        }

        /**
         * Each setter stores its argument unchecked, null included, and returns this so calls can
         * be chained in any order.
         */
        public Builder brand_id(Long brand_id) {
            this.brand_id = brand_id;
            return this;
        }

        public Builder brand_name(String brand_name) {
            this.brand_name = brand_name;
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

        public Builder local_display_name(String local_display_name) {
            this.local_display_name = local_display_name;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        /**
         * build() does no validation and leaves the builder unchanged, so one Builder can produce
         * several messages from its current values.
         */
        @Override
        public SearchIndexItemGlobalBrand build() {
            return new SearchIndexItemGlobalBrand(this);
        }
    }
}
