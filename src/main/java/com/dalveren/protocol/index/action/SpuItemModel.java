/*
 * Defines an immutable Wire protobuf message that links a model id, a source code, an spu id and
 * an item id. The three ids are 64-bit integers and the source is a 32-bit integer. The nested
 * Builder gathers the values, and build hands the builder to the constructor, which copies them
 * and records the builder. Equality and the cached hash both cover all four fields.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SpuItemModel extends Message {
	
	public static final long serialVersionUID = 0L;

	public static final Long DEFAULT_MODELID = 0L;
	public static final Integer DEFAULT_SOURCE = 0;
	public static final Long DEFAULT_SPUID = 0L;
	public static final Long DEFAULT_ITEMID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64)
	public final Long modelid;

	/**
	 * A plain int32 rather than an enum type, so no enum check limits which integers it holds.
	 */
	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer source;

	@ProtoField(tag = 3, type = Datatype.INT64)
	public final Long spuid;

	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long itemid;

	public SpuItemModel(Builder builder) {
		this(builder.modelid, builder.source, builder.spuid,
				builder.itemid);
		setBuilder(builder);
	}

	public SpuItemModel(Long modelid, Integer source, Long spuid,
			Long itemid) {
		this.modelid = modelid;
		this.source = source;
		this.spuid = spuid;
		this.itemid = itemid;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof SpuItemModel))
			return false;
		SpuItemModel o = (SpuItemModel) other;
		return equals(modelid, o.modelid) && equals(source, o.source)
				&& equals(spuid, o.spuid) && equals(itemid, o.itemid);
	}

	@Override
	public int hashCode() {
		// The hash is computed lazily and cached. For modelid null, source 2 and the other fields
		// null, the steps are 0, then 2, then 2*37=74, then 74*37=2738.
		int result = hashCode;
		if (result == 0) {
			result = (modelid != null ? modelid.hashCode() : 0);
			result = result * 37 + (source != null ? source.hashCode() : 0);
			result = result * 37 + (spuid != null ? spuid.hashCode() : 0);
			result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SpuItemModel> {

		public Long modelid;
		public Integer source;
		public Long spuid;
		public Long itemid;
		
		public Builder(){
			super();
		}

		/**
		 * A null message leaves the builder empty. Otherwise all four fields are copied across by
		 * reference.
		 */
		public Builder(SpuItemModel message) {
			super(message);
			if (message == null)
				return;
			this.modelid = message.modelid;
			this.source = message.source;
			this.spuid = message.spuid;
			this.itemid = message.itemid;
		}

		public Builder modelid(Long modelid) {
			this.modelid = modelid;
			return this;
		}

		public Builder source(Integer source) {
			this.source = source;
			return this;
		}

		public Builder spuid(Long spuid) {
			this.spuid = spuid;
			return this;
		}

		public Builder itemid(Long itemid) {
			this.itemid = itemid;
			return this;
		}

		@Override
		public SpuItemModel build() {
			return new SpuItemModel(this);
		}
	}
}
