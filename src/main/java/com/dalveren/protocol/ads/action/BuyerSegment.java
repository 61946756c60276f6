/*
 * Immutable Wire protobuf message for a buyer segment: a type id, repeated cluster ids, a premium
 * rate and a final bid price. The Builder collects values in public mutable fields, and build()
 * passes them to the four-argument constructor. equals and hashCode cover all four fields, and the
 * hash is cached after it is first computed.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuyerSegment extends Message {

	/**
	 * Defaults reported for unset fields; the list default is an empty immutable list, not null.
	 */
	public static final Integer DEFAULT_SEGMENT_TYPE_ID = Integer.valueOf(0);
	public static final List<Long> DEFAULT_SEGMENT_CLUSTER_ID = Collections
			.emptyList();
	public static final Double DEFAULT_SEGMENT_PREMIUM_RATE = 0.0D;
	public static final Long DEFAULT_FINAL_BID_PRICE = Long.valueOf(0L);
	public static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer segment_type_id;

	/**
	 * Repeated int64: decoding gathers every occurrence of tag 2 into this list, in order.
	 */
	@ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.INT64)
	public final List<Long> segment_cluster_id;

	@ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
	public final Double segment_premium_rate;

	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long final_bid_price;

	public BuyerSegment(Integer segment_type_id, List<Long> list,
			Double segment_premium_rate, Long final_bid_price) {
		this.segment_type_id = segment_type_id;
		// Stored as an unmodifiable copy, so later changes to the caller's list do not reach this
		// message.
		this.segment_cluster_id = immutableCopyOf(list);
		this.segment_premium_rate = segment_premium_rate;
		this.final_bid_price = final_bid_price;
	}

	public BuyerSegment(Builder builder) {
		this(builder.segment_type_id, builder.segment_cluster_id,
				builder.segment_premium_rate, builder.final_bid_price);
		// Runs after the field copy so the builder's unknown fields are attached as well.
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof BuyerSegment))
			return false;
		BuyerSegment segment = (BuyerSegment) other;
		return (equals(this.segment_type_id, segment.segment_type_id))
				&& (equals(this.segment_cluster_id,
						segment.segment_cluster_id))
				&& (equals(this.segment_premium_rate,
						segment.segment_premium_rate))
				&& (equals(this.final_bid_price, segment.final_bid_price));
	}

	public int hashCode() {
		int i = this.hashCode;
		// 0 means not yet computed, so a hash that really is 0 is recomputed on every call.
		// Example: type id 1 with every other field null gives j=1, k=(37+1)*37=1406,
		// n=1406*37=52022, result 52022.
		if (i == 0) {
			int j = (this.segment_type_id != null) ? this.segment_type_id
					.hashCode() : 0;
			// A null list contributes 1 rather than 0.
			int k = (37 * j + ((this.segment_cluster_id != null) ? this.segment_cluster_id
					.hashCode() : 1)) * 37;
			int m = (this.segment_premium_rate != null) ? this.segment_premium_rate
					.hashCode() : 0;
			int n = (k + m) * 37;
			int i1 = (this.final_bid_price != null) ? this.final_bid_price
					.hashCode() : 0;
			i = n + i1;
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<BuyerSegment> {
		public Integer segment_type_id;
		public List<Long> segment_cluster_id;
		public Double segment_premium_rate;
		public Long final_bid_price;

		public Builder() {
		}

		public Builder(BuyerSegment segment) {
			super(segment);
			if (segment == null)
				return;
			this.segment_type_id = segment.segment_type_id;
			// copyOf gives the builder its own list, so editing it leaves the source message
			// unchanged.
			this.segment_cluster_id = copyOf(segment.segment_cluster_id);
			this.segment_premium_rate = segment.segment_premium_rate;
			this.final_bid_price = segment.final_bid_price;
		}

		public BuyerSegment build() {
			return new BuyerSegment(this);
		}

		public Builder final_bid_price(Long final_bid_price) {
			this.final_bid_price = final_bid_price;
			return this;
		}

		public Builder segment_cluster_id(List<Long> list) {
			// checkForNulls rejects a list with null elements before it is stored.
			this.segment_cluster_id = checkForNulls(list);
			return this;
		}

		public Builder segment_premium_rate(Double segment_premium_rate) {
			this.segment_premium_rate = segment_premium_rate;
			return this;
		}

		public Builder segment_type_id(Integer segment_type_id) {
			this.segment_type_id = segment_type_id;
			return this;
		}
	}
}
