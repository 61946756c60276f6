/*
 * Holds a keyword record with a remark, a kw_status, an operator and three time fields as an
 * immutable Wire protocol buffer message, using tags 1 to 8. Values go into the Builder's public
 * fields, and build() passes the builder to the message constructor, which copies each field and
 * then calls setBuilder. equals and hashCode cover all eight fields, and the hash is kept in the
 * inherited hashCode field once it is computed as nonzero.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReservedKeywordWhitelistModel extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * The constructors never read these defaults, so a field left unset in the builder stays null
     * in the message.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_KEYWORD = "";
    public static final String DEFAULT_REMARK = "";
    public static final Integer DEFAULT_KW_STATUS = 0;
    public static final String DEFAULT_OPERATOR = "";
    /**
     * These three are chained from DEFAULT_ID, so all of them equal 0L and follow any change to
     * it.
     */
    public static final Long DEFAULT_ADD_TIME = DEFAULT_ID;
    public static final Long DEFAULT_CTIME = DEFAULT_ADD_TIME;
    public static final Long DEFAULT_MTIME = DEFAULT_CTIME;

    /**
     * 预约词白名单id
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;

    /**
     * 预约词
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String keyword;

    /**
     * 备注
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String remark;

    /**
     * 预约词状态
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer kw_status;

    /**
     * 操作人
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String operator;

    /**
     * 添加时间
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long add_time;

    /**
     * 创建时间
     */
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long ctime;

    /**
     * 修改时间
     */
    @ProtoField(tag = 8, type = Datatype.INT64)
    public final Long mtime;

    /**
     * The builder's values are copied through the field constructor before setBuilder runs; since
     * Long, Integer and String are immutable, later changes to the builder leave this message as
     * it is.
     */
    public ReservedKeywordWhitelistModel(Builder builder) {
        this(builder.id, builder.keyword, builder.remark, builder.kw_status, builder.operator, builder.add_time, builder.ctime, builder.mtime);
        setBuilder(builder);
    }

    public ReservedKeywordWhitelistModel(Long id, String keyword, String remark, Integer kw_status, String operator, Long add_time, Long ctime, Long mtime) {
        this.id = id;
        this.keyword = keyword;
        this.remark = remark;
        this.kw_status = kw_status;
        this.operator = operator;
        this.add_time = add_time;
        this.ctime = ctime;
        this.mtime = mtime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ReservedKeywordWhitelistModel)) return false;
        ReservedKeywordWhitelistModel o = (ReservedKeywordWhitelistModel)obj;
        // Every field, the time fields included, must match, so two entries with the same keyword
        // but a different mtime are unequal.
        return equals(id, o.id)
                && equals(keyword, o.keyword)
                && equals(remark, o.remark)
                && equals(kw_status, o.kw_status)
                && equals(operator, o.operator)
                && equals(add_time, o.add_time)
                && equals(ctime, o.ctime)
                && equals(mtime, o.mtime);
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not yet computed, so a message whose hash really is 0, such as
        // one with all fields null, recomputes it on each call.
        int result = hashCode;
        if (result == 0) {
            // Null fields add 0 and each step multiplies by 37 with int wraparound: for id = 1 and
            // the rest null the result is 37^7 = 94931877133, which wraps to 442596621.
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (kw_status != null ? kw_status.hashCode() : 0);
            result = result * 37 + (operator != null ? operator.hashCode() : 0);
            result = result * 37 + (add_time != null ? add_time.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
            // Threads that race here can each store the hash, but they always store the same
            // value, because the fields are final.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReservedKeywordWhitelistModel> {

        public Long id;
        public String keyword;
        public String remark;
        public Integer kw_status;
        public String operator;
        public Long add_time;
        public Long ctime;
        public Long mtime;

        public Builder() {

        }

        /**
         * super(message) runs before the null check; a null message leaves every field null,
         * otherwise all eight are copied.
         */
        public Builder(ReservedKeywordWhitelistModel message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.keyword = message.keyword;
            this.remark = message.remark;
            this.kw_status = message.kw_status;
            this.operator = message.operator;
            this.add_time = message.add_time;
            this.ctime = message.ctime;
            this.mtime = message.mtime;
        }

        /**
         * Setters take null to clear a field, check nothing and return this so that calls chain.
         */
        public ReservedKeywordWhitelistModel.Builder id(Long id) {
            this.id = id;
            return this;
        }

        public ReservedKeywordWhitelistModel.Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public ReservedKeywordWhitelistModel.Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public ReservedKeywordWhitelistModel.Builder kw_status(Integer kw_status) {
            this.kw_status = kw_status;
            return this;
        }

        public ReservedKeywordWhitelistModel.Builder operator(String operator) {
            this.operator = operator;
            return this;
        }

        public ReservedKeywordWhitelistModel.Builder add_time(Long add_time) {
            this.add_time = add_time;
            return this;
        }

        public ReservedKeywordWhitelistModel.Builder ctime(Long ctime) {
            this.ctime = ctime;
            return this;
        }

        public ReservedKeywordWhitelistModel.Builder mtime(Long mtime) {
            this.mtime = mtime;
            return this;
        }

        @Override
        public ReservedKeywordWhitelistModel build() {
            // Each call makes a new message from the current values, so the builder can be reused
            // for further messages.
            return new ReservedKeywordWhitelistModel(this);
        }
    }
}
