/*
 * Immutable Wire protobuf message for one audit entry: an id, an event id, update flags, the data
 * before and after as raw bytes, and a time value. The Builder collects fields in public mutable
 * slots, and build() passes them through the field constructor. equals and hashCode cover all six
 * fields, and the hash is cached in the inherited field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class CampAuditLog extends Message {

	public static final long serialVersionUID = 0L;
	/**
	 * Through the chained assignments, all four Long defaults are the same boxed 0L, and both byte
	 * defaults are ByteString.EMPTY.
	 */
	public static final Long DEFAULT_ID = Long.valueOf(0L);
	public static final Long DEFAULT_EVENTID = DEFAULT_ID;
	public static final Long DEFAULT_UPDATE_FLAGS = DEFAULT_EVENTID;
	public static final ByteString DEFAULT_OLD_DATA = ByteString.EMPTY;
	public static final ByteString DEFAULT_NEW_DATA = DEFAULT_OLD_DATA;
	public static final Long DEFAULT_CTIME = DEFAULT_UPDATE_FLAGS;

	/**
	 * Java has no unsigned long, so uint64 values above Long.MAX_VALUE read back as negative
	 * Longs; the same holds for update_flags.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT64)
	public final Long id;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long eventid;

	@ProtoField(tag = 3, type = Message.Datatype.UINT64)
	public final Long update_flags;

	/**
	 * ByteString is immutable, so keeping the reference without a copy leaves the message
	 * immutable.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString old_data;

	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString new_data;

	@ProtoField(tag = 6, type = Message.Datatype.INT64)
	public final Long ctime;

	public CampAuditLog(Long id, Long eventid, Long update_flags,
			ByteString old_data, ByteString new_data,
			Long ctime) {
		this.id = id;
		this.eventid = eventid;
		this.update_flags = update_flags;
		this.old_data = old_data;
		this.new_data = new_data;
		this.ctime = ctime;
	}

	public CampAuditLog(Builder builder) {
		this(builder.id, builder.eventid, builder.update_flags,
				builder.old_data, builder.new_data, builder.ctime);
		// Attaches the builder's unknown fields after the six fields are assigned.
		setBuilder(builder);
	}

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof CampAuditLog))
			return false;
		CampAuditLog log = (CampAuditLog) other;
		return (equals(this.id, log.id))
				&& (equals(this.eventid, log.eventid))
				&& (equals(this.update_flags, log.update_flags))
				&& (equals(this.old_data, log.old_data))
				&& (equals(this.new_data, log.new_data))
				&& (equals(this.ctime, log.ctime));
	}

	public int hashCode() {
		int i = this.hashCode;
		// 0 also means not computed, so the fold reruns whenever the hash comes out as 0. Each
		// step multiplies the running value by 37 and adds the next field's hash, with null
		// counting as 0. For id 1, eventid 2 and the rest null, k=(37*1+2)*37=1443, and three more
		// multiplications by 37 give 73092279.
		if (i == 0) {
			int j = (this.id != null) ? this.id.hashCode() : 0;
			int k = (37 * j + ((this.eventid != null) ? this.eventid.hashCode()
					: 0)) * 37;
			int m = (this.update_flags != null) ? this.update_flags.hashCode()
					: 0;
			int n = (k + m) * 37;
			int i1 = (this.old_data != null) ? this.old_data.hashCode() : 0;
			int i2 = (n + i1) * 37;
			int i3 = (this.new_data != null) ? this.new_data.hashCode() : 0;
			int i4 = (i2 + i3) * 37;
			int i5 = (this.ctime != null) ? this.ctime.hashCode() : 0;
			i = i4 + i5;
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<CampAuditLog> {
		public Long id;
		public Long eventid;
		public Long update_flags;
		public ByteString old_data;
		public ByteString new_data;
		public Long ctime;

		public Builder() {
		}

		/**
		 * Copies field references; ByteString values need no copy because they cannot change.
		 */
		public Builder(CampAuditLog log) {
			super(log);
			if (log == null)
				return;
			this.id = log.id;
			this.eventid = log.eventid;
			this.update_flags = log.update_flags;
			this.old_data = log.old_data;
			this.new_data = log.new_data;
			this.ctime = log.ctime;
		}

		public CampAuditLog build() {
			return new CampAuditLog(this);
		}

		public Builder ctime(Long ctime) {
			this.ctime = ctime;
			return this;
		}

		public Builder eventid(Long eventid) {
			this.eventid = eventid;
			return this;
		}

		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder new_data(ByteString new_data) {
			this.new_data = new_data;
			return this;
		}

		public Builder old_data(ByteString old_data) {
			this.old_data = old_data;
			return this;
		}

		public Builder update_flags(Long update_flags) {
			this.update_flags = update_flags;
			return this;
		}
	}
}
