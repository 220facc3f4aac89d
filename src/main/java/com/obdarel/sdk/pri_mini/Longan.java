/*
 * A message of a start time, a sample rate and a list of Loquat samples at tags 0 to 2, all
 * written unconditionally and read with true.
 */
package com.obdarel.sdk.pri_mini;

import java.util.ArrayList;

public final class Longan extends LeoMinor {
	public long startTime = 0L;
	public int sampleRate = 0;
	public ArrayList<Loquat> samples = null;
	public int trailer = 0;
	public static ArrayList<Loquat> defaultSamples;

	@Override
	public void writeTo(final ProtoWriter writer) {
		writer.writeLong(this.startTime, 0);
		writer.writeInt(this.sampleRate, 1);
		writer.writeList(this.samples, 2);
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.startTime = reader.readLong(this.startTime, 0, true);
		this.sampleRate = reader.readInt(this.sampleRate, 1, true);

		// Builds the shared template list on the first read. The list holds one empty Loquat and
		// is reused by later reads.
		if (Longan.defaultSamples == null) {
			(Longan.defaultSamples = new ArrayList<Loquat>()).add(new Loquat());
		}

		this.samples = (ArrayList<Loquat>) reader.readList(Longan.defaultSamples, 2, true);
	}
}
