/*
 * Passes the data package's static Enum lookups through to the ui package, so code here can turn a
 * constant into its UGC value and a value back into a constant.
 */
package com.torrerio.ui;

import com.torrerio.data.Enum;

class InternalEnum extends Enum {

	protected InternalEnum(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(Enum enu)
	{
		return Enum.internalGetUGCValue(enu);
	}

	public static Enum parseUGCValue(Class enumType, int ugcValue)
	{
		return Enum.internalParseUGCValue(enumType, ugcValue);
	}

	public static boolean isDefined(Class enumType, int value)
	{
		return Enum.isDefined(enumType, value);
	}

	public static Enum parse(Class enumType, int value)
	{
		return Enum.parse(enumType, value);
	}
}
