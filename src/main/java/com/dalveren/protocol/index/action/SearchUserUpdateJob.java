/*
 * Defines an immutable Wire protobuf message that carries a type, a user id, a shop id, a country,
 * a repeated list of NamedVariant entries and an opaque byte payload. Values are gathered in the
 * nested Builder. Its build method passes the builder to the constructor, which copies the six
 * values and records the builder with setBuilder. Equality compares all six fields. The hash is
 * computed once and then cached in the inherited hashCode field.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class SearchUserUpdateJob extends Message {

	public static final long serialVersionUID = 0L;

	/**
	 * These defaults are not applied by the constructor, so a field that is never set on the
	 * builder stays null in the message.
	 */
	public static final Integer DEFAULT_TYPE = 0;
	public static final Integer DEFAULT_USERID = 0;
	public static final Integer DEFAULT_SHOPID = 0;
	public static final String DEFAULT_COUNTRY = "";
	public static final List<NamedVariant> DEFAULT_FIELDS = Collections.emptyList();
	public static final ByteString DEFAULT_RAW_CTX = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer type;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer userid;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer shopid;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String country;

	/**
	 * Stored as an immutable copy, so later changes to the caller's or the builder's list do not
	 * reach the message.
	 */
	@ProtoField(tag = 5, messageType = NamedVariant.class, label = Label.REPEATED)
	public final List<NamedVariant> fields;

	@ProtoField(tag = 6, type = Datatype.BYTES)
	public final ByteString raw_ctx;

	public SearchUserUpdateJob(Builder builder) {
		this(builder.type, builder.userid, builder.shopid, builder.country,
				builder.fields, builder.raw_ctx);
		setBuilder(builder);
	}

	public SearchUserUpdateJob(Integer type, Integer userid, Integer shopid,
			String country, List<NamedVariant> fields, ByteString raw_ctx) {
		this.type = type;
		this.userid = userid;
		this.shopid = shopid;
		this.country = country;
		this.fields = immutableCopyOf(fields);
		this.raw_ctx = raw_ctx;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof SearchUserUpdateJob))
			return false;
		SearchUserUpdateJob o = (SearchUserUpdateJob) other;
		return equals(type, o.type) && equals(userid, o.userid)
				&& equals(shopid, o.shopid) && equals(country, o.country)
				&& equals(fields, o.fields) && equals(raw_ctx, o.raw_ctx);
	}

	@Override
	public int hashCode() {
		// Zero means the hash is not yet computed. With every field null the steps give 0, 0, 0
		// and 0, then 0*37+1 for the null list, then 1*37+0, so 37 is cached.
		int result = hashCode;
		if (result == 0) {
			result = (type != null ? type.hashCode() : 0);
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
			result = result * 37 + (country != null ? country.hashCode() : 0);
			// A null list adds 1 rather than the 0 that the scalar fields add.
			result = result * 37
					+ (fields != null ? fields.hashCode() : 1);
			result = result * 37 + (raw_ctx != null ? raw_ctx.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<SearchUserUpdateJob> {

		public Integer type;
		public Integer userid;
		public Integer shopid;
		public String country;
		public List<NamedVariant> fields;
		public ByteString raw_ctx;
		
		public Builder(){
			super();
		}

		/**
		 * Copies an existing message so it can be edited. The list is copied again so builder
		 * edits leave the message untouched, and a null message leaves every builder field null.
		 */
		public Builder(SearchUserUpdateJob message) {
			super(message);
			if (message == null)
				return;
			this.type = message.type;
			this.userid = message.userid;
			this.shopid = message.shopid;
			this.country = message.country;
			this.fields = copyOf(message.fields);
			this.raw_ctx = message.raw_ctx;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder userid(Integer userid) {
			this.userid = userid;
			return this;
		}

		public Builder shopid(Integer shopid) {
			this.shopid = shopid;
			return this;
		}

		public Builder country(String country) {
			this.country = country;
			return this;
		}

		public Builder fields(List<NamedVariant> fields) {
			// The list goes through checkForNulls, which checks its elements before the list is
			// stored.
			this.fields = checkForNulls(fields);
			return this;
		}

		public Builder raw_ctx(ByteString raw_ctx) {
			this.raw_ctx = raw_ctx;
			return this;
		}

		@Override
		public SearchUserUpdateJob build() {
			return new SearchUserUpdateJob(this);
		}
	}
}
