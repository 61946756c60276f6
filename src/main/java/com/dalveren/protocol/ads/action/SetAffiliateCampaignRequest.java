/*
 * Defines an immutable protocol-buffer request that pairs a RequestHeader, tag 1, with an
 * AffiliateCampaign, tag 2. Chained Builder setters collect the fields, and build() hands the
 * builder to the private constructor, which copies both fields and passes the builder to the
 * Message base through setBuilder. Equality compares both fields, and the hash is computed once
 * and then cached.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAffiliateCampaignRequest extends Message {

	public static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final RequestHeader header;

	@ProtoField(tag = 2)
	public final AffiliateCampaign campaign;

	public SetAffiliateCampaignRequest(RequestHeader header, AffiliateCampaign campaign) {
		this.header = header;
		this.campaign = campaign;
	}

	private SetAffiliateCampaignRequest(Builder builder) {
		this(builder.header, builder.campaign);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SetAffiliateCampaignRequest)) {
			return false;
		}
		SetAffiliateCampaignRequest o = (SetAffiliateCampaignRequest) obj;
		return equals(header, o.header) && equals(campaign, o.campaign);
	}

	public int hashCode() {
		// Zero marks the cache as empty: a header hash of 5 and a campaign hash of 2 give
		// 5*37+2=187, which is stored for later calls, while a real hash of 0 is recomputed on
		// every call.
		int result = hashCode;
		if (result == 0) {
			result = header != null ? header.hashCode() : 0;
			result = result * 37 + (campaign != null ? campaign.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetAffiliateCampaignRequest> {

		public RequestHeader header;
		public AffiliateCampaign campaign;

		public Builder() {
		}

		public Builder(SetAffiliateCampaignRequest message) {
			super(message);
			if (message == null)
				return;
			this.header = message.header;
			this.campaign = message.campaign;
		}

		public Builder header(RequestHeader header) {
			this.header = header;
			return this;
		}

		public Builder campaign(AffiliateCampaign campaign) {
			this.campaign = campaign;
			return this;
		}

		public SetAffiliateCampaignRequest build() {
			return new SetAffiliateCampaignRequest(this);
		}
	}
}
