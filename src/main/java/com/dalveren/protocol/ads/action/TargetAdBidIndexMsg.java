/*
 * Immutable Wire message with seven REQUIRED scalar fields and one optional nested
 * BidPriceAdditionalInfo at tag 8. Callers fill a Builder through its chained setters. build()
 * then checks the required fields before passing all eight values to the eight-argument
 * constructor. equals compares every field in tag order, and hashCode folds them in the same
 * order, caching the result in the inherited hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TargetAdBidIndexMsg extends Message {
	public static final long serialVersionUID = 0L;
	public static final String DEFAULT_LOG_ID = "";
	public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);
	public static final String DEFAULT_COUNTRY = "";
	public static final Integer DEFAULT_PLACEMENT = Integer.valueOf(0);
	public static final Long DEFAULT_AD_ID = Long.valueOf(0L);
	public static final Long DEFAULT_ITEM_ID = Long.valueOf(0L);
	public static final Integer DEFAULT_SHOP_ID = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String log_id;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long timestamp;

	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
	public final String country;

	@ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer placement;

	@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long ad_id;

	@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long item_id;

	@ProtoField(tag = 7, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer shop_id;
	
	/**
	 * Only the tag is given, so type and label take the annotation defaults, and the field may
	 * stay null.
	 */
	@ProtoField(tag = 8)
	public final BidPriceAdditionalInfo additional_info;

	/**
	 * Assigns each argument as given with no required-field check. Only Builder.build() enforces
	 * the REQUIRED labels, so calling this directly can produce a message with nulls in required
	 * fields.
	 */
	public TargetAdBidIndexMsg(String log_id, Long timestamp, String country, Integer placement, Long ad_id, Long item_id, Integer shop_id, BidPriceAdditionalInfo additional_info) {
		this.log_id = log_id;
		this.timestamp = timestamp;
		this.country = country;
		this.placement = placement;
		this.ad_id = ad_id;
		this.item_id = item_id;
		this.shop_id = shop_id;
		this.additional_info = additional_info;
	}

	public TargetAdBidIndexMsg(Builder builder) {
		// Delegates to the main constructor, then setBuilder hands the builder to the base
		// Message.
		this(builder.log_id, builder.timestamp, builder.country, builder.placement, builder.ad_id, builder.item_id, builder.shop_id, builder.additional_info);
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof TargetAdBidIndexMsg)) {
			return false;
		}
		TargetAdBidIndexMsg o = (TargetAdBidIndexMsg)other;
		// Stops at the first differing field. A null field is equal only to a null field.
		return equals(this.log_id, o.log_id) && equals(this.timestamp, o.timestamp) && equals(this.country, o.country) && equals(this.placement, o.placement) && equals(this.ad_id, o.ad_id) && equals(this.item_id, o.item_id) && equals(this.shop_id, o.shop_id) && equals(this.additional_info, o.additional_info);
	}

	public int hashCode() {
		int cached = this.hashCode;
		if (cached == 0) {
			// Each field contributes its hashCode, or 0 when null, folded as result*37+next in tag
			// order. For example, if only shop_id=2 is set, the result is 0 through item_id, then
			// (0*37+2)*37+0 = 74 once additional_info is folded in.
			int result = ((this.log_id != null ? this.log_id.hashCode() : 0) * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0)) * 37 + (this.country != null ? this.country.hashCode() : 0);
			result = (((result * 37 + (this.placement != null ? this.placement.hashCode() : 0)) * 37 + (this.ad_id != null ? this.ad_id.hashCode() : 0)) * 37 + (this.item_id != null ? this.item_id.hashCode() : 0));
			// The final value goes straight into the cache. If the total is 0 the cache stays
			// empty, so the next call recomputes it.
			this.hashCode = (result * 37 + (this.shop_id != null ? this.shop_id.hashCode() : 0))*37+(this.additional_info != null ? this.additional_info.hashCode() : 0);
		}
		return this.hashCode;
	}

	public static final class Builder extends Message.Builder<TargetAdBidIndexMsg> {
		public String log_id;
		public Long timestamp;
		public String country;
		public Integer placement;
		public Long ad_id;
		public Long item_id;
		public Integer shop_id;
		public BidPriceAdditionalInfo additional_info;
		public Builder() {
			super();
		}

		/**
		 * Copies each field reference, so the nested additional_info is the same object as in the
		 * source message. A null message leaves every field null.
		 */
		public Builder(TargetAdBidIndexMsg message) {
			super(message);
			if (message == null) {
				return;
			}
			this.log_id = message.log_id;
			this.timestamp = message.timestamp;
			this.country = message.country;
			this.placement = message.placement;
			this.ad_id = message.ad_id;
			this.item_id = message.item_id;
			this.shop_id = message.shop_id;
			this.additional_info = message.additional_info;
		}

		public Builder ad_id(Long ad_id) {
			this.ad_id = ad_id;
			return this;
		}
		
		public Builder additional_info(BidPriceAdditionalInfo additional_info) {
			this.additional_info = additional_info;
			return this;
		}

		public Builder country(String country) {
			this.country = country;
			return this;
		}

		public Builder item_id(Long item_id) {
			this.item_id = item_id;
			return this;
		}

		public Builder log_id(String log_id) {
			this.log_id = log_id;
			return this;
		}

		public Builder placement(Integer placement) {
			this.placement = placement;
			return this;
		}

		public Builder shop_id(Integer shop_id) {
			this.shop_id = shop_id;
			return this;
		}

		public Builder timestamp(Long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public TargetAdBidIndexMsg build() {
			// Runs before construction, so a builder missing any of the seven REQUIRED fields
			// fails here instead of producing a message.
			this.checkRequiredFields();
			return new TargetAdBidIndexMsg(this);
		}
	}

}
