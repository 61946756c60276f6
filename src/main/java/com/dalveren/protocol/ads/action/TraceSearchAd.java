/*
 * An immutable Wire protobuf message holding one search ad's trace record: two ids, a rank, three
 * rate values, three prices and several strings. Callers fill a Builder through chained setters.
 * build() checks the required fields and passes the builder to the builder constructor, which
 * copies every value into the final fields through the all-arguments constructor. equals compares
 * all twelve fields, and hashCode folds them into one value that it caches in the inherited
 * hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TraceSearchAd extends Message {

    /**
     * One default per field, but neither constructor here applies them, so a field the caller
     * never set stays null in the built message.
     */
    public static final Long DEFAULT_ADS_ID = 0L;
    public static final Long DEFAULT_ITEM_ID = 0L;
    public static final Integer DEFAULT_RANK = 0;
    public static final String DEFAULT_AB_SIGN = "";
    public static final Double DEFAULT_PCTR = 0.0;
    public static final String DEFAULT_INDEX_TRACE_ID = "";
    public static final Double DEFAULT_PCR = 0.0;
    public static final Double DEFAULT_ECR = 0.0;
    public static final Long DEFAULT_BIDDING_PRICE = 0L;
    public static final Long DEFAULT_ADJUSTED_PRICE = 0L;
    public static final Long DEFAULT_DEDUCTION_PRICE = 0L;
    public static final String DEFAULT_EXTRA_JSON = "";
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 3 are REQUIRED, so build() rejects a builder whose ads_id, item_id or rank is
     * still null. The tag numbers, not the Java names, identify fields on the wire.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long ads_id;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long item_id;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
    public final Integer rank;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String ab_sign;
    @ProtoField(tag = 5, type = Datatype.DOUBLE)
    public final Double pctr;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String index_trace_id;
    @ProtoField(tag = 7, type = Datatype.DOUBLE)
    public final Double pcr;
    @ProtoField(tag = 8, type = Datatype.DOUBLE)
    public final Double ecr;
    @ProtoField(tag = 9, type = Datatype.INT64)
    public final Long bidding_price;
    @ProtoField(tag = 10, type = Datatype.INT64)
    public final Long adjusted_price;
    @ProtoField(tag = 11, type = Datatype.INT64)
    public final Long deduction_price;
    /**
     * Tag 101 sits apart from tags 1 to 11; changing any tag breaks compatibility with already
     * encoded data.
     */
    @ProtoField(tag = 101, type = Datatype.STRING)
    public final String extra_json;

    /**
     * Each field goes through Message's two-argument equals helper, so two nulls match and a null
     * never matches a value. Double fields compare with Double.equals, so NaN equals NaN while 0.0
     * and -0.0 differ.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TraceSearchAd)) {
            return false;
        }
        TraceSearchAd traceSearchAd = (TraceSearchAd) obj;
        if (!equals(ads_id, traceSearchAd.ads_id) || !equals(item_id, traceSearchAd.item_id) || !equals(rank, traceSearchAd.rank) || !equals(ab_sign, traceSearchAd.ab_sign) || !equals(pctr, traceSearchAd.pctr) || !equals(index_trace_id, traceSearchAd.index_trace_id) || !equals(pcr, traceSearchAd.pcr) || !equals(ecr, traceSearchAd.ecr) || !equals(bidding_price, traceSearchAd.bidding_price) || !equals(adjusted_price, traceSearchAd.adjusted_price) || !equals(deduction_price, traceSearchAd.deduction_price) || !equals(extra_json, traceSearchAd.extra_json)) {
            return false;
        }
        return true;
    }

    /**
     * The cached value 0 means "not yet computed", so a message whose hash really is 0 is
     * recomputed on every call.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Long adsId = this.ads_id;
        int adsIdPart = adsId != null ? adsId.hashCode() : 0;
        Long itemId = this.item_id;
        // Folding adsIdPart*37 into this step gives the usual running total times 37 plus the next
        // field. For example, with ads_id=1 and item_id=2 this gives (2+37)*37 = 1443.
        int itemIdPart = ((itemId != null ? itemId.hashCode() : 0) + (adsIdPart * 37)) * 37;
        Integer rankValue = this.rank;
        // Each later step multiplies by 37 again, so the int wraps around for realistic inputs;
        // the wrap is deterministic, so equal messages still get equal hashes.
        int rankPart = (itemIdPart + (rankValue != null ? rankValue.hashCode() : 0)) * 37;
        String abSign = this.ab_sign;
        int abSignPart = (rankPart + (abSign != null ? abSign.hashCode() : 0)) * 37;
        Double pctrValue = this.pctr;
        int pctrPart = (abSignPart + (pctrValue != null ? pctrValue.hashCode() : 0)) * 37;
        String indexTraceId = this.index_trace_id;
        int indexTraceIdPart = (pctrPart + (indexTraceId != null ? indexTraceId.hashCode() : 0)) * 37;
        Double pcrValue = this.pcr;
        int pcrPart = (indexTraceIdPart + (pcrValue != null ? pcrValue.hashCode() : 0)) * 37;
        Double ecrValue = this.ecr;
        int ecrPart = (pcrPart + (ecrValue != null ? ecrValue.hashCode() : 0)) * 37;
        Long biddingPrice = this.bidding_price;
        int biddingPricePart = (ecrPart + (biddingPrice != null ? biddingPrice.hashCode() : 0)) * 37;
        Long adjustedPrice = this.adjusted_price;
        int adjustedPricePart = (biddingPricePart + (adjustedPrice != null ? adjustedPrice.hashCode() : 0)) * 37;
        Long deductionPrice = this.deduction_price;
        int deductionPricePart = (adjustedPricePart + (deductionPrice != null ? deductionPrice.hashCode() : 0)) * 37;
        String extraJson = this.extra_json;
        // The last field is added without a final multiply, matching how the first field entered
        // without one.
        int result = deductionPricePart + (extraJson != null ? extraJson.hashCode() : 0);
        // This write is not synchronized; two threads racing here both compute and store the same
        // value.
        this.hashCode = result;
        return result;
    }

    /**
     * Stores each reference as given, with no null checks and no defaults, so calling this
     * directly skips the required-field check that build() performs.
     */
    public TraceSearchAd(Long adsId, Long itemId, Integer rank, String abSign, Double pctr, String indexTraceId, Double pcr, Double ecr, Long biddingPrice, Long adjustedPrice, Long deductionPrice, String extraJson) {
        this.ads_id = adsId;
        this.item_id = itemId;
        this.rank = rank;
        this.ab_sign = abSign;
        this.pctr = pctr;
        this.index_trace_id = indexTraceId;
        this.pcr = pcr;
        this.ecr = ecr;
        this.bidding_price = biddingPrice;
        this.adjusted_price = adjustedPrice;
        this.deduction_price = deductionPrice;
        this.extra_json = extraJson;
    }

    public TraceSearchAd(com.dalveren.protocol.ads.action.TraceSearchAd.Builder builder) {
        this(builder.ads_id, builder.item_id, builder.rank, builder.ab_sign, builder.pctr, builder.index_trace_id, builder.pcr, builder.ecr, builder.bidding_price, builder.adjusted_price, builder.deduction_price, builder.extra_json);
        // Runs after every field is assigned and hands the builder to the superclass along with
        // any state it keeps beyond these twelve fields.
        setBuilder(builder);
    }

    /**
     * A mutable holder whose public fields mirror the message. Each setter returns this for
     * chaining, and passing null clears that field.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<TraceSearchAd> {
        public String ab_sign;
        public Long adjusted_price;
        public Long ads_id;
        public Long bidding_price;
        public Long deduction_price;
        public Double ecr;
        public String extra_json;
        public String index_trace_id;
        public Long item_id;
        public Double pcr;
        public Double pctr;
        public Integer rank;

        public Builder() {
        }

        /**
         * Passing the message to the superclass first lets it carry over the superclass-held
         * state. A null message yields an empty builder with every field null.
         */
        public Builder(TraceSearchAd traceSearchAd) {
            super(traceSearchAd);
            if (traceSearchAd != null) {
                this.ads_id = traceSearchAd.ads_id;
                this.item_id = traceSearchAd.item_id;
                this.rank = traceSearchAd.rank;
                this.ab_sign = traceSearchAd.ab_sign;
                this.pctr = traceSearchAd.pctr;
                this.index_trace_id = traceSearchAd.index_trace_id;
                this.pcr = traceSearchAd.pcr;
                this.ecr = traceSearchAd.ecr;
                this.bidding_price = traceSearchAd.bidding_price;
                this.adjusted_price = traceSearchAd.adjusted_price;
                this.deduction_price = traceSearchAd.deduction_price;
                this.extra_json = traceSearchAd.extra_json;
            }
        }

        public TraceSearchAd.Builder ab_sign(String abSign) {
            this.ab_sign = abSign;
            return this;
        }

        public TraceSearchAd.Builder adjusted_price(Long adjustedPrice) {
            this.adjusted_price = adjustedPrice;
            return this;
        }

        public TraceSearchAd.Builder ads_id(Long adsId) {
            this.ads_id = adsId;
            return this;
        }

        public TraceSearchAd.Builder bidding_price(Long biddingPrice) {
            this.bidding_price = biddingPrice;
            return this;
        }

        /**
         * checkRequiredFields must run before construction so that a message is never built with a
         * required field missing.
         */
        public TraceSearchAd build() {
            checkRequiredFields();
            return new TraceSearchAd(this);
        }

        public TraceSearchAd.Builder deduction_price(Long deductionPrice) {
            this.deduction_price = deductionPrice;
            return this;
        }

        public TraceSearchAd.Builder ecr(Double ecr) {
            this.ecr = ecr;
            return this;
        }

        public TraceSearchAd.Builder extra_json(String extraJson) {
            this.extra_json = extraJson;
            return this;
        }

        public TraceSearchAd.Builder index_trace_id(String indexTraceId) {
            this.index_trace_id = indexTraceId;
            return this;
        }

        public TraceSearchAd.Builder item_id(Long itemId) {
            this.item_id = itemId;
            return this;
        }

        public TraceSearchAd.Builder pcr(Double pcr) {
            this.pcr = pcr;
            return this;
        }

        public TraceSearchAd.Builder pctr(Double pctr) {
            this.pctr = pctr;
            return this;
        }

        /**
         * Setting rank to null makes a later build() fail, because rank is one of the three
         * required fields.
         */
        public TraceSearchAd.Builder rank(Integer rank) {
            this.rank = rank;
            return this;
        }
    }
}
