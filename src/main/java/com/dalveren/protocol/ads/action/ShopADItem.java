/*
 * Defines an immutable protocol-buffer message with a single 64-bit item id, tag 1, created
 * through the public constructor or the Builder. DEFAULT_ITEMID is not applied by either path, so
 * an unset id stays null, and equality and the cached hash depend only on that id.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShopADItem extends Message {

	public static final long serialVersionUID = 0L;

	public static final Long DEFAULT_ITEMID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64)
	public final Long itemid;

	public ShopADItem(Long itemid) {
		this.itemid = itemid;
	}

	private ShopADItem(Builder builder) {
		this(builder.itemid);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ShopADItem)) {
			return false;
		}
		return equals(itemid, ((ShopADItem) obj).itemid);
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is the id's own Long hash, or 0 when null, so a null id and an id of 0 both
			// yield 0 and are recomputed on each call.
			result = itemid != null ? itemid.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ShopADItem> {

		public Long itemid;

		public Builder() {
			super();
		}

		public Builder(ShopADItem message) {
			super(message);
			if (message == null)
				return;
			this.itemid = message.itemid;
		}

		public Builder itemid(Long itemid) {
			this.itemid = itemid;
			return this;
		}

		public ShopADItem build() {
			return new ShopADItem(this);
		}
	}
}
