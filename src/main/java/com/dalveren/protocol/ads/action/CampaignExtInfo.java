/*
 * Immutable protobuf message carrying a repeated list of 32-bit integers named target_platform.
 * The Builder gathers the list, and build() passes it to the private constructor. The public
 * constructor stores the list through immutableCopyOf, so the message never holds the caller's
 * list object itself.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;

public final class CampaignExtInfo extends Message {

	public static final long serialVersionUID = 0L;

	public static final List<Integer> DEFAULT_TARGET_PLATFORM = Collections.emptyList();

	@ProtoField(tag = 1, type = INT32, label = REPEATED)
	public final List<Integer> target_platform;

	private CampaignExtInfo(Builder builder) {
		this(builder.target_platform);
		setBuilder(builder);
	}

	public CampaignExtInfo(List<Integer> target_platform) {
		this.target_platform = immutableCopyOf(target_platform);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CampaignExtInfo)) {
			return false;
		}
		CampaignExtInfo o = (CampaignExtInfo) obj;
		return equals(target_platform, o.target_platform);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1, the same value the List hash rule gives an empty list, so
			// the two cases hash alike.
			result = target_platform != null ? target_platform.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CampaignExtInfo> {

		public List<Integer> target_platform;

		public Builder() {
			super();
		}

		public Builder(CampaignExtInfo message) {
			super(message);
			if (message == null) {
				return;
			}
			this.target_platform = copyOf(message.target_platform);
		}

		/**
		 * The list is checked for null elements before it is kept, since a repeated field cannot
		 * encode a null entry.
		 */
		public Builder target_platform(List<Integer> target_platform) {
			this.target_platform = checkForNulls(target_platform);
			return this;
		}

		@Override
		public CampaignExtInfo build() {
			return new CampaignExtInfo(this);
		}
	}
}
