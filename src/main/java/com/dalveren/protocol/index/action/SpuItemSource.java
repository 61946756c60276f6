/*
 * Protobuf enum with two constants, DATA and SEARCH, whose wire values 1 and 2 are returned by
 * getValue.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum SpuItemSource implements ProtoEnum {

	DATA(1),
	SEARCH(2),
	;

	public final int value;

	private SpuItemSource(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
