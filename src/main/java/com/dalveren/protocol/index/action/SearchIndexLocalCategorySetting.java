/*
 * Holds an immutable protobuf message with a region, an alias, a local-block flag, an adult marker
 * and a repeated list of buyer-platform integers. Callers either pass all five values to the field
 * constructor or fill a Builder and call build. build goes through that same constructor and then
 * hands the builder to setBuilder. equals and hashCode both use all five fields, and the hash is
 * kept in the inherited hashCode field after the first nonzero result.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchIndexLocalCategorySetting extends Message
{
	/**
	 * These are defaults for absent fields, but the constructor does not apply them, so a scalar
	 * left unset stays null in the built message.
	 */
	public static final String DEFAULT_REGION = "";
	public static final String DEFAULT_ALIAS = "";
	public static final Boolean DEFAULT_LOCAL_BLOCK = false;
	public static final Integer DEFAULT_IS_ADULT = 0;

	public static final List<Integer> DEFAULT_BLOCK_BUYER_PLATFORM = Collections.emptyList();

	public static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String region;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String alias;

	@ProtoField(tag = 3, type = Message.Datatype.BOOL)
	public final Boolean local_block;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer is_adult;

	@ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> block_buyer_platform;

	public SearchIndexLocalCategorySetting(SearchIndexLocalCategorySetting.Builder builder)
	{
		this(builder.region, builder.alias, builder.local_block, builder.is_adult, builder.block_buyer_platform);
		setBuilder(builder);
	}

	public SearchIndexLocalCategorySetting(String region, String alias, Boolean local_block, Integer is_adult, List<Integer> block_buyer_platform)
	{
		this.region = region;
		this.alias = alias;
		this.local_block = local_block;
		this.is_adult = is_adult;
		// Only the list goes through immutableCopyOf; the four scalar fields are stored exactly as
		// given.
		this.block_buyer_platform = immutableCopyOf(block_buyer_platform);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) return true;
		if (!(obj instanceof SearchIndexLocalCategorySetting)) return false;
		SearchIndexLocalCategorySetting other = (SearchIndexLocalCategorySetting) obj;
		return equals(region, other.region)
			&& equals(alias, other.alias)
			&& equals(local_block, other.local_block)
			&& equals(is_adult, other.is_adult)
			&& equals(block_buyer_platform, other.block_buyer_platform);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		// Zero means the hash has not been computed yet, so a message whose hash works out to 0
		// recomputes it on every call.
		if (result == 0) {
			result = region != null ? region.hashCode() : 0;
			result = result * 37 + (alias != null ? alias.hashCode() : 0);
			result = result * 37 + (local_block != null ? local_block.hashCode() : 0);
			result = result * 37 + (is_adult != null ? is_adult.hashCode() : 0);
			// A null list adds 1 rather than 0. With every field null the result is still 0 before
			// this step and becomes 0*37+1 = 1, so that message caches 1.
			result = result * 37 + (block_buyer_platform != null ? block_buyer_platform.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SearchIndexLocalCategorySetting>
	{

		public String region;
		public String alias;
		public Boolean local_block;
		public Integer is_adult;
		public List<Integer> block_buyer_platform;

		public Builder() 
		{
		}

		public Builder(SearchIndexLocalCategorySetting message)
		{
			super(message);
			// A null source leaves every builder field null, the same state the no-argument
			// constructor gives.
			if (message == null) return;
			this.region = message.region;
			this.alias = message.alias;
			this.local_block = message.local_block;
			this.is_adult = message.is_adult;
			this.block_buyer_platform = copyOf(message.block_buyer_platform);
		}

		public Builder region(String region)
		{
			this.region = region;
			return this;
		}

		public Builder alias(String alias)
		{
			this.alias = alias;
			return this;
		}

		public Builder local_block(Boolean local_block)
		{
			this.local_block = local_block;
			return this;
		}

		public Builder is_adult(Integer is_adult)
		{
			this.is_adult = is_adult;
			return this;
		}

		public Builder block_buyer_platform(List<Integer> block_buyer_platform)
		{
			this.block_buyer_platform = checkForNulls(block_buyer_platform);
			return this;
		}

		public SearchIndexLocalCategorySetting build()
		{
			return new SearchIndexLocalCategorySetting(this);
		}
	}
}
