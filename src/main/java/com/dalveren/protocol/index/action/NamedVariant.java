/*
 * An immutable Wire protobuf message binding a field name to a Variant value plus a Boolean flag,
 * at tags 1, 2 and 4. It is built through the nested Builder or the three-argument constructor;
 * equality and the cached hash both cover all three fields, and comparing or hashing the value
 * goes through Variant's own equals and hashCode.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NamedVariant extends Message {

	public static final long serialVersionUID = 0L;

	public static final String DEFAULT_FIELD_NAME = "";
	public static final Boolean DEFAULT_ISFILLED = false;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String field_name;

	/**
	 * The annotation names no Datatype, so the ProtoField default applies to this Variant field;
	 * unlike the other two fields it has no DEFAULT_ constant here.
	 */
	@ProtoField(tag = 2)
	public final Variant value;

	/**
	 * Tag numbers, not field order, identify fields in the encoded form; this one is 4, so
	 * renumbering it would break reading data already encoded.
	 */
	@ProtoField(tag = 4, type = Datatype.BOOL)
	public final Boolean isFilled;

	public NamedVariant(
		String field_name,
		Variant value,
		Boolean isFilled
	) {

		this.field_name = field_name;
		this.value = value;
		this.isFilled = isFilled;
	}

	public NamedVariant(Builder builder) {
		this(
			builder.field_name,
			builder.value,
			builder.isFilled
		);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof NamedVariant)) return false;
		NamedVariant o = (NamedVariant) other;
		return (equals(field_name, o.field_name))
			&& (equals(value, o.value))
			&& (equals(isFilled, o.isFilled));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (field_name != null ? field_name.hashCode() : 0);
			result = result * 37 + (value != null ? value.hashCode() : 0);
			result = result * 37 + (isFilled != null ? isFilled.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<NamedVariant> {

		public String field_name;
		public Variant value;
		public Boolean isFilled;

		public Builder() {
		}

		/**
		 * Copies the three references, so the Variant object is shared with the source message
		 * rather than duplicated; a null message leaves every field null.
		 */
		public Builder(NamedVariant message) {
			super(message);
			if (message == null) return;
			this.field_name = message.field_name;
			this.value = message.value;
			this.isFilled = message.isFilled;
		}

		public Builder field_name(String field_name) {
			this.field_name = field_name;
			return this;
		}

		public Builder value(Variant value) {
			this.value = value;
			return this;
		}

		public Builder isFilled(Boolean isFilled) {
			this.isFilled = isFilled;
			return this;
		}

		@Override
		public NamedVariant build() {
			return new NamedVariant(this);
		}
	}

}
