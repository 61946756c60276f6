package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum SpuIndexJobType implements ProtoEnum {

	STANDARD_PRODUCT(1), //spu standard product index
	SPU_SEARCH_DATA(2), //spu search data index
	SPU_SEARCH_TERM(3), //spu search term index
	
	;
	
	private SpuIndexJobType(int value) {
		this.value = value;
	}

	public final int value;
	
	/**
	 * Returns the protobuf number, not the ordinal: STANDARD_PRODUCT gives 1, though its ordinal
	 * is 0.
	 */
	@Override
	public int getValue() {
		return value;
	}
}
