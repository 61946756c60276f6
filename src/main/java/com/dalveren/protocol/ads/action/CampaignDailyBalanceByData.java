/*
 * Immutable protobuf message holding four optional 64-bit values for a campaign's daily balance:
 * campaign id, user id, the balance and an mtime. Values are set on the nested Builder, whose
 * build() runs the private constructor to copy them and register the builder; the public
 * constructor lets callers skip the builder. equals compares all four fields, and hashCode folds
 * them together and caches the result.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class CampaignDailyBalanceByData extends Message {

	public static final long serialVersionUID = 0L;

	/**
	 * Defaults for absent fields; neither constructor applies them, so an unset field stays null
	 * rather than 0.
	 */
	public static final Long DEFAULT_CAMPAIGNID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_DAILY_BALANCE = 0L;
	public static final Long DEFAULT_MTIME = 0L;

	@ProtoField(tag = 1, type = INT64)
	public final Long campaignid;

	@ProtoField(tag = 2, type = INT64)
	public final Long userid;

	@ProtoField(tag = 3, type = INT64)
	public final Long daily_balance;

	@ProtoField(tag = 4, type = INT64)
	public final Long mtime;

	private CampaignDailyBalanceByData(Builder builder) {
		this(builder.campaignid, builder.userid, builder.daily_balance, builder.mtime);
		setBuilder(builder);
	}

	public CampaignDailyBalanceByData(Long campaignid, Long userid, Long daily_balance, Long mtime) {
		this.campaignid = campaignid;
		this.userid = userid;
		this.daily_balance = daily_balance;
		this.mtime = mtime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CampaignDailyBalanceByData)) {
			return false;
		}
		CampaignDailyBalanceByData o = (CampaignDailyBalanceByData) obj;
		return equals(campaignid, o.campaignid) && equals(userid, o.userid) && equals(daily_balance, o.daily_balance)
				&& equals(mtime, o.mtime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each field is folded in as result*37+hash, with null counting as 0; for campaignid
			// 1, userid 2 and the rest null, the steps give 1, then 39, 1443 and 53391.
			result = campaignid != null ? campaignid.hashCode() : 0;
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (daily_balance != null ? daily_balance.hashCode() : 0);
			result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CampaignDailyBalanceByData> {

		public Long campaignid;
		public Long userid;
		public Long daily_balance;
		public Long mtime;

		public Builder() {
			super();
		}

		/**
		 * Copies each field from an existing message so it can be changed and rebuilt; a null
		 * message leaves every field null.
		 */
		public Builder(CampaignDailyBalanceByData message) {
			super(message);
			if (message == null) {
				return;
			}
			this.campaignid = message.campaignid;
			this.userid = message.userid;
			this.daily_balance = message.daily_balance;
			this.mtime = message.mtime;
		}

		public Builder campaignid(Long campaignid) {
			this.campaignid = campaignid;
			return this;
		}

		public Builder userid(Long userid) {
			this.userid = userid;
			return this;
		}

		public Builder daily_balance(Long daily_balance) {
			this.daily_balance = daily_balance;
			return this;
		}

		public Builder mtime(Long mtime) {
			this.mtime = mtime;
			return this;
		}

		@Override
		public CampaignDailyBalanceByData build() {
			return new CampaignDailyBalanceByData(this);
		}
	}
}
