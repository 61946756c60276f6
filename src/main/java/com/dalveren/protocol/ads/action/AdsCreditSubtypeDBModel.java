/*
 * Holds one immutable protobuf message describing a credit subtype record, with nine optional
 * fields set through its nested Builder. build hands the builder to the constructor, which stores
 * each field and then calls setBuilder. equals and hashCode read all nine fields in the same
 * order, and the hash is cached in the inherited hashCode field after its first computation.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AdsCreditSubtypeDBModel extends Message {

    /**
     * No constructor applies these defaults, so a field not set on the Builder stays null, string
     * fields included, rather than taking its default.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_OPERATOR = "";
    public static final Integer DEFAULT_SUBTYPE_STATUS = 0;
    public static final Long DEFAULT_START_TIME = 0L;
    public static final Long DEFAULT_CTIME = 0L;
    public static final Long DEFAULT_MTIME = 0L;
    public static final String DEFAULT_SUBTYPE_NAME = "";
    public static final String DEFAULT_SUBTYPE_COMMENT = "";
    public static final Integer DEFAULT_MAIN_TYPE = 0;
    /**
     * The tag numbers fix each field's wire encoding, and the int64, int32 and string types map to
     * the Long, Integer and String Java fields.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer subtype_status;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String subtype_name;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String operator;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long start_time;
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long ctime;
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long mtime;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String subtype_comment;
    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer main_type;
    public static final long serialVersionUID = 0L;

    public AdsCreditSubtypeDBModel(Long id, Integer subtype_status, String subtype_name,
            String operator, Long start_time, Long ctime, Long mtime, String subtype_comment,
            Integer main_type) {
        this.id = id;
        this.subtype_status = subtype_status;
        this.subtype_name = subtype_name;
        this.operator = operator;
        this.start_time = start_time;
        this.ctime = ctime;
        this.mtime = mtime;
        this.subtype_comment = subtype_comment;
        this.main_type = main_type;
    }

    /**
     * Java requires the delegating call to come first, so all nine fields are set before
     * setBuilder records the builder.
     */
    public AdsCreditSubtypeDBModel(Builder builder) {
        this(builder.id, builder.subtype_status, builder.subtype_name, builder.operator,
                builder.start_time, builder.ctime, builder.mtime, builder.subtype_comment,
                builder.main_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdsCreditSubtypeDBModel)) {
            return false;
        }
        AdsCreditSubtypeDBModel o = (AdsCreditSubtypeDBModel) obj;
        // Comparison runs through the fields in tag order and stops at the first field that
        // differs. Equal messages must therefore match on all nine fields, including the three
        // time values.
        if (equals(this.id, o.id) && equals(this.subtype_status, o.subtype_status) && equals(
                this.subtype_name, o.subtype_name) && equals(this.operator, o.operator) && equals(
                this.start_time, o.start_time) && equals(this.ctime, o.ctime) && equals(this.mtime,
                o.mtime) && equals(this.subtype_comment, o.subtype_comment) && equals(this.main_type,
                o.main_type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero also serves as the not-yet-computed marker, so a message whose hash works out to
        // zero is recomputed on each call, with the same result every time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        Long idValue = this.id;
        int mainTypeHash = 0;
        // Each of the first eight fields is added and the sum is multiplied by 37, with null
        // adding 0. With only id set to 5, the value would be 5 times 37 to the eighth power. That
        // exceeds the int range and wraps around, which changes only the resulting number.
        int withId = (idValue != null ? idValue.hashCode() : 0) * 37;
        Integer subtypeStatus = this.subtype_status;
        int withSubtypeStatus = (withId + (subtypeStatus != null ? subtypeStatus.hashCode() : 0)) * 37;
        String subtypeName = this.subtype_name;
        int withSubtypeName = (withSubtypeStatus + (subtypeName != null ? subtypeName.hashCode() : 0)) * 37;
        String operatorValue = this.operator;
        int withOperator = (withSubtypeName + (operatorValue != null ? operatorValue.hashCode() : 0)) * 37;
        Long startTime = this.start_time;
        int withStartTime = (withOperator + (startTime != null ? startTime.hashCode() : 0)) * 37;
        Long createTime = this.ctime;
        int withCtime = (withStartTime + (createTime != null ? createTime.hashCode() : 0)) * 37;
        Long modifyTime = this.mtime;
        int withMtime = (withCtime + (modifyTime != null ? modifyTime.hashCode() : 0)) * 37;
        String subtypeComment = this.subtype_comment;
        int withSubtypeComment = (withMtime + (subtypeComment != null ? subtypeComment.hashCode() : 0)) * 37;
        Integer mainType = this.main_type;
        // main_type is added last without a multiplier, so a message with only main_type set to 2
        // hashes to 2.
        if (mainType != null) {
            mainTypeHash = mainType.hashCode();
        }
        int combined = withSubtypeComment + mainTypeHash;
        this.hashCode = combined;
        return combined;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdsCreditSubtypeDBModel> {
        public Long ctime;
        public Long id;
        public Integer main_type;
        public Long mtime;
        public String operator;
        public Long start_time;
        public String subtype_comment;
        public String subtype_name;
        public Integer subtype_status;

        public Builder() {
        }

        /**
         * With a non-null message every field is copied into the builder. With null the builder
         * starts empty, as it does from the no-argument constructor.
         */
        public Builder(AdsCreditSubtypeDBModel message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.subtype_status = message.subtype_status;
                this.subtype_name = message.subtype_name;
                this.operator = message.operator;
                this.start_time = message.start_time;
                this.ctime = message.ctime;
                this.mtime = message.mtime;
                this.subtype_comment = message.subtype_comment;
                this.main_type = message.main_type;
            }
        }

        /**
         * Setters store their argument as given, null included, and return this builder so calls
         * chain, as in new Builder().id(1L).main_type(2).build().
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder subtype_status(Integer subtype_status) {
            this.subtype_status = subtype_status;
            return this;
        }

        public Builder subtype_name(String subtype_name) {
            this.subtype_name = subtype_name;
            return this;
        }

        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }

        public Builder ctime(Long ctime) {
            this.ctime = ctime;
            return this;
        }

        public Builder mtime(Long mtime) {
            this.mtime = mtime;
            return this;
        }

        public Builder subtype_comment(String subtype_comment) {
            this.subtype_comment = subtype_comment;
            return this;
        }

        public Builder main_type(Integer main_type) {
            this.main_type = main_type;
            return this;
        }

        /**
         * build can be called more than once, and each call makes a new message from the builder's
         * current fields.
         */
        @Override
        public AdsCreditSubtypeDBModel build() {
            return new AdsCreditSubtypeDBModel(this);
        }
    }
}
