/*
 * Wraps an order, its repeated item list and a customer name in one immutable protobuf message. A
 * Builder collects the three values, and build sends them through the field constructor, which
 * stores the list via immutableCopyOf, then hands the builder to setBuilder. equals compares all
 * three fields, and hashCode caches their combined value in the inherited field.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.Item;
import com.dalveren.protocol.shop.Order;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchIndexOrder extends Message
{
	public static final String DEFAULT_CUSTOMER_NAME = "";

	/**
	 * This default for an absent items field is not substituted by the constructor, and neither is
	 * the name default.
	 */
	public static final List<Item> DEFAULT_ITEMS = Collections.emptyList();

	public static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final Order order;

	@ProtoField(tag = 2, messageType = Item.class, label = Message.Label.REPEATED)
	public final List<Item> items;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String customer_name;

	public SearchIndexOrder(SearchIndexOrder.Builder builder)
	{
		this(builder.order, builder.items, builder.customer_name);
		setBuilder(builder);
	}

	public SearchIndexOrder(Order order, List<Item> items, String customer_name)
	{
		this.order = order;
		this.items = immutableCopyOf(items);
		this.customer_name = customer_name;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) return true;
		if (!(obj instanceof SearchIndexOrder)) return false;
		SearchIndexOrder other = (SearchIndexOrder) obj;
		return equals(order, other.order)
			&& equals(items, other.items)
			&& equals(customer_name, other.customer_name);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		// The hash is computed once and kept, unless it comes out as 0, in which case every call
		// repeats the work.
		if (result == 0) {
			result = order != null ? order.hashCode() : 0;
			// A null list adds 1, so with all fields null the hash is (0*37+1)*37+0 = 37.
			result = result * 37 + (items != null ? items.hashCode() : 1);
			result = result * 37 + (customer_name != null ? customer_name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SearchIndexOrder>
	{

		public Order order;
		public List<Item> items;
		public String customer_name;

		public Builder() 
		{
		}

		public Builder(SearchIndexOrder message)
		{
			super(message);
			// With a null source the builder stays empty, like one made with the no-argument
			// constructor.
			if (message == null) return;
			this.order = message.order;
			this.items = copyOf(message.items);
			this.customer_name = message.customer_name;
		}

		public Builder order(Order order)
		{
			this.order = order;
			return this;
		}

		public Builder items(List<Item> items)
		{
			this.items = checkForNulls(items);
			return this;
		}

		public Builder customer_name(String customer_name)
		{
			this.customer_name = customer_name;
			return this;
		}

		public SearchIndexOrder build()
		{
			return new SearchIndexOrder(this);
		}
	}
}
