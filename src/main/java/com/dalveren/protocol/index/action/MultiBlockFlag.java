/*
 * A protobuf enum whose wire numbers pair each PUBLIC_ constant in the 210000 range with the
 * PRIVATE_ constant of the same suffix in the 220000 range, so PUBLIC_IOS_APP is 210002 and
 * PRIVATE_IOS_APP is 220002; getValue returns these numbers, never the ordinal.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum MultiBlockFlag implements ProtoEnum {

	PUBLIC_IOS_WEB(210001),
	PUBLIC_IOS_APP(210002),
	PUBLIC_ANDROID_WEB(210003),
	PUBLIC_ANDROID_APP(210004),
	PUBLIC_PC_MALL(210005),
	PUBLIC_IOS_LITE(210006),
	PUBLIC_ANDROID_LITE(210007),
	PUBLIC_XIAPI(210099),
	PUBLIC_OVERSEA(211001),

	PRIVATE_IOS_WEB(220001),
	PRIVATE_IOS_APP(220002),
	PRIVATE_ANDROID_WEB(220003),
	PRIVATE_ANDROID_APP(220004),
	PRIVATE_PC_MALL(220005),
	PRIVATE_IOS_LITE(220006),
	PRIVATE_ANDROID_LITE(220007),
	PRIVATE_XIAPI(220099),
	PRIVATE_OVERSEA(221001);

	public final int value;

	private MultiBlockFlag(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
