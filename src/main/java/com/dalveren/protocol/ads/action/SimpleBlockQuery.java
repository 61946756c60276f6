/*
 * Immutable Wire message holding a repeated string field at tag 1. Callers pass a list to the
 * Builder's query(), and build() hands it to the constructor, which stores the result of
 * immutableCopyOf. Equality compares the two lists, and the hash is the list's own hash, cached in
 * the inherited hashCode field after first use.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SimpleBlockQuery extends Message {

	public static final long serialVersionUID = 0L;

	public static final List<String> DEFAULT_QUERY = Collections.emptyList();

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
	public final List<String> query;

	public SimpleBlockQuery(List<String> query) {
		this.query = immutableCopyOf(query);
	}

	public SimpleBlockQuery(Builder builder) {
		this(builder.query);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<SimpleBlockQuery> {
		public List<String> query;
		@Override
		public SimpleBlockQuery build() {
			return new SimpleBlockQuery(this);
		}

		public Builder query(List<String> query){
			// checkForNulls inspects the list for null elements before the builder keeps it.
			this.query = checkForNulls(query);
			return this;
		}
		
		public Builder() {
		}

		public Builder(SimpleBlockQuery message) {
			super(message);
			if (message == null) return;
			this.query = copyOf(message.query);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof SimpleBlockQuery)) return false;
		SimpleBlockQuery o = (SimpleBlockQuery) other;
		return equals(query, o.query);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1. An empty list also hashes to 1 under the List.hashCode
			// contract, so the two share a hash even though equals tells them apart.
			result = (query != null) ? query.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

}
