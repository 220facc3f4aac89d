/*
 * A message of six fields. writeTo always emits code and label, and emits flags and count only
 * when nonzero, at tags 0, 1, 3 and 4. readFrom also reads extra at tag 5 and updatedAt at tag 6.
 */
package com.obdarel.sdk.pri_mini;

public final class Chestnut extends LeoMinor implements Cloneable {
	public int code = 0;
	public String label = "";
	public int flags = 0;
	public int count = 0;
	public String extra = "";
	public long updatedAt = 0L;

	@Override
	public void writeTo(final ProtoWriter writer) {
		writer.writeInt(this.code, 0);
		writer.writeString(this.label, 1);

		if (this.flags != 0) {
			writer.writeInt(this.flags, 3);
		}

		if (this.count != 0) {
			writer.writeInt(this.count, 4);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.code = reader.readInt(this.code, 0, true);
		this.label = reader.readString(1, true);
		this.flags = reader.readInt(this.flags, 3, false);
		this.count = reader.readInt(this.count, 4, false);
		this.extra = reader.readString(5, false);
		this.updatedAt = reader.readLong(this.updatedAt, 6, false);
	}
}
