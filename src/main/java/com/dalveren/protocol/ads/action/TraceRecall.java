/*
 * Records a search trace as an immutable Wire message: request id, country, the raw and two
 * processed query strings, a timestamp, an A/B test signature, and a repeated list of
 * TraceRecallAD entries. Four fields are labelled REQUIRED, and Builder.build runs
 * checkRequiredFields before constructing, so a builder missing one of them does not produce a
 * message. The list goes through checkForNulls when it is set on the builder, through copyOf when
 * a builder is seeded from a message, and through immutableCopyOf in the constructor.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TraceRecall extends Message {

    public static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUEST_ID = "";
    /**
     * Like the other defaults, this Country constant is never applied by the constructors, so an
     * unset country stays null.
     */
    public static final Country DEFAULT_COUNTRY = Country.COUNTRY_TW;
    public static final String DEFAULT_QUERY = "";
    public static final String DEFAULT_QUERY_TEXT_PROC = "";
    public static final String DEFAULT_QUERY_TEXT_PROC_EXACT = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_AB_TEST_SIGN = "";
    public static final List<TraceRecallAD> DEFAULT_AD_DETAIL = Collections.emptyList();
    /**
     * request_id, country, query and timestamp (tags 1, 2, 3 and 6) carry Label.REQUIRED, which is
     * what checkRequiredFields in the builder tests.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String request_id;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.ENUM)
    public final Country country;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String query;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String query_text_proc;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String query_text_proc_exact;
    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.INT64)
    public final Long timestamp;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String ab_test_sign;
    /**
     * A repeated message field names its element class through messageType instead of a Datatype,
     * so that entries decode as TraceRecallAD.
     */
    @ProtoField(label = Label.REPEATED, messageType = TraceRecallAD.class, tag = 8)
    public final List<TraceRecallAD> ad_detail;
    public TraceRecall(Builder builder) {
        this(builder.request_id, builder.country, builder.query, builder.query_text_proc, builder.query_text_proc_exact,
                builder.timestamp, builder.ab_test_sign, builder.ad_detail);
        setBuilder(builder);
    }

    /**
     * This constructor performs no required-field check, so it can create a message whose required
     * fields are null, which build() would refuse.
     */
    public TraceRecall(String request_id, Country country, String query, String query_text_proc,
            String query_text_proc_exact, Long timestamp, String ab_test_sign, List<TraceRecallAD> ad_detail) {
        this.request_id = request_id;
        this.country = country;
        this.query = query;
        this.query_text_proc = query_text_proc;
        this.query_text_proc_exact = query_text_proc_exact;
        this.timestamp = timestamp;
        this.ab_test_sign = ab_test_sign;
        // ad_detail is the only field routed through a Message helper, immutableCopyOf, rather
        // than assigned directly.
        this.ad_detail = immutableCopyOf(ad_detail);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TraceRecall)) {
            return false;
        }
        TraceRecall other = (TraceRecall) obj;
        // ad_detail is compared with List equality, so the same TraceRecallAD entries in a
        // different order make the messages unequal.
        return equals(request_id, other.request_id) && equals(country, other.country) && equals(query,
                other.query) && equals(query_text_proc, other.query_text_proc) && equals(query_text_proc_exact,
                other.query_text_proc_exact) && equals(timestamp, other.timestamp) && equals(ab_test_sign,
                other.ab_test_sign) && equals(ad_detail, other.ad_detail);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = request_id != null ? request_id.hashCode() : 0;
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (query != null ? query.hashCode() : 0);
            result = result * 37 + (query_text_proc != null ? query_text_proc.hashCode() : 0);
            result = result * 37 + (query_text_proc_exact != null ? query_text_proc_exact.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (ab_test_sign != null ? ab_test_sign.hashCode() : 0);
            // A null list contributes 1 instead of the 0 used for other null fields. With every
            // field null, the result is 0 after the first seven steps and then 0*37+1 = 1. That
            // value is nonzero, so it is cached.
            result = result * 37 + (ad_detail != null ? ad_detail.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TraceRecall> {

        public String request_id;
        public Country country;
        public String query;
        public String query_text_proc;
        public String query_text_proc_exact;
        public Long timestamp;
        public String ab_test_sign;
        public List<TraceRecallAD> ad_detail;

        public Builder() {

        }

        /**
         * A null message returns early with every field left null. The list is taken through
         * copyOf, while the scalar fields are assigned directly.
         */
        public Builder(TraceRecall message) {
            super(message);
            if (message == null) {
                return;
            }
            this.request_id = message.request_id;
            this.country = message.country;
            this.query = message.query;
            this.query_text_proc = message.query_text_proc;
            this.query_text_proc_exact = message.query_text_proc_exact;
            this.timestamp = message.timestamp;
            this.ab_test_sign = message.ab_test_sign;
            this.ad_detail = copyOf(message.ad_detail);
        }

        public Builder ab_test_sign(String ab_test_sign) {
            this.ab_test_sign = ab_test_sign;
            return this;
        }

        /**
         * checkForNulls runs on the list before it is stored, guarding against null elements when
         * the builder takes it.
         */
        public Builder ad_detail(List<TraceRecallAD> ad_detail) {
            this.ad_detail = checkForNulls(ad_detail);
            return this;
        }

        /**
         * checkRequiredFields runs before construction, so a builder with request_id, country,
         * query or timestamp still null fails here. The three optional strings and the list may be
         * absent.
         */
        @Override
        public TraceRecall build() {
            checkRequiredFields();
            return new TraceRecall(this);
        }

        /**
         * Passing null clears the field. For the four required fields, that makes a later build()
         * fail.
         */
        public Builder country(Country country) {
            this.country = country;
            return this;
        }

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder query_text_proc(String query_text_proc) {
            this.query_text_proc = query_text_proc;
            return this;
        }

        public Builder query_text_proc_exact(String query_text_proc_exact) {
            this.query_text_proc_exact = query_text_proc_exact;
            return this;
        }

        public Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

}
