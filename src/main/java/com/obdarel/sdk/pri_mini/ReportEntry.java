/*
 * Encodes a name, a count and an optional Longan track into one string. Without a track the result
 * is name_count_, and with one it is name_count_startTime:sampleRate:samples:trailer, with samples
 * separated by ';'. Separator characters in the name are percent-escaped first.
 */
package com.obdarel.sdk.pri_mini;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Locale;

public final class ReportEntry
{
	public final int count;
	public final Longan track;
	public final String name;

	public ReportEntry(String paramString, int paramInt, Longan paramLongan)
	{
		this.name = paramString;
		this.count = paramInt;
		this.track = paramLongan;
	}

	/**
	 * Null or empty text is returned unchanged, so replace is never called on null.
	 */
	public static String replaceIfNotEmpty(String paramString1, String paramString2, String paramString3) {

		if (!TextUtils.isEmpty(paramString3)) {
			return paramString3.replace(paramString1, paramString2);
		}

		return paramString3;
	}

	public final String encode()
	{
		// Escapes ':' first and '&' last; for example, the name a_b becomes a%5Fb.
		StringBuilder localStringBuilder = new StringBuilder(replaceIfNotEmpty("&", "%26", replaceIfNotEmpty(",", "%2C", replaceIfNotEmpty("_", "%5F", replaceIfNotEmpty(";", "%3B", replaceIfNotEmpty(":", "%3A", this.name == null ? "" : this.name))))));

		localStringBuilder.append("_").append(this.count).append("_");

		if (this.track == null) {
			return localStringBuilder.toString();
		}

		Longan localLongan = this.track;
		localStringBuilder.append(localLongan.startTime).append(":").append(localLongan.sampleRate).append(":");
		Iterator localIterator = localLongan.samples.iterator();
		while (localIterator.hasNext())
		{
			Loquat localLoquat = (Loquat)localIterator.next();
			localStringBuilder.append(localLoquat.sensorId);
			// Each sample is written as sensorId,,,accelZ,gyroZ.
			localStringBuilder.append(",").append(",").append(",");

			// Formats with a fixed locale and five decimals, then cuts trailing zeros and a bare
			// point: 1.50000 gives 1.5 and 2.00000 gives 2.
			String str1 = String.format(Locale.SIMPLIFIED_CHINESE, "%.5f", new Object[] { Float.valueOf(localLoquat.accelZ) });
			if (str1.indexOf(".") > 0) {
				str1 = str1.replaceAll("0+?$", "");
				str1 = str1.replaceAll("[.]$", "");
			}
			localStringBuilder.append(str1).append(",");

			String str2 = String.format(Locale.SIMPLIFIED_CHINESE, "%.5f", new Object[] { Float.valueOf(localLoquat.gyroZ) });
			if (str2.indexOf(".") > 0) {
				str2 = str2.replaceAll("0+?$", "");
				str2 = str2.replaceAll("[.]$", "");
			}
			localStringBuilder.append(str2);
			// A ';' goes only between samples, never after the last one.
			if (localIterator.hasNext()) {
				localStringBuilder.append(";");
			}
		}
		localStringBuilder.append(":").append(localLongan.trailer);

		return localStringBuilder.toString();
	}
}
