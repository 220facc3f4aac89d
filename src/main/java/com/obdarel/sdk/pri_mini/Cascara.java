/*
 * A message with version at tag 0, an optional SubMessage at tag 1 and a timestamp at tag 2. It
 * writes and reads itself through ProtoWriter and ProtoReader and compares by field values.
 */
package com.obdarel.sdk.pri_mini;

public final class Cascara extends LeoMinor implements Cloneable {
	/**
	 * Set to true in the static block, so if super.clone failed, clone would return null instead
	 * of throwing AssertionError.
	 */
	private static final boolean assertionsDisabled;
	public static SubMessage defaultNested = new SubMessage();

	public int version = 0;
	public SubMessage nested = null;
	public long timestamp = 0L;

	@Override
	public Object clone() {
		Cascara cascara = null;
		try {
			// Object.clone makes a shallow copy, so the nested SubMessage reference is shared with
			// the original.
			cascara = (Cascara) super.clone();
		} catch (CloneNotSupportedException e) {
			if (!assertionsDisabled) {
				throw new AssertionError();
			}
		}

		return cascara;
	}

	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof Cascara)) {
			return false;
		}

		final Cascara o = (Cascara) obj;
		final int base = StructUtil.base;
		return (this.version == o.version) && (this.nested == null ? o.nested == null : this.nested.equals(o.nested)) && (this.timestamp == o.timestamp);
	}

	// Hashing is not supported: logs a stack trace and returns 0.
	@Override
	public int hashCode() {
		try {
			throw new Exception("");
		} catch (Exception csse) {
			csse.printStackTrace();
		}

		return 0;
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		writer.writeInt(this.version, 0);

		// A null nested message is left out of the output, and readFrom passes false for tag 1.
		if (this.nested != null) {
			writer.writeMessage(this.nested, 1);
		}

		writer.writeLong(this.timestamp, 2);
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.version = reader.readInt(this.version, 0, true);
		this.nested = (SubMessage) reader.readMessage(defaultNested, 1, false);
		this.timestamp = reader.readLong(this.timestamp, 2, true);
	}

	static {
		assertionsDisabled = true;
	}
}
