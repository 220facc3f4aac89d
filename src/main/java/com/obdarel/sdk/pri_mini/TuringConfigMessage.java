/*
 * A message with seven fields tagged 0 to 6, written through ProtoWriter and rebuilt through
 * ProtoReader. writeTo always writes tag 0 and skips the other fields when they are zero or null.
 * readFrom reads each integer with its current value passed as the default.
 */
package com.obdarel.sdk.pri_mini;

public final class TuringConfigMessage extends LeoMinor {
    /**
     * Shared template passed to readMessage for the tag 4 submessage.
     */
    public static ProtoSubMessage FACTORY;
    public byte[] payload;
    public byte[] signature;
    public int type;
    public int level;
    public int count;
    public ProtoSubMessage extra;
    public int flags;

    static {
        FACTORY = new ProtoSubMessage();
    }

    public TuringConfigMessage() {
        this.type = 0;
        this.level = 0;
        this.count = 0;
        this.payload = null;
        this.extra = null;
        this.signature = null;
        this.flags = 0;
    }

    @Override
    public final LeoMinor newInstance() {
        return new TuringConfigMessage();
    }

    @Override
    public final void writeTo(ProtoWriter writer) {
        // These tag numbers must match the ones in readFrom, or the two sides stop agreeing on the
        // fields.
        writer.writeInt(this.type, 0);
        if (this.level != 0) {
            writer.writeInt(this.level, 1);
        }
        if (this.count != 0) {
            writer.writeInt(this.count, 2);
        }
        if (this.payload != null) {
            writer.writeBytes(this.payload, 3);
        }
        if (this.extra != null) {
            writer.writeMessage(this.extra, 4);
        }
        if (this.signature != null) {
            writer.writeBytes(this.signature, 5);
        }
        if (this.flags != 0) {
            writer.writeInt(this.flags, 6);
        }
    }

    @Override
    public final void readFrom(ProtoReader reader) {
        // true is passed only for tag 0, the one field that writeTo always writes.
        this.type = reader.readInt(this.type, 0, true);
        this.level = reader.readInt(this.level, 1, false);
        this.count = reader.readInt(this.count, 2, false);
        this.payload = reader.readBytes(3, false);
        this.extra = (ProtoSubMessage) reader.readMessage(FACTORY, 4, false);
        this.signature = reader.readBytes(5, false);
        this.flags = reader.readInt(this.flags, 6, false);
    }
}
