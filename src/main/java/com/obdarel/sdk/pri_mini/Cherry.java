/*
 * A message holding one string at tag 0. It is written unconditionally and read back with true as
 * the last argument; newInstance makes an empty one.
 */
package com.obdarel.sdk.pri_mini;

public final class Cherry extends LeoMinor {
	public String text = "";

	@Override
	public LeoMinor newInstance() {
		return new Cherry();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		writer.writeString(this.text, 0);
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.text = reader.readString(0, true);
	}
}
