/*
 * Pairs a product-list boost with an item in an immutable protobuf message. It is built either
 * directly from both values or through a Builder whose build calls the field constructor and then
 * setBuilder. equals and hashCode use both fields, and the hash is cached in the inherited field.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.Item;
import com.dalveren.protocol.shop.ProductListBoost;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexProductBoost extends Message
{
	public static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final ProductListBoost product_boost;

	@ProtoField(tag = 2)
	public final Item item;

	public SearchIndexProductBoost(SearchIndexProductBoost.Builder builder)
	{
		this(builder.product_boost, builder.item);
		setBuilder(builder);
	}

	public SearchIndexProductBoost(ProductListBoost product_boost, Item item)
	{
		this.product_boost = product_boost;
		this.item = item;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) return true;
		if (!(obj instanceof SearchIndexProductBoost)) return false;
		SearchIndexProductBoost other = (SearchIndexProductBoost) obj;
		return equals(product_boost, other.product_boost)
			&& equals(item, other.item);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		// With both fields null the hash is 0*37+0 = 0, which reads as not yet computed, so such a
		// message rehashes on every call.
		if (result == 0) {
			result = product_boost != null ? product_boost.hashCode() : 0;
			result = result * 37 + (item != null ? item.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SearchIndexProductBoost>
	{

		public ProductListBoost product_boost;
		public Item item;

		public Builder() 
		{
		}

		public Builder(SearchIndexProductBoost message)
		{
			super(message);
			// A null source returns early and leaves both fields null.
			if (message == null) return;
			this.product_boost = message.product_boost;
			this.item = message.item;
		}

		public Builder product_boost(ProductListBoost product_boost)
		{
			this.product_boost = product_boost;
			return this;
		}

		public Builder item(Item item)
		{
			this.item = item;
			return this;
		}

		/**
		 * Each call constructs a new message from the fields set so far.
		 */
		public SearchIndexProductBoost build()
		{
			return new SearchIndexProductBoost(this);
		}
	}
}
