/*
 * An immutable Wire protobuf message pairing two strings, language at tag 1 and value at tag 2,
 * made through the nested Builder or the two-argument constructor. Equality compares both strings,
 * and the hash is cached after it is first computed.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LanguageValue extends Message {

	public static final long serialVersionUID = 0L;

	public static final String DEFAULT_LANGUAGE = "";
	public static final String DEFAULT_VALUE = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String language;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String value;

	public LanguageValue(
		String language,
		String value
	) {

		this.language = language;
		this.value = value;
	}

	public LanguageValue(Builder builder) {
		this(
			builder.language,
			builder.value
		);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof LanguageValue)) return false;
		LanguageValue o = (LanguageValue) other;
		return (equals(language, o.language))
			&& (equals(value, o.value));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: language "a" (hash 97) and value null give 97 * 37 + 0 = 3589; with both
			// fields null the result stays 0, so it is recomputed on every call.
			result = (language != null ? language.hashCode() : 0);
			result = result * 37 + (value != null ? value.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LanguageValue> {

		public String language;
		public String value;

		public Builder() {
		}

		public Builder(LanguageValue message) {
			super(message);
			// A null message leaves both fields null, just as the no-argument constructor does.
			if (message == null) return;
			this.language = message.language;
			this.value = message.value;
		}

		public Builder language(String language) {
			this.language = language;
			return this;
		}

		public Builder value(String value) {
			this.value = value;
			return this;
		}

		@Override
		public LanguageValue build() {
			return new LanguageValue(this);
		}
	}

}
