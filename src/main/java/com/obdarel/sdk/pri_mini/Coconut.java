/*
 * A message of ten fields at tags 0 to 9, holding two byte arrays and a nested Dew. writeTo and
 * readFrom handle them in the same tag order. Only type and status are written unconditionally;
 * the other ints are skipped when zero and the references when null.
 */
package com.obdarel.sdk.pri_mini;

public final class Coconut extends LeoMinor {
	/**
	 * Static Dew handed to readMessage for tag 6 and shared by every Coconut.
	 */
	public static Dew defaultDew = new Dew();
	public int type = 0;
	public int priority = 0;
	public int level = 0;
	public int status = 0;
	public int mode = 0;
	public byte[] payload = null;
	public Dew meta = null;
	public byte[] signature = null;
	public int retries = 0;
	public String tag = "";

	@Override
	public LeoMinor newInstance() {
		return new Coconut();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		writer.writeInt(this.type, 0);

		if (this.priority != 0) {
			writer.writeInt(this.priority, 1);
		}

		if (this.level != 0) {
			writer.writeInt(this.level, 2);
		}

		writer.writeInt(this.status, 3);

		if (this.mode != 0) {
			writer.writeInt(this.mode, 4);
		}

		if (this.payload != null) {
			writer.writeBytes(this.payload, 5);
		}

		if (this.meta != null) {
			writer.writeMessage(this.meta, 6);
		}

		if (this.signature != null) {
			writer.writeBytes(this.signature, 7);
		}

		if (this.retries != 0) {
			writer.writeInt(this.retries, 8);
		}

		if (this.tag != null) {
			writer.writeString(this.tag, 9);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		// Each int read passes the field's current value as the first argument. Only type at tag 0
		// passes true as the last argument; status is written unconditionally yet read with false.
		this.type = reader.readInt(this.type, 0, true);
		this.priority = reader.readInt(this.priority, 1, false);
		this.level = reader.readInt(this.level, 2, false);
		this.status = reader.readInt(this.status, 3, false);
		this.mode = reader.readInt(this.mode, 4, false);
		this.payload = reader.readBytes(5, false);
		this.meta = (Dew) reader.readMessage(Coconut.defaultDew, 6, false);
		this.signature = reader.readBytes(7, false);
		this.retries = reader.readInt(this.retries, 8, false);
		this.tag = reader.readString(9, false);
	}
}
