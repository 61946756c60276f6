/*
 * Enumerates job flags as protobuf enum constants, each carrying a fixed integer wire value that
 * getValue returns.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum SearchIndexJobFlag implements ProtoEnum
{
	NONE(0),
	NOCHANGE_CATEGORY(1);

	public final int value;

	private SearchIndexJobFlag(int value)
	{
		this.value = value;
	}

	/**
	 * Return the constant's value.
	 */
	public int getValue()
	{
		return value;
	}
}
