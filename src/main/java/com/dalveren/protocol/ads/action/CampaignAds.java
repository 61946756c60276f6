/*
 * Immutable protobuf message pairing a repeated list of Advertisement entries with one Campaign,
 * built directly or through its nested Builder. The Builder collects both fields, and build()
 * passes them to the private constructor, which delegates to the public one and then registers the
 * builder with the Wire base class. equals and hashCode use both fields, and the hash is cached in
 * the inherited hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class CampaignAds extends Message {

	public static final long serialVersionUID = 0L;

	public static final List<Advertisement> DEFAULT_ADVERTISEMENTS = Collections.emptyList();

	/**
	 * Tags 1 and 2 are the wire field numbers; renumbering them would misread messages already
	 * encoded with the old numbers.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = Advertisement.class)
	public final List<Advertisement> advertisements;

	@ProtoField(tag = 2)
	public final Campaign campaign;

	private CampaignAds(Builder builder) {
		this(builder.advertisements, builder.campaign);
		setBuilder(builder);
	}

	public CampaignAds(List<Advertisement> advertisements, Campaign campaign) {
		this.advertisements = immutableCopyOf(advertisements);
		this.campaign = campaign;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CampaignAds)) {
			return false;
		}
		CampaignAds o = (CampaignAds) obj;
		return equals(advertisements, o.advertisements) && equals(campaign, o.campaign);
	}

	@Override
	public int hashCode() {
		// A cached 0 means the hash is not yet computed; for example, an empty list (List hash 1)
		// and a null campaign give 1*37+0=37, which is stored for later calls.
		int result = hashCode;
		if (result == 0) {
			result = advertisements != null ? advertisements.hashCode() : 1;
			result = result * 37 + (campaign != null ? campaign.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CampaignAds> {

		public List<Advertisement> advertisements;
		public Campaign campaign;

		public Builder() {
			super();
		}

		public Builder(CampaignAds message) {
			super(message);
			if (message == null) {
				return;
			}
			this.advertisements = copyOf(message.advertisements);
			this.campaign = message.campaign;
		}

		public Builder advertisements(List<Advertisement> advertisements) {
			this.advertisements = checkForNulls(advertisements);
			return this;
		}

		public Builder campaign(Campaign campaign) {
			this.campaign = campaign;
			return this;
		}

		@Override
		public CampaignAds build() {
			return new CampaignAds(this);
		}
	}
}
