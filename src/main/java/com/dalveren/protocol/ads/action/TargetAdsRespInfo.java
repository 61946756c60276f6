/*
 * Immutable Wire message with four optional fields: a ResponseHeader, a 64-bit price, a nested
 * TargetAdsReqInfo and an error string. The Builder's chained setters fill the fields, and build()
 * passes them to the four-argument constructor with no required-field check, so any of them may be
 * null. equals and hashCode both cover all four fields in tag order, and the hash is cached in the
 * inherited hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TargetAdsRespInfo extends Message {
	public static final long serialVersionUID = 0L;
	public static final Long DEFAULT_PRICE = Long.valueOf(0L);
	public static final String DEFAULT_ERR_MESSAGE = "";
	@ProtoField(tag = 1)
	public final ResponseHeader header;
	@ProtoField(tag = 2, type=Datatype.INT64)
	public final Long price;
	@ProtoField(tag = 3)
	public final TargetAdsReqInfo info;
	@ProtoField(tag = 4, type=Datatype.STRING)
	public final String err_message;

	public TargetAdsRespInfo(ResponseHeader header, Long price, TargetAdsReqInfo info, String err_message) {
		this.header = header;
		this.price = price;
		this.info = info;
		this.err_message = err_message;
	}

	public TargetAdsRespInfo(Builder builder) {
		this(builder.header, builder.price, builder.info, builder.err_message);
		this.setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof TargetAdsRespInfo)) {
			return false;
		}
		TargetAdsRespInfo o = (TargetAdsRespInfo)other;
		return equals(this.header, o.header) && equals(this.price, o.price) && equals(this.info, o.info) && equals(this.err_message, o.err_message);
	}

	public int hashCode() {
		int cached = this.hashCode;
		if (cached == 0) {
			// Fields fold as result*37+next, with a null field counting as 0. Example: with only
			// price=5L set, Long hashes to 5, giving (0*37+5)*37+0 = 185, then 185*37+0 = 6845
			// after err_message.
			int result = ((this.header != null ? this.header.hashCode() : 0) * 37 + (this.price != null ? this.price.hashCode() : 0)) * 37 + (this.info != null ? this.info.hashCode() : 0);
			this.hashCode = result * 37 + (this.err_message != null ? this.err_message.hashCode() : 0);
		}
		return this.hashCode;
	}

	public static final class Builder extends com.squareup.wire.Message.Builder<TargetAdsRespInfo> {
		public ResponseHeader header;
		public Long price;
		public TargetAdsReqInfo info;
		public String err_message;

		public Builder() {
			super();
		}

		/**
		 * Copies references, so header and info are the same objects as in the source message. A
		 * null message leaves every field null.
		 */
		public Builder(TargetAdsRespInfo message) {
			super(message);
			if (message == null) {
				return;
			}
			this.header = message.header;
			this.price = message.price;
			this.info = message.info;
			this.err_message = message.err_message;
		}

		/**
		 * None of the fields is labelled REQUIRED, and no checkRequiredFields call is made before
		 * construction.
		 */
		public TargetAdsRespInfo build() {
			return new TargetAdsRespInfo(this);
		}

		public Builder err_message(String err_message) {
			this.err_message = err_message;
			return this;
		}

		public Builder header(ResponseHeader header) {
			this.header = header;
			return this;
		}

		public Builder info(TargetAdsReqInfo info) {
			this.info = info;
			return this;
		}

		public Builder price(Long price) {
			this.price = price;
			return this;
		}
	}

}
