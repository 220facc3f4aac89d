/*
 * A message of a timestamp at tag 0, left out when 0L, and a text string at tag 1, left out when
 * null; both are read with false.
 */
package com.obdarel.sdk.pri_mini;

public final class Dew extends LeoMinor {
	public long timestamp = 0L;
	public String text = "";

	@Override
	public LeoMinor newInstance() {
		return new Dew();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		if (this.timestamp != 0L) {
			writer.writeLong(this.timestamp, 0);
		}

		if (this.text != null) {
			writer.writeString(this.text, 1);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.timestamp = reader.readLong(this.timestamp, 0, false);
		this.text = reader.readString(1, false);
	}
}
