/*
 * Defines an immutable protocol-buffer message holding two 64-bit codes, tags 1 and 2, and a
 * UserVoucher, tag 3. The Builder gathers the three fields with chained setters, and build()
 * passes it to the private constructor, which copies them and registers the builder with the
 * Message base. Equality requires all three fields to match, and the hash folds them in tag order
 * and caches the result.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShopADVoucher extends Message {

	public static final long serialVersionUID = 0L;

	public static final Long DEFAULT_INVALID_CODE = 0L;
	/**
	 * Both defaults are the same boxed 0L; neither constructor applies them, so unset codes remain
	 * null.
	 */
	public static final Long DEFAULT_STATUS_CODE = DEFAULT_INVALID_CODE;

	@ProtoField(tag = 1, type = Datatype.INT64)
	public final Long invalid_code;

	@ProtoField(tag = 2, type = Datatype.INT64)
	public final Long status_code;

	@ProtoField(tag = 3)
	public final UserVoucher voucher;

	public ShopADVoucher(Long invalid_code, Long status_code, UserVoucher voucher) {
		this.invalid_code = invalid_code;
		this.status_code = status_code;
		this.voucher = voucher;
	}

	private ShopADVoucher(Builder builder) {
		this(builder.invalid_code, builder.status_code, builder.voucher);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ShopADVoucher)) {
			return false;
		}
		ShopADVoucher o = (ShopADVoucher) obj;
		return equals(invalid_code, o.invalid_code)
				&& equals(status_code, o.status_code)
				&& equals(voucher, o.voucher);
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = invalid_code != null ? invalid_code.hashCode() : 0;
			result = result * 37 + (status_code != null ? status_code.hashCode() : 0);
			// With code hashes 1 and 2 and a voucher hash of 3, the result is (1*37+2)*37+3=1446
			// before caching.
			result = result * 37 + (voucher != null ? voucher.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ShopADVoucher> {

		public Long invalid_code;
		public Long status_code;
		public UserVoucher voucher;

		public Builder() {
			super();
		}

		public Builder(ShopADVoucher message) {
			super(message);
			if (message == null)
				return;
			this.invalid_code = message.invalid_code;
			this.status_code = message.status_code;
			this.voucher = message.voucher;
		}

		public Builder invalid_code(Long invalid_code) {
			this.invalid_code = invalid_code;
			return this;
		}

		public Builder status_code(Long status_code) {
			this.status_code = status_code;
			return this;
		}

		public Builder voucher(UserVoucher voucher) {
			this.voucher = voucher;
			return this;
		}

		public ShopADVoucher build() {
			return new ShopADVoucher(this);
		}
	}
}
