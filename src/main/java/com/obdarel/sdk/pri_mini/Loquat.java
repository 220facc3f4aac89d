/*
 * A message of one sensor int and four floats at tags 0 to 4. sensorId, accelX and accelY are
 * always written and read with true. accelZ and gyroZ are left out when they compare equal to
 * 0.0f, which -0.0f also does, and are read with false.
 */
package com.obdarel.sdk.pri_mini;

public final class Loquat extends LeoMinor {
	public int sensorId = 0;
	public float accelX = 0.0f;
	public float accelY = 0.0f;
	public float accelZ = 0.0f;
	public float gyroZ = 0.0f;

	@Override
	public void writeTo(final ProtoWriter writer) {
		writer.writeInt(this.sensorId, 0);
		writer.writeFloat(this.accelX, 1);
		writer.writeFloat(this.accelY, 2);

		if (this.accelZ != 0.0f) {
			writer.writeFloat(this.accelZ, 3);
		}

		if (this.gyroZ != 0.0f) {
			writer.writeFloat(this.gyroZ, 4);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.sensorId = reader.readInt(this.sensorId, 0, true);
		this.accelX = reader.readFloat(this.accelX, 1, true);
		this.accelY = reader.readFloat(this.accelY, 2, true);
		this.accelZ = reader.readFloat(this.accelZ, 3, false);
		this.gyroZ = reader.readFloat(this.gyroZ, 4, false);
	}
}
