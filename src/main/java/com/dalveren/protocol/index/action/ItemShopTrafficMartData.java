/*
 * An immutable Wire protobuf message holding an item id, a shop id, a region string and eight Long
 * values in 7d/30d pairs, at tags 1 to 11 in declaration order. Values arrive through the full
 * constructor or through the nested Builder, whose public fields the builder-based constructor
 * copies into the final fields. Equality compares all eleven fields, and the hash is computed
 * lazily and cached in the base class.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ItemShopTrafficMartData extends Message {

	public static final long serialVersionUID = 0L;

	/**
	 * No constructor reads these constants, so a field that is never set stays null in the message
	 * and a reader sees null rather than these values.
	 */
	public static final Long DEFAULT_ITEM_ID = 0L;
	public static final Integer DEFAULT_SHOP_ID = 0;
	public static final String DEFAULT_REGION = "";
	public static final Long DEFAULT_PV_CNT_7D = 0L;
	public static final Long DEFAULT_PV_CNT_30D = 0L;
	public static final Long DEFAULT_IMP_CNT_7D = 0L;
	public static final Long DEFAULT_IMP_CNT_30D = 0L;
	public static final Long DEFAULT_CTR_7D = 0L;
	public static final Long DEFAULT_CTR_30D = 0L;
	public static final Long DEFAULT_PV_CR_7D = 0L;
	public static final Long DEFAULT_PV_CR_30D = 0L;

	/**
	 * The tag and Datatype fix each field's identity in the encoded bytes, so changing either
	 * breaks reading data encoded earlier.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64)
	public final Long item_id;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer shop_id;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String region;

	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long pv_cnt_7d;

	@ProtoField(tag = 5, type = Datatype.INT64)
	public final Long pv_cnt_30d;

	@ProtoField(tag = 6, type = Datatype.INT64)
	public final Long imp_cnt_7d;

	@ProtoField(tag = 7, type = Datatype.INT64)
	public final Long imp_cnt_30d;

	@ProtoField(tag = 8, type = Datatype.INT64)
	public final Long ctr_7d;

	@ProtoField(tag = 9, type = Datatype.INT64)
	public final Long ctr_30d;

	@ProtoField(tag = 10, type = Datatype.INT64)
	public final Long pv_cr_7d;

	@ProtoField(tag = 11, type = Datatype.INT64)
	public final Long pv_cr_30d;

	/**
	 * Stores each argument as given, with no null check or default filling; the parameter order is
	 * tag order and must match the call in the Builder-based constructor below.
	 */
	public ItemShopTrafficMartData(
		Long item_id,
		Integer shop_id,
		String region,
		Long pv_cnt_7d,
		Long pv_cnt_30d,
		Long imp_cnt_7d,
		Long imp_cnt_30d,
		Long ctr_7d,
		Long ctr_30d,
		Long pv_cr_7d,
		Long pv_cr_30d
	) {

		this.item_id = item_id;
		this.shop_id = shop_id;
		this.region = region;
		this.pv_cnt_7d = pv_cnt_7d;
		this.pv_cnt_30d = pv_cnt_30d;
		this.imp_cnt_7d = imp_cnt_7d;
		this.imp_cnt_30d = imp_cnt_30d;
		this.ctr_7d = ctr_7d;
		this.ctr_30d = ctr_30d;
		this.pv_cr_7d = pv_cr_7d;
		this.pv_cr_30d = pv_cr_30d;
	}

	/**
	 * Delegates the field values to the full constructor, then registers the builder with the
	 * Message base class; setBuilder has to follow this(...), which Java requires to come first.
	 */
	public ItemShopTrafficMartData(Builder builder) {
		this(
			builder.item_id,
			builder.shop_id,
			builder.region,
			builder.pv_cnt_7d,
			builder.pv_cnt_30d,
			builder.imp_cnt_7d,
			builder.imp_cnt_30d,
			builder.ctr_7d,
			builder.ctr_30d,
			builder.pv_cr_7d,
			builder.pv_cr_30d
		);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ItemShopTrafficMartData)) return false;
		ItemShopTrafficMartData o = (ItemShopTrafficMartData) other;
		// Compares fields in tag order through the base class's static equals helper, stopping at
		// the first mismatch; the class is final, so the instanceof test admits no subclass.
		return (equals(item_id, o.item_id))
			&& (equals(shop_id, o.shop_id))
			&& (equals(region, o.region))
			&& (equals(pv_cnt_7d, o.pv_cnt_7d))
			&& (equals(pv_cnt_30d, o.pv_cnt_30d))
			&& (equals(imp_cnt_7d, o.imp_cnt_7d))
			&& (equals(imp_cnt_30d, o.imp_cnt_30d))
			&& (equals(ctr_7d, o.ctr_7d))
			&& (equals(ctr_30d, o.ctr_30d))
			&& (equals(pv_cr_7d, o.pv_cr_7d))
			&& (equals(pv_cr_30d, o.pv_cr_30d));
	}

	@Override
	public int hashCode() {
		// The cached hash lives in the base class, and 0 means not yet computed, so a hash that
		// works out to 0 is recomputed on each call, giving the same value because all fields are
		// final.
		int result = hashCode;
		if (result == 0) {
			// Each field folds in as result * 37 + its hash, with null counting as 0 and int
			// overflow wrapping; e.g. with only pv_cr_30d = 3L set, every earlier step stays 0 and
			// the result is 3.
			result = (item_id != null ? item_id.hashCode() : 0);
			result = result * 37 + (shop_id != null ? shop_id.hashCode() : 0);
			result = result * 37 + (region != null ? region.hashCode() : 0);
			result = result * 37 + (pv_cnt_7d != null ? pv_cnt_7d.hashCode() : 0);
			result = result * 37 + (pv_cnt_30d != null ? pv_cnt_30d.hashCode() : 0);
			result = result * 37 + (imp_cnt_7d != null ? imp_cnt_7d.hashCode() : 0);
			result = result * 37 + (imp_cnt_30d != null ? imp_cnt_30d.hashCode() : 0);
			result = result * 37 + (ctr_7d != null ? ctr_7d.hashCode() : 0);
			result = result * 37 + (ctr_30d != null ? ctr_30d.hashCode() : 0);
			result = result * 37 + (pv_cr_7d != null ? pv_cr_7d.hashCode() : 0);
			result = result * 37 + (pv_cr_30d != null ? pv_cr_30d.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable counterpart whose fields may be assigned directly or through the chaining setters;
	 * build() copies their current values into a new message, so later builder changes leave that
	 * message untouched.
	 */
	public static final class Builder extends Message.Builder<ItemShopTrafficMartData> {

		public Long item_id;
		public Integer shop_id;
		public String region;
		public Long pv_cnt_7d;
		public Long pv_cnt_30d;
		public Long imp_cnt_7d;
		public Long imp_cnt_30d;
		public Long ctr_7d;
		public Long ctr_30d;
		public Long pv_cr_7d;
		public Long pv_cr_30d;

		public Builder() {
		}

		/**
		 * Prefills from an existing message for copy-and-modify; a null message returns early,
		 * leaving every field null.
		 */
		public Builder(ItemShopTrafficMartData message) {
			super(message);
			if (message == null) return;
			this.item_id = message.item_id;
			this.shop_id = message.shop_id;
			this.region = message.region;
			this.pv_cnt_7d = message.pv_cnt_7d;
			this.pv_cnt_30d = message.pv_cnt_30d;
			this.imp_cnt_7d = message.imp_cnt_7d;
			this.imp_cnt_30d = message.imp_cnt_30d;
			this.ctr_7d = message.ctr_7d;
			this.ctr_30d = message.ctr_30d;
			this.pv_cr_7d = message.pv_cr_7d;
			this.pv_cr_30d = message.pv_cr_30d;
		}

		/**
		 * Setters only assign and return this for chaining; null is accepted and unsets the field.
		 */
		public Builder item_id(Long item_id) {
			this.item_id = item_id;
			return this;
		}

		public Builder shop_id(Integer shop_id) {
			this.shop_id = shop_id;
			return this;
		}

		public Builder region(String region) {
			this.region = region;
			return this;
		}

		public Builder pv_cnt_7d(Long pv_cnt_7d) {
			this.pv_cnt_7d = pv_cnt_7d;
			return this;
		}

		public Builder pv_cnt_30d(Long pv_cnt_30d) {
			this.pv_cnt_30d = pv_cnt_30d;
			return this;
		}

		public Builder imp_cnt_7d(Long imp_cnt_7d) {
			this.imp_cnt_7d = imp_cnt_7d;
			return this;
		}

		public Builder imp_cnt_30d(Long imp_cnt_30d) {
			this.imp_cnt_30d = imp_cnt_30d;
			return this;
		}

		public Builder ctr_7d(Long ctr_7d) {
			this.ctr_7d = ctr_7d;
			return this;
		}

		public Builder ctr_30d(Long ctr_30d) {
			this.ctr_30d = ctr_30d;
			return this;
		}

		public Builder pv_cr_7d(Long pv_cr_7d) {
			this.pv_cr_7d = pv_cr_7d;
			return this;
		}

		public Builder pv_cr_30d(Long pv_cr_30d) {
			this.pv_cr_30d = pv_cr_30d;
			return this;
		}

		/**
		 * No required-field check happens here; any field left unset reaches the message as null.
		 */
		@Override
		public ItemShopTrafficMartData build() {
			return new ItemShopTrafficMartData(this);
		}
	}

}
