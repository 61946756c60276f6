/*
 * A protobuf enum of sixteen constants numbered 1 to 16 in declaration order; getValue returns
 * that wire number, not the ordinal, so PRICE yields 1 while its ordinal is 0.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum ItemUpdateJobType implements ProtoEnum {

	PRICE(1),
	SOLD_SCORE(2),
	ITEM_SPU_MODEL(3),
	VISIBILITY(4),
	USER_TAG(5),
	ITEM_SESSION(6),
	CENSORING(7),
	PRODUCT_LABEL(8),
	ITEM_ADO(9),
	ITEM_TAG(10),
	GLOBAL_ATTRIBUTE(11),
	ITEM_FACTOR(12),
	ITEM_FLASH_SALE(13),
	GLOBAL_BRAND(14),
	ITEM_FE_CATEGORY(15),
	ITEM_PROFILE(16);

	public final int value;

	private ItemUpdateJobType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
