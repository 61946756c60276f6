/*
 * Defines an immutable protocol-buffer request carrying a repeated list of WhitelistUserModel
 * entries, tag 1, and a Header, tag 2. The constructor stores the list as returned by
 * immutableCopyOf, while the Builder takes a list back out with copyOf and passes setter input
 * through checkForNulls. Equality and the cached hash cover both fields.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SetWhiteListUsersRequest extends Message {

	public static final long serialVersionUID = 0L;

	/**
	 * A shared empty list offered as the default value for the repeated field; nothing in this
	 * class assigns it.
	 */
	public static final List<WhitelistUserModel> DEFAULT_WHITELISTUSERS
			= Collections.emptyList();

	@ProtoField(label = Message.Label.REPEATED, messageType = WhitelistUserModel.class, tag = 1)
	public final List<WhitelistUserModel> whiteListUsers;

	@ProtoField(tag = 2)
	public final Header header;

	public SetWhiteListUsersRequest(List<WhitelistUserModel> whiteListUsers, Header header) {
		this.whiteListUsers = immutableCopyOf(whiteListUsers);
		this.header = header;
	}

	private SetWhiteListUsersRequest(Builder builder) {
		this(builder.whiteListUsers, builder.header);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SetWhiteListUsersRequest)) {
			return false;
		}
		SetWhiteListUsersRequest o = (SetWhiteListUsersRequest) obj;
		return equals(whiteListUsers, o.whiteListUsers) && equals(header, o.header);
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, the same value an empty java.util.List hashes to, so with
			// a header hash of 4 both cases give 1*37+4=41.
			result = whiteListUsers != null ? whiteListUsers.hashCode() : 1;
			result = result * 37 + (header != null ? header.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetWhiteListUsersRequest> {

		public List<WhitelistUserModel> whiteListUsers;
		public Header header;

		public Builder() {
			super();
		}

		public Builder(SetWhiteListUsersRequest message) {
			super(message);
			if (message == null)
				return;
			// The builder's list comes from copyOf rather than being the message's own field
			// reference.
			this.whiteListUsers = copyOf(message.whiteListUsers);
			this.header = message.header;
		}

		public Builder whiteListUsers(List<WhitelistUserModel> whiteListUsers) {
			this.whiteListUsers = checkForNulls(whiteListUsers);
			return this;
		}

		public Builder header(Header header) {
			this.header = header;
			return this;
		}

		public SetWhiteListUsersRequest build() {
			return new SetWhiteListUsersRequest(this);
		}
	}
}
