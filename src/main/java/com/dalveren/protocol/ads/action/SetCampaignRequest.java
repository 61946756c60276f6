/*
 * Defines an immutable protocol-buffer request carrying a RequestHeader, tag 1, and a Campaign,
 * tag 2. Values reach it either through the public constructor or through the Builder, whose
 * build() runs the private constructor and then registers the builder with the Message base.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetCampaignRequest extends Message {

	public static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final RequestHeader header;

	@ProtoField(tag = 2)
	public final Campaign campaign;

	public SetCampaignRequest(RequestHeader header, Campaign campaign) {
		this.header = header;
		this.campaign = campaign;
	}

	private SetCampaignRequest(Builder builder) {
		this(builder.header, builder.campaign);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SetCampaignRequest)) {
			return false;
		}
		SetCampaignRequest o = (SetCampaignRequest) obj;
		return equals(header, o.header) && equals(campaign, o.campaign);
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = header != null ? header.hashCode() : 0;
			// The earlier result is multiplied by 37 before the next field is added, so swapping
			// the header and campaign hashes changes the result; a null field adds 0.
			result = result * 37 + (campaign != null ? campaign.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetCampaignRequest> {

		public RequestHeader header;
		public Campaign campaign;

		public Builder() {
			super();
		}

		public Builder(SetCampaignRequest message) {
			super(message);
			// A null source leaves a blank builder, so new Builder(null) behaves like the
			// no-argument form.
			if (message == null)
				return;
			this.header = message.header;
			this.campaign = message.campaign;
		}

		public Builder header(RequestHeader header) {
			this.header = header;
			return this;
		}

		public Builder campaign(Campaign campaign) {
			this.campaign = campaign;
			return this;
		}

		public SetCampaignRequest build() {
			return new SetCampaignRequest(this);
		}
	}
}
