/*
 * Holds an immutable Wire protobuf message that bundles a raw context byte string, a type code, a
 * user id, an Item message, a like time, a repeated list of UserLike entries, a visibility flag
 * and a discount, on tags 1 to 8. The nested Builder gathers the eight values, and build() passes
 * it to the private constructor, which forwards them in tag order and then calls setBuilder.
 * equals and hashCode both walk the same eight fields in that order, and the hash is cached in the
 * inherited hashCode field.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.Item;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class SearchIndexItemLikeJob extends Message {
    public static final ByteString DEFAULT_RAW_CTX = ByteString.EMPTY;
    public static final Integer DEFAULT_TYPE = 0;
    /**
     * Several defaults alias one another: DEFAULT_USERID and DEFAULT_IS_VISIBILE resolve to
     * DEFAULT_TYPE's 0, and DEFAULT_DISCOUNT to DEFAULT_LIKE_TIME's 0L. The constructor applies
     * none of them, so unset builder fields arrive as null.
     */
    public static final Integer DEFAULT_USERID = DEFAULT_TYPE;
    public static final Long DEFAULT_LIKE_TIME = 0L;
    public static final List<UserLike> DEFAULT_USER_LIKES = Collections.emptyList();
    public static final Integer DEFAULT_IS_VISIBILE = DEFAULT_USERID;
    public static final Long DEFAULT_DISCOUNT = DEFAULT_LIKE_TIME;
    private static final long serialVersionUID = 0;
    /**
     * The fields are not declared in tag order; the constructor, equals and hashCode use tag
     * order, so raw_ctx, declared last here, comes first there.
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long discount;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer is_visibile;
    @ProtoField(tag = 4)
    public final Item item;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long like_time;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer userid;
    @ProtoField(label = Message.Label.REPEATED, messageType = UserLike.class, tag = 6)
    public final List<UserLike> user_likes;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString raw_ctx;

    /**
     * setBuilder has to follow the this(...) call, which Java requires as the first statement.
     */
    private SearchIndexItemLikeJob(Builder builder) {
        this(builder.raw_ctx, builder.type, builder.userid, builder.item, builder.like_time, builder.user_likes, builder.is_visibile, builder.discount);
        setBuilder(builder);
    }

    public SearchIndexItemLikeJob(ByteString raw_ctx, Integer type, Integer userid, Item item, Long like_time, List<UserLike> list, Integer is_visibile, Long discount) {
        this.raw_ctx = raw_ctx;
        this.type = type;
        this.userid = userid;
        this.item = item;
        this.like_time = like_time;
        this.user_likes = Message.immutableCopyOf(list);
        this.is_visibile = is_visibile;
        this.discount = discount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexItemLikeJob)) {
            return false;
        }
        SearchIndexItemLikeJob searchIndexItemLikeJob = (SearchIndexItemLikeJob) obj;
        // Written as a negated chain: any differing field makes the result false, and only when
        // all eight match does it reach true, the same outcome as a positive && chain. The class
        // is final, so instanceof acts as an exact-type check.
        return !equals(this.raw_ctx, searchIndexItemLikeJob.raw_ctx) || !equals(this.type, searchIndexItemLikeJob.type) || !equals(this.userid, searchIndexItemLikeJob.userid) || !equals(this.item, searchIndexItemLikeJob.item) || !equals(this.like_time, searchIndexItemLikeJob.like_time) || !equals(this.user_likes, searchIndexItemLikeJob.user_likes) || !equals(this.is_visibile, searchIndexItemLikeJob.is_visibile) || !equals(this.discount, searchIndexItemLikeJob.discount) ? false : true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose hash is really 0 is recomputed on each
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        ByteString rawCtx = this.raw_ctx;
        int discountHash = 0;
        // Each step adds one field's hash to the running value and multiplies by 37. By the end
        // raw_ctx has been multiplied eight times and discount not at all. Nulls count 0, except
        // the list, which counts 1.
        int rawCtxHash = (rawCtx != null ? rawCtx.hashCode() : 0) * 37;
        Integer type = this.type;
        int typeHash = (rawCtxHash + (type != null ? type.hashCode() : 0)) * 37;
        Integer userid = this.userid;
        int useridHash = (typeHash + (userid != null ? userid.hashCode() : 0)) * 37;
        Item item = this.item;
        int itemHash = (useridHash + (item != null ? item.hashCode() : 0)) * 37;
        Long likeTime = this.like_time;
        int likeTimeHash = (itemHash + (likeTime != null ? likeTime.hashCode() : 0)) * 37;
        List<UserLike> userLikes = this.user_likes;
        // Example: with only type 1 set and an empty user_likes (hash 1), the running value before
        // this line is 37^4 = 1874161, so this gives (1874161 + 1)*37 = 69343994.
        int userLikesHash = (likeTimeHash + (userLikes != null ? userLikes.hashCode() : 1)) * 37;
        Integer isVisibile = this.is_visibile;
        // Int arithmetic wraps without error. Continuing the example, 69343994*37 = 2565727778
        // exceeds the int range and becomes -1729239518, which is the final hash when discount is
        // null.
        int isVisibileHash = (userLikesHash + (isVisibile != null ? isVisibile.hashCode() : 0)) * 37;
        Long discount = this.discount;
        if (discount != null) {
            discountHash = discount.hashCode();
        }
        int result = isVisibileHash + discountHash;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexItemLikeJob> {
        public Long discount;
        public Integer is_visibile;
        public Item item;
        public Long like_time;
        public ByteString raw_ctx;
        public Integer type;
        public Integer userid;
        public List<UserLike> user_likes;

        public Builder() {
        }

        /**
         * A null job leaves every field null. Otherwise item and raw_ctx share the job's
         * references, and only user_likes goes through copyOf.
         */
        public Builder(SearchIndexItemLikeJob searchIndexItemLikeJob) {
            super(searchIndexItemLikeJob);
            if (searchIndexItemLikeJob != null) {
                this.raw_ctx = searchIndexItemLikeJob.raw_ctx;
                this.type = searchIndexItemLikeJob.type;
                this.userid = searchIndexItemLikeJob.userid;
                this.item = searchIndexItemLikeJob.item;
                this.like_time = searchIndexItemLikeJob.like_time;
                this.user_likes = Message.copyOf(searchIndexItemLikeJob.user_likes);
                this.is_visibile = searchIndexItemLikeJob.is_visibile;
                this.discount = searchIndexItemLikeJob.discount;
            }
        }

        /**
         * The scalar and message setters store their argument unchecked and return this for
         * chaining. Only user_likes below is passed through checkForNulls.
         */
        public Builder discount(Long discount) {
            this.discount = discount;
            return this;
        }

        public Builder is_visibile(Integer is_visibile) {
            this.is_visibile = is_visibile;
            return this;
        }

        public Builder item(Item item) {
            this.item = item;
            return this;
        }

        public Builder like_time(Long like_time) {
            this.like_time = like_time;
            return this;
        }

        public Builder raw_ctx(ByteString raw_ctx) {
            this.raw_ctx = raw_ctx;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder user_likes(List<UserLike> list) {
            // Unlike the other setters, the list is run through checkForNulls before it is stored.
            this.user_likes = Message.Builder.checkForNulls(list);
            return this;
        }

        public Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public SearchIndexItemLikeJob build() {
            return new SearchIndexItemLikeJob(this);
        }
    }
}
