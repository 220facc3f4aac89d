/*
 * A message of an optional Cranberry at tag 0 and two byte arrays at tags 1 and 2. Each is written
 * only when not null and read with false.
 */
package com.obdarel.sdk.pri_mini;

public final class Cumquat extends LeoMinor {
	/**
	 * Static Cranberry handed to readMessage for tag 0 and shared by every Cumquat.
	 */
	public static Cranberry defaultCranberry = new Cranberry();
	public Cranberry box = null;
	public byte[] head = null;
	public byte[] tail = null;

	@Override
	public LeoMinor newInstance() {
		return new Cumquat();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		if (this.box != null) {
			writer.writeMessage(this.box, 0);
		}

		if (this.head != null) {
			writer.writeBytes(this.head, 1);
		}

		if (this.tail != null) {
			writer.writeBytes(this.tail, 2);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.box = (Cranberry) reader.readMessage(Cumquat.defaultCranberry, 0, false);
		this.head = reader.readBytes(1, false);
		this.tail = reader.readBytes(2, false);
	}
}
