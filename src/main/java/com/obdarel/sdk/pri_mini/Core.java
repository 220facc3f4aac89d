/*
 * A message of kind and revision ints at tags 0 and 1 and a list of Coconut items at tag 2. Each
 * is left out when zero or null and read with false.
 */
package com.obdarel.sdk.pri_mini;

import java.util.ArrayList;

public final class Core extends LeoMinor {
	/**
	 * Holds one empty Coconut, added in the static block, and is the list handed to readList for
	 * tag 2.
	 */
	public static ArrayList<Coconut> defaultItems = new ArrayList<Coconut>();
	public int kind = 0;
	public int revision = 0;
	public ArrayList<Coconut> items = null;

	@Override
	public LeoMinor newInstance() {
		return new Core();
	}

	@Override
	public void writeTo(final ProtoWriter writer) {
		if (this.kind != 0) {
			writer.writeInt(this.kind, 0);
		}

		if (this.revision != 0) {
			writer.writeInt(this.revision, 1);
		}

		if (this.items != null) {
			writer.writeList(this.items, 2);
		}
	}

	@Override
	public void readFrom(final ProtoReader reader) {
		this.kind = reader.readInt(this.kind, 0, false);
		this.revision = reader.readInt(this.revision, 1, false);
		this.items = (ArrayList<Coconut>) reader.readList(Core.defaultItems, 2, false);
	}

	static {
		Core.defaultItems.add(new Coconut());
	}
}
