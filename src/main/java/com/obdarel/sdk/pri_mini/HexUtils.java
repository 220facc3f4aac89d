/*
 * Builds two 256-entry lookup tables when the class loads: for index 0xA7, hexHigh takes table
 * entry 10 and hexLow takes entry 7.
 */
package com.obdarel.sdk.pri_mini;

public abstract class HexUtils
{
	public static final int ZERO;

	static
	{
		ZERO = 0;
		byte[] arrayOfByte1 = {
				48, 49, 50, 51,
				52, 53, 54, 55,
				56, 57, 65, 66,
				67, 68, 69, 70
		};

		byte[] hexHigh = new byte[256];
		byte[] hexLow = new byte[256];
		for (int i = 0; i < 256; i++)
		{
			hexHigh[i] = arrayOfByte1[(i >>> 4)];
			hexLow[i] = arrayOfByte1[(i & 0xF)];
		}

	}
}
