/*
 * Immutable protobuf message wrapping one optional boolean flag, on, with a Builder that sets it
 * and a build() that hands it to the private constructor. equals and hashCode depend only on that
 * flag.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;

public final class CampaignDaySetting extends Message {

	public static final long serialVersionUID = 0L;

	/**
	 * Default for an unset flag; the constructors do not apply it, so an unset flag is null, which
	 * equals neither true nor false.
	 */
	public static final Boolean DEFAULT_ON = false;

	@ProtoField(tag = 1, type = BOOL)
	public final Boolean on;

	private CampaignDaySetting(Builder builder) {
		this(builder.on);
		setBuilder(builder);
	}

	public CampaignDaySetting(Boolean on) {
		this.on = on;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CampaignDaySetting)) {
			return false;
		}
		CampaignDaySetting o = (CampaignDaySetting) obj;
		return equals(on, o.on);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Boolean true hashes to 1231 and false to 1237; a null flag gives 0, so the cache
			// check recomputes it on every call.
			result = on != null ? on.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CampaignDaySetting> {

		public Boolean on;

		public Builder() {
			super();
		}

		public Builder(CampaignDaySetting message) {
			super(message);
			if (message == null) {
				return;
			}
			this.on = message.on;
		}

		public Builder on(Boolean on) {
			this.on = on;
			return this;
		}

		@Override
		public CampaignDaySetting build() {
			return new CampaignDaySetting(this);
		}
	}
}
