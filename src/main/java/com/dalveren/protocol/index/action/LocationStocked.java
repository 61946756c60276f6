/*
 * A two-constant protobuf enum whose wire numbers, 0 and 1, equal their ordinals.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum LocationStocked implements ProtoEnum {

	OVERSEASTOCK(0),
	DOMESTICSTOCK(1);

	public final int value;

	private LocationStocked(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
