/*
 * A message of four ints at tags 0 to 3, of which only beta at tag 1 is always written. For
 * example, alpha 0, beta 0, gamma 5 and delta 0 write tag 1 with 0 and tag 2 with 5. readFrom
 * passes false for all four.
 */
package com.obdarel.sdk.pri_mini;

public final class Cranberry extends LeoMinor {
	public int alpha = 0;
	public int beta = 0;
	public int gamma = 0;
	public int delta = 0;

	@Override
	public LeoMinor newInstance() {
		return new Cranberry();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		if (this.alpha != 0) {
			writer.writeInt(this.alpha, 0);
		}

		writer.writeInt(this.beta, 1);

		if (this.gamma != 0) {
			writer.writeInt(this.gamma, 2);
		}

		if (this.delta != 0) {
			writer.writeInt(this.delta, 3);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.alpha = reader.readInt(this.alpha, 0, false);
		this.beta = reader.readInt(this.beta, 1, false);
		this.gamma = reader.readInt(this.gamma, 2, false);
		this.delta = reader.readInt(this.delta, 3, false);
	}
}
