/*
 * Wraps a single promotion in an immutable protobuf message under tag 1. The Builder holds one
 * promotion, and build passes it through the field constructor and then to setBuilder. equals and
 * hashCode depend on that one field alone.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.Promotion;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexPromotion extends Message
{
	public static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final Promotion promotion;

	public SearchIndexPromotion(SearchIndexPromotion.Builder builder)
	{
		this(builder.promotion);
		setBuilder(builder);
	}

	public SearchIndexPromotion(Promotion promotion)
	{
		this.promotion = promotion;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) return true;
		if (!(obj instanceof SearchIndexPromotion)) return false;
		SearchIndexPromotion other = (SearchIndexPromotion) obj;
		return equals(promotion, other.promotion);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0) {
			// A null promotion yields 0, which is never treated as cached, so the check above
			// passes again on every call.
			result = promotion != null ? promotion.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SearchIndexPromotion>
	{

		public Promotion promotion;

		public Builder() 
		{
		}

		public Builder(SearchIndexPromotion message)
		{
			super(message);
			// A null source leaves promotion null.
			if (message == null) return;
			this.promotion = message.promotion;
		}

		public Builder promotion(Promotion promotion)
		{
			this.promotion = promotion;
			return this;
		}

		public SearchIndexPromotion build()
		{
			return new SearchIndexPromotion(this);
		}
	}
}
