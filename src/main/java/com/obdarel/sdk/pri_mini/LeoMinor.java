/*
 * Base type for these messages. Subclasses supply writeTo and readFrom, and newInstance returns
 * null unless overridden, which Cascara, Chestnut, Longan and Loquat do not do.
 */
package com.obdarel.sdk.pri_mini;

import java.io.Serializable;

public abstract class LeoMinor implements Serializable {
	public abstract void writeTo(final ProtoWriter output);

	public abstract void readFrom(final ProtoReader p0);

	public LeoMinor newInstance() {
		return null;
	}

	@Override
	public String toString() {
		return "";
	}
}
