/*
 * A message of ten fields at tags 0 to 9. version and mode are always written and read with true.
 * The strings are skipped when null and the numbers when zero, and all of these are read with
 * false.
 */
package com.obdarel.sdk.pri_mini;

public final class Fig extends LeoMinor {
	/**
	 * Starts at 2 rather than 0; readFrom passes the current value as the first argument of
	 * readInt for tag 0.
	 */
	public int version = 2;
	public int mode = 0;
	public String host = "";
	public String path = "";
	public String agent = "";
	public int port = 0;
	public int timeout = 0;
	public long interval = 0L;
	public int flags = 0;
	public String locale = "";

	@Override
	public LeoMinor newInstance() {
		return new Fig();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		writer.writeInt(this.version, 0);
		writer.writeInt(this.mode, 1);

		if (this.host != null) {
			writer.writeString(this.host, 2);
		}

		if (this.path != null) {
			writer.writeString(this.path, 3);
		}

		if (this.agent != null) {
			writer.writeString(this.agent, 4);
		}

		if (this.port != 0) {
			writer.writeInt(this.port, 5);
		}

		if (this.timeout != 0) {
			writer.writeInt(this.timeout, 6);
		}

		// interval is the only long, at tag 7, so it goes through writeLong rather than writeInt.
		if (this.interval != 0L) {
			writer.writeLong(this.interval, 7);
		}

		if (this.flags != 0) {
			writer.writeInt(this.flags, 8);
		}

		if (this.locale != null) {
			writer.writeString(this.locale, 9);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.version = reader.readInt(this.version, 0, true);
		this.mode = reader.readInt(this.mode, 1, true);
		this.host = reader.readString(2, false);
		this.path = reader.readString(3, false);
		this.agent = reader.readString(4, false);
		this.port = reader.readInt(this.port, 5, false);
		this.timeout = reader.readInt(this.timeout, 6, false);
		this.interval = reader.readLong(this.interval, 7, false);
		this.flags = reader.readInt(this.flags, 8, false);
		this.locale = reader.readString(9, false);
	}
}
