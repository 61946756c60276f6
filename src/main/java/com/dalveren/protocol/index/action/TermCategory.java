/*
 * Defines an immutable Wire protobuf message that pairs a search term string with a repeated list
 * of 32-bit category numbers, under tags 2 and 3. The nested Builder collects both values, and
 * build passes the builder to the constructor. The constructor copies the list into an immutable
 * one. Equality and the cached hash cover both fields.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TermCategory extends Message {

	public static final long serialVersionUID = 0L;

	public static final String DEFAULT_SEARCH_TERM = "";
	public static final List<Integer> DEFAULT_CATEGORIES = Collections.emptyList();

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String search_term;

	@ProtoField(tag = 3, type = Datatype.INT32, label = Label.REPEATED)
	public final List<Integer> categories;

	public TermCategory(Builder builder) {
		this(builder.search_term, builder.categories);
		setBuilder(builder);
	}

	public TermCategory(String search_term, List<Integer> categories){
		this.search_term = search_term;
		// The immutable copy means later changes to the caller's list cannot alter this message.
		this.categories = immutableCopyOf(categories);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof TermCategory))
			return false;
		TermCategory o = (TermCategory) other;
		return equals(search_term, o.search_term)
				&& equals(categories, o.categories);
	}

	@Override
	public int hashCode() {
		// Zero marks the cache as empty. With both fields null the result is 0*37+1 = 1, since a
		// null list adds 1.
		int result = hashCode;
		if (result == 0) {
			result = (search_term != null ? search_term.hashCode() : 0);
			result = result * 37 + (categories != null ? categories.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<TermCategory> {

		public String search_term;
		public List<Integer> categories;

		public Builder(){
			super();
		}

		public Builder(TermCategory message) {
			super(message);
			if (message == null)
				return;
			this.search_term = message.search_term;
			this.categories = copyOf(message.categories);
		}

		public Builder search_term(String search_term){
			this.search_term = search_term;
			return this;
		}

		public Builder categories(List<Integer> categories) {
			// checkForNulls checks the list's elements before it is stored.
			this.categories = checkForNulls(categories);
			return this;
		}

		@Override
		public TermCategory build() {
			return new TermCategory(this);
		}
	}

}
