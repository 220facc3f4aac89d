/*
 * A message of a name string at tag 0, left out when null, and a count at tag 1, left out when
 * zero; both reads pass false.
 */
package com.obdarel.sdk.pri_mini;

public final class Codlin extends LeoMinor {
	public String name = "";
	public int count = 0;

	@Override
	public LeoMinor newInstance() {
		return new Codlin();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		if (this.name != null) {
			writer.writeString(this.name, 0);
		}

		if (this.count != 0) {
			writer.writeInt(this.count, 1);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.name = reader.readString(0, false);
		this.count = reader.readInt(this.count, 1, false);
	}
}
